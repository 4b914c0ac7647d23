/*
 * Contract for starting a camera or gallery pick, optionally cropped to a given size, with the
 * chosen file path delivered to a listener after the host forwards its activity results.
 */
package com.altenia.student.view.picselect;

import android.content.Intent;

/**
 * 图片选择操作类接口
 * 
 * 
 */
public interface PicSelectInterface {

	/** 触发图片选择 **/
	public void selectPicFromCamera(OnSinglePicSelectedListener listener);

	public void selectPicFromPhotots(OnSinglePicSelectedListener listener);

	/** 触发图片裁剪 **/
	public void selectCropPicFromCamera(OnSinglePicSelectedListener listener,
			int outputX, int outputY);

	public void selectCropPicFromPhotos(OnSinglePicSelectedListener listener,
			int outputX, int outputY);

	/**
	 * The host must call this from its own onActivityResult, or the pick never reaches the
	 * listener.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data);

}
