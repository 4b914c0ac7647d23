/*
 * Toggles the job-type selection for one row: a second tap on the highlighted row sets -1, and any
 * other tap moves the highlight there. notifyDataSetChanged then repaints every row.
 */
package com.altenia.student.model.part_time;

import android.view.View;

final class JobTypeItemClickListener implements View.OnClickListener {
	final JobTypeFilterAdapter adapter;
	private final int position;

	JobTypeItemClickListener(JobTypeFilterAdapter jobTypeFilterAdapter, int position) {
		adapter = jobTypeFilterAdapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		if (adapter.selectedPosition == position)
			adapter.selectedPosition = -1;
		else
			adapter.selectedPosition = position;
		adapter.notifyDataSetChanged();
	}
}
