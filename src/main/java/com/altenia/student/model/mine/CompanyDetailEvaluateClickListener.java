/*
 * Opens the full evaluation list for the company shown on the detail screen, handing
 * AllEvaluateActivity the company's id under the "companyId" extra.
 */
package com.altenia.student.model.mine;

import android.content.Intent;
import android.view.View;

final class CompanyDetailEvaluateClickListener implements View.OnClickListener {
  final CompanyDetailActivity activity;

  CompanyDetailEvaluateClickListener(CompanyDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent();
    intent.setClass(activity, AllEvaluateActivity.class)
        .putExtra("companyId", activity.companyId);
    activity.startActivity(intent);
  }
}
