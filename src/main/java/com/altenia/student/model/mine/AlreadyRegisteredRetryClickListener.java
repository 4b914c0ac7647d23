/*
 * Retry handler for the registered list: it hides the error layout, shows the list with its
 * spinner running, resets paging to page 1 and sends the request again.
 */
package com.altenia.student.model.mine;

import android.view.View;

final class AlreadyRegisteredRetryClickListener implements View.OnClickListener {
  final MineAlreadyRegisteredActivity activity;

  AlreadyRegisteredRetryClickListener(MineAlreadyRegisteredActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.registeredErrorLayout.setVisibility(View.GONE);
    activity.registeredRefreshLayout.setVisibility(View.VISIBLE);
    activity.registeredRefreshLayout.setRefreshing(true);
    activity.registeredPageNumber = 1;
    activity.requestRegisteredPage();
  }
}
