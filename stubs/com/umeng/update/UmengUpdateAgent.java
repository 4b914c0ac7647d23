// Stand-in for Umeng's UmengUpdateAgent (update service): every check answers "no update" (status 1) on the main thread.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
	private static UmengUpdateListener listener;

	/**
	 * Ignores the flag, which in Umeng limits checks to Wi-Fi.
	 */
	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	public static void update(Context context) {
		answer();
	}

	public static void forceUpdate(Context context) {
		answer();
	}

	/** Answers later on the main thread the listener set by then (the app sets it just after forceUpdate). */
	private static void answer() {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) {
				listener.onUpdateReturned(1, new UpdateResponse());
			}
		});
	}
}
