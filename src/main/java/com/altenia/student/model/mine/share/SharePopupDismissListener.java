/*
 * Closes the share popup when its content view itself is clicked, and does nothing if the popup is
 * already hidden.
 */
package com.altenia.student.model.mine.share;

import android.view.View;

/**
 * 点击空白处取消
 */
final class SharePopupDismissListener implements View.OnClickListener {
	final SharePopupWindow popup;

	SharePopupDismissListener(SharePopupWindow sharePopupWindow) {
		popup = sharePopupWindow;
	}

	@Override
	public void onClick(View v) {
		if (popup.isShowing()) {
			popup.dismiss();
		}
	}
}
