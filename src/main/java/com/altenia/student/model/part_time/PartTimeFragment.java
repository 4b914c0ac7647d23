/*
 * Hosts a pager of job lists behind three tab headers, with a sliding underline under the headers,
 * a city label, a search entry and a filter button. The headers switch pages, and the search entry
 * opens SearchActivity. The filter button shows a FilterPopupWindow, built on first use, whose
 * choices go to PartTimeFragmentAreaListener. A city-change receiver stays registered from
 * onCreate to onDestroy.
 */
package com.altenia.student.model.part_time;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altenia.student.R;
import com.altenia.student.bean.home.DistinctRsp;
import com.altenia.student.manager.CityManager;
import com.altenia.student.model.BaseApplication;
import com.altenia.student.model.BaseFragment;
import com.altenia.student.model.home.SearchActivity;

import java.util.ArrayList;

public class PartTimeFragment extends BaseFragment implements View.OnClickListener {

	ViewPager mViewPager;
	TextView mHead1;
	TextView mHead2;
	TextView mHead3;
	TextView mTvLeft;
	LinearLayout mLayoutLine;
	ArrayList<PartTimeListFragment> mFragments = new ArrayList<PartTimeListFragment>();
	TranslateAnimation moveAnimation;
	/**
	 * X position, in pixels, where the underline currently rests. moveIndicator animates from here
	 * and then stores the new target.
	 */
	int offset;
	DistinctRsp.Area filterAreaInfo;
	DistinctRsp.JobTypeInfo filterJobTypeInfo;
	FilterPopupWindow popupWindow;
	private View layoutTitleBar;

	BroadcastReceiver mBroadcastReceiver = new LocationChangeReceiver(this);

	// Slides the tab underline to follow the pager's scroll position
	static void moveIndicator(PartTimeFragment fragment) {
		// The target is a third of the pager's scroll, matching the underline width of a third of
		// the screen. Example: scrollX 1080 gives a target of 360; from offset 0 the distance is
		// 360, so a 360 ms animation runs.
		int distance = Math.abs(fragment.mViewPager.getScrollX() / 3
				- fragment.offset);
		if (distance != 0) {
			// Cancelling the running animation leaves only the newest translation driving the
			// underline.
			if (fragment.moveAnimation != null) {
				fragment.moveAnimation.cancel();
			}
			fragment.moveAnimation = new TranslateAnimation(fragment.offset,
					fragment.mViewPager.getScrollX() / 3, 0.0F, 0.0F);
			// Keeps the underline at its end point. The view's real layout position never moves,
			// which is why offset records where it was drawn.
			fragment.moveAnimation.setFillAfter(true);
			fragment.moveAnimation.setDuration(distance);
			fragment.offset = fragment.mViewPager.getScrollX() / 3;
			fragment.mLayoutLine.startAnimation(fragment.moveAnimation);
		}
	}

	@Override
	public final void handleDefMessage(Message msg) {
	}

	@Override
	public final int getLayoutId() {
		return R.layout.fragment_parttime;
	}

	@Override
	public final void initUi(View rootView) {
		layoutTitleBar = rootView.findViewById(R.id.rl_parttime_title);
		mHead1 = (TextView) rootView.findViewById(R.id.tv_head1);
		mHead2 = (TextView) rootView.findViewById(R.id.tv_head2);
		mHead3 = (TextView) rootView.findViewById(R.id.tv_head3);
		mTvLeft = (TextView) rootView.findViewById(R.id.tv_left);
		mViewPager = (ViewPager) rootView.findViewById(R.id.pager);
		mLayoutLine = (LinearLayout) rootView.findViewById(R.id.layout_line);
	}

	@Override
	public final void initListener(View rootView) {
		mHead1.setOnClickListener(this);
		mHead2.setOnClickListener(this);
		mHead3.setOnClickListener(this);

		rootView.findViewById(R.id.edt_search_text).setOnClickListener(this);
		rootView.findViewById(R.id.tv_right).setOnClickListener(this);
	}

	@Override
	public final void initData() {
		// One third of the screen width, one tab's share.
		mLayoutLine.getLayoutParams().width = BaseApplication.getInstance().screenWidth / 3;

		mViewPager.setAdapter(new PartTimeFragmentPagerAdapter(
				this, getChildFragmentManager()));
		// A limit of 2 keeps up to two pages on each side of the current one, so with three tabs
		// none is torn down when switching.
		mViewPager.setOffscreenPageLimit(2);

		mViewPager.setOnPageChangeListener(new PartTimeFragmentPageListener(
				this));

		// The first header starts selected, matching page 0.
		mHead1.setSelected(true);

		mTvLeft.setText(CityManager.getInstance().getCityName());
		mTvLeft.setOnClickListener(new CitySelectClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_head1:
			if (mViewPager != null)
				mViewPager.setCurrentItem(0);
			break;
		case R.id.tv_head2:
			if (mViewPager != null)
				mViewPager.setCurrentItem(1);
			break;
		case R.id.tv_head3:
			if (mViewPager != null)
				mViewPager.setCurrentItem(2);
			break;

		case R.id.tv_right:
			// Built on first use only, so its DistinctRequest runs once and the grid selections
			// persist between openings.
			if (popupWindow == null) {
				popupWindow = new FilterPopupWindow(activity,
						new PartTimeFragmentAreaListener(this));
			}
			popupWindow.showAsDropDown(layoutTitleBar);
			break;

		case R.id.edt_search_text:
			startActivity(new Intent(activity, SearchActivity.class));
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		IntentFilter filter = new IntentFilter(
				"android.intent.action.kuai.city.changed");
		// 注册广播
		activity.registerReceiver(mBroadcastReceiver, filter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 注销广播
		if (mBroadcastReceiver != null)
			activity.unregisterReceiver(mBroadcastReceiver);
	}
}
