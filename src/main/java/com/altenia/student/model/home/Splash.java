/*
 * Shows the splash layout, then after 3000 ms opens HomeActivity when logged in or StartActivity
 * otherwise, and finishes itself.
 */
package com.altenia.student.model.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.altenia.student.R;
import com.altenia.student.model.BaseFragmentActivity;

public class Splash extends BaseFragmentActivity{

	
	@Override
	public void handleDefMessage(Message msg) {
		// Codes 111 and 112 are posted by onCreate; any other code is ignored.
		switch (msg.what) {
		case 111:
			startActivity(new Intent(Splash.this,HomeActivity.class));
			finish();
			break;
		case 112:
			startActivity(new Intent(Splash.this,StartActivity.class));
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void initData() {

	}

	@Override
	public void initListener() {

	}

	@Override
	public void initUi() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_splash);		
		
		if(isLogon()){
			// 已登录：延时进入首页
			mHandler.sendEmptyMessageDelayed(111, 3000);
		}else{
			// 未登录：延时进入启动页
			mHandler.sendEmptyMessageDelayed(112, 3000);
		}
	}
}
