/*
 * Load-more callback for the bills list: each onLoad asks the payments activity for another
 * request via requestBills, leaving its paging state untouched.
 */
package com.altenia.student.model.mine.account;

import com.altenia.student.view.RefreshLayout.OnLoadListener;

/**
 * 账单分页
 */
final class BalancePaymentsLoadListener implements OnLoadListener {
    final MineBalancePaymentsActivity activity;

    BalancePaymentsLoadListener(MineBalancePaymentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoad() {
        activity.requestBills();
    }
}
