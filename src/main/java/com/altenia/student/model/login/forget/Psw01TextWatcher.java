/*
 * Watches all four ForgetPsw01 inputs and re-evaluates the whole form on each change. It reads the
 * activity's fields rather than the changed text, so one shared instance works for every field.
 */
package com.altenia.student.model.login.forget;

import android.text.Editable;
import android.text.TextWatcher;

import com.altenia.student.R;

final class Psw01TextWatcher implements TextWatcher {
	final ForgetPsw01 activity;
	Psw01TextWatcher(ForgetPsw01 forgetpsw01) {
		activity = forgetpsw01;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The next button stays disabled and grey while any of the four fields is empty.
		if (activity.phoneEdit.getText().toString().equals("")
				|| activity.codeEdit.getText().toString().equals("")
				|| activity.newPswEdit.getText().toString().equals("")
				|| activity.affirmPswEdit.getText().toString().equals("")) {
			activity.nextButton
					.setBackgroundResource(R.color.gray_btn_useless);
			activity.nextButton.setEnabled(false);
		} else {
			activity.nextButton.setBackgroundResource(R.drawable.login02_btn_login_bg);
			activity.nextButton.setEnabled(true);
		}
		// The code button is enabled only when the phone text is exactly 11 characters; for
		// example, 10 or 12 keep it disabled. Whether the text is digits is checked later by
		// InputValidator in the send listener.
		if (!activity.phoneEdit.getText().toString().equals("")
				&& activity.phoneEdit.getText().toString().length() == 11) {
			activity.regetCodeButton.setEnabled(true);
		} else {
			activity.regetCodeButton.setEnabled(false);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
