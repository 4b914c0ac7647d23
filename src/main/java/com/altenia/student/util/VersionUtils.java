/*
 * Reports whether the device runs Android KitKat (API 19) or newer.
 */
package com.altenia.student.util;

import android.os.Build;

public final class VersionUtils {
	public static boolean isAtLeastKitKat() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}
}
