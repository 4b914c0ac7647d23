/*
 * Exercises the job detail screen: its fields, the state of its apply button, and signing up or
 * cancelling, with login and the date popup in between. detail launches the screen for a job id
 * and the place it was opened from (the malready extra), and it returns once the job name arrives.
 * days taps apply and returns the date list from the popup. Sign-up results are checked both on
 * screen and by asking the server again through the app's own requests.
 */
package com.altenia.student.parttime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.altenia.student.AppStart;
import com.altenia.student.R;
import com.altenia.student.bean.partTime.SignTime;
import com.altenia.student.model.login.LoginActivity;
import com.altenia.student.model.part_time.PartTimeDetailActivity;
import com.altenia.student.net.parttime.GetSelectTimeRequest;
import com.altenia.student.net.parttime.SignupRequest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.List;

public class DetailTest extends PartTimeTest {

	static PartTimeDetailActivity detail(int jobId, String from) {
		PartTimeDetailActivity d = launch(PartTimeDetailActivity.class,
				intent(PartTimeDetailActivity.class).putExtra("jobId", String.valueOf(jobId)).putExtra("malready", from));
		// An empty job name means the detail reply has not been shown yet.
		waitFor(() -> ((TextView) d.findViewById(R.id.tv_job_name)).length() > 0);
		return d;
	}

	@Test
	@SuppressWarnings("unchecked")
	public void signUpAsksForLoginThenSignsUpForTheChosenDays() {
		PartTimeDetailActivity d = detail(11, "home");
		// Nobody is logged in yet, so sign up opens the login screen instead of the dates.
		find(d.getWindow().getDecorView(), "报名").performClick();
		Intent login = shadowOf(d).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		LoginActivity l = launch(LoginActivity.class, login);
		((EditText) l.findViewById(R.id.et_phone)).setText(PHONE);
		((EditText) l.findViewById(R.id.et_pwd)).setText("123456");
		l.findViewById(R.id.btn_login).performClick();
		// After login, the detail screen goes straight to the date popup.
		waitFor(() -> popup() != null && popup().isShowing());
		View dates = popup().getContentView();
		ListView days = (ListView) dates.findViewById(R.id.popwin_listView_date);
		shadowOf(Looper.getMainLooper()).idle();
		// Pressing OK with no day picked is refused with a toast asking for a date.
		dates.findViewById(R.id.popwin_btn_ok).performClick();
		awaitToast("请选择工作日期");
		// Rows 3 and 2 are picked here.
		days.getChildAt(3).performClick();
		days.getChildAt(2).performClick();
		dates.findViewById(R.id.popwin_btn_ok).performClick();
		waitFor(() -> "已报名".equals(((Button) d.findViewById(R.id.part_time_details_apply)).getText().toString()));
		awaitToast("报名成功");
		Recorder r = new Recorder();
		new GetSelectTimeRequest(r).start("11");
		// The chosen days 2 and 3 count 2 sign-ups each, and day 1 stays at 1.
		List<SignTime> taken = (List<SignTime>) r.await(188);
		assertEquals(1, taken.get(1).numPerDay);
		assertEquals(2, taken.get(2).numPerDay);
		assertEquals(2, taken.get(3).numPerDay);
	}

	static View view(PartTimeDetailActivity d) {
		return d.getWindow().getDecorView();
	}

	static Button apply(PartTimeDetailActivity d) {
		return (Button) d.findViewById(R.id.part_time_details_apply);
	}

	@Test
	public void detailShowsEveryField() {
		PartTimeDetailActivity d = detail(8, "home");
		List<String> texts = AppStart.texts(view(d));
		SimpleDateFormat day = new SimpleDateFormat("MM.dd");
		long now = System.currentTimeMillis();
		// The last two entries are the job's days, three and four days from now in MM.dd form,
		// with 86400000 ms to a day.
		for (String text : new String[] { "金陵餐饮管理", "企业已认证", "车展礼仪", "礼仪模特",
				"实薪 300.00元/天 + 补贴50.0元/天 = 350.00元/天", "300.00", "元/天", "1", "5", "女", "有", "当天结账",
				"鼓楼区国际展览中心", "09:00", "17:00", "刘经理", "025-84001002", "南京市秦淮区贡院街8号", "身高165cm以上",
				"车展现场礼仪接待", day.format(new Date(now + 3 * 86400000L)), day.format(new Date(now + 4 * 86400000L)) })
			assertTrue(text, texts.contains(text));
		// Job 8's company is certified and the job has an interview, so the salary note stays
		// hidden; job 3 is the opposite in all three.
		assertTrue(d.findViewById(R.id.companyidentify).isSelected());
		assertTrue(d.findViewById(R.id.layout_interview).isShown());
		assertFalse(d.findViewById(R.id.is_salary).isShown());

		d = detail(3, "home"); // an uncertified company, no interview
		assertFalse(d.findViewById(R.id.companyidentify).isSelected());
		assertTrue(d.findViewById(R.id.is_salary).isShown());
		assertFalse(d.findViewById(R.id.layout_interview).isShown());
		assertTrue(AppStart.texts(view(d)).contains("元/时(3个小时)"));
	}

