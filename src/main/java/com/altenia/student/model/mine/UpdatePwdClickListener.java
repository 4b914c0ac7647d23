/*
 * Checks the change-password form in a fixed order and stops at the first failure with a toast.
 * The old, new and confirm fields must be non-empty, new and confirm must match, and the new
 * password must be 6 to 20 characters and pass InputValidator. Only then does it send the change
 * request and show the loading view.
 */
package com.altenia.student.model.mine;

import android.text.TextUtils;
import android.view.View;

import com.altenia.student.R;
import com.altenia.student.job.ChangePasswordRequest;
import com.altenia.student.util.InputValidator;

final class UpdatePwdClickListener implements View.OnClickListener {
  final MineUpdatePwdActivity activity;

  UpdatePwdClickListener(MineUpdatePwdActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // All three values are stored on the activity before any check runs.
    activity.oldPassword = activity.oldPwdEdit.getText().toString();
    activity.newPassword = activity.newPwdEdit.getText().toString();
    activity.confirmPassword = activity.newPwdAgainEdit.getText().toString();

    if (TextUtils.isEmpty(activity.oldPassword)) {
      activity.showToast("请输入旧密码");
      return;
    }

    if (TextUtils.isEmpty(activity.newPassword)) {
      activity.showToast("请输入新密码");
      return;
    }

    if (TextUtils.isEmpty(activity.confirmPassword)) {
      activity.showToast("请输入确认密码");
      return;
    }

    if (!activity.newPassword.equals(activity.confirmPassword)) {
      activity.showToast("两次输入的密码不一致");
      return;
    }

    // Length is checked before the validator, so a 5-character password is rejected without
    // calling it.
    if (activity.newPassword.length() < 6
        || activity.newPassword.length() > 20
        || !InputValidator.isValidPassword(activity.newPassword)) {
      activity.showToast(R.string.pls_enter_correct_pwd);
      return;
    }

    new ChangePasswordRequest(activity.mHandler).execute(new String[]{activity.oldPassword, activity.newPassword});
    activity.displayInnerLoadView();
  }
}
