/*
 * Keeps the banner fragment in step with the pager. Each selected page is stored in currentIndex,
 * and only its dot is marked selected. While a scroll is under way, the fragment's optional
 * container is disabled; it is enabled again once the pager is idle.
 */
package com.altenia.student.model.home.ad;

import android.support.v4.view.ViewPager;

final class AdPageChangeListener implements ViewPager.OnPageChangeListener {
    final AdMainFragment fragment;

    AdPageChangeListener(AdMainFragment fragment) {
        this.fragment = fragment;
    }

    public final void onPageScrollStateChanged(int state) {
        if (fragment.container != null) {
            fragment.container.setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
        }
    }

    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public final void onPageSelected(int position) {
        fragment.currentIndex = position;
        for (int i = 0; i < fragment.indicators.length; i++) {

            if (position == i) {
                fragment.indicators[i].setSelected(true);
            } else {
                fragment.indicators[i].setSelected(false);
            }
        }

    }


}
