/*
 * Load-more requests the page in fragment.request.pageNo, which the last reply with rows moved on
 * to the next page.
 */
package com.altenia.student.model.part_time;

import com.altenia.student.view.RefreshLayout;

final class PartTimeListLoadListener implements
		RefreshLayout.OnLoadListener {
	final PartTimeListFragment fragment;

	PartTimeListLoadListener(PartTimeListFragment partTimeListFragment) {
		fragment = partTimeListFragment;
	}

	@Override
	public final void onLoad() {
		fragment.requestData();
	}
}
