/*
 * Tests of the profile screen opened from the tab's head row. They cover the seeded account's
 * fields, saving name and school through the editor screen, gender and birthday through dialogs,
 * and the rule that a real name must be Chinese. Edits go through UpdateMyDataActivity, and the
 * test hands its result back to the profile by hand. stored() re-reads the profile from the server
 * to prove a change was saved there and not only displayed. Tests that change data register their
 * own phone with Mine.newUser.
 */
package com.altenia.student.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.altenia.student.AppStart;
import com.altenia.student.AppTest;
import com.altenia.student.R;
import com.altenia.student.account.PersonInfoRequest;
import com.altenia.student.bean.login.UserInfo;
import com.altenia.student.manager.UserManager;
import com.altenia.student.model.mine.MineMyDataActivity;
import com.altenia.student.model.mine.UpdateMyDataActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class MyDataTest extends AppTest {

	static MineMyDataActivity myData(String phone) throws Exception {
		MineMyDataActivity data = Mine.open(Mine.tab(), R.id.layout_head);
		// The phone row is filled once the profile has loaded, so it marks the screen as ready.
		waitFor(() -> Mine.text(data, R.id.user_phone_num).equals(phone));
		return data;
	}

	static UserInfo stored() {
		// Requests the profile again and returns what UserManager holds afterwards, so assertions
		// check saved values instead of the screen.
		Recorder r = new Recorder();
		new PersonInfoRequest(r).start();
		r.await(121);
		return UserManager.getInstance().getUserInfo();
	}

	/**
	 * Kept so the same intent can be passed to receiveResult, which matches a result to the
	 * request that started it by this intent.
	 */
	static Intent opened;

	/** Opens the editor of the row, types, saves and hands the result back to my data. */
	static UpdateMyDataActivity edit(MineMyDataActivity data, int row, String text) throws Exception {
		data.findViewById(row).performClick();
		opened = shadowOf(data).getNextStartedActivity();
		UpdateMyDataActivity editor = AppStart.launch(opened);
		((EditText) editor.findViewById(R.id.new_data)).setText(text);
		// The right-hand item in the editor's title bar is the save action.
		editor.findViewById(R.id.tv_title_right).performClick();
		return editor;
	}

	@Test
	public void seededProfileShows() throws Exception {
		Mine.logIn(Mine.PHONE, "123456");
		MineMyDataActivity data = myData(Mine.PHONE);
		assertEquals("张三", Mine.text(data, R.id.user_name));
		assertEquals("女", Mine.text(data, R.id.user_Gender));
		assertEquals("1998-03-12", Mine.text(data, R.id.user_birthday));
		assertEquals("南京大学", Mine.text(data, R.id.user_school));
	}

	@Test
	public void nameAndSchoolSave() throws Exception {
		Mine.newUser(server, "13900000101");
		MineMyDataActivity data = myData("13900000101");
		for (int row : new int[] { R.id.data_name, R.id.data_school }) {
			String text = row == R.id.data_name ? "李雷" : "东南大学";
			UpdateMyDataActivity editor = edit(data, row, text);
			waitFor(() -> editor.isFinishing() && Mine.toast("修改成功"));
			assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
			// Robolectric does not deliver activity results by itself, so the editor's result
			// intent is handed back to update the profile row.
			shadowOf(data).receiveResult(opened, Activity.RESULT_OK,
					shadowOf(editor).getResultIntent());
		}
		assertEquals("李雷", Mine.text(data, R.id.user_name));
		assertEquals("东南大学", Mine.text(data, R.id.user_school));
		UserInfo user = stored();
		assertEquals("李雷", user.realname);
		assertEquals("东南大学", user.schoolName);
	}

	@Test
	public void genderAndBirthdaySave() throws Exception {
		Mine.newUser(server, "13900000102");
		MineMyDataActivity data = myData("13900000102");
		data.findViewById(R.id.data_gender).performClick();
		ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("女", picker.getItems()[0]);
		// Item 0 is 女, so item 1 chooses the other option; the row changes at once and a toast
		// confirms the save.
		picker.clickOnItem(1);
		assertEquals("男", Mine.text(data, R.id.user_Gender));
		waitFor(() -> Mine.toast("修改成功"));

		data.findViewById(R.id.data_birthday).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Fourteen 365-day years: 14 × 365 × 24 × 3600 × 1000 = 441,504,000,000 ms. The picker's
		// latest allowed date must lie that far before now, within one minute.
		long fourteenYears = 14L * 365 * 24 * 3600 * 1000;
		assertEquals(System.currentTimeMillis() - fourteenYears, date.getDatePicker().getMaxDate(), 60000);
		// DatePicker months are zero-based, so month 4 is May and the row must read 2001-05-09.
		date.updateDate(2001, 4, 9);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Mine.frames();
		assertEquals("2001-05-09", Mine.text(data, R.id.user_birthday));
		UserInfo user = stored();
		// Choosing item 1 in the picker is stored as gender 2.
		assertEquals(2, user.gender);
		assertEquals("2001-05-09", user.birthday);
	}

	/** A real name is 2 or more Chinese characters; nothing is sent otherwise. */
	@Test
	public void nameMustBeChinese() throws Exception {
		Mine.newUser(server, "13900000103");
		MineMyDataActivity data = myData("13900000103");
		// Latin letters, a single character and a mix with a digit each fail; the editor stays
		// open each time, and the stored realname stays empty.
		for (String name : new String[] { "Tom", "张", "张3" }) {
			UpdateMyDataActivity editor = edit(data, R.id.data_name, name);
			waitFor(() -> Mine.toast("真实姓名只能为中文、长度在2～10之间"));
			assertFalse(editor.isFinishing());
		}
		assertEquals("", stored().realname);
	}
}
