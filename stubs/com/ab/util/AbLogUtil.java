// Stand-in for AndBase's AbLogUtil: debug logging, on once openAll() was called.
package com.ab.util;

import android.util.Log;

public class AbLogUtil {
	private static boolean enabled;

	public static void openAll() {
		enabled = true;
	}

	public static void d(String tag, String message) {
		if (enabled) {
			Log.d(tag, message);
		}
	}
}
