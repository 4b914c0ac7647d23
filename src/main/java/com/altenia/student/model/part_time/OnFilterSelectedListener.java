/*
 * Receives the confirmed filter choices; an argument is null when its grid has nothing selected.
 */
package com.altenia.student.model.part_time;

import com.altenia.student.bean.home.DistinctRsp;

public interface OnFilterSelectedListener {
	void onFilterSelected(DistinctRsp.Area area,
			DistinctRsp.JobTypeInfo jobTypeInfo);
}
