/*
 * Third registration page, where the real name and zfb fields are filled in. initUi looks up the
 * root layout, both fields and the finish button, and initListener then uses those views, so it
 * must run after initUi. initListener hides the keyboard on background touches, makes one shared
 * Register03TextWatcher watch both fields, and wires the finish button to open HomeActivity. No
 * request is sent here.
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
 *注册第三页，填写个人信息
 *
 */
public class RegisterActivity03 extends BaseFragmentActivity{

	RelativeLayout mainLayout;
	Button finishButton;
	EditText realNameInput, zfbInput;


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

		mainLayout.setOnTouchListener(new Register03TouchListener(this));
		realNameInput.addTextChangedListener(inputWatcher);
		zfbInput.addTextChangedListener(inputWatcher);
		finishButton.setOnClickListener(new Register03FinishClickListener(this));
	}

	/**
	 * Created during construction, so it already exists when initListener adds it to both input
	 * fields.
	 */
	TextWatcher inputWatcher = new Register03TextWatcher(this);

	
	@Override
	public void initUi() {
		setPageTitle(R.string.ziliao);
		mainLayout = (RelativeLayout) findViewById(R.id.register03_rl_main);
		finishButton = (Button) findViewById(R.id.register03_btn_finish);
		realNameInput = (EditText) findViewById(R.id.register03_et_realName);
		zfbInput = (EditText) findViewById(R.id.register03_et_zfb);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_register03);
	}
}
