/*
 * Covers the start flow and the home tabs, and opens every declared activity. afterSplash() builds
 * the splash screen and advances the looper four simulated seconds to see where it goes, with or
 * without a stored token. The last test launches each manifest activity with one intent carrying
 * every extra its callers use. It then runs the looper about a second per screen, failing with the
 * screen's name if anything throws.
 */
package com.altenia.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TabHost;

import com.altenia.student.bean.bind.QueryAccountListRsp;
import com.altenia.student.bean.mine.WaitEvaluation;
import com.altenia.student.model.home.HomeActivity;
import com.altenia.student.model.home.Splash;
import com.altenia.student.model.home.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class StartTest extends AppTest {

	/**
	 * Four simulated seconds let the splash screen's delayed start run; if nothing started, null
	 * is returned and the caller fails.
	 */
	static Intent afterSplash() {
		Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		return shadowOf(splash).getNextStartedActivity();
	}

	@Test
	public void loggedOutStartGoesToTheStartPage() {
		assertEquals(StartActivity.class.getName(), afterSplash().getComponent().getClassName());
	}

	@Test
	public void withAStoredTokenStartGoesHome() {
		// commit() writes synchronously, so the token is stored before the splash screen is built.
		RuntimeEnvironment.getApplication().getSharedPreferences("learn_pref", Context.MODE_PRIVATE).edit()
				.putString("logon_token", "t").commit();
		assertEquals(HomeActivity.class.getName(), afterSplash().getComponent().getClassName());
	}

	@Test
	public void homeTabsSwitchAndComeBack() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		TabHost tabs = (TabHost) home.findViewById(android.R.id.tabhost);
		// Captured before switching so the end of the test can check that the same fragment is
		// reused.
		Fragment main = home.getSupportFragmentManager().findFragmentByTag("tab_1");
		for (int tab : new int[] { 1, 2 }) {
			tabs.setCurrentTab(tab);
			// Idling lets the tab's fragment transactions run before visibility is checked.
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(home.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag()).isVisible());
			assertFalse(main.isVisible());
		}
		tabs.setCurrentTab(0);
		shadowOf(Looper.getMainLooper()).idle();
		// Same object, not an equal one: switching back reattaches rather than recreates the first
		// tab.
		assertSame(main, home.getSupportFragmentManager().findFragmentByTag("tab_1"));
		assertTrue(main.isVisible());
		assertNotNull(home.findViewById(R.id.main_tv_search2));
	}

	/** Each declared screen opens with the extras its callers give, and survives the stand-in's replies. */
	@Test
	public void everyDeclaredActivityOpens() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		ActivityInfo[] activities = app.getPackageManager()
				.getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
		WaitEvaluation evaluation = new WaitEvaluation();
		// The extra's verify field is given a value before the object is attached to every intent.
		evaluation.verify = 2;
		for (ActivityInfo info : activities) {
			// One intent carries every extra any screen reads; screens ignore the extras they do
			// not use.
			Intent intent = new Intent().setClassName(app, info.name).putExtra("jobId", "1")
					.putExtra("malready", "alreadyregistered").putExtra("companyId", "1").putExtra("filter", "2")
					.putExtra("WaitEvaluation", evaluation).putExtra("PayAccount", new QueryAccountListRsp())
					.putExtra("account", "a@b.c").putExtra("url", "about:blank").putExtra("imgurl", "x.png");
			try {
				AppStart.launch(intent);
				// 20 rounds of 50 ms give each screen one simulated second, with a short real
				// sleep for server replies.
				for (int i = 0; i < 20; i++) {
					shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
					Thread.sleep(10);
				}
			} catch (RuntimeException e) {
				// Wrapped with the activity name, so the failure says which screen broke.
				throw new AssertionError(info.name, e);
			}
		}
	}
}
