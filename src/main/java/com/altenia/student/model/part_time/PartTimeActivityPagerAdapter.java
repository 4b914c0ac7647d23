/*
 * Supplies the activity's three job list pages. Each page is built once, with a query whose sort
 * order comes from its position and whose category, district and job type come from the activity's
 * filter state at that moment.
 */
package com.altenia.student.model.part_time;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;

import com.altenia.student.net.listing.JobQuery;

final class PartTimeActivityPagerAdapter extends FragmentPagerAdapter {

    final PartTimeActivity activity;

    public PartTimeActivityPagerAdapter(PartTimeActivity activity, FragmentManager fm) {

        super(fm);

        this.activity = activity;
    }

    @Override
    public int getCount() {
        return 3;
    }

    /**
     * Fragments are created lazily and appended, not placed at position, so pages must first be
     * requested in order 0, 1, 2.
     */
    @Override
    public Fragment getItem(int position) {
        // A fragment is built only while the list is shorter than position + 1; for example, with
        // two stored fragments, position 2 adds a third, while position 1 returns the stored one.
        if (activity.fragments.size() <= position) {
            JobQuery jobQuery = new JobQuery();
            // Page 0 sends order "1", page 1 sends "2" and page 2 sends "3".
            jobQuery.order = (position + 1) + ""; // 按页面位置设置排序
            if (!TextUtils.isEmpty(activity.filter)) {
                jobQuery.category = activity.filter;
            }
            if (activity.area != null) {
                jobQuery.areaId = activity.area.distinctCode; // 区域id
            }
            if (activity.jobTypeInfo != null) {
                jobQuery.jobType = activity.jobTypeInfo.jobTypeId; // 兼职类型id
            }

            activity.fragments.add(PartTimeListFragment.newInstance(jobQuery));
        }

        return activity.fragments.get(position);
    }

}
