/*
 * Click listener for the transfer screen whose onClick body is empty, so a click it receives
 * triggers nothing.
 */
package com.altenia.student.model.mine.account;

import android.view.View;

/**
 * 占位点击事件，不做操作
 */
final class BalanceTransferNoOpClickListener implements View.OnClickListener {
    final MineBalanceTransferActivity activity;

    BalanceTransferNoOpClickListener(MineBalanceTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    }
}
