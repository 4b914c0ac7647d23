/*
 * Pull-to-refresh hook for the waiting-evaluation list: it resets the page number through the
 * activity before requesting, so the list restarts from its first page.
 */
package com.altenia.student.model.mine;

import android.support.v4.widget.SwipeRefreshLayout;

final class WaitEvaluationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final MineWaitEvaluationActivity activity;

  WaitEvaluationRefreshListener(MineWaitEvaluationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onRefresh() {
    MineWaitEvaluationActivity.resetPageNo(activity);
    activity.requestPage();
  }
}
