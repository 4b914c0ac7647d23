/*
 * Prefills the edit field of the single-field profile editor from fetched user info: dataType 1
 * edits the real name and 2 the school name; any other type only stores the info.
 */
package com.altenia.student.model.mine;

import com.altenia.student.bean.login.UserInfo;
import com.altenia.student.manager.UserCallback;

final class UpdateMyDataInfoCallback implements UserCallback {
  final UpdateMyDataActivity activity;

  UpdateMyDataInfoCallback(UpdateMyDataActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onUserInfo(UserInfo userInfo) {
    activity.userInfo = userInfo;
    if (activity.dataType == 1) {
      activity.contentEdit.setText(activity.userInfo.realname);
    } else if (activity.dataType == 2) {
      activity.contentEdit.setText(activity.userInfo.schoolName);
    }
  }
}
