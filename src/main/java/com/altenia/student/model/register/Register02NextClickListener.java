package com.altenia.student.model.register;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

final class Register02NextClickListener implements OnClickListener {
	
	final RegisterActivity02 activity;
	
	Register02NextClickListener(RegisterActivity02 activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Log.d("tag", "下一步");
		// Nothing typed on this page is passed on. This page is not finished, so back returns to
		// it.
		activity.startActivity(new Intent(activity, RegisterActivity03.class));
	}

}
