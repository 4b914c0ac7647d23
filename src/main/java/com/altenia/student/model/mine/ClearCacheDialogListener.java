package com.altenia.student.model.mine;

import com.altenia.student.view.dialog.DialogBase;

final class ClearCacheDialogListener implements DialogBase.OnButtonClickListener {
  final MineSettingActivity activity;

  ClearCacheDialogListener(MineSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogBase dialog) {
    // Button callback. The activity's background task does the actual clearing.
    MineSettingActivity.startBackgroundTask(activity);
  }
}
