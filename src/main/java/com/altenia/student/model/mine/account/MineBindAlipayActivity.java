/*
 * Collects a name and an account, checks both are filled, and sends a bind request. On message 121
 * it returns RESULT_OK to its caller and closes.
 */
package com.altenia.student.model.mine.account;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;

import com.ab.view.ioc.AbIocView;
import com.altenia.student.R;
import com.altenia.student.model.BaseFragmentActivity;
import com.altenia.student.http.bind.BindAlipayRequest;

/**
 * 绑定支付宝
 */
public class MineBindAlipayActivity extends BaseFragmentActivity {
	@AbIocView(id = R.id.boundwechat_weixincard)
	EditText accountInput;
	@AbIocView(id = R.id.et_real_account)
	EditText nameInput;

	/**
	 * 校验姓名和账号后提交绑定
	 */
	static void submitBind(MineBindAlipayActivity activity) {
		String name = activity.nameInput.getText().toString();
		String account = activity.accountInput.getText().toString();
		// The name is checked before the account, so only the first empty field is reported; a
		// request is sent only when both are non-empty.
		if (TextUtils.isEmpty(name)) {
			activity.showToast("请填写姓名");
		} else if (TextUtils.isEmpty(account)) {
			activity.showToast("请填写账号");
		} else {
			// The request arguments go in the order name, then account, and the reply arrives
			// through mHandler.
			new BindAlipayRequest(activity.mHandler).bindAlipay(new String[] { name, account });
			activity.displayInnerLoadView();
		}
	}

	@Override
	public void handleDefMessage(Message msg) {
		switch (msg.what) {
		case 121:
			showToast("绑定成功");
			setResult(RESULT_OK, null);
			finish();
			break;
		}
	}

	@Override
	public void initData() {
		// 静默不处理
	}

	@Override
	public void initListener() {
		findViewById(R.id.bound_zfb_yes).setOnClickListener(new BindAlipayClickListener(this));
	}

	@Override
	public void initUi() {
		setPageTitle(R.string.bound_zfb);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_mine_bind_alipay);
	}
}
