/*
 * Starts a local BackendServer, then launches the manifest's launcher activity. For each screen it
 * runs the main looper in 500 ms steps until that activity starts another one or 20 steps pass,
 * then prints the screen's visible texts. It follows the next intent, stopping after 10 screens or
 * when none is started.
 */
package com.altenia.student;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The start command (see README): the backend stand-in on loopback, then the app from the manifest's
 * launcher activity, printing each screen it reaches until it rests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		BackendServer server = new BackendServer();
		// start(0) returns the port it listens on, which is published under ab.http.server before
		// any activity launches.
		System.setProperty("ab.http.server", "http://127.0.0.1:" + server.start(0));
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		try {
			for (int screens = 0; intent != null && screens < 10; screens++) {
				Activity activity = launch(intent);
				// Cleared so the inner loop runs until this screen starts a new one.
				intent = null;
				for (int tick = 0; tick < 20 && intent == null; tick++) {
					shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
					// A real sleep gives threads outside the main looper time to answer.
					Thread.sleep(50);
					intent = shadowOf(activity).getNextStartedActivity();
				}
				System.out.println("[" + activity.getClass().getSimpleName() + "] " + texts(activity.getWindow().getDecorView()));
			}
		} finally {
			// In finally, so the server stops even when a launch throws.
			server.stop();
		}
	}

	/** Builds, starts and shows the activity the intent names. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
		// Only the component's class name is used, so the intent must name its component
		// explicitly.
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		// setup() drives the activity through create, start, resume and becoming visible.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The texts a user sees on the screen. */
	public static List<String> texts(View view) {
		List<String> out = new ArrayList<>();
		// A hidden view is skipped together with all its children.
		if (!view.isShown()) {
			return out;
		}
		// Buttons and edit fields are TextViews too, so their non-empty texts count.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out;
	}
}
