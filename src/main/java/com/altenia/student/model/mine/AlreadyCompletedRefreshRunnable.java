/*
 * Runnable whose only action is to switch the completed list's refresh indicator on; it starts no
 * request itself.
 */
package com.altenia.student.model.mine;

final class AlreadyCompletedRefreshRunnable implements Runnable {
  final MineAlreadyCompletedActivity activity;

  AlreadyCompletedRefreshRunnable(MineAlreadyCompletedActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.completedRefreshLayout.setRefreshing(true);
  }
}
