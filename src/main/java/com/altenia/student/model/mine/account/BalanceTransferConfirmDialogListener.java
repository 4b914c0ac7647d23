/*
 * Confirm action of the withdraw dialog: it sends the amount text as a one-element array to
 * AlipayExtractRequest.submitWithdraw with the activity's handler, so the reply reaches that
 * activity, then shows its inner loading view.
 */
package com.altenia.student.model.mine.account;

import com.altenia.student.http.bind.AlipayExtractRequest;
import com.altenia.student.view.dialog.DialogBase;
import com.altenia.student.view.dialog.DialogBase.OnButtonClickListener;

/**
 * 确认转出
 */
final class BalanceTransferConfirmDialogListener implements OnButtonClickListener {
    final BalanceTransferConfirmClickListener parent;

    BalanceTransferConfirmDialogListener(BalanceTransferConfirmClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogBase dialog) {
        // The text is read again when confirm is tapped, not taken from the earlier button click.
        new AlipayExtractRequest(parent.activity.mHandler).submitWithdraw(new String[] {parent.activity.amountInput.getText().toString()});
        parent.activity.displayInnerLoadView();
    }
}
