/*
 * Opens the part-time detail screen for one list row, passing the row's job id under "jobId" and
 * the adapter's current source tag under "malready".
 */
package com.altenia.student.model.adapter;

import android.content.Intent;
import android.view.View;

import com.altenia.student.bean.mine.WorkListBean;
import com.altenia.student.model.part_time.PartTimeDetailActivity;

final class WorkItemClickListener implements View.OnClickListener {
	final WorkListAdapter adapter;
	private final WorkListBean bean;

	WorkItemClickListener(WorkListAdapter adapter, WorkListBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.activity, PartTimeDetailActivity.class);
		// Concatenating with an empty string turns the numeric id into a String extra.
		intent.putExtra("jobId", bean.jobId+"");
		intent.putExtra("malready",adapter.source);
		adapter.activity.startActivity(intent);
	}
}
