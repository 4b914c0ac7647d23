/*
 * Applies JobListRequest replies to a WorkListController. Code 131 unpacks a WorkListRsp into the
 * item list and paging state, and code 132 only updates the spinner and visibility. Both paths
 * swap the error layout and the refresh layout depending on whether any items remain. The refresh
 * layout is left alone once the controller is marked detached.
 */
package com.altenia.student.model.part_time;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.altenia.student.bean.mine.WorkListRsp;

final class WorkListHandler extends Handler {
	final WorkListController controller;

	WorkListHandler(WorkListController workListController) {
		controller = workListController;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 131:
			WorkListRsp rsp = (WorkListRsp) msg.obj;
			if (rsp.pn >= rsp.tp) {
				controller.refreshLayout.setHasMoreData(false);
			} else {
				controller.refreshLayout.setHasMoreData(true);
			}

			// Tests the page that was sent, not the reply's page; 1 clears the old rows first.
			// Example: refresh sets pageNo to 1, the reply clears and appends, and pageNo becomes
			// 2 for the next load-more.
			if (controller.request.pageNo == 1) {
				controller.workItems.clear();
			}

			// Any non-null list advances the page, even an empty one.
			if (rsp.jobTitleEntityList != null) {
				controller.request.pageNo++;
				controller.workItems.addAll(rsp.jobTitleEntityList);
				controller.adapter.notifyDataSetChanged();
			}
			controller.refreshLayout.setLoading(false);

			if (controller.workItems == null
					|| controller.workItems.size() == 0) {
				controller.errorLayout.setVisibility(View.VISIBLE);
				controller.errorLayout.setStatus(1);
				if (!controller.isDetaching)
					controller.refreshLayout.setVisibility(View.GONE);
			} else {
				controller.errorLayout.setVisibility(View.GONE);
				if (!controller.isDetaching)
					controller.refreshLayout.setVisibility(View.VISIBLE);
			}
			break;
		case 132:
			controller.refreshLayout.setLoading(false);
			if (controller.workItems == null
					|| controller.workItems.size() == 0) {
				controller.errorLayout.setVisibility(View.VISIBLE);
				controller.errorLayout.setStatus(2);
				if (!controller.isDetaching)
					controller.refreshLayout.setVisibility(View.GONE);
			} else {
				controller.errorLayout.setVisibility(View.GONE);
				if (!controller.isDetaching)
					controller.refreshLayout.setVisibility(View.VISIBLE);
			}
			break;
		}
	}
}
