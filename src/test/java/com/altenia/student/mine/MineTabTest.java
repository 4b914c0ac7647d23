package com.altenia.student.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.altenia.student.AppTest;
import com.altenia.student.R;
import com.altenia.student.model.home.HomeActivity;

import org.junit.Test;

public class MineTabTest extends AppTest {

	@Test
	public void loggedInTabShowsTheAccount() {
		Mine.logIn(Mine.PHONE, "123456");
		HomeActivity home = Mine.tab();
		TextView name = (TextView) home.findViewById(R.id.mine_name);
		waitFor(() -> name.getText().toString().equals("张三"));
		assertEquals("13800000000", ((TextView) home.findViewById(R.id.mine_phone_number)).getText().toString());
		assertEquals("210.00", ((TextView) home.findViewById(R.id.mine_yu_e_yuan)).getText().toString());
		assertTrue(home.findViewById(R.id.layout_phone).isShown());
		System.out.println(Mine.text(home));
	}

	@Test
	public void loggedOutTabOffersLogin() {
		HomeActivity home = Mine.tab();
		assertEquals("登录/注册", ((TextView) home.findViewById(R.id.mine_name)).getText().toString());
		assertEquals("0.00", ((TextView) home.findViewById(R.id.mine_yu_e_yuan)).getText().toString());
		home.findViewById(R.id.layout_head).performClick();
		assertEquals("com.altenia.student.model.login.LoginActivity",
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
