/*
 * Load-more hook for the evaluation list: each load event from the refresh layout asks the
 * activity to fetch comments again.
 */
package com.altenia.student.model.mine;

import com.altenia.student.view.RefreshLayout;

final class AllEvaluateLoadListener implements RefreshLayout.OnLoadListener {
  final AllEvaluateActivity activity;

  AllEvaluateLoadListener(AllEvaluateActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onLoad() {
    activity.loadComments();
  }
}
