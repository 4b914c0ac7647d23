/*
 * Tests the home screen and search with Robolectric: the advert pager and its dots, the
 * recommended jobs and their detail intent, the bars swapped on scroll, search with paging, empty
 * and failure states, QR scanning through the shadow camera, and the notices tab. home builds
 * HomeActivity and waits until its list has jobs or the error tip shows, while titles reads job
 * titles from any list and skips rows that are not jobs. CityTest reuses home, titles and
 * scrollTo. Result intents are passed back by hand with receiveResult, as the shadows do not
 * deliver them.
 */
package com.altenia.student.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.altenia.student.AppStart;
import com.altenia.student.AppTest;
import com.altenia.student.R;
import com.altenia.student.bean.mine.WorkListBean;
import com.altenia.student.model.home.HomeActivity;
import com.altenia.student.model.home.SearchActivity;
import com.altenia.student.model.notice.NoticeDetailActivity;
import com.altenia.student.model.part_time.PartTimeDetailActivity;
import com.altenia.student.model.webview.WebViewActivity;
import com.altenia.student.view.zing.QcodeActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class HomeTest extends AppTest {

	static HomeActivity home() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		ListView list = (ListView) home.findViewById(R.id.list);
		// Waits for either outcome, so a city without jobs does not stall the wait; callers check
		// which one they got.
		waitFor(() -> !titles(list).isEmpty() || home.findViewById(R.id.error_tv_tip).isShown());
		return home;
	}

	static List<String> titles(ListView list) {
		List<String> out = new ArrayList<>();
		ListAdapter adapter = list.getAdapter();
		// A null adapter counts as no rows, so titles can be polled before the list is set.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			// Header and other rows are skipped; only WorkListBean items give titles.
			if (adapter.getItem(i) instanceof WorkListBean) {
				out.add(((WorkListBean) adapter.getItem(i)).title);
			}
		}
		return out;
	}

	/** Scrolls the list so its row at position shows on top, as a fling would. */
	static void scrollTo(ListView list, int position) {
		// setSelection puts the row on top at once, and idling runs the scroll work and any loads
		// it posts.
		list.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void advertsPageWithDotsAndOpenTheirLink() {
		HomeActivity home = home();
		ViewPager pager = (ViewPager) home.findViewById(R.id.view_pager);
		ViewGroup dots = (ViewGroup) home.findViewById(R.id.layout_indicator);
		// Three adverts give three dots, with the first dot selected at the start.
		waitFor(() -> dots.getChildCount() == 3);
		assertTrue(pager.isShown());
		assertFalse(home.findViewById(R.id.view_no_ad).isShown());
		assertTrue(dots.getChildAt(0).isSelected());

		// the current page (added first), in the fragment manager's frame
		((ViewGroup) pager.getChildAt(0)).getChildAt(0).performClick();
		// Clicking the current advert opens WebViewActivity with that advert's link in the url
		// extra.
		Intent web = shadowOf(home).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://www.jobs.example/ad/nanjing/1", web.getStringExtra("url"));

		// After five seconds of idle time the pager moves on by one page and the selected dot
		// follows it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(1, pager.getCurrentItem());
		assertTrue(dots.getChildAt(1).isSelected());
		assertFalse(dots.getChildAt(0).isSelected());
	}

	@Test
	public void anAdvertOpensItsLinkAfterTheScreenIsRecreated() {
		// recreate() rebuilds the activity as after a configuration change; the adverts must still
		// open their link afterwards.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().recreate().get();
		ViewGroup dots = (ViewGroup) home.findViewById(R.id.layout_indicator);
		waitFor(() -> dots.getChildCount() == 3);
		((ViewGroup) ((ViewGroup) home.findViewById(R.id.view_pager)).getChildAt(0)).getChildAt(0).performClick();
		assertEquals(WebViewActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void recommendedJobsListTheCitysHomeJobsAndOpenOne() {
		HomeActivity home = home();
		ListView list = (ListView) home.findViewById(R.id.list);
		assertEquals(List.of("开业活动礼仪", "周末餐厅服务员", "初中数学家教", "车展礼仪", "快递驿站全职店员", "超市饮料促销"),
				titles(list));

		// Adapter positions count the header views, so the header count is added to reach the
		// second job, whose jobId is "2".
		list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list).performClick();
		Intent detail = shadowOf(home).getNextStartedActivity();
		assertEquals(PartTimeDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("2", detail.getStringExtra("jobId"));
		// The detail intent must carry a malready extra; its value is not checked.
		assertTrue(detail.hasExtra("malready"));
	}

	@Test
	public void scrollingSwapsTheBarsAndShowsBackToTop() {
		HomeActivity home = home();
		ListView list = (ListView) home.findViewById(R.id.list);
		View floating = home.findViewById(R.id.main_rl_seach), up = home.findViewById(R.id.iv_float_up);
		// At the top the floating search bar and back-to-top button are hidden; from row 3 both
		// show, and the button scrolls back to row 0 and hides them again.
		assertFalse(floating.isShown());
		assertFalse(up.isShown());

		scrollTo(list, 3);
		assertTrue(floating.isShown());
		assertTrue(up.isShown());

		up.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, list.getFirstVisiblePosition());
		assertFalse(floating.isShown());
		assertFalse(up.isShown());
	}

	@Test
	public void bothSearchBoxesOpenSearch() {
		HomeActivity home = home();
		for (int id : new int[] { R.id.main_tv_search2, R.id.main_tv_search }) {
			home.findViewById(id).performClick();
			assertEquals(SearchActivity.class.getName(),
					shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void searchListsMatchingJobsAndCancelCloses() {
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		TextView input = (TextView) search.findViewById(R.id.search_et_search);
		TextView action = (TextView) search.findViewById(R.id.search_tv_cancel);
		View clear = search.findViewById(R.id.search_iv_delete);
		ListView list = (ListView) search.findViewById(R.id.list);

		input.setText("家教");
		// Typing turns the cancel label into the search label and shows the clear icon; clicking
		// the label then runs the search.
		assertEquals("搜索", action.getText().toString());
		assertTrue(clear.isShown());
		action.performClick();
		waitFor(() -> !titles(list).isEmpty());
		// Sorted so the assertion does not depend on the order of the results.
		assertEquals(List.of("初中数学家教", "小学语文家教", "高中英语家教"), sorted(titles(list)));

		clear.performClick();
		assertEquals("", input.getText().toString());
		// Clearing empties the field and turns the action back into cancel, which then finishes
		// the screen.
		assertEquals("取消", action.getText().toString());
		assertFalse(clear.isShown());
		action.performClick();
		assertTrue(search.isFinishing());
	}

	static List<String> sorted(List<String> in) {
		List<String> out = new ArrayList<>(in);
		// A null comparator sorts by natural String order.
		out.sort(null);
		return out;
	}

	/** Pulling loads page 1 again; the end of the list loads the next page until pn reaches tp. */
	@Test
	public void listPagesUntilTheLastAndPullStartsOver() {
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		ListView list = (ListView) search.findViewById(R.id.list);
		// The first page, loaded by a pull, holds 10 jobs.
		pull(search.findViewById(R.id.mPullRefreshView));
		waitFor(() -> titles(list).size() == 10);

		// Reaching row 9 loads page 2; reaching row 19 loads nothing more and the footer is gone,
		// so the list ends at 20.
		scrollTo(list, 9);
		waitFor(() -> titles(list).size() == 20);
		scrollTo(list, 19);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(20, titles(list).size());
		assertEquals(0, list.getFooterViewsCount());

		// Back on top, a pull reloads page 1 and replaces the list, so it shrinks back to 10.
		scrollTo(list, 0);
		pull(search.findViewById(R.id.mPullRefreshView));
		waitFor(() -> titles(list).size() == 10);
	}

	@Test
	public void noMatchShowsTheEmptyTextAndAFailedLoadOffersRetry() {
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		TextView tip = (TextView) search.findViewById(R.id.error_tv_tip);
		View retry = search.findViewById(R.id.error_btn_retry);
		((TextView) search.findViewById(R.id.search_et_search)).setText("没有这种兼职");
		search.findViewById(R.id.search_tv_cancel).performClick();
		waitFor(() -> tip.isShown());
		assertEquals("抱歉，没有找到你想要的兼职哦", tip.getText().toString());
		assertFalse(retry.isShown());

		// Points ab.http.server at a port nothing listens on, so the next search fails with the
		// network text and the retry button; the finally puts the address back even if the wait
		// fails.
		String at = System.getProperty("ab.http.server");
		System.setProperty("ab.http.server", "http://127.0.0.1:1");
		try {
			((TextView) search.findViewById(R.id.search_et_search)).setText("家教");
			search.findViewById(R.id.search_tv_cancel).performClick();
			waitFor(() -> retry.isShown());
			assertEquals("网络不给力，请稍后重试", tip.getText().toString());
		} finally {
			System.setProperty("ab.http.server", at);
		}
		// Retry repeats the last search, 家教, against the restored address and hides the tip.
		retry.performClick();
		ListView list = (ListView) search.findViewById(R.id.list);
		waitFor(() -> titles(list).size() == 3);
		assertFalse(tip.isShown());
	}

	@Test
	public void scanDecodesAPreviewFrameIntoTheSearchBox() throws Exception {
		HomeActivity home = home();
		home.findViewById(R.id.main_iv_add2).performClick();
		Intent start = shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals(QcodeActivity.class.getName(), start.getComponent().getClassName());

		// The scanner is built from the intent home started for a result, so its result can be
		// handed back to home.
		Activity scan = Robolectric.buildActivity(QcodeActivity.class, start).setup().get();
		ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(
				(SurfaceView) scan.findViewById(R.id.qcode_sv_preview))).getFakeSurfaceHolder();
		// The fake holder never creates a surface by itself, so every callback's surfaceCreated is
		// run by hand before the camera field is read.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		// camera is private, so it is read by reflection to feed frames to its preview callback.
		Field field = QcodeActivity.class.getDeclaredField("camera");
		field.setAccessible(true);
		Camera camera = (Camera) field.get(scan);
		// A blank frame decodes nothing and the scanner stays open; a frame holding a QR code
		// finishes it with RESULT_OK.
		shadowOf(camera).invokePreviewCallback(frame(null));
		assertFalse(scan.isFinishing());
		shadowOf(camera).invokePreviewCallback(frame("http://www.jobs.example/job/8"));
		assertTrue(scan.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());

		// Forwarding the scan result puts the decoded text into the home search box.
		shadowOf(home).receiveResult(start, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
		assertEquals("http://www.jobs.example/job/8",
				((TextView) home.findViewById(R.id.main_tv_search2)).getText().toString());
	}

	/** A 640x480 NV21 preview frame (the shadow camera's size) showing the text as a QR code, or blank. */
	static byte[] frame(String text) throws Exception {
		// NV21 holds a full-size luminance plane followed by chroma at a quarter size, so
		// 640*480*3/2 = 460800 bytes; only the luminance plane is written and the chroma stays 0.
		byte[] frame = new byte[640 * 480 * 3 / 2];
		// An empty BitMatrix has no dark modules, so every pixel becomes 255 and the frame is
		// blank.
		BitMatrix code = text == null ? new BitMatrix(640, 480) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 640, 480);
		for (int y = 0; y < 480; y++) {
			for (int x = 0; x < 640; x++) {
				frame[y * 640 + x] = (byte) (code.get(x, y) ? 0 : 255);
			}
		}
		return frame;
	}

	@Test
	public void noticesTabListsNoticesThatOpenTheirDetail() {
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
		HomeActivity home = controller.get();
		TabHost tabs = (TabHost) home.findViewById(android.R.id.tabhost);
		// A new intent with action tab_3 switches to the notices tab, and idling lets the list
		// fill.
		controller.newIntent(new Intent("tab_3"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("tab_3", tabs.getCurrentTabTag());
		ListView notices = (ListView) home.findViewById(R.id.listview);
		assertTrue(notices.isShown());
		// The texts under the decor view must include 消息.
		assertTrue(AppStart.texts(home.getWindow().getDecorView()).contains("消息"));

		notices.getAdapter().getView(0, null, notices).performClick();
		assertEquals(NoticeDetailActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		// An action that names no known tab selects tab_4.
		controller.newIntent(new Intent("other"));
		assertEquals("tab_4", tabs.getCurrentTabTag());
	}
}
