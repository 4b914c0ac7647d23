/*
 * Opens PartTimeDetailActivity for one registered job when the row's head image is clicked, using
 * the owning activity as context.
 */
package com.altenia.student.model.mine;

import android.content.Intent;
import android.view.View;

import com.altenia.student.bean.mine.AlreadyRegistered;
import com.altenia.student.model.part_time.PartTimeDetailActivity;

/**
 * 已报名兼职的适配器中头像被点击的监听器
 * 
 */
final class RegisteredJobClickListener implements View.OnClickListener {
	final AlreadyRegisteredAdapter adapter;
	private final AlreadyRegistered registered;

	RegisteredJobClickListener(AlreadyRegisteredAdapter alreadyRegisteredAdapter, AlreadyRegistered registered) {
		adapter = alreadyRegisteredAdapter;
		this.registered = registered;
	}

	@Override
	public void onClick(View v) {
		// jobId is passed as a string, and the intent also carries the extra "malready" set to
		// "alreadyregistered" for the detail screen.
		adapter.activity.startActivity(new Intent(adapter.activity, PartTimeDetailActivity.class).putExtra("jobId", registered.jobId + "")
				.putExtra("malready", "alreadyregistered"));
	}
}
