/*
 * Confirm button of the logout dialog: it only starts a logout request whose result arrives on the
 * settings activity's handler; no local state is cleared here.
 */
package com.altenia.student.model.mine;

import com.altenia.student.account.LogoutRequest;
import com.altenia.student.view.dialog.DialogBase;

final class LogoutDialogListener implements DialogBase.OnButtonClickListener {
  final MineSettingActivity activity;

  LogoutDialogListener(MineSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogBase dialog) {
    new LogoutRequest(activity.mHandler).start();
  }
}
