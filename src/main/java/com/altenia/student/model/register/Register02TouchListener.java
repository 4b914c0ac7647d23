package com.altenia.student.model.register;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;

final class Register02TouchListener implements OnTouchListener {
	
	final RegisterActivity02 activity;
	
	Register02TouchListener(RegisterActivity02 activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// The touch is reported as consumed exactly when hideSoftInputFromWindow returns true;
		// flags 0 add no extra conditions on hiding.
		return ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
				activity.getWindow().getDecorView().getWindowToken(), 0);
	}

}
