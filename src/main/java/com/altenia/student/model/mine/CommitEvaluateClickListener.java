package com.altenia.student.model.mine;

import android.view.View;

final class CommitEvaluateClickListener implements View.OnClickListener {
  final CommitEvaluationActivity activity;

  CommitEvaluateClickListener(CommitEvaluationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Submit button. The activity's commitEvaluation does all the work.
    CommitEvaluationActivity.commitEvaluation(activity);
  }
}
