/*
 * Hides the soft keyboard whenever the main layout receives a touch, using the decor view's window
 * token. The touch counts as consumed whenever hideSoftInputFromWindow returns true.
 */
package com.altenia.student.model.login.forget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class Psw01TouchListener implements View.OnTouchListener {
	final ForgetPsw01 activity;

	Psw01TouchListener(ForgetPsw01 forgetpsw01) {
		activity = forgetpsw01;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		return imm.hideSoftInputFromWindow(activity.getWindow().getDecorView()
				.getWindowToken(), 0);
	}
};
