/*
 * Keeps the part-time fragment's indicator and three tab heads in step with its view pager:
 * scrolling moves the indicator, and a settled page selects its own head and clears the other two.
 */
package com.altenia.student.model.part_time;

import android.support.v4.view.ViewPager.OnPageChangeListener;

final class PartTimeFragmentPageListener implements OnPageChangeListener {

	final PartTimeFragment fragment;
	
	PartTimeFragmentPageListener(PartTimeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		PartTimeFragment.moveIndicator(fragment);

	}

	@Override
	public void onPageSelected(int page) {
		// Only pages 0, 1 and 2 are handled, matching the three pages of the fragment's pager
		// adapter.
		switch (page) {
		case 0:
			fragment.mHead1.setSelected(true);
			fragment.mHead2.setSelected(false);
			fragment.mHead3.setSelected(false);
			break;
		case 1:
			fragment.mHead1.setSelected(false);
			fragment.mHead2.setSelected(true);
			fragment.mHead3.setSelected(false);
			break;
		case 2:
			fragment.mHead1.setSelected(false);
			fragment.mHead2.setSelected(false);
			fragment.mHead3.setSelected(true);
			break;
		}
	}
}
