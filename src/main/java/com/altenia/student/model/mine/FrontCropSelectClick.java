/*
 * Opens the crop picker when clicked and passes itself to FrontPicSelected, which reaches the
 * activity's front image view and path through this listener's activity field.
 */
package com.altenia.student.model.mine;

import android.view.View;

/**
 * 点击后弹出图片裁剪选择的监听器
 * 
 */
final class FrontCropSelectClick implements View.OnClickListener {
	/**
	 * Opens the crop chooser at a fixed 200 by 200 size, anchored to frontAlbumLayout.
	 */
	final MineAuthenticationActivity activity;

	FrontCropSelectClick(MineAuthenticationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.picSelectPopup.showCropSelect(activity.frontAlbumLayout, 200, 200,
				new FrontPicSelected(this));
	}
}
