/*
 * Pages through a fixed list of prebuilt views. Each view is its own page key, so isViewFromObject
 * compares them by identity.
 */
package com.altenia.student.model.mine.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class MineMyPageAdapter extends PagerAdapter {


	private ArrayList<View> views;

	public MineMyPageAdapter(ArrayList<View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		
		return views.size();

	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		container.addView(views.get(position));
		return views.get(position);

	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The view has to be removed before it can be added again, because a view can have only
		// one parent.
		container.removeView(views.get(position));

	}

}
