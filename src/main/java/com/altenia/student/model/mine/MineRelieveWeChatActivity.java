/*
 * Shows the page for removing the WeChat binding: it only sets the layout in onCreate and the page
 * title in initUi. The message, data and listener hooks are empty, so no request is made from
 * here.
 */
package com.altenia.student.model.mine;

import android.os.Bundle;
import android.os.Message;

import com.altenia.student.R;
import com.altenia.student.model.BaseFragmentActivity;

/**
 * 解除微信绑定
 */
public class MineRelieveWeChatActivity extends BaseFragmentActivity {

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
		setPageTitle(R.string.relieve_wechat);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_mine_relieve_wechat);
	}

}
