/*
 * Full-screen popup menu with camera, gallery, cancel and an optional default choice. It owns a
 * PicSelectOperator and forwards taps to it, choosing the crop variants when showCropSelect has
 * set a size. The host must route its onActivityResult into this popup, which passes it to the
 * operator and then dismisses itself.
 */
package com.altenia.student.view.picselect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.altenia.student.R;

public class SelectPicPopupWindow extends PopupWindow implements
		View.OnClickListener {

	private View mMenuView;
	/**
	 * -1 means no crop; showSelect leaves these values unchanged, so a size set by an earlier
	 * showCropSelect still applies.
	 */
	private int cropWidth = -1;
	private int cropHeight = -1;
	private PicSelectOperator mPicOpter;
	private OnSinglePicSelectedListener mListener;
	private Activity mContext;

	public SelectPicPopupWindow(Activity context) {
		super(context);
		mContext = context;
		mPicOpter = new PicSelectOperator(mContext);
		init();
	}

	public SelectPicPopupWindow(Activity context, Fragment frag) {
		super(context);
		mContext = context;
		mPicOpter = new PicSelectOperator(mContext, frag);
		init();
	}

	private void init() {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.pop_one_pic_select, null);
		mMenuView.findViewById(R.id.tv_cancel).setOnClickListener(this);
		mMenuView.findViewById(R.id.tv_photo).setOnClickListener(this);
		mMenuView.findViewById(R.id.tv_camera).setOnClickListener(this);
		// The empty area around the menu dismisses it when tapped.
		mMenuView.findViewById(R.id.view_empty).setOnClickListener(this);

		// 设置SelectPicPopupWindow的View
		this.setContentView(mMenuView);
		// 设置SelectPicPopupWindow弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置SelectPicPopupWindow弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置SelectPicPopupWindow弹出窗体动画效果
		this.setAnimationStyle(R.style.AnimBottom);
		// Focusable lets the popup take key events such as back.
		this.setFocusable(true);
		// 设置SelectPicPopupWindow弹出窗体的背景
		this.setBackgroundDrawable(new BitmapDrawable());
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (mPicOpter != null) {
			mPicOpter.onActivityResult(requestCode, resultCode, data);
			// Dismisses after any forwarded result, including a cancelled one.
			dismiss();
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_empty:
		case R.id.tv_cancel:
			dismiss();
			break;

		case R.id.tv_camera:
			// Crop runs only if both sizes were set.
			if (cropHeight != -1 && cropWidth != -1) {
				mPicOpter.selectCropPicFromCamera(mListener, cropWidth,
						cropHeight);
			} else {
				mPicOpter.selectPicFromCamera(mListener);
			}
			break;
		case R.id.tv_photo:
			if (cropHeight != -1 && cropWidth != -1) {
				mPicOpter.selectCropPicFromPhotos(mListener, cropWidth,
						cropHeight);
			} else {
				mPicOpter.selectPicFromPhotots(mListener);
			}
			break;
		// The default choice sends "" to the listener.
		case R.id.tv_defalut:
			if (mListener != null)
				mListener.chooseSelect("");
			dismiss();
			break;
		}
	}

	public void setDefaultVisialbe(int visible) {
		// The default choice gets its click handler only here, so it responds only after this
		// call; visible is a View visibility constant.
		mMenuView.findViewById(R.id.tv_defalut).setOnClickListener(this);
		mMenuView.findViewById(R.id.tv_defalut).setVisibility(visible);
	}

	public void showCropSelect(View v, int cutPicWidth, int cutPicHeight,
			OnSinglePicSelectedListener listener) {
		mListener = listener;
		cropWidth = cutPicWidth;
		cropHeight = cutPicHeight;
		showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	public void showSelect(View v, OnSinglePicSelectedListener listener) {
		mListener = listener;
		showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
}
