// Stand-in for the QQ open SDK's Tencent: answers login and share as QQ does for a user who confirms, on the main thread.
package com.tencent.tauth;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.open.utils.Global;

public class Tencent {
	private final String appId;
	private final Context context;
	private boolean sessionValid;

	private Tencent(String appId, Context context) {
		this.appId = appId;
		this.context = context;
	}

	public static Tencent createInstance(String appId, Context context) {
		Global.setContext(context);
		return new Tencent(appId, context);
	}

	public boolean isSessionValid() {
		return sessionValid;
	}

	/** The user confirms: onComplete gets the openid (fixed for this app) and a fresh access_token. */
	public void login(Activity activity, String scope, final IUiListener listener) {
		final JSONObject result = new JSONObject();
		try {
			result.put("openid", UUID.nameUUIDFromBytes((appId + context.getPackageName()).getBytes()).toString()
					.replace("-", "").toUpperCase());
			result.put("access_token", UUID.randomUUID().toString().replace("-", "").toUpperCase());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		// Real QQ login opens the QQ app; this stub shows nothing and always succeeds.
		new Handler(Looper.getMainLooper()).post(() -> {
			sessionValid = true;
			listener.onComplete(result);
		});
	}

	public void logout(Context context) {
		sessionValid = false;
	}

	public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
		// Completes with an empty object at once, without opening QQ.
		new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(new JSONObject()));
	}

	/** The answers above went to the listener directly, so there is nothing left to route. */
	public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
		return true;
	}
}
