/*
 * Retry click for the waiting-evaluation list; each click goes straight to the activity's
 * refreshList.
 */
package com.altenia.student.model.mine;

import android.view.View;

final class WaitEvaluationClickListener implements View.OnClickListener {
  final MineWaitEvaluationActivity activity;

  WaitEvaluationClickListener(MineWaitEvaluationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.refreshList();
  }
}
