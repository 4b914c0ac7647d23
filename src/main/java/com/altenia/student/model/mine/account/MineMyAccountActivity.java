/*
 * Account hub screen that picks between bind and unbind flows from the latest bind-account query.
 * onCreate fires QueryBindAccountRequest and shows the inner loading view; the reply arrives as
 * what 131 in handleDefMessage, replaces payAccount and relabels the Alipay row. Clicks read
 * payAccount: a null or empty account list routes to binding (directly or via a dialog), otherwise
 * the account object goes as the PayAccount extra to the transfer or unbind screen. Bind and
 * unbind screens are started for result, and a RESULT_OK return repeats the query so payAccount
 * and the label catch up.
 */
package com.altenia.student.model.mine.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altenia.student.R;
import com.altenia.student.bean.bind.QueryAccountListRsp;
import com.altenia.student.model.BaseFragmentActivity;
import com.altenia.student.http.bind.QueryBindAccountRequest;
import com.altenia.student.view.dialog.DialogBase;

/**
 * @ClassName: MineMyAccountActivity
 * @Description: 我的账户
 */
public class MineMyAccountActivity extends BaseFragmentActivity implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_mine_myaccount);
        // The query is sent before the loading view is shown; its reply is handled in
        // handleDefMessage under what 131.
        new QueryBindAccountRequest(mHandler).queryBindAccount();
        displayInnerLoadView();
    }

    /**
     * Starts as a fresh object so onClick can read payAccountList before any reply has arrived.
     */
    QueryAccountListRsp payAccount = new QueryAccountListRsp();
    @Override
    public void handleDefMessage(Message message) {
        // What 131 carries the account query reply. A null obj leaves payAccount (no account until a
        // reply says otherwise) and the label as they were.
        switch (message.what) {
            case 131:
                if (message.obj != null) {
                    payAccount = (QueryAccountListRsp) message.obj;
                    // Null and empty list both count as unbound, the same test onClick uses to
                    // pick a route.
                    if (payAccount.payAccountList == null || payAccount.payAccountList.size() == 0) {
                        bindingAlipayText.setText("绑定支付宝");
                    } else {
                        bindingAlipayText.setText("解绑支付宝");
                    }
                }
                break;
        }
    }

    LinearLayout balanceLayout;
    LinearLayout paymentsLayout;
    LinearLayout alipayLayout;
    TextView bindingAlipayText;
    @Override
    public void initData() {
    }

    @Override
    public void initUi() {
        setPageTitle(R.string.zh_title);
        balanceLayout = (LinearLayout) findViewById(R.id.yu_e_myaccount_ll);// 余额
        paymentsLayout = (LinearLayout) findViewById(R.id.shouzhi_myaccount);// 收支明细
        alipayLayout = (LinearLayout) findViewById(R.id.zhifubao_myaccount);// 支付宝（绑定/解绑）
        bindingAlipayText = (TextView) findViewById(R.id.binding_alipay);
    }

    @Override
    public void initListener() {
        balanceLayout.setOnClickListener(this);
        paymentsLayout.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yu_e_myaccount_ll: {// 余额【余额转出】
                // Without a bound account, withdrawal is blocked and the dialog offers binding,
                // launched with request code 1201.
                if (payAccount.payAccountList == null || payAccount.payAccountList.size() == 0) {// 还没有绑定支付宝
                    new DialogBase(MineMyAccountActivity.this).defSetContentTxt("您还没有绑定支付宝,现在就去绑定支付宝").defSetCancelBtn("取消", null).defSetConfirmBtn("去绑定", new MyAccountBindDialogListener(MineMyAccountActivity.this)).show();
                } else {// 已经绑定过支付宝
                    Intent intent = new Intent();
                    // The whole reply object travels as the Serializable extra PayAccount; the
                    // unbind screen reads it back with getSerializableExtra.
                    intent.putExtra("PayAccount", payAccount);
                    intent.setClass(MineMyAccountActivity.this, MineBalanceTransferActivity.class);
                    startActivity(intent);// 跳转到【余额转出】界面
                }
            }
                break;
            case R.id.shouzhi_myaccount: {// 收支明细
                startActivity(new Intent(MineMyAccountActivity.this, MineBalancePaymentsActivity.class));// 跳转到【收支明细】界面
            }
                break;
            case R.id.zhifubao_myaccount: {// 支付宝【绑定支付宝】 或者 【解绑支付宝】
                if (payAccount.payAccountList == null || payAccount.payAccountList.size() == 0) {// 还没有绑定支付宝
                    // Code 1202 marks a bind started from this row; 1201 covers unbind and the
                    // bind started from the balance dialog.
                    startActivityForResult(new Intent(MineMyAccountActivity.this, MineBindAlipayActivity.class), 1202);// 【绑定支付宝】界面
                } else {// 已经绑定过支付宝，跳到【解绑支付宝】界面
                    Intent intent = new Intent();
                    intent.putExtra("PayAccount", payAccount);
                    intent.setClass(MineMyAccountActivity.this, MineUnbindAlipayActivity.class);
                    startActivityForResult(intent, 1201);// 跳转到【解绑支付宝】界面
                }
            }
                break;
        }
    }

    boolean accountLoaded = false;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK triggers a refresh; a cancelled child screen leaves payAccount and the
        // label unchanged.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                // Both codes run the same query-and-load steps, so the label and routing reflect
                // the change the child screen made.
                case 1201: {
                    new QueryBindAccountRequest(mHandler).queryBindAccount();
                    displayInnerLoadView();
                }// 【解绑支付宝】或从余额入口【绑定支付宝】成功回调
                    break;
                case 1202: {
                    new QueryBindAccountRequest(mHandler).queryBindAccount();
                    displayInnerLoadView();
                }// 【绑定支付宝】成功回调
                    break;
            }
    }
}
