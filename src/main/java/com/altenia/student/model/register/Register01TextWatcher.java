package com.altenia.student.model.register;

import android.text.Editable;
import android.text.TextWatcher;

final class Register01TextWatcher implements TextWatcher {

	final RegisterActivity01 activity;
	
	Register01TextWatcher(RegisterActivity01 activity) {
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

		// Only emptiness is tested here, so a field holding just a space counts as filled; format
		// and length rules are applied later by submitRegister.
		if (!activity. phoneInput.getText().toString().equals("") && !activity. codeInput.getText().toString().equals("")
				&& !activity. passwordInput.getText().toString().equals("")    && !activity. confirmInput.getText().toString().equals("") ) {
					activity. finishButton.setEnabled(true);
		} else {
			activity. finishButton.setEnabled(false);
		}
	}

}
