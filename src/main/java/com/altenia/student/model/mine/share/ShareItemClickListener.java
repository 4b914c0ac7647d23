/*
 * Shares the popup's text and link through the tapped share type, then closes the popup.
 */
package com.altenia.student.model.mine.share;

import android.view.View;
import android.widget.AdapterView;

import com.altenia.student.R;
import com.altenia.student.model.home.HomeActivity;
import com.altenia.student.model2.ShareType;
import com.altenia.student.share.WxShareHelper;

/**
 * 分享列表项点击后处理分享至好友事宜
 */
final class ShareItemClickListener implements AdapterView.OnItemClickListener {
	final SharePopupWindow popup;

	ShareItemClickListener(SharePopupWindow sharePopupWindow) {
		popup = sharePopupWindow;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the same shareTypes array that ShareAdapter displays.
		ShareType shareType = popup.shareTypes[position];
		if (shareType == ShareType.WX) {
			// WX and PYQ make the same call and differ only in the final flag: false for WX, true
			// for PYQ.
			WxShareHelper.shareWebpage(popup.activity, popup.activity.getResources().getString(R.string.app_name), popup.shareText, popup.url, false);
		} else if (shareType == ShareType.PYQ) {
			WxShareHelper.shareWebpage(popup.activity, popup.activity.getResources().getString(R.string.app_name), popup.shareText, popup.url, true);
		} else if (shareType == ShareType.QQ) {
			// QQ sharing goes through HomeActivity's tencentHelper, so from any other activity a
			// QQ tap only dismisses the popup.
			if (popup.activity instanceof HomeActivity) {
				((HomeActivity) popup.activity).tencentHelper.shareToQq(popup.activity.getResources().getString(R.string.app_name), popup.shareText, popup.url);
			}
		}

		// Dismissal runs after every tap, including types that match no branch.
		if (popup.isShowing()) {
			popup.dismiss();
		}
	}
}
