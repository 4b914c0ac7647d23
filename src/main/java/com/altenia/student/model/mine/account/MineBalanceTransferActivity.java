/*
 * Lets the user transfer available balance out to a bound payment account. The screen starts from
 * the QueryAccountListRsp passed in the intent and shows its first payment account and available
 * balance. For a logged-in user it also requests fresh account lists and personal account data;
 * those replies update the amount hint and the total balance. After a transfer reply it clears the
 * amount and sends both requests again.
 */
package com.altenia.student.model.mine.account;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altenia.student.R;
import com.altenia.student.bean.bind.QueryAccountListRsp;
import com.altenia.student.bean.userinfo.GetAccountRsp;
import com.altenia.student.model.BaseFragmentActivity;
import com.altenia.student.http.bind.QueryBindAccountRequest;
import com.altenia.student.net.user.PersonAccountRequest;
import com.altenia.student.util.PriceFormatter;

/**
 * 余额转出
 */
public class MineBalanceTransferActivity extends BaseFragmentActivity {
	RelativeLayout goAlipay;

	// 需要在请求个人信息时变更
	TextView balanceText;

	EditText amountInput;
	Button transferButton;
	ListView bankList;
	LinearLayout banksItem;

	/**
	 * Set first from the intent extra, then replaced by each message 131 reply, so the hint
	 * reflects the latest available balance received.
	 */
	QueryAccountListRsp accountList;
	TextView alipayAccountText;
	private int selectedIndex = -1;

	@Override
	public void handleDefMessage(Message msg) {
		switch (msg.what) {
		case 131:
			if (msg.obj != null) {
				accountList = (QueryAccountListRsp) msg.obj;
				amountInput.setHint(getString(R.string.yu_e_tip, PriceFormatter.formatPrice(accountList.availableBalance)));
			}
			break;
		case 133:
			// Clearing the amount and resending both requests refreshes the balance and account
			// lists after a transfer, while the inner loading view is shown.
			amountInput.setText("");
			showToast("转出成功");
			// 再次加载一次可用数据
			new QueryBindAccountRequest(mHandler).queryBindAccount();
			// 再次获取用户数据
			new PersonAccountRequest(mHandler).refresh();
			displayInnerLoadView();
			break;
		case 137:
			GetAccountRsp getAccountRsp = (GetAccountRsp) msg.obj;
			// totalBalance is formatted as a string and given the suffix 元.
			balanceText.setText(PriceFormatter.formatPriceString(getAccountRsp.totalBalance) + "元");
			break;
		}
	}

	@Override
	public void initData() {
		// Placeholder showing "0.00" through the same yu_e_tip format until a message 137 reply
		// arrives.
		balanceText.setText(getString(R.string.yu_e_tip, "0.00"));
		// Both requests are sent only for a logged-in user; their replies come back through
		// mHandler to handleDefMessage.
		if (isLogon()) {
			new QueryBindAccountRequest(mHandler).queryBindAccount();
			new PersonAccountRequest(mHandler).refresh();
		}
		// The starting screen must put a QueryAccountListRsp under "PayAccount", because it is
		// dereferenced with no null check.
		accountList = (QueryAccountListRsp) getIntent().getSerializableExtra("PayAccount");
		// Only the first payment account is shown. With no accounts, a toast is shown and the hint
		// and button are left unchanged.
		if (accountList.payAccountList != null && accountList.payAccountList.size() > 0) {
			alipayAccountText.setText(accountList.payAccountList.get(0).payaccount);
			amountInput.setHint(getString(R.string.yu_e_tip, PriceFormatter.formatPrice(accountList.availableBalance)));
			// A zero available balance makes the button unclickable and turns it grey (206, 206,
			// 206).
			if (accountList.availableBalance == 0) {
				transferButton.setClickable(false);
				transferButton.setBackgroundColor(Color.rgb(206, 206, 206));
			}
		} else {
			showToast("服务器异常");
		}
	}

	@Override
	public void initListener() {
		goAlipay.setOnClickListener(new BalanceTransferNoOpClickListener(this));
		transferButton.setOnClickListener(new BalanceTransferConfirmClickListener(this));
	}

	@Override
	public void initUi() {
		alipayAccountText = (TextView) findViewById(R.id.yu_e_zfb_zh);
		setPageTitle(R.string.yu_e_myaccount);
		goAlipay = (RelativeLayout) findViewById(R.id.go_alipay);
		balanceText = (TextView) findViewById(R.id.yu_e_tv_num);
		amountInput = (EditText) findViewById(R.id.yu_e_et_num);
		transferButton = (Button) findViewById(R.id.yu_e_shift);
		bankList = (ListView) findViewById(R.id.bind_banks_lv);
		banksItem = (LinearLayout) findViewById(R.id.banks_item_ll);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_mine_balance_transfer);
	}
}
