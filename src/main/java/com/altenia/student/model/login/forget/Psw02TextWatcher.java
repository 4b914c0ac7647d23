/*
 * Turns the finish button on ForgetPsw02 on and off from both password fields on every text
 * change.
 */
package com.altenia.student.model.login.forget;

import android.text.Editable;
import android.text.TextWatcher;

import com.altenia.student.R;

final class Psw02TextWatcher implements TextWatcher {
	final ForgetPsw02 activity;

	Psw02TextWatcher(ForgetPsw02 forgetpsw02) {
		activity = forgetpsw02;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Both fields must be non-empty. For example, "abc" with an empty confirmation keeps the
		// button grey and disabled, and the two values are not compared here.
		if (!activity.newPswEdit.getText().toString().equals("")
				&& !activity.affirmPswEdit.getText().toString().equals("")) {
			activity.finishButton.setBackgroundResource(R.drawable.login02_btn_login_bg);
			activity.finishButton.setEnabled(true);
		} else {
			activity.finishButton
					.setBackgroundResource(R.color.gray_btn_useless);
			activity.finishButton.setEnabled(false);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
