/*
 * First registration page, where the user enters a phone, verification code, password and
 * confirmation, and can request a code for the phone. initUi looks up the views and initListener
 * attaches listeners to them, so initUi has to run first. Register01TextWatcher enables the finish
 * button once all four fields have text, and Register01NextClickListener then calls submitRegister
 * to validate and send RegisterRequest. Both requests are given mHandler, and handleDefMessage
 * reacts to codes 111, 112 and 109. On 111 the phone and password go back to the caller as the
 * activity result.
 */
package com.altenia.student.model.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.altenia.student.R;
import com.altenia.student.model.BaseFragmentActivity;
import com.altenia.student.view.RegetCodeButton;
import com.altenia.student.account.NotifyVcodeRequest;
import com.altenia.student.account.RegisterRequest;
import com.altenia.student.util.InputValidator;

/**
 *注册第一页，填写电话密码，获取验证码
 *
 */
public class RegisterActivity01 extends BaseFragmentActivity implements View.OnClickListener {

	private RelativeLayout mainLayout;
	/**
	 * The fields are package-private because the listener classes in this package read them
	 * directly.
	 */
	Button finishButton;
	EditText codeInput, phoneInput, passwordInput,confirmInput;

	private RegetCodeButton getCodeButton;

	/**
	 * 校验输入并提交注册请求
	 */
	static void submitRegister(RegisterActivity01 activity) {
		String phone = activity.phoneInput.getText().toString();
		String code = activity. codeInput.getText().toString();
		String password = activity.passwordInput.getText().toString();
		String confirm = activity. confirmInput.getText().toString();
		
		// Checks stop at the first failure and show one toast; for example, a valid phone with a
		// code and the password "abc12" stops at the length check (5 < 6) before isValidPassword
		// runs.
		if(!InputValidator.isValidPhone(phone)){
			activity.showToast("请输入正确的手机号");
		}else if(TextUtils.isEmpty(code)){
			activity.showToast("请输入验证码");
		}else if(TextUtils.isEmpty(password)){
			activity.showToast("请输入密码");
		}else if(password.length()<6){
			activity.showToast("请输入6位到20位之间数字和字母组合的密码");
		}else if(password.length()>20){
			activity.showToast("输入密码长度不得大于20位");
		}else if(!InputValidator.isValidPassword(password)){
			activity.showToast(R.string.pls_enter_correct_pwd);
		}else if(TextUtils.isEmpty(confirm)){
			activity.showToast("请输入确认密码");
		}else if(!confirm.equals(password)){
			activity.showToast("两次输入的密码不一致");
		}else{
			// The button stops taking clicks while the request is pending, so repeated taps cannot
			// send it twice; codes 111 and 112 turn clicks back on.
			activity.finishButton.setClickable(false);
			// Only phone, code and password are sent; the confirmation is checked only on the
			// device.
			new RegisterRequest(activity.mHandler).execute(phone,code,password);
			activity.displayInnerLoadView();
		}
	}

	@Override
	public void handleDefMessage(Message msg) {
		switch (msg.what) {
		// Code 111 returns the entered phone and password as the extras "phone" and "pwd" with
		// RESULT_OK, then closes the page.
		case 111:
			finishButton.setClickable(true);
			Intent data = new Intent();
			data.putExtra("phone", phoneInput.getText().toString());
			data.putExtra("pwd", passwordInput.getText().toString());
			setResult(RESULT_OK, data);
			finish();
			break;
		// Code 112 only re-enables the finish button, so the user can correct the input and try
		// again.
		case 112:
			finishButton.setClickable(true);
			break;
		// Code 109 starts the get-code button's countdown.
		case 109:
			showToast("获取验证码成功");
			getCodeButton.startCount();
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

		// The get-code click is handled by this activity's own onClick, not by a separate listener
		// class.
		getCodeButton.setOnClickListener(this);
		mainLayout.setOnTouchListener(new Register01TouchListener(this));
		phoneInput.addTextChangedListener(inputWatcher);
		codeInput.addTextChangedListener(inputWatcher);
		passwordInput.addTextChangedListener(inputWatcher);
		confirmInput.addTextChangedListener(inputWatcher);
		finishButton.setOnClickListener(new Register01NextClickListener(this));
	}

	/**
	 * One watcher is shared by all four fields; as a field initializer it exists once construction
	 * ends, before initListener registers it.
	 */
	TextWatcher inputWatcher = new Register01TextWatcher(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_getcode:
			Log.d("wcz", "wcz==");
			String phone = phoneInput.getText().toString();
			// A code is requested only for a phone that passes isValidPhone, the same check
			// submitRegister applies first.
			if(InputValidator.isValidPhone(phone)){
				new NotifyVcodeRequest(mHandler).execute(new String[]{phone,"0"});
				displayInnerLoadView();
			}else{
				showToast("请输入正确的手机号");
			}
			break;

		}
	}

	@Override
	public void initUi() {
		setPageTitle(R.string.register);
		mainLayout = (RelativeLayout) findViewById(R.id.register01_rl_main);
		finishButton = (Button) findViewById(R.id.register03_btn_finish);
		getCodeButton = (RegetCodeButton) findViewById(R.id.btn_getcode);
		// The phone field is the view with ID register02_et_psw and the code field is
		// register03_et_zfb, so renaming either ID in the layout changes which view these fields
		// hold.
		phoneInput = (EditText) findViewById(R.id.register02_et_psw);
		codeInput = (EditText) findViewById(R.id.register03_et_zfb);
		passwordInput = (EditText) findViewById(R.id.et_pwd);
		confirmInput = (EditText) findViewById(R.id.et_pwd_confirm);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_register01);
	}
}
