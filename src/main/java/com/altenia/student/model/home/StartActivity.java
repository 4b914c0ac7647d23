/*
 * Entry screen for users who are not logged in. Browse goes straight to HomeActivity, login opens
 * LoginActivity for a result, and any RESULT_OK return moves on to HomeActivity and closes this
 * screen.
 */
package com.altenia.student.model.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.TextView;

import com.altenia.student.R;
import com.altenia.student.model.BaseFragmentActivity;

public class StartActivity extends BaseFragmentActivity{

	TextView browseText;
	Button loginButton;
	Button registerButton;

	@Override
	public void handleDefMessage(Message msg) {

	}

	@Override
	public void initData() {

	}

	@Override
	public void initListener() {
		// initUi must run first, because these listeners attach to the views it finds.
		browseText.setOnClickListener(new StartHomeListener(this));
		loginButton.setOnClickListener(new LoginClickListener(this));
		registerButton.setOnClickListener(new RegisterClickListener(this));
	}

	@Override
	public void initUi() {
		browseText = (TextView) findViewById(R.id.login1_tv_see);
		loginButton = (Button) findViewById(R.id.login1_btn_login);
		registerButton = (Button) findViewById(R.id.login1_btn_register);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_login01);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is not checked, so any child activity returning RESULT_OK leads home.
		if (resultCode == RESULT_OK) {
			startActivity(new Intent(StartActivity.this, HomeActivity.class));
			finish();
		}
	}
	
}
