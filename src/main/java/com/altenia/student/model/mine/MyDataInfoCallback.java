/*
 * Fills the profile screen from fetched user info: name, birthday, gender label, phone and school
 * go into their text views, and the activity's stored user info is replaced last.
 */
package com.altenia.student.model.mine;

import android.text.TextUtils;

import com.altenia.student.R;
import com.altenia.student.bean.login.UserInfo;
import com.altenia.student.model2.Gender;
import com.altenia.student.util2.ImageLoader;
import com.altenia.student.manager.UserCallback;

final class MyDataInfoCallback implements UserCallback {
  final MineMyDataActivity activity;

  MyDataInfoCallback(MineMyDataActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onUserInfo(UserInfo userInfo) {
    activity.userNameView.setText(userInfo.realname);
    activity.birthdayView.setText(userInfo.birthday);
    activity.genderView.setText(Gender.fromCode(userInfo.gender).displayLabel);
    activity.phoneView.setText(userInfo.phonenum);
    activity.schoolView.setText(userInfo.schoolName);
    // With no image name, the avatar view keeps what it already shows. Otherwise the name is
    // appended to the head-image base address and loaded with the default head drawable as a
    // placeholder.
    if (!TextUtils.isEmpty(userInfo.imageurl)) {
      ImageLoader.displayWithPlaceholder("http://headimage.static.app.example/"
          + userInfo.imageurl, activity.headLogoView, R.drawable.head_img);
    }
    activity.userInfo = userInfo;
  }
}
