/*
 * Keeps the part-time activity's three tab heads in step with its view pager: while a page
 * scrolls, the activity moves its underline, and when a page settles, exactly that page's head is
 * marked selected.
 */
package com.altenia.student.model.part_time;

import android.support.v4.view.ViewPager.OnPageChangeListener;

final class PartTimeActivityPageListener implements OnPageChangeListener {

    final PartTimeActivity activity;

    PartTimeActivityPageListener(PartTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Runs on every scroll frame, but no position or offset is passed on, so moveLine works
        // only from the activity's own state.
        PartTimeActivity.moveLine(activity);
    }

    @Override
    public void onPageSelected(int page) {
        // Pages 0, 1 and 2 map to tabHead1, tabHead2 and tabHead3; any other index leaves all
        // heads unchanged, which fits the adapter's count of three.
        switch (page) {
            case 0: {
                activity.tabHead1.setSelected(true);
                activity.tabHead2.setSelected(false);
                activity.tabHead3.setSelected(false);
                break;
            }
            case 1: {
                activity.tabHead1.setSelected(false);
                activity.tabHead2.setSelected(true);
                activity.tabHead3.setSelected(false);
                break;
            }
            case 2: {
                activity.tabHead1.setSelected(false);
                activity.tabHead2.setSelected(false);
                activity.tabHead3.setSelected(true);
                break;
            }
        }
    }
}
