/*
 * Pull-to-refresh callback for the bills list: it calls resetPage on the activity before
 * requestBills, so a refresh starts from reset paging state, unlike the load-more listener.
 */
package com.altenia.student.model.mine.account;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

/**
 * 加载更新数据
 */
final class BalancePaymentsRefreshListener implements OnRefreshListener {
    final MineBalancePaymentsActivity activity;

    BalancePaymentsRefreshListener(MineBalancePaymentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        MineBalancePaymentsActivity.resetPage(activity);
        activity.requestBills();
    }
}
