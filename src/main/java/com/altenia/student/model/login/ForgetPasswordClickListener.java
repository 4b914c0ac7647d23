/*
 * Click handler that starts the ForgetPsw01 activity, using the LoginActivity it holds as both
 * launch context and caller; LoginActivity.initListener attaches it to the forgot-password text.
 */
package com.altenia.student.model.login;

import android.content.Intent;
import android.view.View;

import com.altenia.student.model.login.forget.ForgetPsw01;

/** 忘记密码点击触发事件 */
final class ForgetPasswordClickListener implements View.OnClickListener {
	final LoginActivity activity;

	ForgetPasswordClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, ForgetPsw01.class));
	}
}
