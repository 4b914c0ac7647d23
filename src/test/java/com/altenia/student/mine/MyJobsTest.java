/*
 * Tests of the three job lists under the tab: registered jobs with their attendance grid and
 * paging, completed jobs, and the pending/evaluated pair together with the evaluation screen.
 * rows() counts adapter items minus footers and returns -1 before an adapter exists. row() maps a
 * list position to the on-screen child after a layout pass. Both are used inside waitFor polls
 * because the lists load asynchronously. Server state is shaped first, through setAttendance,
 * SignupRequest or markCompleted, and only then is the list opened.
 */
package com.altenia.student.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.altenia.student.AppStart;
import com.altenia.student.AppTest;
import com.altenia.student.R;
import com.altenia.student.model.home.HomeActivity;
import com.altenia.student.model.mine.CommitEvaluationActivity;
import com.altenia.student.model.mine.MineWaitEvaluationActivity;
import com.altenia.student.net.parttime.SignupRequest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

public class MyJobsTest extends AppTest {

	static ListView list(Activity a) {
		return (ListView) a.findViewById(R.id.list);
	}

	static int rows(Activity a) {
		// Footer views are left out so the count matches the jobs; -1 tells "no adapter yet" apart
		// from an empty list.
		return list(a).getAdapter() == null ? -1 : list(a).getAdapter().getCount() - list(a).getFooterViewsCount();
	}

	/** The row's view as the list lays it out. */
	static View row(Activity a, int position) {
		Mine.frames();
		// A ListView's children are only its visible rows, so the position is offset by the first
		// visible one; for example, position 10 with first visible 8 gives child 2.
		return list(a).getChildAt(position - list(a).getFirstVisiblePosition());
	}

