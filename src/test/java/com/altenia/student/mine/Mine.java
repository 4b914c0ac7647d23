/*
 * Shared helpers for the mine-tab tests: they log in or register through the app's own requests,
 * build the home screen on its 我的 tab, follow clicks into the activities those clicks start, and
 * read view text and toasts. A test usually calls logIn or newUser first, then tab(), then open or
 * next to move from screen to screen. frames() runs pending main-looper work before laid-out views
 * are read. The class holds no state of its own apart from the shared phone constant; all other
 * state lives in the app and the Robolectric shadows.
 */
package com.altenia.student.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import java.time.Duration;

import com.altenia.student.AppStart;
import com.altenia.student.AppTest;
import com.altenia.student.account.LoginRequest;
import com.altenia.student.account.NotifyVcodeRequest;
import com.altenia.student.account.RegisterRequest;
import com.altenia.student.model.home.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The mine tab's screens as the app joins them, for this area's tests. */
final class Mine {

	/**
	 * The seeded account, which tests log into with password 123456; tests that change data
	 * register other numbers with newUser instead.
	 */
	static final String PHONE = "13800000000";

	static void logIn(String phone, String password) {
		AppTest.Recorder r = new AppTest.Recorder();
		new LoginRequest(r).execute(phone, password);
		r.await(101);
	}

	/** Registers the phone with password "abc123" through the app's requests and logs it in. */
	static void newUser(BackendServer server, String phone) {
		AppTest.Recorder r = new AppTest.Recorder();
		new NotifyVcodeRequest(r).execute(phone, "0");
		r.await(109);
		// The code is read from the server only after the notify request has been awaited, so the
		// server has already been asked to send one for this phone.
		new RegisterRequest(r).execute(phone, server.smsCode(phone), "abc123");
		r.await(111);
		logIn(phone, "abc123");
	}

	/** The home screen on its 我的 tab. */
	static HomeActivity tab() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTabByTag("tab_4");
		// Runs the posted main-looper work so the tab switch and the tab's content are applied
		// before the caller inspects views.
		shadowOf(Looper.getMainLooper()).idle();
		return home;
	}

	/** Clicks the view and opens the activity the click starts. */
	static <T extends Activity> T open(Activity from, int id) throws Exception {
		from.findViewById(id).performClick();
		return next(from);
	}

	static <T extends Activity> T next(Activity from) throws Exception {
		// getNextStartedActivity removes the intent from the queue, so a second call for the same
		// click returns null.
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Returns null instead of failing when the click started nothing, so callers can check for
		// that.
		return intent == null ? null : AppStart.launch(intent);
	}

	static String text(Activity a) {
		// Joins every text found under the window's root view with "|"; for example, labels "a"
		// and "b" give "a|b", and tests search the result with contains.
		return String.join("|", AppStart.texts(a.getWindow().getDecorView()));
	}

	static boolean toast(String text) {
		// Only the newest toast is compared, so a matching toast is missed once a later one
		// appears; calling equals on the expected text makes a missing toast (null) give false
		// instead of throwing.
		return text.equals(ShadowToast.getTextOfLatestToast());
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	/** Lets the views lay out (frames come with time). */
	static void frames() {
		// Advances the paused main looper by 100 ms of clock time, so delayed posts run as well as
		// due ones, which idle() alone would not do.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}
}
