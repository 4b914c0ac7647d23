/*
 * Handles clicks on the finish button by showing a short toast only; it sends no request and does
 * not close the activity.
 */
package com.altenia.student.model.login.forget;

import android.view.View;
import android.widget.Toast;

final class Psw02FinishListener implements View.OnClickListener {
	final ForgetPsw02 activity;

	Psw02FinishListener(ForgetPsw02 forgetpsw02) {
		activity = forgetpsw02;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(activity, "修改密码完成", Toast.LENGTH_SHORT).show();
	}
}
