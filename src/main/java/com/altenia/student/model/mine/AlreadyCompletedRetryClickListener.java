/*
 * Retry handler for the completed list: it hides the error layout, shows the list with its spinner
 * running, resets paging to page 1 and requests again.
 */
package com.altenia.student.model.mine;

import android.view.View;

final class AlreadyCompletedRetryClickListener implements View.OnClickListener {
  final MineAlreadyCompletedActivity activity;

  AlreadyCompletedRetryClickListener(MineAlreadyCompletedActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.completedErrorLayout.setVisibility(View.GONE);
    activity.completedRefreshLayout.setVisibility(View.VISIBLE);
    activity.completedRefreshLayout.setRefreshing(true);
    activity.completedPageNumber = 1;
    activity.requestCompletedPage();
  }
}
