/*
 * Caches found children in a SparseArray stored as the row's tag, keyed by id.
 */
package com.altenia.student.view;

import android.util.SparseArray;
import android.view.View;

/**
 * Finds a child of a list row once and keeps it in the row's tag.
 */
public class ViewHolderUtil {

	@SuppressWarnings("unchecked")
	public static <T extends View> T get(View convertView, int id) {
		// The row's tag must be unset or set by this method, or this cast throws.
		SparseArray<View> holder = (SparseArray<View>) convertView.getTag();
		if (holder == null) {
			holder = new SparseArray<View>();
			convertView.setTag(holder);
		}
		View child = holder.get(id);
		if (child == null) {
			child = convertView.findViewById(id);
			holder.put(id, child);
		}
		return (T) child;
	}
}
