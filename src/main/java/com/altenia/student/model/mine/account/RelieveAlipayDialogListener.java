/*
 * Yes action of the relieve dialog: it starts UnbindAlipayRequest with the activity's handler, so
 * its success message 190 reaches handleDefMessage, then shows the inner loading view.
 */
package com.altenia.student.model.mine.account;

import com.altenia.student.job.UnbindAlipayRequest;
import com.altenia.student.view.dialog.DialogBase;
import com.altenia.student.view.dialog.DialogBase.OnButtonClickListener;

/**
 * 解除支付宝对话框确认点击事件
 */
final class RelieveAlipayDialogListener implements OnButtonClickListener {
    final MineRelieveAlipayActivity activity;

    RelieveAlipayDialogListener(MineRelieveAlipayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogBase dialog) {
        new UnbindAlipayRequest(activity.mHandler).start();
        activity.displayInnerLoadView();
    }
}
