/*
 * Validates the reset form and sends ForgetPasswordRequest with the phone, code and new password;
 * the reply reaches ForgetPsw01.handleDefMessage through mHandler.
 */
package com.altenia.student.model.login.forget;

import android.text.TextUtils;
import android.view.View;

import com.altenia.student.R;
import com.altenia.student.account.ForgetPasswordRequest;
import com.altenia.student.util.InputValidator;

final class Psw01SubmitListener implements View.OnClickListener {
	final ForgetPsw01 activity;

	Psw01SubmitListener(ForgetPsw01 forgetpsw01) {
		activity = forgetpsw01;
	}

	@Override
	public void onClick(View v) {
		// The mismatch check runs first, so two empty password fields count as equal and move on
		// to the emptiness checks below.
		if (!activity.newPswEdit.getText().toString()
				.equals(activity.affirmPswEdit.getText().toString())) {
			activity.showToast("两次密码输入不一致");
		} else if (activity.phoneEdit.getText() != null
				&& activity.codeEdit.getText() != null
				&& activity.affirmPswEdit.getText() != null) {
			activity.phone = activity.phoneEdit.getText().toString();
			activity.code = activity.codeEdit.getText().toString();
			// The password is read from the confirmation field; at this point it equals the
			// new-password field.
			activity.newPsw = activity.affirmPswEdit.getText().toString();
			// Then, in order: code present, password present, length 6 to 20 inclusive, then
			// InputValidator.isValidPassword. For example, 5 or 21 characters are rejected before the
			// pattern check.
			if (TextUtils.isEmpty(activity.code)) {
				activity.showToast("请输入验证码");
			} else if (TextUtils.isEmpty(activity.newPsw)) {
				activity.showToast("请输入密码");
			} else if (activity.newPsw.length() < 6
					|| activity.newPsw.length() > 20) {
				activity.showToast(R.string.pls_enter_correct_pwd);
			} else if (!InputValidator.isValidPassword(activity.newPsw)) {
				activity.showToast(R.string.pls_enter_correct_pwd);
			} else {
				// The arguments are sent in the order phone, code, password. ForgetPsw01 closes
				// itself when message 101 arrives.
				new ForgetPasswordRequest(activity.mHandler).execute(
						activity.phone, activity.code, activity.newPsw);
			}
		}
	}
}
