/*
 * Stores the district and job type chosen in the filter on the activity, where the pager adapter
 * reads them for pages it has not built yet, and applies them to every list fragment already
 * built.
 */
package com.altenia.student.model.part_time;

import com.altenia.student.bean.home.DistinctRsp.Area;
import com.altenia.student.bean.home.DistinctRsp.JobTypeInfo;

final class AreaJobTypeListener implements OnFilterSelectedListener {

    final PartTimeActivity activity;

    AreaJobTypeListener(PartTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterSelected(Area area, JobTypeInfo jobTypeInfo) {
        activity.area = area;
        activity.jobTypeInfo = jobTypeInfo;
        for (PartTimeListFragment frag : activity.fragments) {
            frag.applyFilter(area, jobTypeInfo);
        }
    }
}
