/*
 * Touch handler set on the login page's main layout that hides the soft keyboard when the user
 * touches outside an input field.
 */
package com.altenia.student.model.login;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** 监听点击空白处隐藏输入法 */
final class HideKeyboardListener implements View.OnTouchListener {
	final LoginActivity activity;

	HideKeyboardListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = activity.getCurrentFocus();
		// With nothing focused there is no window token to close the keyboard from, so the touch
		// is left unconsumed.
		if (focus == null) {
			return false;
		}
		// Returns true when the hide request is made, which also marks the touch as consumed.
		return imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
	}
}
