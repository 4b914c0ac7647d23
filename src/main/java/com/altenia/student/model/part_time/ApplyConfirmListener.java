/*
 * Handles a dialog's confirm button by sending a cancel sign-up request for the job on the detail
 * screen through the activity's handler, then showing the inner loading view.
 */
package com.altenia.student.model.part_time;

import com.altenia.student.net.parttime.CancelSignupRequest;
import com.altenia.student.view.dialog.DialogBase;
import com.altenia.student.view.dialog.DialogBase.OnButtonClickListener;

final class ApplyConfirmListener implements OnButtonClickListener {

    final PartTimeDetailActivity activity;

    ApplyConfirmListener(PartTimeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogBase dialog) {
        // The job ID is made a string by concatenation; workDetails is not checked for null here,
        // so the job details must already be loaded.
        new CancelSignupRequest(activity.mHandler).start(new String[]{activity.workDetails.jobId + ""});//工作ID
        activity.displayInnerLoadView();
    }
}
