/*
 * Concrete QQ auth callback that flags its owning QQ as authorized when a JSON result arrives,
 * logging the payload and an elapsed-time mark.
 */
package com.altenia.student.model.login.OAuth;

import android.os.SystemClock;
import android.util.Log;

import org.json.JSONObject;

final class QQAuthListener extends BaseQQAuthListener
{
   final QQ qq;

   QQAuthListener(QQ qq)
   {
      this.qq = qq;
   }

	@Override
	protected final void onAuthorized(JSONObject obj) {
		Log.i("qq","AuthorSwitch_SDK:" + SystemClock.elapsedRealtime());
		if (obj != null) {
			Log.d("qq",obj.toString());
			this.qq.authorized = true;
		} else {
			Log.d("qq","返回json为空");
		}
	}
}
