/*
 * Search screen backed by a WorkListController over a JobQuery created with no fields set. search
 * copies the box's text into the query before each refresh. Helper listeners in this package
 * toggle the clear button and the cancel or search label, clear the text, close the screen or
 * rerun the search. initListener uses views found by initUi, so initUi must run first.
 */
package com.altenia.student.model.home;

import android.os.Bundle;
import android.os.Message;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.altenia.student.R;
import com.altenia.student.model.BaseFragmentActivity;
import com.altenia.student.model.part_time.WorkListController;
import com.altenia.student.net.listing.JobQuery;
import com.altenia.student.view.ErrorLayout;
import com.altenia.student.view.ErrorLayout.ErrorData;
import com.altenia.student.view.RefreshLayout;

public class SearchActivity extends BaseFragmentActivity {

	// 文本监听器
	protected TextWatcher textWatcher;
	// 删除按钮
	protected ImageView clearButton;
	// 取消按钮
	protected TextView cancelButton;
	// 搜索框
	protected EditText searchInput;
	protected ListView listView;
	protected WorkListController partTimeList;
	protected JobQuery query;

	@Override
	public void handleDefMessage(Message msg) {
	}

	// 搜索检索
	public final void search() {
		query.jobText = searchInput.getText().toString();
		partTimeList.refresh();
	}

	@Override
	public void initData() {
		ErrorLayout errrorLayout = (ErrorLayout) findViewById(R.id.layout_error);
		ErrorData data = new ErrorData();
		// A network-error retry refreshes with the last query and does not reread the search box.
		data.netErrGoLisenter = new SearchRetryListener(this);
		data.emptyTipMsg = "抱歉，没有找到你想要的兼职哦";
		errrorLayout.setErrorData(data);

		listView = (ListView) findViewById(R.id.list);
		RefreshLayout refreshView = (RefreshLayout) findViewById(R.id.mPullRefreshView);
		// Unlike the home fragment, no category or city is set on this query here.
		query = new JobQuery();
		partTimeList = new WorkListController(this, listView, refreshView,
				query, errrorLayout);
	}

	@Override
	public void initListener() {
		// These need clearButton, cancelButton and searchInput, which initUi assigns.
		textWatcher = new SearchTextWatcher(this);
		searchInput.addTextChangedListener(textWatcher);
		clearButton.setOnClickListener(new ClearTextListener(this));
		// 取消事件
		cancelButton.setOnClickListener(new SearchCancelListener(this));
	}

	@Override
	public void initUi() {
		clearButton = (ImageView) findViewById(R.id.search_iv_delete);
		cancelButton = (TextView) findViewById(R.id.search_tv_cancel);
		searchInput = (EditText) findViewById(R.id.search_et_search);
		// 搜索框获取焦点
		searchInput.requestFocus();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_search);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
