/*
 * Holds a review row's child views, found once by CommentAdapter and kept in the row's tag for
 * reuse.
 */
package com.altenia.student.model.mine.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

import com.altenia.student.view.roundimg.RoundedImageView;

final class CommentViewHolder 
{
	public RoundedImageView avatar;
	public TextView nameView, dateView,contentView;
	public RatingBar ratingBar;
	final CommentAdapter adapter;
	
	CommentViewHolder(CommentAdapter adapter) {
		this.adapter = adapter;
	}
}
