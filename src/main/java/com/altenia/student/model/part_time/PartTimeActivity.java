/*
 * Part-time job list with three tabs. A ViewPager shows the pages, the tab headers switch pages,
 * and an underline under the tabs follows the pager scroll through moveLine. The "filter" intent
 * extra picks the page title through RecommendType. The title bar's right text opens a
 * FilterPopupWindow that reports its choice to an AreaJobTypeListener.
 */
package com.altenia.student.model.part_time;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.view.ioc.AbIocView;
import com.altenia.student.R;
import com.altenia.student.bean.home.DistinctRsp;
import com.altenia.student.model.BaseApplication;
import com.altenia.student.model.BaseFragmentActivity;
import com.altenia.student.model2.RecommendType;

import java.util.ArrayList;

/**
 * 兼职列表
 */
public class PartTimeActivity extends BaseFragmentActivity implements View.OnClickListener{

	ViewPager viewPager; // 主要内容区

	TextView tabHead1; // 列表 Tab
	TextView tabHead2;
	TextView tabHead3;

	TranslateAnimation lineAnimation;
	/**
	 * Current left offset of the underline, in pixels; moveLine animates from this value and then
	 * updates it.
	 */
	int lineOffset;
	LinearLayout lineLayout;

	ArrayList<PartTimeListFragment> fragments = new ArrayList<PartTimeListFragment>();

	private FilterPopupWindow filterPopup;
	String filter;

	DistinctRsp.Area area;
	DistinctRsp.JobTypeInfo jobTypeInfo;
	@AbIocView(id = R.id.title)
	private TextView titleText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_parttime_list);
	}

	@Override
	public void initData() {
		// The underline is one third of the screen width, so it covers exactly one of the three
		// tab headers.
		lineLayout.getLayoutParams().width = BaseApplication.getInstance().screenWidth / 3;	 

		filter = getIntent().getStringExtra("filter");
		// An unknown or missing filter code gives null, and the page title is then left as it is.
		RecommendType pageType = RecommendType.fromCode(filter);
		if (pageType != null) {
			setPageTitle(pageType.label);
		}

		viewPager.setAdapter(new PartTimeActivityPagerAdapter(this, getSupportFragmentManager()));
		// With three pages, a limit of two keeps both other pages alive whichever page is shown,
		// so switching tabs does not rebuild them.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setOnPageChangeListener(new PartTimeActivityPageListener(this));

		// Only the first header is marked selected at start.
		tabHead1.setSelected(true);
	}

	@Override
	public void initListener() {
		setHeadRightTxt("筛选", this);
		tabHead1.setOnClickListener(this);
		tabHead2.setOnClickListener(this);
		tabHead3.setOnClickListener(this);
	}

	@Override
	public void initUi() {
		tabHead1 = (TextView) findViewById(R.id.tv_head1);
		tabHead2 = (TextView) findViewById(R.id.tv_head2);
		tabHead3 = (TextView) findViewById(R.id.tv_head3);
		viewPager = (ViewPager) findViewById(R.id.pager);
		lineLayout=(LinearLayout)findViewById(R.id.layout_line);
	}

	// 下划线跟随 ViewPager 的滚动位置移动
	static void moveLine(PartTimeActivity activity) {
		// The target offset is the pager scroll divided by three, using integer division. For
		// example, a scroll of 1080 gives 360, and from an offset of 0 the distance is 360.
		int distance = Math.abs(activity.viewPager.getScrollX() / 3 - activity.lineOffset);
		if (distance != 0) {
			if (activity.lineAnimation != null) {
				activity.lineAnimation.cancel();
			}
			// Any running animation is cancelled first. The new one starts from the stored offset,
			// and fillAfter keeps the line where it stops.
			activity.lineAnimation = new TranslateAnimation(activity.lineOffset, activity.viewPager.getScrollX() / 3, 0.0F, 0.0F);
			activity.lineAnimation.setFillAfter(true);
			// The duration in milliseconds equals the pixel distance, so the 360 px move takes 360
			// ms.
			activity.lineAnimation.setDuration(distance);
			activity.lineOffset = activity.viewPager.getScrollX() / 3;
			activity.lineLayout.startAnimation(activity.lineAnimation);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.tv_head1:
			if (viewPager != null) {
				viewPager.setCurrentItem(0);
			}
			break;

		case R.id.tv_head2:
			if (viewPager != null) {
				viewPager.setCurrentItem(1);
			}
			break;

		case R.id.tv_head3:
			if (viewPager != null) {
				viewPager.setCurrentItem(2);
			}
			break;

			case R.id.tv_title_right: {
				// The popup is created on first use and reused after that, so its state carries
				// over between openings.
				if (filterPopup == null) {
					filterPopup = new FilterPopupWindow(PartTimeActivity.this, new AreaJobTypeListener(this));
				}
				filterPopup.showAsDropDown(titleText);
				break;
			}

		default:
			break;
		}

	}

	@Override
	public void handleDefMessage(Message msg) {

	}

}
