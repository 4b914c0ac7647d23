// Stand-in for the QQ open SDK's Global: the files dir and package name of the context handed to Tencent.createInstance.
package com.tencent.open.utils;

import java.io.File;

import android.content.Context;

public class Global {
	private static Context context;

	public static void setContext(Context appContext) {
		context = appContext;
	}

	public static File getFilesDir() {
		return context == null ? null : context.getFilesDir();
	}

	public static String getPackageName() {
		return context == null ? null : context.getPackageName();
	}
}
