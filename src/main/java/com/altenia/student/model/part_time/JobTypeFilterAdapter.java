/*
 * Backs the job-type grid in FilterPopupWindow. It reads rows directly from the popup's jobTypes
 * list and highlights the row at selectedPosition. Taps go to JobTypeItemClickListener, which
 * changes selectedPosition and triggers a redraw here.
 */
package com.altenia.student.model.part_time;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.altenia.student.R;
import com.altenia.student.bean.home.DistinctRsp;
import com.altenia.student.view.ViewHolderUtil;

final class JobTypeFilterAdapter extends BaseAdapter {

	/**
	 * Starts at 0, so the fixed first job type added by resetItems is preselected. A value of -1
	 * means no job type, and confirm then passes null.
	 */
	public int selectedPosition = 0;

	final FilterPopupWindow popup;

	JobTypeFilterAdapter(FilterPopupWindow filterPopupWindow) {
		popup = filterPopupWindow;
	}

	@Override
	public int getCount() {
		return popup.jobTypes.size();
	}

	@Override
	public Object getItem(int position) {
		return popup.jobTypes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			ViewGroup parentView) {
		if (convertView == null)
			convertView = LayoutInflater.from(popup.activity).inflate(
					R.layout.item_search_filter, null);

		DistinctRsp.JobTypeInfo info = popup.jobTypes.get(position);

		TextView textView = (TextView) ViewHolderUtil.get(convertView, R.id.tv_title);
		textView.setText(info.jobTypeName);

		if (selectedPosition == position) {
			textView.setSelected(true);
		} else {
			textView.setSelected(false);
		}

		// Recycled views get a fresh listener bound to the current position.
		textView.setOnClickListener(new JobTypeItemClickListener(this, position));

		return convertView;
	}
}
