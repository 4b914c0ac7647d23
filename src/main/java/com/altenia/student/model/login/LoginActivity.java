/*
 * Login screen that checks the typed phone and password, sends them with LoginRequest, and reacts
 * to the replies posted to mHandler by fetching personal info and then closing. Callers learn the
 * outcome through the static resultHandler. It gets 3011 on completion or 3012 on back press, with
 * retMsgId as obj when the launching intent supplied one, and it is cleared after one use. QQ
 * sign-in, the WEIXIN activity and registration are launched from onClick. A successful
 * registration comes back through onActivityResult and is logged in automatically.
 */
package com.altenia.student.model.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.util.AbAppUtil;
import com.ab.view.ioc.AbIocView;
import com.altenia.student.R;
import com.altenia.student.manager.PrefsManager;
import com.altenia.student.model.BaseFragmentActivity;
import com.altenia.student.model.login.OAuth.QQ;
import com.altenia.student.model.login.OAuth.WEIXIN;
import com.altenia.student.model.register.RegisterActivity01;
import com.altenia.student.account.LoginRequest;
import com.altenia.student.account.PersonInfoRequest;
import com.altenia.student.util.InputValidator;
import com.tencent.tauth.Tencent;

/**
 * 登录界面
 * 
 */
public class LoginActivity extends BaseFragmentActivity implements
		View.OnClickListener {
	@AbIocView(id = R.id.et_phone)
	private EditText phoneEdit;
	@AbIocView(id = R.id.et_pwd)
	private EditText pwdEdit;
	@AbIocView(id = R.id.btn_login)
	private Button loginButton;
	@AbIocView(id = R.id.register02_rl_main)
	private RelativeLayout mainLayout;
	@AbIocView(id = R.id.login02_tv_forget)
	private TextView forgetText;
	/**
	 * Static, so whatever code sets it before launching this screen is notified; it is nulled
	 * after either result is sent, so it fires at most once.
	 */
	public static Handler resultHandler;
	/**
	 * Echoed back to the caller as obj; -1 means the intent carried none, and an empty message is
	 * sent instead.
	 */
	private int retMsgId = -1;
	/** QQ登录, 点击QQ图标时创建 */
	public QQ qq;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setAbContentView(R.layout.activity_login02);
	}

	@Override
	public void handleDefMessage(Message msg) {
		switch (msg.what) {
		// 获取个人信息
		case 101:
			// Case 101 chains a PersonInfoRequest on the same mHandler and keeps the inner loading
			// view shown.
			new PersonInfoRequest(mHandler).start();
			displayInnerLoadView();
			break;

		case 121:
			// Case 121 ends the flow: the keyboard is closed, the caller is notified, and
			// RESULT_OK is returned to any startActivityForResult caller.
			AbAppUtil.closeSoftInput(LoginActivity.this);
			// 通知调用方登录完成
			if (resultHandler != null) {
				if (retMsgId != -1) {
					Message message = resultHandler.obtainMessage();
					message.what = 3011;
					message.obj = retMsgId;
					resultHandler.sendMessage(message);
				} else {
					resultHandler.sendEmptyMessage(3011);
				}
				// Cleared so a later back press or login cannot notify the same caller twice.
				resultHandler = null;
			}
			setResult(RESULT_OK);
			this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void initData() {
		// Defaults to -1 when the launching intent has no retMsgId extra.
		retMsgId = getIntent().getIntExtra("retMsgId", -1);
		// Prefills the phone field with the value stored under user_login_account, or leaves it
		// empty when none is stored.
		phoneEdit.setText(PrefsManager.getInstance().getString(
				"user_login_account", ""));
	}

	@Override
	public void initListener() {
		setPageTitle(R.string.login);
		this.findViewById(R.id.login02_iv_qq).setOnClickListener(this);
		this.findViewById(R.id.login02_iv_weixin).setOnClickListener(this);
		this.findViewById(R.id.tv_register).setOnClickListener(this);
		// 1.点击页面空白处------->隐藏软键盘
		mainLayout.setOnTouchListener(new HideKeyboardListener(this));
		forgetText.setOnClickListener(new ForgetPasswordClickListener(this));
		loginButton.setOnClickListener(new LoginClickListener(this));
	}

	@Override
	public void initUi() {
	}

	/**
	 * An invalid phone or an empty password only shows a toast, and no request is made; otherwise
	 * the loading view stays up while LoginRequest reports back to mHandler. Also reached
	 * automatically after registration returns.
	 */
	final void attemptLogin() {
		String phone = phoneEdit.getText().toString();
		String pwd = pwdEdit.getText().toString();
		if (!InputValidator.isValidPhone(phone)) {
			showToast("请输入正确的手机号");
		} else if (TextUtils.isEmpty(pwd)) {
			showToast("请输入密码");
		} else {
			new LoginRequest(mHandler).execute(new String[] { phone, pwd });
			displayInnerLoadView();
		}
	}

	/** qq登录回调 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d("qq","我是QQ的回调码："+"requestCode ="+requestCode+"resultCode = "+resultCode);
		// qq is set only once the QQ icon is tapped; until then no SDK listener exists to receive
		// these results.
		if (qq != null) {
			Tencent.onActivityResultData(requestCode, resultCode, data, qq.authListener);
		}
		/** 注册界面的回调 */
		if (resultCode == RESULT_OK) {
			// Request code 3015 is the registration screen started from onClick; when it returns a
			// phone extra, the phone and password are filled in and submitted at once.
			switch (requestCode) {
			/** 从注册界面返回 */
			case 3015:
				// 获取手机号码
				if (data != null && data.hasExtra("phone")) {
					String retPhone = data.getStringExtra("phone");
					// If pwd is absent, the field ends up empty and attemptLogin just asks for a
					// password.
					String retPwd = data.getStringExtra("pwd");
					phoneEdit.setText(retPhone);
					pwdEdit.setText(retPwd);
					this.attemptLogin();
				}
				break;
			}
		} else if (resultCode == RESULT_CANCELED) {
			switch (requestCode) {
			case 10100:
				phoneEdit.setText("123456789");
				pwdEdit.setText("123456");
				break;
			default:
				break;
			}

		}
	}

	// 按下返回按钮时
	@Override
	public void onBackPressed() {
		// The default back handling runs first; the caller is then told the login was cancelled
		// with 3012, mirroring the 3011 path in handleDefMessage.
		super.onBackPressed();
		// 通知调用方登录已取消
		if (resultHandler != null) {
			if (retMsgId != -1) {
				Message message = resultHandler.obtainMessage();
				message.what = 3012;
				message.obj = retMsgId;
				resultHandler.sendMessage(message);
			} else {
				resultHandler.sendEmptyMessage(3012);
			}
			resultHandler = null;
		}
	}

	@Override
	public void onClick(android.view.View v) {
		switch (v.getId()) {
		case R.id.login02_iv_qq:
			// Creating QQ starts the SDK login right away, or logs out if a session is already
			// valid; the instance is kept so onActivityResult can route results to its
			// authListener.
			qq = new QQ(this);
			break;
		case R.id.login02_iv_weixin:
			this.startActivity(new Intent(this, WEIXIN.class));
			break;
		case R.id.tv_register:
			// Started for result with 3015 so onActivityResult can pick up the registered phone
			// and password.
			this.startActivityForResult(new Intent(this, RegisterActivity01.class), 3015);
			break;
		}
	}
}
