package com.altenia.student.view.zing;

import android.os.Bundle;
import android.os.Message;

import com.altenia.student.R;
import com.altenia.student.model.BaseFragmentActivity;

/**
 * 扫一扫. Scanning is not there yet: the screen only shows a tip and returns no result.
 */
public class QcodeActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_qcode);
	}

	@Override
	public void initUi() {
	}

	@Override
	public void initListener() {
	}

	@Override
	public void initData() {
		setPageTitle("扫一扫");
	}

	@Override
	public void handleDefMessage(Message msg) {
	}
}