	static String monthDay(LocalDate day) {
		// Formats the day's local midnight as month.day; for example, the ninth of May gives
		// "05.09".
		return new SimpleDateFormat("MM.dd").format(Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant()));
	}

	@Test
	public void registeredJobsShowAttendanceAndOpenTheDetail() throws Exception {
		Mine.logIn(Mine.PHONE, "123456");
		LocalDate day = LocalDate.now().plusDays(1);
		// Attendance for job 2 is set with tomorrow's date, so the first grid cell must show that
		// date in monthDay form.
		server.setAttendance(Mine.PHONE, 2, day.toString(), 4);
		Activity registered = Mine.open(Mine.tab(), R.id.mine_ll_yibaoming);
		waitFor(() -> rows(registered) == 2);
		View row = row(registered, 1);
		assertEquals("周末餐厅服务员", Mine.text(row, R.id.comm_tv_title));
		assertEquals("天", Mine.text(row, R.id.tv_unit));
		// The attendance panel stays hidden until its header row is clicked.
		assertFalse(row.findViewById(R.id.layout_registered).isShown());
		row.findViewById(R.id.rlayout_kaoqin).performClick();
		assertTrue(row.findViewById(R.id.layout_registered).isShown());
		GridView grid = (GridView) row.findViewById(R.id.work_status);
		assertEquals(2, grid.getAdapter().getCount());
		TextView first = (TextView) grid.getAdapter().getView(0, null, grid);
		assertEquals(monthDay(day), first.getText().toString());
		assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.color_9),
				((ColorDrawable) first.getBackground()).getColor());
		TextView second = (TextView) grid.getAdapter().getView(1, null, grid);
		assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.color_6),
				((ColorDrawable) second.getBackground()).getColor());

		// The job image opens the detail with the job's id and the alreadyregistered flag, and the
		// opened detail must then offer 取消报名.
		row.findViewById(R.id.comm_iv_title).performClick();
		Intent detail = shadowOf(registered).getNextStartedActivity();
		assertEquals("2", detail.getStringExtra("jobId"));
		assertEquals("alreadyregistered", detail.getStringExtra("malready"));
		Activity shown = AppStart.launch(detail);
		waitFor(() -> Mine.text(shown, R.id.part_time_details_apply).equals("取消报名"));
	}

	@Test
	public void registeredJobsComeAPageAtATime() throws Exception {
		Mine.newUser(server, "13900000301");
		// Eleven sign-ups as {jobId, days from today}: one more than the ten rows of the first
		// load, so the eleventh must come from a further load.
		int[][] jobs = { { 3, 0 }, { 7, 0 }, { 9, 0 }, { 11, 0 }, { 12, 0 }, { 13, 2 }, { 14, 4 }, { 15, 1 },
				{ 16, 5 }, { 17, 0 }, { 19, 6 } };
		for (int[] job : jobs) {
			Recorder r = new Recorder();
			new SignupRequest(r).start(String.valueOf(job[0]), LocalDate.now().plusDays(job[1]).toString());
			r.await(201);
		}
		Activity registered = Mine.open(Mine.tab(), R.id.mine_ll_yibaoming);
		waitFor(() -> rows(registered) == 10);
		// Selecting the tenth row scrolls to the end of the first load, which must trigger the
		// next one; frames lets the scroll settle before polling.
		list(registered).setSelection(9);
		Mine.frames();
		waitFor(() -> rows(registered) == 11);
		list(registered).setSelection(10);
		// Position 10 is the only row beyond the first ten, so its title proves the further load
		// arrived.
		assertEquals("快递分拣员（夜班）", Mine.text(row(registered, 10), R.id.comm_tv_title));
	}

	@Test
	public void noJobsShowTheEmptyPage() throws Exception {
		Mine.newUser(server, "13900000302");
		HomeActivity home = Mine.tab();
		// For a user with no jobs, all three lists share the same empty page and tip, and their
		// lists are hidden.
		for (int entry : new int[] { R.id.mine_ll_yibaoming, R.id.mine_ll_yiwangong, R.id.mine_ll_daipingjia }) {
			Activity screen = Mine.open(home, entry);
			waitFor(() -> screen.findViewById(R.id.layout_error).isShown());
			assertEquals("您还没有兼职记录哦", Mine.text(screen, R.id.error_tv_tip));
			assertFalse(list(screen).isShown());
		}
	}

	@Test
	public void completedJobsOpenTheDetailWithoutItsBar() throws Exception {
		Mine.logIn(Mine.PHONE, "123456");
		Activity completed = Mine.open(Mine.tab(), R.id.mine_ll_yiwangong);
		waitFor(() -> rows(completed) == 2);
		View row = row(completed, 0);
		assertEquals("初中数学家教", Mine.text(row, R.id.comm_tv_title));
		assertEquals("￥100.00/时", Mine.text(row, R.id.predict));
		assertEquals("商场传单派发", Mine.text(row(completed, 1), R.id.comm_tv_title));
		row.findViewById(R.id.rl_completed).performClick();
		Intent detail = shadowOf(completed).getNextStartedActivity();
		assertEquals("1", detail.getStringExtra("jobId"));
		assertEquals("alreadycompleted", detail.getStringExtra("malready"));
		Activity shown = AppStart.launch(detail);
		waitFor(() -> Mine.text(shown).contains("初中数学家教"));
		// A detail opened from the completed list hides its bottom bar.
		assertFalse(shown.findViewById(R.id.bottom).isShown());
	}

	/** Pending rows offer 评价; evaluated rows show stars, date and text; an evaluation moves the job over. */
	@Test
	public void evaluationMovesAJobFromPendingToEvaluated() throws Exception {
		Mine.logIn(Mine.PHONE, "123456");
		MineWaitEvaluationActivity tabs = Mine.open(Mine.tab(), R.id.mine_ll_daipingjia);
		waitFor(() -> rows(tabs) == 1);
		View pending = row(tabs, 0);
		assertEquals("初中数学家教", Mine.text(pending, R.id.tv_job_name));
		assertEquals("企业已认证", Mine.text(pending, R.id.tv_verify));
		assertTrue(pending.findViewById(R.id.tv_evalute).isShown());
		assertFalse(pending.findViewById(R.id.layout_evaluate).isShown());

		// tv_head2 switches to the evaluated tab and tv_head1 back to pending; each switch reloads
		// the list, so rows are polled again.
		tabs.findViewById(R.id.tv_head2).performClick();
		waitFor(() -> rows(tabs) == 1 && !tabs.isFinishing());
		View evaluated = row(tabs, 0);
		assertEquals("商场传单派发", Mine.text(evaluated, R.id.tv_job_name));
		assertEquals("老师很和气，结算及时", Mine.text(evaluated, R.id.businesscardsingle_content_abstract));
		assertEquals(4f, ((RatingBar) evaluated.findViewById(R.id.rb_client_evaluate)).getRating(), 0);
		assertFalse(evaluated.findViewById(R.id.tv_evalute).isShown());

		tabs.findViewById(R.id.tv_head1).performClick();
		waitFor(() -> rows(tabs) == 1);
		row(tabs, 0).findViewById(R.id.tv_evalute).performClick();
		Intent opened = shadowOf(tabs).getNextStartedActivity();
		CommitEvaluationActivity commit = AppStart.launch(opened);
		assertEquals("初中数学家教", Mine.text(commit, R.id.tv_job_name));
		((RatingBar) commit.findViewById(R.id.rb_rate)).setRating(5);
		((TextView) commit.findViewById(R.id.et_client_evaluation)).setText("讲解清楚");
		commit.findViewById(R.id.commit_evaluation).performClick();
		waitFor(commit::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(commit).getResultCode());
		// The result is handed back by hand; on an OK result, the pending list reloads and, with
		// its one job now evaluated, shows the empty page.
		shadowOf(tabs).receiveResult(opened, Activity.RESULT_OK, null);
		waitFor(() -> tabs.findViewById(R.id.layout_error).isShown());

		tabs.findViewById(R.id.tv_head2).performClick();
		waitFor(() -> rows(tabs) == 2);
		// The new evaluation comes first in the evaluated list, now two rows long.
		assertEquals("讲解清楚", Mine.text(row(tabs, 0), R.id.businesscardsingle_content_abstract));
	}

	@Test
	public void anEvaluationNeedsAStar() throws Exception {
		Mine.newUser(server, "13900000303");
		Recorder r = new Recorder();
		// A fresh user signs up for job 3 today, and the server marks it completed, so exactly one
		// pending row exists.
		new SignupRequest(r).start("3", LocalDate.now().toString());
		r.await(201);
		server.markCompleted("13900000303", 3);
		MineWaitEvaluationActivity tabs = Mine.open(Mine.tab(), R.id.mine_ll_daipingjia);
		waitFor(() -> rows(tabs) == 1);
		row(tabs, 0).findViewById(R.id.tv_evalute).performClick();
		CommitEvaluationActivity commit = Mine.next(tabs);
		// Submits without touching the rating bar, so no star is given.
		commit.findViewById(R.id.commit_evaluation).performClick();
		waitFor(() -> Mine.toast("请至少评价一颗星哦~"));
		// Lets posted work run, so the isFinishing check cannot pass merely because it ran too
		// early.
		Mine.frames();
		assertFalse(commit.isFinishing());
	}
}
