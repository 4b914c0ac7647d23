/*
 * Holds a row's title TextView together with the activity that owns the list.
 */
package com.altenia.student.model.mine;

import android.widget.TextView;

/**
 * ListView的VIEWHOLDER
 * 
 */
final class RegisteredViewHolder {
	public TextView titleView;
	final MineAlreadyRegisteredActivity activity;

	RegisteredViewHolder(MineAlreadyRegisteredActivity activity) {
		this.activity = activity;
	}
}
