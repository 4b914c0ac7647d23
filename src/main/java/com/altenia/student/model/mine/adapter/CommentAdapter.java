/*
 * Binds a list of CommentContentPack entries to review rows that show an avatar, a name, a date,
 * the text and a star rating. A new row is inflated once and its child views are stored in a
 * CommentViewHolder set as the row's tag. Recycled rows skip the lookups and fetch the holder from
 * the tag.
 */
package com.altenia.student.model.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.altenia.student.R;
import com.altenia.student.bean.partTime.CommentContentPack;
import com.altenia.student.util2.ImageLoader;
import com.altenia.student.util.DateUtils;
import com.altenia.student.view.roundimg.RoundedImageView;

import java.util.List;

public final class CommentAdapter extends BaseAdapter {

	public CommentAdapter(Context context, List<CommentContentPack> comments) {
		this.context = context;
		this.comments = comments;
		// The inflater is created once here so getView can inflate rows without looking it up each
		// time.
		inflater = LayoutInflater.from(context);
	}
	public Context context;
	public LayoutInflater inflater;
	public List<CommentContentPack> comments;

	@Override
	public final int getCount() {
		return comments.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position itself rather than the comment, so getItem gives back a boxed
		// Integer index.
		return position;
	}

	@Override
	public final long getItemId(int position) {

		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		CommentViewHolder commentViewHolder = null;
		if (convertView == null) {
			view = inflater.inflate(R.layout.item_evaluate, null);
			commentViewHolder = new CommentViewHolder(this);
			commentViewHolder.avatar = (RoundedImageView) view.findViewById(R.id.riv_client_title);
			commentViewHolder.nameView = (TextView) view.findViewById(R.id.client_name);
			commentViewHolder.dateView = (TextView) view.findViewById(R.id.evaluate_date);
			commentViewHolder.contentView = (TextView) view.findViewById(R.id.businesscardsingle_content_abstract);
			commentViewHolder.ratingBar = (RatingBar) view.findViewById(R.id.rb_client_evaluate);
			
			// The tag is the only link from a recycled view back to its holder, and getView casts
			// it back on reuse.
			view.setTag(commentViewHolder);
		} else {
			view = convertView;
			commentViewHolder = (CommentViewHolder) view.getTag();
		}
		// Every field is set on each call, reused rows included, so no value from an earlier
		// position stays visible.
		ImageLoader.display(
		        "http://headimage.example/" + comments.get(position).headImageUrl,
		        commentViewHolder.avatar);
		commentViewHolder.nameView.setText(comments.get(position).realname);
		commentViewHolder.dateView.setText(DateUtils.formatTimestamp(comments
		        .get(position).createtime));
		commentViewHolder.contentView
		        .setText(comments.get(position).commentContent);
		commentViewHolder.ratingBar.setRating(comments.get(position).stars);
		// Makes the bar display-only so the user cannot change a shown rating.
		commentViewHolder.ratingBar.setIsIndicator(true);
		return view;
	}


}
