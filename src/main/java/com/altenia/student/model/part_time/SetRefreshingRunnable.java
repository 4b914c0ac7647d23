/*
 * Shows the controller's refresh spinner; WorkListController.refresh posts it to the refresh
 * layout instead of calling setRefreshing directly.
 */
package com.altenia.student.model.part_time;

final class SetRefreshingRunnable implements Runnable {
	final WorkListController controller;

	SetRefreshingRunnable(WorkListController workListController) {
		controller = workListController;
	}

	@Override
	public final void run() {
		controller.refreshLayout.setRefreshing(true);
	}
}
