/*
 * Full-screen popup offering one area choice and one job-type choice. Each choice sits in its own
 * grid, backed by a list held here. Construction inflates the layout, seeds both lists with a
 * fixed first entry, and fires a DistinctRequest whose reply FilterHandler merges into those
 * lists. Confirm reads each adapter's selectedPosition, hands the chosen items (or null) to the
 * callback and dismisses; cancel only dismisses.
 */
package com.altenia.student.model.part_time;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.altenia.student.R;
import com.altenia.student.bean.home.DistinctRsp;
import com.altenia.student.model.BaseFragmentActivity;
import com.altenia.student.net.listing.DistinctRequest;
import com.altenia.student.view.MyGridView;

import java.util.ArrayList;

public final class FilterPopupWindow extends PopupWindow implements
		View.OnClickListener {

	private OnFilterSelectedListener callback;
	BaseFragmentActivity activity;

	private View contentView;

	/**
	 * Built before the constructor body runs, so it already exists when the DistinctRequest at the
	 * end of the constructor is handed it.
	 */
	private Handler handler = new FilterHandler(this);

	/**
	 * The adapters and FilterHandler work on these lists directly, so any change must be followed
	 * by notifyDataSetChanged.
	 */
	ArrayList<DistinctRsp.Area> areas;
	ArrayList<DistinctRsp.JobTypeInfo> jobTypes;

	JobTypeFilterAdapter jobTypeAdapter;
	AreaFilterAdapter areaAdapter;

	public FilterPopupWindow(BaseFragmentActivity activity,
			OnFilterSelectedListener callback) {
		super(activity);

		this.activity = activity;
		this.callback = callback;

		LayoutInflater inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.layout_search_filter, null);
		contentView.findViewById(R.id.btn_cancle).setOnClickListener(this);
		contentView.findViewById(R.id.btn_confirm).setOnClickListener(this);

		areas = new ArrayList<DistinctRsp.Area>();
		jobTypes = new ArrayList<DistinctRsp.JobTypeInfo>();
		// Gives each grid its fixed first entry while the request is still pending.
		resetItems();

		jobTypeAdapter = new JobTypeFilterAdapter(this);
		areaAdapter = new AreaFilterAdapter(this);

		MyGridView jobGrid = (MyGridView) contentView
				.findViewById(R.id.grid_position);
		MyGridView areaGrid = (MyGridView) contentView
				.findViewById(R.id.grid_area);

		jobGrid.setAdapter(jobTypeAdapter);
		areaGrid.setAdapter(areaAdapter);

		setContentView(contentView);

		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		setFocusable(true);

		this.setBackgroundDrawable(new BitmapDrawable());

		new DistinctRequest(handler).refresh();
	}

	final void resetItems() {
		areas.clear();
		jobTypes.clear();

		DistinctRsp.Area area = new DistinctRsp.Area();
		area.distinctName = "全部";
		area.distinctCode = "";

		DistinctRsp.JobTypeInfo jobType = new DistinctRsp.JobTypeInfo();
		jobType.jobTypeId = "";
		jobType.jobTypeName = "全部";

		areas.add(area);
		jobTypes.add(jobType);
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancle:
			dismiss();
			break;
		case R.id.btn_confirm:
			if (callback != null) {
				DistinctRsp.Area area = null;
				// -1 means the user deselected the row, and the size check rejects an index past
				// the current list; either case yields null. Example: selectedPosition 4 with
				// three areas gives null.
				if (areaAdapter.selectedPosition != -1
						&& areas.size() > areaAdapter.selectedPosition) {
					area = (areas.get(areaAdapter.selectedPosition));
				}

				DistinctRsp.JobTypeInfo jobType = null;
				if (jobTypeAdapter.selectedPosition != -1
						&& jobTypes.size() > jobTypeAdapter.selectedPosition) {
					jobType = (jobTypes.get(jobTypeAdapter.selectedPosition));
				}
				callback.onFilterSelected(area, jobType);
			}
			dismiss();

			break;
		}
	}

	@Override
	public final void showAsDropDown(View anchor) {
		super.showAsDropDown(anchor);
	}
}
