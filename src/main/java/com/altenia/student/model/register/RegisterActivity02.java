/*
 * Second registration page, where a password is entered twice. initUi looks up the root layout,
 * both password fields and the next button, and initListener then uses those views, so it must run
 * after initUi. initListener hides the keyboard on background touches, makes one shared
 * Register02TextWatcher watch both fields, and wires the next button to open RegisterActivity03.
 * No request is sent here.
 */
package com.altenia.student.model.register;

import android.os.Bundle;
import android.os.Message;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.altenia.student.R;
import com.altenia.student.model.BaseFragmentActivity;

/**
 *注册第二页，设置密码
 *
 */
public class RegisterActivity02 extends BaseFragmentActivity  {

	RelativeLayout mainLayout;
	Button nextButton;
	EditText  passwordInput,confirmInput;

	
	@Override
	public void handleDefMessage(Message msg) {
		// Every message code falls through to default and is ignored.
		switch (msg.what) {

		default:
			break;
		}

	}
	@Override
	public void initData() {
	}

	@Override
	public void initListener() {

		mainLayout.setOnTouchListener(new Register02TouchListener(this));
		passwordInput.addTextChangedListener(inputWatcher);
		confirmInput.addTextChangedListener(inputWatcher);
		nextButton.setOnClickListener(new Register02NextClickListener(this));
	}

	/**
	 * Created during construction, so it already exists when initListener adds it to both password
	 * fields.
	 */
	TextWatcher inputWatcher = new Register02TextWatcher(this);

	@Override
	public void initUi() {
		setPageTitle(R.string.set_psw);
		mainLayout = (RelativeLayout) findViewById(R.id.register02_rl_main);
		nextButton = (Button) findViewById(R.id.register02_btn_next);
		passwordInput = (EditText) findViewById(R.id.register02_et_psw);
		confirmInput = (EditText) findViewById(R.id.register02_et_psw_once);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_register02);
	}
}
