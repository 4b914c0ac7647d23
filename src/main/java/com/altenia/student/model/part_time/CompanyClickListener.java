/*
 * Opens the company detail screen for the job shown in the detail activity, passing the company ID
 * as a string extra.
 */
package com.altenia.student.model.part_time;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.altenia.student.model.mine.CompanyDetailActivity;

final class CompanyClickListener implements OnClickListener {

    final PartTimeDetailActivity activity;

    CompanyClickListener(PartTimeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Until the job details have loaded, a click does nothing, since the company ID comes from
        // them.
        if (activity.workDetails != null) {
            Intent i = new Intent();
            i.setClass(activity, CompanyDetailActivity.class).putExtra(
                    "companyId",
                    activity.workDetails.companyId + "");//传递企业ID

            activity.startActivity(i);
        }

    }
}
