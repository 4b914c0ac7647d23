/*
 * Follows the home screen's 附近 shortcut into the part-time screen. It checks the started intent's
 * filter extra, launches the screen from that intent, switches to the third page, narrows the
 * lists by a type picked in the title-bar popup, and opens a row's detail. The screen is launched
 * by hand because Robolectric only records the started intent.
 */
package com.altenia.student.parttime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.altenia.student.R;
import com.altenia.student.bean.mine.WorkListBean;
import com.altenia.student.model.home.HomeActivity;
import com.altenia.student.model.part_time.PartTimeActivity;
import com.altenia.student.model.part_time.PartTimeDetailActivity;

import org.junit.Test;

public class ShortcutListTest extends PartTimeTest {

	@Test
	public void homeShortcutOpensItsCategoryWithItsOwnFilterAndRowsOpenTheDetail() {
		HomeActivity home = launch(HomeActivity.class, intent(HomeActivity.class));
		home.findViewById(R.id.main_tv_near).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals("2", next.getStringExtra("filter"));
		// Launching from the recorded intent keeps its extras, so the screen gets filter "2".
		PartTimeActivity screen = launch(PartTimeActivity.class, next);
		assertEquals("附近兼职", ((TextView) screen.findViewById(R.id.title)).getText().toString());
		ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
		ListView list = (ListView) pager.getChildAt(0).findViewById(R.id.list);
		ListView third = (ListView) pager.getChildAt(2).findViewById(R.id.list);
		// Pages 0 and 2 both reload for the filter, so the wait covers the first and third lists.
		waitFor(() -> rows(list) == 5 && rows(third) == 5); // 南京's 附近 jobs

		screen.findViewById(R.id.tv_head3).performClick();
		assertEquals(2, pager.getCurrentItem());
		assertTrue(screen.findViewById(R.id.tv_head3).isSelected());

		screen.findViewById(R.id.tv_title_right).performClick();
		waitFor(() -> find(popup().getContentView(), "快递分拣") != null);
		find(popup().getContentView(), "快递分拣").performClick();
		popup().getContentView().findViewById(R.id.btn_confirm).performClick();
		waitFor(() -> rows(list) == 2 && rows(third) == 2);

		// Idling lets the list lay out the reloaded rows, so its first child exists for the new
		// data before it is clicked.
		shadowOf(Looper.getMainLooper()).idle();
		list.getChildAt(0).performClick();
		Intent detail = shadowOf(screen).getNextStartedActivity();
		assertEquals(PartTimeDetailActivity.class.getName(), detail.getComponent().getClassName());
		// jobId travels as a string extra, so the bean's id is compared through String.valueOf.
		assertEquals(String.valueOf(((WorkListBean) list.getAdapter().getItem(0)).jobId), detail.getStringExtra("jobId"));
		assertEquals("home", detail.getStringExtra("malready"));
	}
}
