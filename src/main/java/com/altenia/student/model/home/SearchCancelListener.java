/*
 * One button does two jobs: with the cancel label it hides the keyboard and closes the screen, and
 * otherwise it runs the search. SearchTextWatcher sets the label.
 */
package com.altenia.student.model.home;

import android.view.View;

import com.ab.util.AbAppUtil;

final class SearchCancelListener implements View.OnClickListener {

	SearchCancelListener(SearchActivity activity) {
		this.activity = activity;
	}

	final SearchActivity activity;

	@Override
	public final void onClick(View v) {
		if (activity.cancelButton.getText().toString().equals("取消")) {
			AbAppUtil.closeSoftInput(activity);
			activity.finish();
		} else {
			activity.search();
		}
	}
}
