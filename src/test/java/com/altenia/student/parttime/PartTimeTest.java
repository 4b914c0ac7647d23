/*
 * Shared helpers for the part-time tests, built on AppTest. They cover account requests that each
 * run against a Recorder and await a fixed number, launching an activity through Robolectric's
 * full lifecycle, and lookups by shown text, the latest popup and list row counts.
 */
package com.altenia.student.parttime;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.altenia.student.AppTest;
import com.altenia.student.account.LoginRequest;
import com.altenia.student.account.NotifyVcodeRequest;
import com.altenia.student.account.RegisterRequest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the part-time tests share: logging in, launching a screen, finding a view by its text. */
abstract class PartTimeTest extends AppTest {

	static final String PHONE = "13800000000";

	static void logIn(String phone, String password) {
		Recorder r = new Recorder();
		new LoginRequest(r).execute(phone, password);
		r.await(101);
	}

	static void register(String phone) {
		Recorder r = new Recorder();
		new NotifyVcodeRequest(r).execute(phone, "0");
		r.await(109);
		// The code issued by the request above is read back from the server, so the two requests
		// must run in this order.
		new RegisterRequest(r).execute(phone, server.smsCode(phone), "abc123");
		r.await(111);
	}

	static <T extends Activity> T launch(Class<T> type, Intent intent) {
		// setup() runs create, start, postCreate, resume and visible, so the activity's views are
		// attached and shown when the test gets it.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static Intent intent(Class<?> type) {
		return new Intent(RuntimeEnvironment.getApplication(), type);
	}

	/** The first shown view with exactly that text, or null. */
	static TextView find(View view, String text) {
		// Searches depth-first in child order; a hidden branch is skipped whole, since isShown is
		// false for every view under it.
		if (!view.isShown())
			return null;
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
			return (TextView) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	static PopupWindow popup() {
		// Only the popup shown most recently in the whole app, so a test must open the right popup
		// first.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	static int rows(ListView list) {
		// Footer views counted by the list's adapter are subtracted, so a load-more row never
		// counts as a row; a list with no adapter yet counts 0.
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount();
	}
}
