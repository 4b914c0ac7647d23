// Stand-in for AndBase's AbDialogUtil: one progress dialog per context, shown and removed.
package com.ab.util;

import java.util.Map;
import java.util.WeakHashMap;

import android.app.ProgressDialog;
import android.content.Context;

public class AbDialogUtil {
	private static final Map<Context, ProgressDialog> dialogs = new WeakHashMap<Context, ProgressDialog>();

	/** indeterminateDrawable: the only caller passes 0, the default spinner. */
	public static void showProgressDialog(Context context, int indeterminateDrawable, String message) {
		removeDialog(context);
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(message);
		dialog.show();
		dialogs.put(context, dialog);
	}

	public static void removeDialog(Context context) {
		ProgressDialog dialog = dialogs.remove(context);
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
