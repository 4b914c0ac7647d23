/*
 * Plain container of view references for one already-registered row. Its fields are
 * package-visible and set from outside, and it also keeps the AlreadyRegisteredAdapter it was
 * built with, so code holding the row can reach that adapter.
 */
package com.altenia.student.model.mine;

import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altenia.student.view.roundimg.RoundedImageView;

/**
 * Views of one item_already_registered row, kept in the row's tag.
 */
final class RegisteredItemHolder {
	final AlreadyRegisteredAdapter adapter;
	RoundedImageView headImage;
	TextView titleText, signupNumText, requireNumText, startDateText, endDateText, districtText,
			payText, unitText, predictText;
	GridView attendanceGrid;
	RelativeLayout attendanceToggle;
	LinearLayout attendanceLayout;
	RatingBar ratingBar;

	RegisteredItemHolder(AlreadyRegisteredAdapter adapter) {
		this.adapter = adapter;
	}
}
