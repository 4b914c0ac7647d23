/*
 * Load-more hook for the registered list: it calls requestRegisteredPage without touching
 * registeredPageNumber, so the request uses whatever page number the activity holds.
 */
package com.altenia.student.model.mine;

import com.altenia.student.view.RefreshLayout;

final class AlreadyRegisteredLoadListener implements RefreshLayout.OnLoadListener {
  final MineAlreadyRegisteredActivity activity;

  AlreadyRegisteredLoadListener(MineAlreadyRegisteredActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onLoad() {
    activity.requestRegisteredPage();
  }
}
