/*
 * Password change screen. initUi binds three password fields and a confirm button, and the
 * button's UpdatePwdClickListener does the rest. On message 101 the page shows a toast, sets
 * RESULT_OK and finishes, which makes the settings screen start a logout.
 */
package com.altenia.student.model.mine;

import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;

import com.altenia.student.R;
import com.altenia.student.model.BaseFragmentActivity;

/**
 * 修改密码
 */
public class MineUpdatePwdActivity extends BaseFragmentActivity  {

	EditText oldPwdEdit;
	EditText newPwdEdit;
	EditText newPwdAgainEdit;
	Button confirmButton;
	
	String oldPassword;
	String newPassword;
	String confirmPassword;

	@Override
	public void handleDefMessage(Message msg) {
		switch (msg.what) {
		case 101:
			showToast("密码修改成功，请使用新密码登录");
			// RESULT_OK must be set before finish() so the caller's request 101 handler sees it
			// and logs the user out.
			setResult(RESULT_OK);
			finish();
			break;
		}
	}

	@Override
	public void initData() {
	}

	@Override
	public void initListener() {
		// confirmButton is assigned in initUi, so that must run first.
		confirmButton.setOnClickListener(new UpdatePwdClickListener(this));
	}

	@Override
	public void initUi() {
		setPageTitle(R.string.update_pwd);
		oldPwdEdit = (EditText) findViewById(R.id.update_old_pwd);
		newPwdEdit = (EditText) findViewById(R.id.update_new_pwd);
		newPwdAgainEdit = (EditText) findViewById(R.id.update_new_pwd_again);
		confirmButton = (Button) findViewById(R.id.update_pwd_yes);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_mine_update_pwd);
	}

}
