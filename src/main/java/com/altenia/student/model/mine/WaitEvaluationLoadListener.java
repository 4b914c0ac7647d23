/*
 * Load-more hook for the waiting-evaluation list: each load event asks the activity for a page
 * without resetting paging.
 */
package com.altenia.student.model.mine;

import com.altenia.student.view.RefreshLayout;

final class WaitEvaluationLoadListener implements RefreshLayout.OnLoadListener {
  final MineWaitEvaluationActivity activity;

  WaitEvaluationLoadListener(MineWaitEvaluationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onLoad() {
    activity.requestPage();
  }
}
