/*
 * Keeps the about screen's banner dots in step with the pager: on each page selection, the dot
 * whose index equals the new position is selected and every other dot is cleared.
 */
package com.altenia.student.model.mine;

import android.support.v4.view.ViewPager;

final class AboutYbkPageChangeListener implements ViewPager.OnPageChangeListener {
  final MineAboutYbkActivity activity;

  AboutYbkPageChangeListener(MineAboutYbkActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onPageSelected(int position) {
    // A position past the last dot leaves all dots cleared.
    for (int index = 0; index < activity.bannerDots.length; index++) {
      if (position == index) {
        activity.bannerDots[index].setSelected(true);
      } else {
        activity.bannerDots[index].setSelected(false);
      }
    }
  }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public final void onPageScrollStateChanged(int state) {
  }
}
