/*
 * Builds the fragment's three job list pages lazily, all in the same recommend category, with the
 * sort order taken from the page position, and caches them in the fragment's list.
 */
package com.altenia.student.model.part_time;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.altenia.student.model2.RecommendType;
import com.altenia.student.net.listing.JobQuery;

final class PartTimeFragmentPagerAdapter extends FragmentPagerAdapter {

	final PartTimeFragment fragment;

	public PartTimeFragmentPagerAdapter(PartTimeFragment fragment,
			FragmentManager fm) {

		super(fm);

		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return 3;
	}

	@Override
	public Fragment getItem(int position) {


		// Fragments are appended, not stored at their index, so pages must first be requested in
		// the order 0, 1, 2; the district and job type are read only when a page is created.
		if (fragment.mFragments.size() <= position) {

			JobQuery jobQuery = new JobQuery();

			jobQuery.order = (position + 1) + "";   // 按页面位置设置排序
			jobQuery.category = RecommendType.JIANZ_ZHI_YE_MIAN.code;
			if (fragment.filterAreaInfo != null) {
				jobQuery.areaId = fragment.filterAreaInfo.distinctCode;   // 区域id
			}
			if (fragment.filterJobTypeInfo != null) {
				jobQuery.jobType = fragment.filterJobTypeInfo.jobTypeId;  // 兼职类型id
			}
			
			fragment.mFragments.add(PartTimeListFragment.newInstance(jobQuery));
		}

		return fragment.mFragments.get(position);
	}

}
