/*
 * Confirm-and-unbind screen that shows the account passed in the account string extra. The button
 * click posts what 1900 to this activity's own handler, which shows a yes/no dialog; yes starts
 * UnbindAlipayRequest, and its success reply, what 190, toasts, sets RESULT_OK and finishes.
 */
package com.altenia.student.model.mine.account;

import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.TextView;

import com.altenia.student.R;
import com.altenia.student.model.BaseFragmentActivity;
import com.altenia.student.view.dialog.DialogBase;

/**
 * @ClassName: MineRelieveAlipayActivity
 * @Description: 解除绑定支付宝
 */
public class MineRelieveAlipayActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_mine_relieve_alipay);
    }

    @Override
    public void handleDefMessage(Message message) {
        switch (message.what) {
            // The dialog is built on the handler path, so any code that sends 1900 to mHandler
            // brings up the same confirmation.
            case 1900:
                new DialogBase(MineRelieveAlipayActivity.this)
                        .defSetTitleTxt("确认").defSetContentTxt("确定解除吗？")
                        .defSetCancelBtn("否", null)
                        .defSetConfirmBtn("是", new RelieveAlipayDialogListener(MineRelieveAlipayActivity.this))
                        .show();
                break;
            case 190:// UnbindAlipayRequest 成功
                showToast("解除绑定成功");
                // RESULT_OK with no data lets a caller that used startActivityForResult refresh
                // its account state.
                setResult(RESULT_OK, null);
                finish();
                break;
            default:
                break;
        }
    }

    public TextView accountText;
    public Button relieveButton;
    @Override
    public void initData() {
        // Expects the launching intent to carry extras with an account string; initUi must have
        // set accountText first.
        accountText.setText(getIntent().getExtras().getString("account"));
    }

    @Override
    public void initUi() {
        setPageTitle(R.string.relieve_alipay);
        accountText = (TextView) findViewById(R.id.already_account);// 账户
        relieveButton = (Button) findViewById(R.id.relieve_zfb_yes);// 解除绑定
    }

    @Override
    public void initListener() {
        relieveButton.setOnClickListener(new RelieveAlipayClickListener(MineRelieveAlipayActivity.this));
    }

}
