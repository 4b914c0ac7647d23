/*
 * Hides the soft keyboard whenever ForgetPsw02's main layout receives a touch, using the decor
 * view's window token. The touch counts as consumed whenever hideSoftInputFromWindow returns true.
 */
package com.altenia.student.model.login.forget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class Psw02TouchListener implements View.OnTouchListener {
	final ForgetPsw02 activity;

	Psw02TouchListener(ForgetPsw02 forgetpsw02) {
		activity = forgetpsw02;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		return imm.hideSoftInputFromWindow(activity.getWindow().getDecorView()
				.getWindowToken(), 0);
	}
};
