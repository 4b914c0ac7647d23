/*
 * Runnable that turns on the bills list's refresh spinner; as a Runnable it can be posted to run
 * later.
 */
package com.altenia.student.model.mine.account;

/**
 * 显示加载进度条
 */
final class ShowRefreshRunnable implements Runnable {
    final MineBalancePaymentsActivity activity;

    ShowRefreshRunnable(MineBalancePaymentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.refreshLayout.setRefreshing(true);
    }
}
