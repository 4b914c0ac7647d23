/*
 * Opens LoginActivity for a result with request code 2; StartActivity.onActivityResult then goes
 * to HomeActivity if the result is RESULT_OK.
 */
package com.altenia.student.model.home;

import android.content.Intent;
import android.view.View;

import com.altenia.student.model.login.LoginActivity;

final class LoginClickListener implements View.OnClickListener {

	LoginClickListener(StartActivity activity) {
		this.activity = activity;
	}

	final StartActivity activity;

	@Override
	public final void onClick(View v) {
		activity.startActivityForResult(new Intent(activity,
				LoginActivity.class), 2);
	}
}
