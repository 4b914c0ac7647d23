/*
 * Helpers that act on activities the way a user does: build a screen from a class or an intent,
 * set field texts, click views, read texts, and take the next intent a screen started.
 */
package com.altenia.student.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;


import com.altenia.student.AppStart;

import org.robolectric.Robolectric;

/** Opening screens, typing and clicking in them, as a user does. */
final class Screens {

	/**
	 * Built by AppStart.launch from the given intent; the caller's variable type fixes T, so a
	 * wrong type fails with ClassCastException where the result is assigned.
	 */
	static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
		return AppStart.launch(intent);
	}

	static <T extends Activity> T open(Class<T> type) {
		// setup() takes the activity through create, start, post-create, resume and visible, so it
		// is ready for clicks.
		return Robolectric.buildActivity(type).setup().get();
	}

	/** Sets the text of each (id, text) pair. */
	static void type(Activity a, Object... idsAndTexts) {
		// Arguments alternate Integer id and String text; an odd count ends in
		// ArrayIndexOutOfBoundsException, and a view that is not a TextView ends in
		// ClassCastException.
		for (int i = 0; i < idsAndTexts.length; i += 2) {
			((TextView) a.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
		}
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	static Intent next(Activity a) {
		// Returns the next intent the activity started and removes it from the queue, or null when
		// none is left.
		return shadowOf(a).getNextStartedActivity();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
