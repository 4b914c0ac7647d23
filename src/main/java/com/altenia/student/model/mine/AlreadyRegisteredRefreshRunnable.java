/*
 * Runnable whose only action is to switch the registered list's refresh indicator on; it starts no
 * request itself.
 */
package com.altenia.student.model.mine;

final class AlreadyRegisteredRefreshRunnable implements Runnable {
  final MineAlreadyRegisteredActivity activity;

  AlreadyRegisteredRefreshRunnable(MineAlreadyRegisteredActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.registeredRefreshLayout.setRefreshing(true);
  }
}
