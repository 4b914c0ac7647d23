/*
 * Unbind screen fed by the PayAccount extra from the account hub. initData shows the first account
 * of the list, the button opens a confirm dialog via UnbindAlipayClickListener, and a what 190
 * reply toasts, returns RESULT_OK and closes.
 */
package com.altenia.student.model.mine.account;

import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.TextView;

import com.altenia.student.R;
import com.altenia.student.bean.bind.QueryAccountListRsp;
import com.altenia.student.model.BaseFragmentActivity;

/**
 * @ClassName: MineUnbindAlipayActivity
 * @Description: 解除绑定支付宝
 */
public class MineUnbindAlipayActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_mine_unbind_alipay);
    }

    QueryAccountListRsp payAccountInfo;

    TextView accountText;
    Button unbindButton;
    @Override
    public void initData() {
        // Relies on the extra being present and on initUi having run so accountText is set; with a
        // null or empty list the text stays as laid out.
        payAccountInfo = (QueryAccountListRsp) getIntent().getSerializableExtra("PayAccount");// 接收账户信息
        if (payAccountInfo.payAccountList != null && payAccountInfo.payAccountList.size() != 0) {
            accountText.setText(payAccountInfo.payAccountList.get(0).payaccount);
        }
    }

    @Override
    public void initUi() {
        setPageTitle("解除绑定");
        accountText = (TextView) findViewById(R.id.unbind_tv_account);// 账户
        unbindButton = (Button) findViewById(R.id.unbound_btn_yes);// 解绑支付宝
    }

    @Override
    public void initListener() {
        unbindButton.setOnClickListener(new UnbindAlipayClickListener(MineUnbindAlipayActivity.this));
    }

    @Override
    public void handleDefMessage(Message message) {
        switch (message.what) {
            case 190:
                showToast("解除绑定成功");
                // The account hub started this screen with request code 1201, and RESULT_OK there
                // triggers a fresh account query.
                setResult(RESULT_OK, null);
                finish();
                break;
        }
    }
}
