/*
 * Full-screen share popup over a translucent background. The constructor inflates the share layout
 * and puts every ShareType into a grid, using ShareAdapter for cells and ShareItemClickListener
 * for taps. A tap on the content view closes the popup. url and shareText are package fields that
 * the item click listener reads as the shared link and message.
 */
package com.altenia.student.model.mine.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.altenia.student.R;
import com.altenia.student.model.BaseFragmentActivity;
import com.altenia.student.model2.ShareType;

/**
 * 分享给好友
 * 
 */
public final class SharePopupWindow extends PopupWindow {
	BaseFragmentActivity activity;
	private View contentView;
	ShareType[] shareTypes;

	String url = "http://www.jobs.example/mobile";
	String shareText = "乐聘兼职，信息真实可靠，无需押金，薪水日结，平台额外补贴20%。";

	public SharePopupWindow(BaseFragmentActivity activity) {
		super(activity);
		this.activity = activity;

		contentView = ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_share, null);

		// values() returns all constants in declaration order, so a new ShareType adds a grid
		// cell, but ShareItemClickListener acts only on WX, PYQ and QQ.
		shareTypes = ShareType.values();

		GridView gridView = (GridView) contentView.findViewById(R.id.grid_area);
		gridView.setAdapter(new ShareAdapter(this));
		gridView.setOnItemClickListener(new ShareItemClickListener(this));

		contentView.setOnClickListener(new SharePopupDismissListener(this));

		setContentView(contentView);

		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		setFocusable(true);

		setBackgroundDrawable(this.activity.getResources().getDrawable(R.color.translucent_background));
	}

	@Override
	public void showAsDropDown(View anchor) {
		super.showAsDropDown(anchor);
	}

}
