/*
 * Builds, but does not show, a centred toast from view_toast with the given icon and text; the
 * caller must call show().
 */
package com.altenia.student.view.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.altenia.student.R;

/**
 * Toast with an icon above the text.
 */
public class myToast {

	/**
	 * duration 1 is long, anything else short.
	 */
	public static Toast myMakeText(Context context, int iconResId, String text, int duration) {
		// Inflated without a parent, so the root's layout_ attributes are not applied.
		View view = LayoutInflater.from(context).inflate(R.layout.view_toast, null);
		((ImageView) view.findViewById(R.id.toast_iv_icon)).setImageResource(iconResId);
		((TextView) view.findViewById(R.id.toast_tv_text)).setText(text);
		Toast toast = new Toast(context);
		toast.setView(view);
		toast.setGravity(Gravity.CENTER, 0, 0);
		// 0 and 1 match Toast's short and long constants; any other value becomes short.
		toast.setDuration(duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		return toast;
	}
}
