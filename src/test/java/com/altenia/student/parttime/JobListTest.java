/*
 * Drives the home screen's second tab against the test HTTP server under Robolectric. The tab
 * holds three paged job lists, and the tests cover page headers and swipes, paging and
 * pull-to-refresh, the city picker, the district and type filter popup, and the error and empty
 * views. Each test calls openTab first, because list, row and every tab lookup read the fields it
 * sets. changeCity stores the new city in CityManager before it broadcasts, so whatever handles
 * the broadcast already sees the new values.
 */
package com.altenia.student.parttime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.altenia.student.R;
import com.altenia.student.bean.mine.WorkListBean;
import com.altenia.student.manager.CityManager;
import com.altenia.student.model.home.HomeActivity;
import com.altenia.student.model.home.city.SectionListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class JobListTest extends PartTimeTest {

	/**
	 * Set by openTab and read by every helper below, so each test must call openTab before
	 * anything else.
	 */
	HomeActivity home;
	View tab;

	void openTab() {
		home = launch(HomeActivity.class, intent(HomeActivity.class));
		((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(1);
		// Idling the main looper runs the posted work of the tab switch, so the lookup below finds
		// the tab's fragment.
		shadowOf(Looper.getMainLooper()).idle();
		tab = home.getSupportFragmentManager().findFragmentByTag("tab_2").getView();
	}

	ListView list(int page) {
		// Takes the page as the pager's child at that index, so this relies on all three pages
		// having been created and added in tab order.
		return (ListView) ((ViewPager) tab.findViewById(R.id.pager)).getChildAt(page).findViewById(R.id.list);
	}

	WorkListBean row(int page, int i) {
		return (WorkListBean) list(page).getAdapter().getItem(i);
	}

	static void changeCity(String code, String name) {
		CityManager.getInstance().setCityCode(code);
		CityManager.getInstance().setCityName(name);
		// The broadcast is delivered while the looper idles, so the change has been handled before
		// the method returns.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.intent.action.kuai.city.changed"));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void tabListsSwitchPageAndFollowTheCity() {
		openTab();
		// All three lists hold a first page of 10 rows before the first row of each is checked,
		// one order per page.
		waitFor(() -> rows(list(0)) == 10 && rows(list(1)) == 10 && rows(list(2)) == 10);
		assertEquals(20, row(0, 0).jobId.intValue()); // newest first
		assertEquals(10, row(1, 0).jobId.intValue()); // best paid first
		assertEquals(12, row(2, 0).jobId.intValue()); // most signed up first

		tab.findViewById(R.id.tv_head2).performClick();
		assertEquals(1, ((ViewPager) tab.findViewById(R.id.pager)).getCurrentItem());
		assertTrue(tab.findViewById(R.id.tv_head2).isSelected());
		assertFalse(tab.findViewById(R.id.tv_head1).isSelected());
		((ViewPager) tab.findViewById(R.id.pager)).setCurrentItem(2, false); // as a swipe ends
		assertTrue(tab.findViewById(R.id.tv_head3).isSelected());
		assertTrue(tab.findViewById(R.id.layout_line).getAnimation() != null); // the underline follows

		// Selecting index 9, the last of 10 rows, reaches the end of page 1 and triggers page 2;
		// index 19 is then the last of 20 rows, where no further page may start.
		list(0).setSelection(9);
		waitFor(() -> rows(list(0)) == 20); // 南京 has 20 jobs: two pages
		list(0).setSelection(19);
		shadowOf(Looper.getMainLooper()).idle();
		// rows() already subtracts footers, so the footer count itself is what shows no further
		// load began.
		assertEquals(0, list(0).getFooterViewsCount()); // no third page asked for
		list(0).setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		// Pull-to-refresh from the top reloads page 1 only, so the list drops from 20 rows back to
		// 10.
		pull(((ViewPager) tab.findViewById(R.id.pager)).getChildAt(0).findViewById(R.id.mPullRefreshView));
		waitFor(() -> rows(list(0)) == 10); // page 1 again

		tab.findViewById(R.id.tv_left).performClick();
		// The test only checks that the picker was started; it sets the city itself through
		// changeCity.
		assertEquals(SectionListActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		changeCity("310100", "上海");
		assertEquals("上海", ((TextView) tab.findViewById(R.id.tv_left)).getText().toString());
		waitFor(() -> rows(list(0)) == 4 && rows(list(2)) == 4);
	}

	/**
	 * find returns null when no shown view carries the text, and performClick then throws, so
	 * callers first wait until the text is shown.
	 */
	static void tap(View grid, String text) {
		find(grid, text).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void filterReloadsEveryListAndACityChangeDropsDistrictAndType() {
		openTab();
		waitFor(() -> rows(list(2)) == 10);
		tab.findViewById(R.id.tv_right).performClick();
		View filter = popup().getContentView();
		// The popup's districts and types arrive from the server, so the grid has to fill before
		// any tap.
		waitFor(() -> find(filter, "玄武区") != null);
		tap(filter, "秦淮区");
		tap(filter, "秦淮区"); // a second tap clears it
		tap(filter, "玄武区");
		tap(filter, "家教");
		filter.findViewById(R.id.btn_confirm).performClick();
		assertFalse(popup().isShowing());
		// Confirm closes the popup and reloads all three lists with 玄武区 and 家教, which one job
		// matches.
		waitFor(() -> rows(list(0)) == 1 && rows(list(1)) == 1 && rows(list(2)) == 1);
		assertEquals(15, row(2, 0).jobId.intValue());

		// The test keeps using filter from the first opening, so it relies on the popup reusing
		// its content view with the choices kept: tapping 家教 again clears the type and leaves 玄武区
		// alone.
		tab.findViewById(R.id.tv_right).performClick();
		tap(filter, "家教");
		filter.findViewById(R.id.btn_confirm).performClick();
		waitFor(() -> rows(list(0)) == 3 && rows(list(2)) == 3);
		for (int i = 0; i < 3; i++)
			assertEquals("玄武区", row(2, i).districtName);
		tab.findViewById(R.id.tv_right).performClick();
		tap(filter, "家教");
		filter.findViewById(R.id.btn_confirm).performClick();
		waitFor(() -> rows(list(0)) == 1 && rows(list(1)) == 1 && rows(list(2)) == 1);

		changeCity("310100", "上海"); // 上海 has no 家教: its 4 jobs show only without the old type
		waitFor(() -> rows(list(0)) == 4 && rows(list(2)) == 4);
		tab.findViewById(R.id.tv_right).performClick();
		waitFor(() -> find(popup().getContentView(), "浦东新区") != null);
		// The old city's district must be gone from the filter after the city change.
		assertEquals(null, find(popup().getContentView(), "玄武区"));
	}

	@Test
	public void aListShowsEmptyAndFailedStatesAndRetries() {
		// ab.http.server is pointed at port 1 before openTab, so the first load fails and page 0
		// shows its error layout. It is reset to the test server's port before the retry.
		System.setProperty("ab.http.server", "http://127.0.0.1:1");
		openTab();
		View error = ((ViewPager) tab.findViewById(R.id.pager)).getChildAt(0).findViewById(R.id.layout_error);
		waitFor(() -> find(error, "网络不给力，请稍后重试") != null);
		System.setProperty("ab.http.server", "http://127.0.0.1:" + server.port());
		error.findViewById(R.id.error_btn_retry).performClick();
		waitFor(() -> rows(list(0)) == 10);
		// isShown is false once the layout or any ancestor is hidden.
		assertFalse(error.isShown());

		// A city code with no jobs shows the empty message in the same error layout.
		changeCity("999999", "无");
		waitFor(() -> find(error, "抱歉，没有找到你想要的兼职哦") != null);
	}
}
