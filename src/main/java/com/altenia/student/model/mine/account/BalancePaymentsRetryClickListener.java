/*
 * Retry handler for the bills error screen: it hides the error layout, shows the list container
 * with its spinner on, then resets paging and requests bills again.
 */
package com.altenia.student.model.mine.account;

import android.view.View;

/**
 * error布局的重试点击事件
 */
final class BalancePaymentsRetryClickListener implements View.OnClickListener {
    final MineBalancePaymentsActivity activity;

    BalancePaymentsRetryClickListener(MineBalancePaymentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.errorLayout.setVisibility(View.GONE);
        activity.refreshLayout.setVisibility(View.VISIBLE);
        // Turned on by hand since this path is a tap, not a pull gesture that would show the
        // spinner itself.
        activity.refreshLayout.setRefreshing(true);
        MineBalancePaymentsActivity.resetPage(activity);
        activity.requestBills();
    }
}
