/*
 * Handles pull-to-refresh for WorkListController.
 */
package com.altenia.student.model.part_time;

import android.support.v4.widget.SwipeRefreshLayout;

final class ControllerRefreshListener implements
		SwipeRefreshLayout.OnRefreshListener {
	final WorkListController controller;

	ControllerRefreshListener(WorkListController workListController) {
		controller = workListController;
	}

	@Override
	public final void onRefresh() {
		// Page 1 makes WorkListHandler clear the old rows before it adds the reply's rows.
		controller.request.pageNo = 1;
		controller.loadData();
	}
}
