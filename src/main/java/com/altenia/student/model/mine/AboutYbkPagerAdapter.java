/*
 * Feeds the about screen's pager: the page count is the length of the activity's banner image id
 * array, and each position gets a new image fragment for the id at that index.
 */
package com.altenia.student.model.mine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class AboutYbkPagerAdapter extends FragmentPagerAdapter {
  final MineAboutYbkActivity activity;

  public AboutYbkPagerAdapter(MineAboutYbkActivity activity, FragmentManager fm) {
    super(fm);
    this.activity = activity;
  }

  @Override
  public final int getCount() {
    return activity.bannerImageIds.length;
  }

  @Override
  public final Fragment getItem(int position) {
    return new AboutYbkImageFragment(activity, activity.bannerImageIds[position]);
  }
}
