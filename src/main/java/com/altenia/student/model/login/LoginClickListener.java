/*
 * Login button handler that delegates to LoginActivity.attemptLogin, where the input is validated
 * and the request is sent.
 */
package com.altenia.student.model.login;

import android.view.View;

/** 登录按钮 */
final class LoginClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.attemptLogin();
	}
}
