/*
 * JUnit runs startServer() once before a subclass's tests and stopServer() after them, and
 * resetSingletons() before each test. The helpers pump the main looper so replies from other
 * threads reach handlers. waitFor() underlies awaitToast() and Recorder.await().
 */
package com.altenia.student;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.altenia.student.manager.CityManager;
import com.altenia.student.manager.PrefsManager;
import com.altenia.student.manager.UserManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Starts the backend stand-in for each test class and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	/**
	 * Static, so one server serves every test of a class.
	 */
	protected static BackendServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new BackendServer();
		// Port 0 lets start() pick a free port, which goes into the property before any test runs.
		System.setProperty("ab.http.server", "http://127.0.0.1:" + server.start(0));
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** The app's singletons outlive a test's Application: start each test from scratch. */
	@Before
	public void resetSingletons() throws Exception {
		// Each class must declare a static field named instance; otherwise getDeclaredField throws
		// and the test fails.
		for (Class<?> c : new Class<?>[] { UserManager.class, PrefsManager.class, CityManager.class }) {
			Field f = c.getDeclaredField("instance");
			f.setAccessible(true);
			// A null target is allowed because the field is static.
			f.set(null, null);
		}
	}

	/** Runs the main looper until the condition holds (the stand-in answers on other threads). */
	public static void waitFor(BooleanSupplier condition) {
		// Wall-clock limit of 15 seconds, independent of the looper's simulated clock.
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			// idle() runs only tasks already due and does not advance the clock, so delayed posts
			// wait.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// An interruption becomes a test failure.
				throw new AssertionError(e);
			}
		}
		fail("timed out");
	}

	/** Waits for the toast with this text. */
	public static void awaitToast(String text) {
		// Only the latest toast is compared, so a matching toast replaced by another does not
		// count.
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** A finger pulling a RefreshLayout's list down from its top. */
	public static void pull(View refreshLayout) {
		long t = SystemClock.uptimeMillis();
		// Down at (10, 10), a move to y 1500 after 50 ms, and up after 60 ms: a drag of 1490
		// pixels downward.
		refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 1500, 0));
		refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 10, 1500, 0));
	}

	/** A handler that keeps each message's obj by its what. */
	public static final class Recorder extends Handler {
		public final Map<Integer, Object> got = new HashMap<>();

		public Recorder() {
			// Bound to the main looper, so messages are handled inside waitFor()'s idle().
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message msg) {
			// A later message with the same what overwrites the earlier obj; a null obj still
			// records the key.
			got.put(msg.what, msg.obj);
		}

		public Object await(int what) {
			// Waits for the key, not a value, so a message whose obj is null still ends the wait.
			waitFor(() -> got.containsKey(what));
			return got.get(what);
		}
	}
}
