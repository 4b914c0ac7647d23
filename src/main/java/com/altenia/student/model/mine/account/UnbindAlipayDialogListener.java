/*
 * Confirm action of the unbind dialog: through the parent listener it gets the unbind activity,
 * starts UnbindAlipayRequest with that activity's handler so reply 190 lands in handleDefMessage,
 * then shows the loading view.
 */
package com.altenia.student.model.mine.account;

import com.altenia.student.job.UnbindAlipayRequest;
import com.altenia.student.view.dialog.DialogBase;
import com.altenia.student.view.dialog.DialogBase.OnButtonClickListener;

/**
 * 确认解除后发起解绑请求
 */
final class UnbindAlipayDialogListener implements OnButtonClickListener {
    final UnbindAlipayClickListener parent;

    UnbindAlipayDialogListener(UnbindAlipayClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogBase dialog) {
        (new UnbindAlipayRequest(this.parent.activity.mHandler)).start();
        parent.activity.displayInnerLoadView();
    }
}
