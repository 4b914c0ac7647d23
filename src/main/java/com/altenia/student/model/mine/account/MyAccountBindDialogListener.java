/*
 * Confirm action of the hub's not-yet-bound dialog: it opens the bind screen for result with code
 * 1201, which the hub's onActivityResult answers with a fresh account query on RESULT_OK.
 */
package com.altenia.student.model.mine.account;

import android.content.Intent;

import com.altenia.student.view.dialog.DialogBase;
import com.altenia.student.view.dialog.DialogBase.OnButtonClickListener;

/**
 * 跳转绑定支付宝
 */
final class MyAccountBindDialogListener implements OnButtonClickListener {
    final MineMyAccountActivity activity;

    MyAccountBindDialogListener(MineMyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogBase dialog) {
        this.activity.startActivityForResult(new Intent(this.activity, MineBindAlipayActivity.class), 1201);
    }
}
