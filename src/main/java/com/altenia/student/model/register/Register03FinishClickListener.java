package com.altenia.student.model.register;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import com.altenia.student.model.home.HomeActivity;

final class Register03FinishClickListener implements OnClickListener {
	
	final RegisterActivity03 activity;
	
	Register03FinishClickListener(RegisterActivity03 activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Log.d("tag", "完成");
		// This page is not finished here, so it stays on the back stack under HomeActivity.
		activity.startActivity(new Intent(activity, HomeActivity.class));
	}

}
