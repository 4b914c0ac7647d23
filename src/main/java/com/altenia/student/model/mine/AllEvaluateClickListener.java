/*
 * Holds the evaluation list activity and, on any click, hands it to that activity's static retry
 * entry point; it keeps no state of its own.
 */
package com.altenia.student.model.mine;

import android.view.View;

final class AllEvaluateClickListener implements View.OnClickListener {
  final AllEvaluateActivity activity;

  AllEvaluateClickListener(AllEvaluateActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Click reloads comments through the activity's retryLoad.
    AllEvaluateActivity.retryLoad(activity);
  }
}
