/*
 * Handles clicks on the resend-code button. If InputValidator accepts the phone text, it starts
 * NotifyVcodeRequest with that phone and "1", and the reply goes to the activity's handler;
 * otherwise it shows a toast.
 */
package com.altenia.student.model.login.forget;

import android.view.View;

import com.altenia.student.account.NotifyVcodeRequest;
import com.altenia.student.util.InputValidator;

final class Psw01SendCodeListener implements View.OnClickListener {
	final ForgetPsw01 activity;

	Psw01SendCodeListener(ForgetPsw01 forgetpsw01) {
		activity = forgetpsw01;
	}

	@Override
	public void onClick(View v) {
		if (InputValidator.isValidPhone(activity.phoneEdit.getText()
				.toString())) {
			new NotifyVcodeRequest(activity.mHandler).execute(new String[] {
					activity.phoneEdit.getText().toString(), "1" });
		} else {
			activity.showToast("请输入正确的手机号");
		}
	}
}
