/*
 * Drives a paged job list inside a host activity, using views it is handed. The constructor wires
 * the adapter and the refresh and load-more listeners but loads nothing. A call to refresh, or a
 * gesture, sends request through JobListRequest, and WorkListHandler applies the reply to
 * workItems, the adapter and the two layouts.
 */
package com.altenia.student.model.part_time;

import android.os.Handler;
import android.widget.ListView;

import com.altenia.student.R;
import com.altenia.student.bean.mine.WorkListBean;
import com.altenia.student.model.BaseFragmentActivity;
import com.altenia.student.model.adapter.WorkListAdapter;
import com.altenia.student.net.listing.JobListRequest;
import com.altenia.student.net.listing.JobQuery;
import com.altenia.student.view.ErrorLayout;
import com.altenia.student.view.RefreshLayout;

import java.util.ArrayList;

public final class WorkListController {

	ArrayList<WorkListBean> workItems = new ArrayList<WorkListBean>();

	WorkListAdapter adapter;

	/**
	 * Once markDetached sets this, WorkListHandler stops changing the refresh layout's visibility.
	 */
	boolean isDetaching = false;

	JobQuery request;

	RefreshLayout refreshLayout;
	ErrorLayout errorLayout;

	private ListView listView;

	private Handler handler = new WorkListHandler(this);

	private BaseFragmentActivity activity;

	public WorkListController(BaseFragmentActivity activity, ListView lv,
			RefreshLayout refreshView, JobQuery request, ErrorLayout error) {
		this.activity = activity;
		listView = lv;
		this.request = request;
		refreshLayout = refreshView;
		errorLayout = error;

		refreshLayout.setColorSchemeResources(R.color.color_bule2,
				R.color.color_bule, R.color.color_bule2, R.color.color_bule3);

		adapter = new WorkListAdapter(activity, workItems);
		lv.setAdapter(adapter);

		refreshLayout.setOnRefreshListener(new ControllerRefreshListener(this));
		refreshLayout.setOnLoadListener(new ControllerLoadListener(this));
	}

	final void loadData() {
		JobListRequest listRequest = new JobListRequest(handler);
		listRequest.setFilter(request);
		listRequest.refresh();
	}

	public final void markDetached() {
		isDetaching = true;
	}

	public final void refresh() {
		request.pageNo = 1;
		// The Thread serves only as a Runnable: post runs its run() on the view's queue, which
		// calls SetRefreshingRunnable, and no thread is started.
		refreshLayout.post(new Thread(new SetRefreshingRunnable(this)));
		loadData();
	}
}
