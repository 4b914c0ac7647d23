/*
 * Withdraw button handler: empty amount text only yields a toast, while any non-empty text opens a
 * confirm dialog whose confirm button hands off to BalanceTransferConfirmDialogListener and whose
 * cancel button has no listener.
 */
package com.altenia.student.model.mine.account;

import android.text.TextUtils;
import android.view.View;

import com.altenia.student.view.dialog.DialogBase;

/**
 * 提现
 */
final class BalanceTransferConfirmClickListener implements View.OnClickListener {
    final MineBalanceTransferActivity activity;

    BalanceTransferConfirmClickListener(MineBalanceTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only emptiness is checked here; the text itself is passed on as a string.
        if (!TextUtils.isEmpty(this.activity.amountInput.getText().toString())) {
            new DialogBase(this.activity).defSetContentTxt("确认转出？").defSetCancelBtn("取消", null).defSetConfirmBtn("转出", new BalanceTransferConfirmDialogListener(this)).show();
        } else {
            this.activity.showToast("请输入要转出的金额");
        }
    }
}
