/*
 * Retry action for the search screen's error layout; it refreshes with the last query and skips
 * the call while the controller is null.
 */
package com.altenia.student.model.home;

import android.view.View;

final class SearchRetryListener implements View.OnClickListener {
	final SearchActivity activity;

	SearchRetryListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.partTimeList != null) {
			activity.partTimeList.refresh();
		}
	}
}
