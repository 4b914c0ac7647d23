/*
 * setFloatBtn hides the button and makes this list its click handler. Every scroll update then
 * shows the button once row 0 is off screen, and a click jumps straight back to row 0.
 */
package com.altenia.student.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * ListView with a back-to-top button, shown while the first row is scrolled away. It watches
 * onScrollChanged, so the list's scroll listener stays free for RefreshLayout.
 */
public class FloatBtnListView extends ListView implements View.OnClickListener {
	private View floatBtn;

	public FloatBtnListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setFloatBtn(View btn) {
		floatBtn = btn;
		floatBtn.setVisibility(GONE);
		floatBtn.setOnClickListener(this);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Scrolling before setFloatBtn leaves nothing to update.
		if (floatBtn != null) {
			floatBtn.setVisibility(getFirstVisiblePosition() > 0 ? VISIBLE : GONE);
		}
	}

	@Override
	public void onClick(View v) {
		setSelection(0);
	}
}
