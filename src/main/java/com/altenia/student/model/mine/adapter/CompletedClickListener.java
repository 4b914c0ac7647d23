/*
 * Opens the detail screen for one completed job. It sends the job's jobId as text plus a marker
 * extra holding the fixed value "alreadycompleted".
 */
package com.altenia.student.model.mine.adapter;

import android.content.Intent;
import android.view.View;

import com.altenia.student.bean.mine.AlreadyCompleted;
import com.altenia.student.model.part_time.PartTimeDetailActivity;

final class CompletedClickListener implements View.OnClickListener {
	final CompletedAdapter adapter;
		private final AlreadyCompleted alreadyCompleted;
		
	CompletedClickListener(CompletedAdapter adapter,AlreadyCompleted alreadyCompleted) {
		this.adapter = adapter;
		this.alreadyCompleted=alreadyCompleted;
	}
		@Override
		public final void onClick(View v) {
			Intent intent = new Intent(adapter.context, PartTimeDetailActivity.class);
			// The jobId is concatenated into a string, so the receiving screen reads it as a
			// String extra and not as a number.
			intent.putExtra("jobId", "" + alreadyCompleted.jobId).putExtra("malready", "alreadycompleted");
			adapter.context.startActivity(intent);
		}
}
