/*
 * Swipe-to-refresh hook for the evaluation list that resets the activity's paging and then loads,
 * so a pull restarts the list.
 */
package com.altenia.student.model.mine;

import android.support.v4.widget.SwipeRefreshLayout;

final class AllEvaluateRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final AllEvaluateActivity activity;

  AllEvaluateRefreshListener(AllEvaluateActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onRefresh() {
    // The reset has to come first so that the load that follows starts from the reset page.
    AllEvaluateActivity.resetPage(activity);
    activity.loadComments();
  }
}
