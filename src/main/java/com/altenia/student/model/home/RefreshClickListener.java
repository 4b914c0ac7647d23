/*
 * Retry action for the home list's error layout; the null check skips the refresh if initUi has
 * not yet built the controller.
 */
package com.altenia.student.model.home;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
	final MainFragment fragment;

	RefreshClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		if (fragment.partTimeList != null) {
			fragment.partTimeList.refresh();
		}
	}
}
