/*
 * Pull-to-refresh for one list page.
 */
package com.altenia.student.model.part_time;

import android.support.v4.widget.SwipeRefreshLayout;

final class PartTimeListRefreshListener implements
		SwipeRefreshLayout.OnRefreshListener {
	final PartTimeListFragment fragment;

	PartTimeListRefreshListener(PartTimeListFragment partTimeListFragment) {
		fragment = partTimeListFragment;
	}

	@Override
	public final void onRefresh() {
		// Back to page 1, so handleDefMessage clears the old rows when the reply comes.
		fragment.request.pageNo = 1;
		fragment.requestData();
	}
}
