package com.altenia.student.model.mine;

import android.view.View;

final class SettingIdeaClickListener implements View.OnClickListener {
  final MineSettingIdeaActivity activity;

  SettingIdeaClickListener(MineSettingIdeaActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Submit button handler. All work happens in the activity's submitFeedback.
    MineSettingIdeaActivity.submitFeedback(activity);
  }
}
