/*
 * On dialog confirm, sends a sign-up request for the current job with an empty time string, then
 * shows the inner loading view.
 */
package com.altenia.student.model.part_time;

import com.altenia.student.net.parttime.SignupRequest;
import com.altenia.student.view.dialog.DialogBase;
import com.altenia.student.view.dialog.DialogBase.OnButtonClickListener;

final class WithdrawConfirmListener implements OnButtonClickListener {

    final PartTimeDetailActivity activity;

    WithdrawConfirmListener(PartTimeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogBase dialog) {
        // The empty second argument takes the place where SubmitSignTimeClickListener passes the
        // comma-joined times.
        new SignupRequest(activity.mHandler).start(new String[]{activity.workDetails.jobId + "", ""});//工作ID和时间

        activity.displayInnerLoadView();

    }
}
