/*
 * Pull-to-refresh hook for the completed list: it sets the page number back to 1 before
 * requesting, so a refresh always fetches the first page.
 */
package com.altenia.student.model.mine;

import android.support.v4.widget.SwipeRefreshLayout;

final class AlreadyCompletedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final MineAlreadyCompletedActivity activity;

  AlreadyCompletedRefreshListener(MineAlreadyCompletedActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onRefresh() {
    activity.completedPageNumber = 1;
    activity.requestCompletedPage();
  }
}
