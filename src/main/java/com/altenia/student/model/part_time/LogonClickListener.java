/*
 * Starts the job application when the user is logged in; otherwise it shows the login view and
 * hands it the activity's handler.
 */
package com.altenia.student.model.part_time;

import android.view.View;
import android.view.View.OnClickListener;

final class LogonClickListener implements OnClickListener {

    final PartTimeDetailActivity activity;

    LogonClickListener(PartTimeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isLogon()) {
            activity.applyJob();
        } else {
            activity.showLogonView(activity.mHandler);
        }
    }
}
