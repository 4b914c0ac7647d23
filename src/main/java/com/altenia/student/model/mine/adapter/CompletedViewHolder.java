/*
 * Plain container of view references for one completed row. Its fields are package-visible and set
 * from outside, and it keeps the CompletedAdapter it was built with.
 */
package com.altenia.student.model.mine.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altenia.student.view.roundimg.RoundedImageView;

/**
 * Views of one item_completed row, kept in the row's tag.
 */
final class CompletedViewHolder {
	final CompletedAdapter adapter;
	RoundedImageView logoView;
	TextView titleView, signupNumView, requireNumView, startDateView, endDateView, payView, unitView,
			predictView, districtView;
	ImageView flagView;
	RatingBar ratingBar;
	RelativeLayout completedLayout;

	CompletedViewHolder(CompletedAdapter adapter) {
		this.adapter = adapter;
	}
}
