/*
 * Runs a one-screen password reset. The user enters a phone number, a verification code and the
 * new password twice. Listener classes in the same package read and write this activity's
 * package-private fields directly: Psw01TextWatcher turns the two buttons on and off from the
 * field contents, Psw01SendCodeListener requests a code, and Psw01SubmitListener checks the form
 * and sends the reset request. Replies come back through mHandler into handleDefMessage. The views
 * looked up in initUi must exist before initListener attaches listeners to them.
 */
package com.altenia.student.model.login.forget;

import android.os.Bundle;
import android.os.Message;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.altenia.student.R;
import com.altenia.student.bean.BaseBean;
import com.altenia.student.model.BaseFragmentActivity;
import com.altenia.student.view.RegetCodeButton;

/**
 * 忘记密码 填写 手机、验证码、密码
 */
public class ForgetPsw01 extends BaseFragmentActivity {
	RelativeLayout rlMain;
	Button nextButton;
	EditText phoneEdit;
	EditText codeEdit;
	EditText newPswEdit;
	EditText affirmPswEdit;
	RegetCodeButton regetCodeButton;
	/**
	 * Replaced by the reply object when message 101 carries one; otherwise it keeps the empty
	 * BaseBean created here.
	 */
	BaseBean resultBean = new BaseBean();
	/**
	 * phone, code and newPsw are filled in by Psw01SubmitListener just before it sends the reset
	 * request.
	 */
	String phone;
	String code;
	String newPsw;
	/**
	 * One watcher is shared by all four fields, so an edit to any field re-checks every field.
	 */
	TextWatcher inputWatcher = new Psw01TextWatcher(this);

	@Override
	public void initUi() {
		setPageTitle(R.string.forget_psw);
		rlMain = (RelativeLayout) findViewById(R.id.forgetpsw01_rl_main);
		nextButton = (Button) findViewById(R.id.forgetpsw01_btn_next);
		phoneEdit = (EditText) findViewById(R.id.forgetpsw01_et_phone);
		codeEdit = (EditText) findViewById(R.id.forgetpsw01_et_code);
		regetCodeButton = (RegetCodeButton) findViewById(R.id.forgetpsw01_timebtn);
		// The password fields use forgetpsw02 ids, so activity_forgetpsw01 must contain views with
		// those ids; initListener would otherwise fail when it attaches the watcher.
		newPswEdit = (EditText) findViewById(R.id.forgetpsw02_et_newpsw);
		affirmPswEdit = (EditText) findViewById(R.id.forgetpsw02_et_affi_new_psw);
	}

	@Override
	public void initListener() {
		rlMain.setOnTouchListener(new Psw01TouchListener(this));
		nextButton.setOnClickListener(new Psw01SubmitListener(this));
		regetCodeButton.setOnClickListener(new Psw01SendCodeListener(this));
		phoneEdit.addTextChangedListener(inputWatcher);
		codeEdit.addTextChangedListener(inputWatcher);
		newPswEdit.addTextChangedListener(inputWatcher);
		affirmPswEdit.addTextChangedListener(inputWatcher);
	}

	@Override
	public void initData() {
	}

	@Override
	public void handleDefMessage(Message msg) {
		switch (msg.what) {
		// The toast appears only when the reply has an object, but the activity reports RESULT_OK
		// and closes in either case.
		case 101:
			if (msg.obj != null) {
				resultBean = (BaseBean) msg.obj;
				showToast("修改成功");
			}
			setResult(RESULT_OK);
			finish();
			break;
		// Starts the countdown on the code button only after the send is confirmed.
		case 109:
			showToast("验证码发送成功");
			regetCodeButton.startCount();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_forgetpsw01);
	}
}
