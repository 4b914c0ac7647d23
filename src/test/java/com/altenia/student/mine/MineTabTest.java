/*
 * Robolectric tests of the home screen's 我的 tab. With the seeded account logged in, the tab shows
 * name, phone and balance, and each row starts its own mine screen; when logged out, the account
 * rows redirect to login while settings stays reachable. Further tests check the about pager's
 * dots after recreation, the share popup closing after every choice, the image viewer opened from
 * the avatar and from a job logo, and the bank-card pages. Each test starts from Mine.tab() and
 * inspects the intents that the clicks queue.
 */
package com.altenia.student.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.altenia.student.AppStart;
import com.altenia.student.AppTest;
import com.altenia.student.R;
import com.altenia.student.model.home.HomeActivity;
import com.altenia.student.model.login.LoginActivity;
import com.altenia.student.model.mine.MineAboutYbkActivity;
import com.altenia.student.model.part_time.PartTimeDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MineTabTest extends AppTest {

	/**
	 * The short class name is relative to the app package, which is why the tests compare it with
	 * a ".model.mine." prefix; reading it also removes the queued intent, so each click is matched
	 * to exactly one start.
	 */
	static String started(Activity from) {
		return shadowOf(from).getNextStartedActivity().getComponent().getShortClassName();
	}

	@Test
	public void loggedInTabShowsTheAccountAndOpensEachEntry() throws Exception {
		Mine.logIn(Mine.PHONE, "123456");
		HomeActivity home = Mine.tab();
		// The profile arrives asynchronously, so the test polls for the name before it reads the
		// other fields.
		waitFor(() -> Mine.text(home, R.id.mine_name).equals("张三"));
		assertEquals("13800000000", Mine.text(home, R.id.mine_phone_number));
		assertEquals("210.00", Mine.text(home, R.id.mine_yu_e_yuan));
		assertTrue(home.findViewById(R.id.layout_phone).isShown());
		// The two arrays run in parallel: entry i must start screens[i]. The withdrawal row leads
		// to a class in the account subpackage.
		int[] entries = { R.id.layout_head, R.id.mine_ll_yibaoming, R.id.mine_ll_yiwangong, R.id.mine_ll_daipingjia,
				R.id.mine_tixian, R.id.mine_rl_sfrenzheng, R.id.mine_rl_setting, R.id.mine_rl_about };
		String[] screens = { "MineMyDataActivity", "MineAlreadyRegisteredActivity", "MineAlreadyCompletedActivity",
				"MineWaitEvaluationActivity", "account.MineMyAccountActivity", "MineAuthenticationActivity",
				"MineSettingActivity", "MineAboutYbkActivity" };
		for (int i = 0; i < entries.length; i++) {
			home.findViewById(entries[i]).performClick();
			assertEquals(".model.mine." + screens[i], started(home));
		}
	}

	@Test
	public void loggedOutTabOffersLoginBeforeTheJobLists() {
		HomeActivity home = Mine.tab();
		assertEquals("登录/注册", Mine.text(home, R.id.mine_name));
		assertEquals("0.00", Mine.text(home, R.id.mine_yu_e_yuan));
		assertFalse(home.findViewById(R.id.layout_phone).isShown());
		// When logged out, each of these account rows must start login instead of its own screen;
		// the full class name is compared because login is outside model.mine.
		for (int entry : new int[] { R.id.layout_head, R.id.mine_ll_yibaoming, R.id.mine_tixian }) {
			home.findViewById(entry).performClick();
			assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
		// Settings opens even without a session.
		home.findViewById(R.id.mine_rl_setting).performClick();
		assertEquals(".model.mine.MineSettingActivity", started(home));
	}

	@Test
	public void aboutDotsFollowThePage() throws Exception {
		HomeActivity home = Mine.tab();
		home.findViewById(R.id.mine_rl_about).performClick();
		// a rotation builds the pages anew from their saved state
		Activity about = Robolectric.buildActivity(MineAboutYbkActivity.class, shadowOf(home).getNextStartedActivity())
				.setup().recreate().get();
		ViewPager pager = (ViewPager) about.findViewById(R.id.main_gallery);
		// The pager adds its pages during layout, so frames must run before child 0 exists.
		Mine.frames();
		ImageView first = (ImageView) ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
		// Proves that the first page's image was created from the drawable resource "one".
		assertEquals(R.drawable.one, shadowOf(first.getDrawable()).getCreatedFromResId());
		LinearLayout dots = (LinearLayout) about.findViewById(R.id.main_lin);
		assertEquals(4, pager.getAdapter().getCount());
		assertEquals(4, dots.getChildCount());
		// Pages 0, 2 and 3 cover a jump over page 1 and the last page; for page 2, only dot 2 is
		// selected and dots 0, 1 and 3 are not.
		for (int page : new int[] { 0, 2, 3 }) {
			pager.setCurrentItem(page);
			for (int i = 0; i < 4; i++)
				assertEquals(i == page, dots.getChildAt(i).isSelected());
		}
	}

	@Test
	public void sharePopupSendsAndCloses() {
		HomeActivity home = Mine.tab();
		// Passes 0 to 2 click the three share targets, and pass 3 taps the popup's content view;
		// every route must dismiss the popup, so it is reopened on each pass.
		for (int item = 0; item < 4; item++) {
			home.findViewById(R.id.layout_share).performClick();
			// The popup is looked up through the application shadow because it is not part of the
			// activity's view tree.
			PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			assertTrue(popup.isShowing());
			GridView grid = (GridView) popup.getContentView().findViewById(R.id.grid_area);
			// Grid children exist only after layout, so frames run before the labels are read and
			// the items clicked.
			Mine.frames();
			assertEquals("微信|朋友圈|QQ", String.join("|", com.altenia.student.AppStart.texts(grid)));
			if (item < 3)
				grid.performItemClick(grid.getChildAt(item), item, item);
			else
				popup.getContentView().performClick();
			// The dismissal may be posted, so another frames call runs before isShowing is
			// checked.
			Mine.frames();
			assertFalse(popup.isShowing());
		}
	}

	@Test
	public void avatarAndCompanyLogoOpenTheViewer() throws Exception {
		Mine.logIn(Mine.PHONE, "123456");
		HomeActivity home = Mine.tab();
		waitFor(() -> Mine.text(home, R.id.mine_name).equals("张三"));
		home.findViewById(R.id.mine_im_title).performClick();
		Activity viewer = Mine.next(home);
		assertTrue(viewer.getIntent().getStringExtra("imgurl").startsWith("http://headimage.static.example/"));
		// Builds a down event at (10,10) whose down and event times are the same instant; the
		// viewer must finish on this single touch.
		long t = SystemClock.uptimeMillis();
		viewer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertTrue(viewer.isFinishing());

		// The job detail is launched directly with jobId 1 and the completed flag, the same extras
		// the completed list sends.
		Activity detail = AppStart.launch(new Intent(home, PartTimeDetailActivity.class).putExtra("jobId", "1")
				.putExtra("malready", "alreadycompleted"));
		// The logo gets its click listener only once the details have loaded, so the test waits
		// for the listener before clicking.
		waitFor(() -> detail.findViewById(R.id.already_job_logo).hasOnClickListeners());
		detail.findViewById(R.id.already_job_logo).performClick();
		assertTrue(Mine.next(detail).getIntent().getStringExtra("imgurl").endsWith("/company1.png"));
	}

	@Test
	public void bankCardPagesOpenByIntent() throws Exception {
		// The bank-card and WeChat pages are launched by intent, not reached through the tab.
		Activity cards = AppStart.launch(new Intent(RuntimeEnvironment.getApplication(),
				com.altenia.student.model.mine.MineBankCardManagementActivity.class));
		assertEquals("银行卡管理", Mine.text(cards, R.id.title));
		Mine.frames();
		// The card list must have rows after a layout pass.
		assertTrue(((ListView) cards.findViewById(R.id.management_card_lv)).getChildCount() > 0);
		assertEquals("绑定银行卡", Mine.text(Mine.open(cards, R.id.iv_head_right), R.id.title));
		// These two pages are addressed by class-name string, and the only check is that each sets
		// a non-empty title.
		for (String page : new String[] { "MineBindWeChatActivity", "MineRelieveWeChatActivity" }) {
			Activity a = AppStart.launch(new Intent().setClassName(RuntimeEnvironment.getApplication(),
					"com.altenia.student.model.mine." + page));
			assertFalse(Mine.text(a, R.id.title).isEmpty());
		}
	}
}
