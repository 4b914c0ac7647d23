package com.altenia.student.model.home.ad;

import android.support.v4.view.ViewPager;

final class AdPageChangeListener implements ViewPager.OnPageChangeListener {
    final AdMainFragment fragment;

    AdPageChangeListener(AdMainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The container is enabled only in SCROLL_STATE_IDLE and disabled while dragging or settling.
     */
    public final void onPageScrollStateChanged(int arg0) {
        if (fragment.container != null) {
            fragment.container.setEnabled(arg0 == ViewPager.SCROLL_STATE_IDLE);
        }
    }

    public final void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Syncing currentIndex makes the next auto-scroll continue from the page the user chose.
     */
    public final void onPageSelected(int arg0) {
        fragment.currentIndex = arg0;
        for (int i = 0; i < fragment.indicators.length; i++) {

            if (arg0 == i) {
                fragment.indicators[i].setSelected(true);
            } else {
                fragment.indicators[i].setSelected(false);
            }
        }

    }


}
