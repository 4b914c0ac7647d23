/*
 * Empties the search box; SearchTextWatcher then hides the clear button and restores the cancel
 * label.
 */
package com.altenia.student.model.home;

import android.view.View;

final class ClearTextListener implements View.OnClickListener {

	ClearTextListener(SearchActivity activity) {
		this.activity = activity;
	}

	final SearchActivity activity;

	@Override
	public final void onClick(View v) {
		activity.searchInput.setText("");
	}
}
