package com.altenia.student.model.register;

import android.text.Editable;
import android.text.TextWatcher;

import com.altenia.student.R;

final class Register03TextWatcher implements TextWatcher {

	final RegisterActivity03 activity;
	
	Register03TextWatcher(RegisterActivity03 activity) {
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
		if (!activity.realNameInput.getText().toString().equals("")
				&& !activity.zfbInput.getText().toString().equals("")) {
			// The background and the enabled state change together, so the button looks active
			// exactly when it can be pressed, and gray when it cannot.
			activity.finishButton.setBackgroundResource(R.drawable.login02_btn_login_bg);
			activity.finishButton.setEnabled(true);
		} else {
			activity. finishButton.setBackgroundResource(R.color.gray_btn_useless);
			activity. finishButton.setEnabled(false);
		}
	}

}
