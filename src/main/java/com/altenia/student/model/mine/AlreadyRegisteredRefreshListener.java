/*
 * Pull-to-refresh hook for the registered list: it sets the page number back to 1 before
 * requesting, so a refresh always fetches the first page again.
 */
package com.altenia.student.model.mine;

import android.support.v4.widget.SwipeRefreshLayout;

final class AlreadyRegisteredRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final MineAlreadyRegisteredActivity activity;

  AlreadyRegisteredRefreshListener(MineAlreadyRegisteredActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onRefresh() {
    activity.registeredPageNumber = 1;
    activity.requestRegisteredPage();
  }
}
