/*
 * Wraps the Tencent QQ SDK to send a link share from an Activity and report its outcome as toasts.
 * The constructor creates the Tencent instance. shareToQq builds the parameter bundle and passes
 * this object as the listener, so onCancel and onError receive the result of that share.
 */
package com.altenia.student.share;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.altenia.student.R;

public final class QqShareHelper implements IUiListener {
	private Tencent tencent;
	private Activity activity;

	public QqShareHelper(Activity activity) {
		this.activity = activity;
		tencent = Tencent.createInstance("QQ_APP_ID_PLACEHOLDER", activity.getApplicationContext());
	}

	public Tencent getTencent() {
		return tencent;
	}

	public void shareToQq(String title, String desc, String linkUrl) {
		final Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", title);
		params.putString("summary", desc);
		params.putString("targetUrl", linkUrl);
		params.putString("appName", activity.getResources().getString(R.string.app_name));
		// Passing this means the callbacks below show their toasts on the same activity that
		// started the share.
		tencent.shareToQQ(activity, params, this);
	}

	@Override
	public void onCancel() {
		Toast.makeText(activity, "取消分享", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(Object obj) {
	}

	@Override
	public void onError(UiError e) {
		if (e != null) {
			Toast.makeText(activity, e.errorMessage, Toast.LENGTH_SHORT).show();
		}
	}
}
