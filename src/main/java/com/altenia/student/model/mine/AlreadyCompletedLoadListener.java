/*
 * Load-more hook for the completed list: it calls requestCompletedPage without touching
 * completedPageNumber, so the request uses whatever page number the activity holds.
 */
package com.altenia.student.model.mine;

import com.altenia.student.view.RefreshLayout;

final class AlreadyCompletedLoadListener implements RefreshLayout.OnLoadListener {
  final MineAlreadyCompletedActivity activity;

  AlreadyCompletedLoadListener(MineAlreadyCompletedActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onLoad() {
    activity.requestCompletedPage();
  }
}
