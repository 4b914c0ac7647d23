/*
 * Callback that receives the file path of one chosen picture.
 */
package com.altenia.student.view.picselect;

public interface OnSinglePicSelectedListener {

	public void chooseSelect(String picPath);
}
