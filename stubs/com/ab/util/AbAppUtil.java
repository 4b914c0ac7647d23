// Stand-in for AndBase's AbAppUtil: hide the soft keyboard of an activity; the app's own PackageInfo.
package com.ab.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class AbAppUtil {

	/** context is the activity whose focused view holds the keyboard. */
	public static void closeSoftInput(Context context) {
		View focus = ((Activity) context).getCurrentFocus();
		if (focus != null) {
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	public static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
