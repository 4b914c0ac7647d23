/*
 * Receives the update check's result on the settings screen and shows a toast only when no newer
 * version is reported; other outcomes show nothing here.
 */
package com.altenia.student.model.mine;

import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

final class UpdateCheckListener implements UmengUpdateListener {
  final MineSettingActivity activity;

  UpdateCheckListener(MineSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onUpdateReturned(final int updateStatus, final UpdateResponse updateInfo) {
    if (!updateInfo.hasUpdate) {
      activity.showToast("当前已是最新版本");
    }
  }
}
