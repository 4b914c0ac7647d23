/*
 * Shows the account's income and expense records in a paged pull-to-refresh list. requestBills
 * asks for the page held in page. handleDefMessage merges each reply into accountDetails, which
 * the list adapter shares, then moves page forward and sets whether more can be loaded. When
 * nothing has been loaded, the refresh layout is hidden and the error layout is shown, with a
 * retry listener set up in initData.
 */
package com.altenia.student.model.mine.account;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.altenia.student.R;
import com.altenia.student.bean.bill.AccountDetailBean;
import com.altenia.student.bean.bill.GetBillRsp;
import com.altenia.student.model.BaseFragmentActivity;
import com.altenia.student.model.mine.adapter.AccountDetailAdapter;
import com.altenia.student.http.bill.AccountDetailRequest;
import com.altenia.student.view.ErrorLayout;
import com.altenia.student.view.ErrorLayout.ErrorData;
import com.altenia.student.view.RefreshLayout;

import java.util.ArrayList;

/**
 * 收支明细
 */
public class MineBalancePaymentsActivity extends BaseFragmentActivity {
	RefreshLayout refreshLayout;
	ErrorLayout errorLayout;
	private AccountDetailAdapter adapter;
	private ImageView emptyImage;
	/**
	 * This same list instance is handed to AccountDetailAdapter, so it is cleared and appended in
	 * place and never replaced.
	 */
	private ArrayList<AccountDetailBean> accountDetails = new ArrayList<AccountDetailBean>();
	/**
	 * The next page to request, starting at 1. It is set from each reply's pn and advanced only
	 * when that page had items.
	 */
	int page = 1;

	/**
	 * 加载交易记录
	 */
	final void requestBills() {
		new AccountDetailRequest(mHandler).loadPage(new String[] { page + "" });
	}

	/**
	 * 重置为第一页
	 */
	static void resetPage(MineBalancePaymentsActivity activity) {
		activity.page = 1;
	}

	@Override
	public void handleDefMessage(Message msg) {
		switch (msg.what) {
		case 141:
			GetBillRsp rsp = (GetBillRsp) msg.obj;
			// More loading stays on only while pn is below tp: pn 1 of tp 3 keeps it on, and pn 3
			// of tp 3 turns it off.
			if (rsp.pn >= rsp.tp) {
				refreshLayout.setHasMoreData(false);
			} else {
				refreshLayout.setHasMoreData(true);
			}
			page = rsp.pn;
			// A first-page reply replaces the rows instead of appending, which is how a refresh
			// drops old rows.
			if (rsp.pn <= 1) {
				accountDetails.clear();
			}
			if (rsp.accountDetails != null && rsp.accountDetails.size() > 0) {
				// A reply for pn 1 with 10 items leaves page at 2 for the next load. A reply with
				// no items leaves page at pn, so the same page is asked for again.
				page++;
				this.accountDetails.addAll(rsp.accountDetails);
			}
			adapter.notifyDataSetChanged();
			refreshLayout.setLoading(false);
			if (accountDetails == null || accountDetails.size() == 0) {
				emptyImage.setImageResource(R.drawable.error_load_4);
				refreshLayout.setVisibility(View.GONE);
				errorLayout.setStatus(1);
			} else {
				errorLayout.setVisibility(View.GONE);
			}
			break;
		case 142:
			// Loading stops in either branch. Rows loaded earlier stay visible, and status 2 is
			// shown only when nothing has been loaded.
			refreshLayout.setLoading(false);
			if (accountDetails == null || accountDetails.size() == 0) {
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
	public void initData() {
		// The request is sent before emptyImage and errorLayout are assigned below, and
		// handleDefMessage uses both, so the reply must reach handleDefMessage after initData
		// returns.
		refreshLayout.post(new Thread(new ShowRefreshRunnable(this)));
		requestBills();

		emptyImage = (ImageView) findViewById(R.id.list_null);
		errorLayout = (ErrorLayout) findViewById(R.id.layout_error);
		ErrorData errorData = new ErrorData();
		// Both the empty state and the network error state use the same image.
		errorData.netErrGoLisenter = new BalancePaymentsRetryClickListener(this);
		errorData.emptyImgResId = R.drawable.error_load_4;
		errorData.netErrImgResId = R.drawable.error_load_4;
		errorLayout.setErrorData(errorData);
	}

	@Override
	public void initListener() {
		// refreshLayout is assigned in initUi, so initUi must run before this.
		refreshLayout.setOnRefreshListener(new BalancePaymentsRefreshListener(this));
		refreshLayout.setOnLoadListener(new BalancePaymentsLoadListener(this));
	}

	@Override
	public void initUi() {
		setPageTitle(R.string.shouzhi_myaccount);
		refreshLayout = (RefreshLayout) findViewById(R.id.mPullRefreshView);
		refreshLayout.setColorSchemeResources(R.color.color_bule2, R.color.color_bule, R.color.color_bule2, R.color.color_bule3);
		ListView listView = (ListView) findViewById(R.id.list);
		adapter = new AccountDetailAdapter(accountDetails, this);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_list_normal);
	}
}
