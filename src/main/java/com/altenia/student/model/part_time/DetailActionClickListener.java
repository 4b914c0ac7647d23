/*
 * Sends a click on the detail screen's action view to the activity's static helper, which shows
 * the cancel sign-up dialog.
 */
package com.altenia.student.model.part_time;

import android.view.View;
import android.view.View.OnClickListener;

final class DetailActionClickListener implements OnClickListener {

    final PartTimeDetailActivity activity;

    DetailActionClickListener(PartTimeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The click opens the cancel sign-up dialog.
        PartTimeDetailActivity.showCancelSignUpDialog(activity);

    }

}
