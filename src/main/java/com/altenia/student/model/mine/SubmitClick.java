package com.altenia.student.model.mine;

import android.view.View;

/**
 * Delegates to the activity's submitIdCardImage, so the submit logic stays in the activity.
 */
final class SubmitClick implements View.OnClickListener {

    final MineAuthenticationActivity activity;

    SubmitClick(MineAuthenticationActivity mineAuthenticationActivity) {
        super();
        this.activity = mineAuthenticationActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.submitIdCardImage();
    }

}
