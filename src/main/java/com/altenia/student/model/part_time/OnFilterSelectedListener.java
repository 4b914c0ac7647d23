package com.altenia.student.model.part_time;

import com.altenia.student.bean.home.DistinctRsp;

/**
 * Either argument is null when nothing is selected in that grid.
 */
public abstract interface OnFilterSelectedListener {
	public abstract void onFilterSelected(DistinctRsp.Area areaId,
			DistinctRsp.JobTypeInfo jobTypeId);
}
