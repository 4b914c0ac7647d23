/*
 * Unbind button handler that asks first: it shows a dialog whose cancel button has no listener and
 * whose confirm button runs UnbindAlipayDialogListener, which reaches the activity through this
 * listener's field.
 */
package com.altenia.student.model.mine.account;

import android.view.View;

import com.altenia.student.view.dialog.DialogBase;

/**
 * 提示是否要解绑支付宝
 */
final class UnbindAlipayClickListener implements View.OnClickListener {
    final MineUnbindAlipayActivity activity;

    UnbindAlipayClickListener(MineUnbindAlipayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new DialogBase(activity).defSetContentTxt("是否确认解除绑定？").defSetCancelBtn("取消", null).defSetConfirmBtn("解除", new UnbindAlipayDialogListener(this)).show();
    }
}