	@Test
	public void applyButtonFollowsTheJobAndWhereItWasOpenedFrom() {
		// Each detail call opens a new screen. Jobs 6, 4 and 5 show stopped, full and ended.
		assertEquals("已停止报名", apply(detail(6, "home")).getText().toString());
		assertFalse(apply(detail(6, "home")).isEnabled());
		assertEquals("报名已满", apply(detail(4, "home")).getText().toString());
		assertFalse(apply(detail(4, "home")).isEnabled());
		Button ended = apply(detail(5, "home"));
		assertEquals("已结束", ended.getText().toString());
		assertFalse(ended.isClickable());

		logIn(PHONE, "123456");
		// Once the user is logged in, job 2 shows they are signed up, and a job opened from the
		// completed list hides the bottom bar.
		assertEquals("已报名", apply(detail(2, "home")).getText().toString());
		assertFalse(apply(detail(2, "home")).isEnabled());
		assertFalse(detail(1, "alreadycompleted").findViewById(R.id.bottom).isShown());
	}

	@Test
	public void aUserTheCompanyBlacklistedCannotSignUp() {
		register("13900000102"); // on 金陵餐饮管理's blacklist
		logIn("13900000102", "abc123");
		// Job 11 belongs to the company that blacklisted this user.
		apply(detail(11, "home")).performClick();
		awaitToast("无法报名");
		assertEquals(null, popup()); // no dates asked for
	}

	@Test
	public void fullTimeJobSignsUpThroughAConfirmDialog() {
		logIn(PHONE, "123456");
		PartTimeDetailActivity d = detail(18, "home");
		// Job 18 is full time, so sign up asks in a dialog instead of the date popup. Confirming
		// closes the dialog and the button turns to signed up.
		apply(d).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(AppStart.texts(dialog.getWindow().getDecorView()).contains("确认报名"));
		find(dialog.getWindow().getDecorView(), "确认").performClick();
		assertFalse(dialog.isShowing());
		awaitToast("报名成功");
		waitFor(() -> "已报名".equals(apply(d).getText().toString()));
	}

	@Test
	public void cancelSignUpFromTheRegisteredList() {
		logIn(PHONE, "123456");
		PartTimeDetailActivity d = detail(10, "alreadyregistered");
		// Opened from the registered list, the apply button becomes a cancel button. The cancel is
		// confirmed in a dialog, and afterwards the button reads 报名 again.
		assertEquals("取消报名", apply(d).getText().toString());
		apply(d).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(AppStart.texts(dialog.getWindow().getDecorView()).contains("确认取消报名？"));
		find(dialog.getWindow().getDecorView(), "取消报名").performClick();
		awaitToast("取消报名成功");
		waitFor(() -> "报名".equals(apply(d).getText().toString()));
	}

	@Test
	public void dateChoiceSkipsPastAndFullDays() {
		logIn(PHONE, "123456");
		Recorder r = new Recorder();
		new SignupRequest(r).start("15", LocalDate.now().plusDays(2).toString());
		r.await(201); // 15 needs 2 a day and had 1: that day is now full
		// A second user sees the day the first user just filled.
		register("13900000101");
		logIn("13900000101", "abc123");
		ListView days = days(detail(15, "home"));
		// The first row is tomorrow; the second row, the full day, carries the marker that the
		// first lacks.
		assertEquals(LocalDate.now().plusDays(1).toString(), text(days.getChildAt(0)).getText().toString());
		assertFalse(days.getChildAt(0).findViewById(R.id.search_iv_delete).isShown());
		assertTrue(days.getChildAt(1).findViewById(R.id.search_iv_delete).isShown());
		// Tapping the full day leaves it unselected, while tomorrow becomes selected.
		days.getChildAt(1).performClick();
		days.getChildAt(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(text(days.getChildAt(1)).isSelected());
		assertTrue(text(days.getChildAt(0)).isSelected());

		popup().getContentView().findViewById(R.id.popwin_btn_cancel).performClick();
		assertFalse(popup().isShowing());
		days = days(detail(1, "home")); // began yesterday
		// Its first day is already past, so that row is disabled while row 2 stays enabled.
		assertFalse(text(days.getChildAt(0)).isEnabled());
		assertTrue(text(days.getChildAt(2)).isEnabled());
	}

	static TextView text(View row) {
		return (TextView) row.findViewById(R.id.date_pop_tv2);
	}

	static ListView days(PartTimeDetailActivity d) {
		apply(d).performClick();
		// Idling after the popup shows lets the list lay out its rows before getChildAt is used.
		waitFor(() -> popup() != null && popup().isShowing());
		shadowOf(Looper.getMainLooper()).idle();
		return (ListView) popup().getContentView().findViewById(R.id.popwin_listView_date);
	}
}
