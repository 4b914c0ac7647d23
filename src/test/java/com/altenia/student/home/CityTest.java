/*
 * Tests the city picker SectionListActivity and how its choice reaches the home screen: hot cities
 * under letter sections, the pinned section header, the located city row, and location running
 * again when home resumes. Tests choose the located city by setting the system property
 * baidu.location.city before home starts, and noLocation clears it after each test. picker builds
 * the picker and waits until its list has an adapter; rows and title read its state for the
 * assertions.
 */
package com.altenia.student.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.altenia.student.AppTest;
import com.altenia.student.R;
import com.altenia.student.http.home.city.HotCityRequest;
import com.altenia.student.manager.CityManager;
import com.altenia.student.manager.PrefsManager;
import com.altenia.student.model.home.HomeActivity;
import com.altenia.student.model.home.city.PinnedHeaderListView;
import com.altenia.student.model.home.city.SectionListActivity;
import com.altenia.student.model.home.city.SectionListAdapter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class CityTest extends AppTest {

	@After
	public void noLocation() {
		// Cleared after every test so a located city cannot carry over into the next one.
		System.clearProperty("baidu.location.city");
	}

	static SectionListActivity picker() {
		SectionListActivity picker = Robolectric.buildActivity(SectionListActivity.class).setup().get();
		ListView list = (ListView) picker.findViewById(R.id.section_list_view);
		// The adapter is set only once the hot cities arrive; idling afterwards lets the list lay
		// out its rows and header.
		waitFor(() -> list.getAdapter() != null);
		shadowOf(Looper.getMainLooper()).idle();
		return picker;
	}

	static List<String> rows(ListView list) {
		List<String> out = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Rows include the section letters as well as the city names, in adapter order.
			out.add(list.getAdapter().getItem(i).toString());
		}
		return out;
	}

	static String title(SectionListActivity picker) {
		return ((TextView) picker.findViewById(R.id.title)).getText().toString();
	}

	@Test
	public void pickingACityStoresItAndReloadsTheHomeList() {
		HomeActivity home = HomeTest.home();
		for (int id : new int[] { R.id.main_tv_addr2, R.id.main_tv_addr }) {
			home.findViewById(id).performClick();
			assertEquals(SectionListActivity.class.getName(),
					shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
		SectionListActivity picker = picker();
		ListView list = (ListView) picker.findViewById(R.id.section_list_view);
		// Hot cities grouped by prefix letter, each group after its letter row; row 7 is 上海.
		assertEquals(List.of("B", "北京", "H", "杭州", "N", "南京", "S", "上海", "苏州", "W", "武汉"), rows(list));

		// getView builds row 7 and its click picks that city, finishes the picker and sets its
		// title.
		list.getAdapter().getView(7, null, list).performClick();
		assertTrue(picker.isFinishing());
		assertEquals("已选择上海", title(picker));
		// The pick stores the city code, and home then reloads its job list for it, here to a
		// single job.
		assertEquals("310100", PrefsManager.getInstance().getString("city_code", ""));
		ListView jobs = (ListView) home.findViewById(R.id.list);
		waitFor(() -> HomeTest.titles(jobs).equals(List.of("国际会展礼仪")));
		assertEquals("上海", ((TextView) home.findViewById(R.id.main_tv_addr2)).getText().toString());
		assertEquals("上海", ((TextView) home.findViewById(R.id.main_tv_addr)).getText().toString());
	}

	@Test
	public void aCityWithoutAdvertsOrJobsShowsNoAdAndTheEmptyText() {
		// Set before home starts, so home's first requests use this code; this city has neither
		// adverts nor jobs.
		CityManager.getInstance().setCityCode("420100");
		HomeActivity home = HomeTest.home();
		TextView tip = (TextView) home.findViewById(R.id.error_tv_tip);
		waitFor(() -> home.findViewById(R.id.view_no_ad).isShown() && tip.getText().length() > 0);
		assertFalse(home.findViewById(R.id.view_pager).isShown());
		assertEquals("抱歉，没有找到你想要的兼职哦", tip.getText().toString());
	}

	/** Sections start where the prefix letter changes; the last row of a section pushes the pinned header up. */
	@Test
	public void pinnedHeaderFollowsTheSections() throws Exception {
		SectionListActivity picker = picker();
		PinnedHeaderListView list = (PinnedHeaderListView) picker.findViewById(R.id.section_list_view);
		SectionListAdapter adapter = (SectionListAdapter) list.getAdapter();
		// Letter rows are disabled. getPinnedHeaderState gives 0 before the list, 2 on the last
		// row of a section that another section follows (1 and 8), and 1 elsewhere, including 10,
		// the last row of the list.
		assertFalse(adapter.isEnabled(0));
		assertEquals(0, adapter.getPinnedHeaderState(-1));
		assertEquals(1, adapter.getPinnedHeaderState(0));
		assertEquals(2, adapter.getPinnedHeaderState(1));
		assertEquals(1, adapter.getPinnedHeaderState(7));
		assertEquals(2, adapter.getPinnedHeaderState(8));
		assertEquals(1, adapter.getPinnedHeaderState(10));

		// headerView is private, so it is read by reflection to see which letter it shows.
		Field field = PinnedHeaderListView.class.getDeclaredField("headerView");
		field.setAccessible(true);
		TextView header = (TextView) field.get(list);
		assertEquals("B", header.getText().toString());
		// With row 2, the H letter row, on top, the header shows H.
		HomeTest.scrollTo(list, 2);
		assertEquals("H", header.getText().toString());
	}

	@Test
	public void aHotCityWithAnEmptyPrefixFallsUnderA() {
		SectionListActivity picker = picker();
		// The response is fed to handleResponse directly with a single hot city whose prefix is
		// empty; after idling, the picker lists it under A.
		new HotCityRequest(picker.mHandler).handleResponse(200, "{\"errorDesc\":{\"errCode\":\"00000\"},"
				+ "\"jobHotCityEntity\":[{\"cityCode\":\"1\",\"cityName\":\"测试\",\"prefix\":\"\"}]}");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("A", "测试"), rows((ListView) picker.findViewById(R.id.section_list_view)));
	}

	@Test
	public void aLocatedHotCityIsOfferedAndPicked() {
		CityManager.getInstance().setCityCode("310100");
		CityManager.getInstance().setCityName("上海");
		// Home starts with 上海 stored and 南京市 located; the wait ends once the current city is
		// known.
		System.setProperty("baidu.location.city", "南京市");
		HomeActivity home = HomeTest.home();
		waitFor(() -> CityManager.getInstance().getCurrentCity() != null);

		SectionListActivity picker = picker();
		TextView located = (TextView) picker.findViewById(R.id.city_tv_name);
		assertEquals("南京市", located.getText().toString());
		// Clicking the located row picks the hot city of that name, stores its code and finishes;
		// after idling, home shows the name without the trailing 市.
		located.performClick();
		assertTrue(picker.isFinishing());
		assertEquals("320100", CityManager.getInstance().getCityCode());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("南京", ((TextView) home.findViewById(R.id.main_tv_addr2)).getText().toString());
	}

	@Test
	public void aLocatedCityThatIsNoHotCityGivesTheToast() {
		System.setProperty("baidu.location.city", "拉萨市");
		HomeTest.home();
		waitFor(() -> "拉萨市".equals(CityManager.getInstance().getDistrict()));
		// Idles a second so the work queued after the location result has run before the picker
		// opens.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		SectionListActivity picker = picker();
		picker.findViewById(R.id.city_tv_name).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Shown when the located city matches no hot city; the picker then stays open.
		assertEquals("当前定位的城市不在已开通城市范围内", ShadowToast.getTextOfLatestToast());
		assertFalse(picker.isFinishing());
	}

	@Test
	public void locationRunsAgainWhenHomeComesBack() {
		System.setProperty("baidu.location.city", "南京市");
		ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
		waitFor(() -> "南京市".equals(CityManager.getInstance().getDistrict()));
		// While home is stopped, changing the property and idling 11 seconds must leave the
		// district unchanged.
		home.pause().stop();
		System.setProperty("baidu.location.city", "苏州市");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
		assertEquals("南京市", CityManager.getInstance().getDistrict());

		// Restarting and resuming home reads the location again and picks up the new property.
		home.restart().start().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("苏州市", CityManager.getInstance().getDistrict());
	}
}
