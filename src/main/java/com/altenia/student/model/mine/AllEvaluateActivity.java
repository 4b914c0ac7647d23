/*
 * Shows a company's comments as a paged list. loadComments requests page pageIndex for the
 * "companyId" intent extra through CompanyBriefRequest. Message 192 merges the returned page into
 * commentList, and message 193 ends loading after a failure. Both switch between the list and
 * ErrorLayout depending on whether any comments are held. The static helpers retryLoad and
 * resetPage take the activity as a parameter and change pageIndex.
 */
package com.altenia.student.model.mine;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.altenia.student.R;
import com.altenia.student.bean.partTime.CommentContentPack;
import com.altenia.student.bean.partTime.GetBrifeRsp;
import com.altenia.student.model.BaseFragmentActivity;
import com.altenia.student.model.mine.adapter.CommentAdapter;
import com.altenia.student.net.parttime.CompanyBriefRequest;
import com.altenia.student.view.ErrorLayout;
import com.altenia.student.view.ErrorLayout.ErrorData;
import com.altenia.student.view.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业评论
 */
public class AllEvaluateActivity extends BaseFragmentActivity {
	public ListView listView;
	/**
	 * The adapter holds this list object, so it must be changed in place; notifyDataSetChanged
	 * only reflects changes to this same instance.
	 */
	public List<CommentContentPack> commentList = new ArrayList<CommentContentPack>();
	public CommentAdapter adapter;
	RefreshLayout refreshLayout;
	ErrorLayout errorLayout;
	/**
	 * The next page to request. After a non-empty reply it becomes rsp.pn + 1, so a reply for page
	 * 2 with items sets it to 3; an empty page leaves it at rsp.pn.
	 */
	int pageIndex = 1;

	@Override
	public void handleDefMessage(Message msg) {
		switch (msg.what) {
		case 192:
			GetBrifeRsp rsp = (GetBrifeRsp) msg.obj;
			// If pn is at least tp there are no more pages. For example, pn 3 of tp 3 turns off
			// further loading, and pn 2 of tp 3 keeps it on.
			if (rsp.pn >= rsp.tp) { 
				// 已经是分页中最后一页
				refreshLayout.setHasMoreData(false);
			} else { 
				// 还有分页未加载
				refreshLayout.setHasMoreData(true);
			}
			pageIndex = rsp.pn;
			// A reply for page 1 or lower replaces the list instead of appending to it.
			if (rsp.pn <= 1) {
				commentList.clear();
			}
			if (rsp.commentContentPackList != null
					&& rsp.commentContentPackList.size() > 0) {
				pageIndex++;
				commentList.addAll(rsp.commentContentPackList);
				// The adapter is created on the first non-empty page and reused after that.
				if (adapter == null) {
					adapter = new CommentAdapter(this, commentList);
					listView.setAdapter(adapter);
				}
				adapter.notifyDataSetChanged();
			}
			refreshLayout.setLoading(false);
			// After a successful reply with no comments in total, the error layout is shown with
			// status 1 in place of the list.
			if (commentList == null || commentList.size() == 0) {
				errorLayout.setVisibility(View.VISIBLE);
				refreshLayout.setVisibility(View.GONE);
				errorLayout.setStatus(1);
			} else {
				errorLayout.setVisibility(View.GONE);
				refreshLayout.setVisibility(View.VISIBLE);
			}
			break;
		case 193:
			refreshLayout.setLoading(false);
			// After a failure, comments already loaded stay visible; the error layout with status
			// 2 appears only when none are held.
			if (commentList == null || commentList.size() == 0) {
				errorLayout.setVisibility(View.VISIBLE);
				refreshLayout.setVisibility(View.GONE);
				errorLayout.setStatus(2);
			} else {
				errorLayout.setVisibility(View.GONE);
				refreshLayout.setVisibility(View.VISIBLE);
			}
			break;
		}
	}

	@Override
	public void initUi() {
		setPageTitle("企业评价");
		listView = (ListView) findViewById(R.id.lv_all_evaluate);
		refreshLayout = (RefreshLayout) findViewById(R.id.mPullRefreshView);
	}

	@Override
	public void initListener() {
		refreshLayout.setOnRefreshListener(new AllEvaluateRefreshListener(this));
		refreshLayout.setOnLoadListener(new AllEvaluateLoadListener(this));
	}

	@Override
	public void initData() {
		// 自动刷新
		refreshLayout.post(new Thread(new StartRefreshTask(this)));
		// 网络加载错误图片
		errorLayout = (ErrorLayout) findViewById(R.id.layout_error);
		ErrorData errorData = new ErrorData();
		// Tapping the error layout's retry action goes to AllEvaluateClickListener.
		errorData.netErrGoLisenter = new AllEvaluateClickListener(this);
		errorData.emptyTipMsg = "暂时没有评价哦";
		errorData.emptyImgResId = R.drawable.error_load_2;
		errorData.netErrImgResId = R.drawable.error_load_2;
		errorLayout.setErrorData(errorData);
		// 加载评论
		loadComments();
	}

	/**
	 * Reads pageIndex at call time and sends it as a string with the company id; the reply arrives
	 * as message 192 or 193 through mHandler.
	 */
	final void loadComments() {
		new CompanyBriefRequest(mHandler).start(new String[] {
				getIntent().getStringExtra("companyId"),
				String.valueOf(pageIndex) });
	}

	// 隐藏错误页，从第一页重新加载
	static void retryLoad(AllEvaluateActivity activity) {
		activity.errorLayout.setVisibility(View.GONE);
		activity.refreshLayout.setVisibility(View.VISIBLE);
		activity.refreshLayout.setRefreshing(true);
		// Setting pageIndex back to 1 makes the reply replace the list instead of appending to it.
		activity.pageIndex = 1;
		activity.loadComments();
	}

	/**
	 * Only resets the counter; the next loadComments call then fetches the first page.
	 */
	static void resetPage(AllEvaluateActivity activity) {
		activity.pageIndex = 1;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_all_evaluate);
	}
}
