/*
 * Stores the district and job type picked in the filter on the part-time fragment, where its pager
 * adapter reads them for pages not yet built, and applies them to each list fragment already
 * built.
 */
package com.altenia.student.model.part_time;

import com.altenia.student.bean.home.DistinctRsp.Area;
import com.altenia.student.bean.home.DistinctRsp.JobTypeInfo;

final class PartTimeFragmentAreaListener implements OnFilterSelectedListener {

	final PartTimeFragment fragment;
	
	PartTimeFragmentAreaListener(PartTimeFragment frag) {
		this.fragment = frag;
	}
	
	@Override
	public void onFilterSelected(Area area, JobTypeInfo jobTypeInfo) {
		fragment.filterAreaInfo = area;
		fragment.filterJobTypeInfo = jobTypeInfo;
		// 区域兼职类型修改时，刷新所有页面
		for (PartTimeListFragment frag : fragment.mFragments) {
			frag.applyFilter(area, jobTypeInfo);
		}
	}
}
