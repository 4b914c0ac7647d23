/*
 * Runnable whose only action is to switch the waiting-evaluation refresh indicator on.
 */
package com.altenia.student.model.mine;

final class WaitEvaluationRefreshRunnable implements Runnable {
  final MineWaitEvaluationActivity activity;

  WaitEvaluationRefreshRunnable(MineWaitEvaluationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.refreshLayout.setRefreshing(true);
  }
}
