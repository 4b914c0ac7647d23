/*
 * One page of the job list. It owns a JobQuery, sends it through JobListRequest, and rebuilds the
 * adapter's item list from the replies delivered to handleDefMessage. Pull-to-refresh and
 * applyFilter reset the query to page 1, while load-more reuses the page the last reply left in
 * request.pageNo. The error layout replaces the list whenever a reply leaves no items. A
 * city-change receiver is registered from onCreate to onDestroy.
 */
package com.altenia.student.model.part_time;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.altenia.student.R;
import com.altenia.student.bean.home.DistinctRsp;
import com.altenia.student.bean.mine.WorkListBean;
import com.altenia.student.bean.mine.WorkListRsp;
import com.altenia.student.model.BaseFragment;
import com.altenia.student.model.adapter.WorkListAdapter;
import com.altenia.student.net.listing.JobListRequest;
import com.altenia.student.net.listing.JobQuery;
import com.altenia.student.view.ErrorLayout;
import com.altenia.student.view.FloatBtnListView;
import com.altenia.student.view.RefreshLayout;

import java.util.ArrayList;

public class PartTimeListFragment extends BaseFragment {

	/**
	 * Must be non-null before requestData or applyFilter; newInstance sets it from the given
	 * query, and initData creates a default when none was set.
	 */
	JobQuery request;

	private FloatBtnListView listView;

	RefreshLayout refreshLayout;
	private ErrorLayout errorLayout;

	private WorkListAdapter adapter;

	private String filterKey = "0";

	private ArrayList<WorkListBean> workItems = new ArrayList<WorkListBean>();

	BroadcastReceiver mBroadcastReceiver = new PartTimeListReceiver(this);

	public PartTimeListFragment() {
	}

	public static PartTimeListFragment newInstance(JobQuery request) {
		PartTimeListFragment fragment = new PartTimeListFragment();
		// A null query leaves request unset here; initData fills it in later.
		if (request != null)
			fragment.request = request.copy();
		return fragment;
	}

	@Override
	public final void handleDefMessage(Message msg) {
		switch (msg.what) {
		case 10:
			requestData();
			break;
		case 131:
			WorkListRsp rsp = (WorkListRsp) msg.obj;
			// A reply page at or past the total page count turns load-more off. Example: pn 3 with
			// tp 3 stops loading, while pn 2 with tp 3 keeps it on.
			if (rsp.pn >= rsp.tp) {
				refreshLayout.setHasMoreData(false);
			} else {
				refreshLayout.setHasMoreData(true);
			}
			// Adopts the reply's page number. Page 1 or lower means a fresh list, so old rows are
			// dropped before the new ones are added.
			request.pageNo = rsp.pn;
			if (request.pageNo <= 1) {
				workItems.clear();
				adapter.notifyDataSetChanged();
			}
			if (rsp.jobTitleEntityList != null
					&& rsp.jobTitleEntityList.size() > 0) {
				// Advances only when rows arrived, so after an empty page the next load asks for
				// that same page again. Example: pn 2 with rows leaves pageNo at 3 for load-more.
				request.pageNo++;
				workItems.addAll(rsp.jobTitleEntityList);
				adapter.notifyDataSetChanged();
			}
			refreshLayout.setLoading(false);
			// With no rows, the error layout replaces the refresh layout and shows status 1.
			if (workItems == null || workItems.size() == 0) {
				errorLayout.setVisibility(View.VISIBLE);
				refreshLayout.setVisibility(View.GONE);
				errorLayout.setStatus(1);
			} else {
				errorLayout.setVisibility(View.GONE);
				refreshLayout.setVisibility(View.VISIBLE);
			}
			break;
		case 132:
			// Code 132 reads no response object; it only stops the spinner and sets visibility,
			// keeping any rows already shown.
			refreshLayout.setLoading(false);
			if (workItems == null || workItems.size() == 0) {
				errorLayout.setVisibility(View.VISIBLE);
				refreshLayout.setVisibility(View.GONE);
				errorLayout.setStatus(2);
			} else {
				errorLayout.setVisibility(View.GONE);
				refreshLayout.setVisibility(View.VISIBLE);
			}
			break;
		}

		return;
	}

	@Override
	public final void initUi(View rootView) {
		refreshLayout = (RefreshLayout) rootView
				.findViewById(R.id.mPullRefreshView);
		errorLayout = (ErrorLayout) rootView.findViewById(R.id.layout_error);

		refreshLayout.setColorSchemeResources(R.color.color_bule2,
				R.color.color_bule, R.color.color_bule2, R.color.color_bule3);

		listView = (FloatBtnListView) rootView.findViewById(R.id.list);
		adapter = new WorkListAdapter(activity, workItems);
		listView.setAdapter(adapter);

		listView.setFloatBtn(rootView.findViewById(R.id.iv_float_up));

		ErrorLayout.ErrorData data = new ErrorLayout.ErrorData();
		data.netErrGoLisenter = new PartTimeListRetryClickListener(this);
		data.emptyTipMsg = "抱歉，没有找到你想要的兼职哦";
		errorLayout.setErrorData(data);
	}

	public final void applyFilter(DistinctRsp.Area areaInfo,
			DistinctRsp.JobTypeInfo jobTypeInfo) {

		// A null choice sets that query field to an empty string.
		if (areaInfo != null)
			request.areaId = areaInfo.distinctCode;
		else
			request.areaId = "";

		if (jobTypeInfo != null)
			request.jobType = jobTypeInfo.jobTypeId;
		else
			request.jobType = "";

		// Page 1 makes the reply replace the current rows.
		request.pageNo = 1;
		requestData();
	}

	@Override
	public final int getLayoutId() {
		return R.layout.fragment_list;
	}

	@Override
	public final void initListener(View rootView) {
		refreshLayout.setOnRefreshListener(new PartTimeListRefreshListener(
				this));
		refreshLayout.setOnLoadListener(new PartTimeListLoadListener(this));

	}

	@Override
	public final void initData() {
		if (request == null)
			request = new JobQuery();
		requestData();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		IntentFilter filter = new IntentFilter(
				"android.intent.action.kuai.city.changed");
		// 注册广播
		activity.registerReceiver(mBroadcastReceiver, filter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 注销广播
		if (mBroadcastReceiver != null)
			activity.unregisterReceiver(mBroadcastReceiver);
	}

	final void requestData() {
		JobListRequest listRequest = new JobListRequest(handler);
		listRequest.setFilter(request);
		listRequest.refresh();
	}
}
