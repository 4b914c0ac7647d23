/*
 * Shows the new-user guide page: it only sets the layout in onCreate and the page title in initUi.
 * The message, data and listener hooks are empty, so the page makes no requests and handles no
 * clicks.
 */
package com.altenia.student.model.mine;

import android.os.Bundle;
import android.os.Message;

import com.altenia.student.R;
import com.altenia.student.model.BaseFragmentActivity;

/**
 * 新手指南
 */
public class MineNoviceGuideActivity extends BaseFragmentActivity {

	@Override
	public void handleDefMessage(Message msg) {

	}

	@Override
	public void initData() {

	}

	@Override
	public void initListener() {

	}

	@Override
	public void initUi() {
		setPageTitle(R.string.novice_guide);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_mine_novice_guide);
	}

}
