/*
 * Forwards a load-more gesture to WorkListController.loadData, which requests whatever page
 * request.pageNo currently holds.
 */
package com.altenia.student.model.part_time;

import com.altenia.student.view.RefreshLayout;

final class ControllerLoadListener implements
		RefreshLayout.OnLoadListener {
	final WorkListController controller;

	ControllerLoadListener(WorkListController workListController) {
		controller = workListController;
	}

	@Override
	public final void onLoad() {
		controller.loadData();
	}
}
