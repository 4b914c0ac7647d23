package com.altenia.student.model.register;

import android.text.Editable;
import android.text.TextWatcher;

import com.altenia.student.R;

final class Register02TextWatcher implements TextWatcher {

	final RegisterActivity02 activity;
	
	Register02TextWatcher(RegisterActivity02 activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		if (!activity.passwordInput.getText().toString().equals("")
				&& !activity.confirmInput.getText().toString().equals("")) {
			// The background and the enabled state change together, so the button looks active
			// exactly when it can be pressed, and gray when it cannot.
			activity.nextButton.setBackgroundResource(R.drawable.login02_btn_login_bg);
			activity.nextButton.setEnabled(true);
		} else {
			activity.nextButton.setBackgroundResource(R.color.gray_btn_useless);
			activity.nextButton.setEnabled(false);
		}
	}

}
