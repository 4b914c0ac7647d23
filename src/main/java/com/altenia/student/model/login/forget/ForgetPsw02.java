/*
 * Shows a second password screen with only a new-password field and a confirmation field.
 * Psw02TextWatcher enables the finish button only while both fields have text, and
 * Psw02TouchListener hides the keyboard when the background is touched. Finishing only shows a
 * toast: no request is sent, and handleDefMessage ignores every message.
 */
package com.altenia.student.model.login.forget;

import android.os.Bundle;
import android.os.Message;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.altenia.student.R;
import com.altenia.student.model.BaseFragmentActivity;

/**
 * 忘记密码 新密码
 */
public class ForgetPsw02 extends BaseFragmentActivity {
	RelativeLayout rlMain;
	Button finishButton;
	EditText newPswEdit;
	EditText affirmPswEdit;
	/**
	 * The same watcher instance is attached to both fields, so either edit re-checks both of them.
	 */
	TextWatcher inputWatcher = new Psw02TextWatcher(this);

	@Override
	public void initUi() {
		setPageTitle(R.string.findpsw);
		rlMain = (RelativeLayout) findViewById(R.id.forgetpsw02_rl_main);
		newPswEdit = (EditText) findViewById(R.id.forgetpsw02_et_newpsw);
		affirmPswEdit = (EditText) findViewById(R.id.forgetpsw02_et_affi_new_psw);
		finishButton = (Button) findViewById(R.id.forgetpsw02_btn_finish);
	}

	@Override
	public void initListener() {
		rlMain.setOnTouchListener(new Psw02TouchListener(this));
		newPswEdit.addTextChangedListener(inputWatcher);
		affirmPswEdit.addTextChangedListener(inputWatcher);
		// The finish listener does not compare the two fields; only the watcher's non-empty check
		// controls the button.
		finishButton.setOnClickListener(new Psw02FinishListener(this));
	}

	@Override
	public void initData() {
	}

	@Override
	public void handleDefMessage(Message msg) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_forgetpsw02);
	}
}
