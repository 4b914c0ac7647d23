/*
 * Skips login: it opens HomeActivity and finishes the start screen, so back does not return to it.
 */
package com.altenia.student.model.home;

import android.content.Intent;
import android.view.View;

final class StartHomeListener implements View.OnClickListener {
	final StartActivity activity;

	StartHomeListener(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, HomeActivity.class));
		activity.finish();
	}
}
