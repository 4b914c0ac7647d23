/*
 * Opens the evaluation screen for one pending job, passing its WaitEvaluation record as a
 * Serializable extra.
 */
package com.altenia.student.model.mine.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.altenia.student.model.mine.CommitEvaluationActivity;

final class EvaluateClickListener implements View.OnClickListener {
	final WaitEvaluationAdapter adapter;
	private final int position;

	EvaluateClickListener(WaitEvaluationAdapter adapter, int position) {
		this.adapter=adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.activity, CommitEvaluationActivity.class);
		Bundle bundle = new Bundle();
		// The record is looked up by position when the row is clicked, not when it was bound.
		bundle.putSerializable("WaitEvaluation", adapter.items.get(position));
		intent.putExtras(bundle);
		// The launching activity sees request code 100 in onActivityResult.
		adapter.activity.startActivityForResult(intent, 100);
	}
}
