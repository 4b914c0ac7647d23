/*
 * Drives each account job through its real screens with Robolectric: login, registration, password
 * reset, logout, password change, the login gate, the back-to-exit rule and the QQ and WEIXIN
 * entry points. The static helpers logIn and register fill in and submit a form through Screens.
 * Tests then wait until that screen finishes. Where a screen was started for a result, the test
 * hands the result code and intent back to the caller with receiveResult, because the shadows do
 * not route results between activities on their own. Session and stored values live in UserManager
 * and PrefsManager, which the assertions read after each flow.
 */
package com.altenia.student.account;

import static com.altenia.student.account.Screens.click;
import static com.altenia.student.account.Screens.next;
import static com.altenia.student.account.Screens.open;
import static com.altenia.student.account.Screens.text;
import static com.altenia.student.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.altenia.student.AppTest;
import com.altenia.student.R;
import com.altenia.student.manager.PrefsManager;
import com.altenia.student.manager.UserManager;
import com.altenia.student.model.home.HomeActivity;
import com.altenia.student.model.home.StartActivity;
import com.altenia.student.model.login.LoginActivity;
import com.altenia.student.model.login.OAuth.WEIXIN;
import com.altenia.student.model.login.forget.ForgetPsw01;
import com.altenia.student.model.login.forget.ForgetPsw02;
import com.altenia.student.model.mine.MineSettingActivity;
import com.altenia.student.model.mine.MineUpdatePwdActivity;
import com.altenia.student.model.register.RegisterActivity01;
import com.altenia.student.model.register.RegisterActivity02;
import com.altenia.student.model.register.RegisterActivity03;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account jobs, each from its first screen to where the code ends it, against the backend stand-in. */
public class AccountJobsTest extends AppTest {

	/**
	 * The login tests use this account without registering it first, so the server must already
	 * accept this phone and password.
	 */
	static final String PHONE = "13800000000", PASSWORD = "123456";

	static void logIn(LoginActivity login, String phone, String password) {
		// type takes alternating id and text pairs, so both fields are filled before the single
		// click.
		type(login, R.id.et_phone, phone, R.id.et_pwd, password);
		click(login, R.id.btn_login);
	}

	/** Asks for a code, then fills the form with the code the server issued and submits it. */
	static void register(RegisterActivity01 form, String phone, String password) {
		type(form, R.id.register02_et_psw, phone);
		click(form, R.id.btn_getcode);
		// After the success toast the code button must be disabled and show its countdown label,
		// so no second code can be requested until it ends.
		awaitToast("获取验证码成功");
		assertFalse(form.findViewById(R.id.btn_getcode).isEnabled());
		assertTrue(text(form, R.id.btn_getcode).endsWith("秒后重新获取"));
		// The code is read back from server for this phone, so it exists only after the code
		// request above has reached the server.
		type(form, R.id.register03_et_zfb, server.smsCode(phone), R.id.et_pwd, password, R.id.et_pwd_confirm, password);
		click(form, R.id.register03_btn_finish);
	}

	/**
	 * Class name of the component an intent targets; an intent without a component makes this
	 * throw NullPointerException.
	 */
	static String name(Intent intent) {
		return intent.getComponent().getClassName();
	}

	@Test
	public void logInFromTheStartPage() throws Exception {
		StartActivity start = open(StartActivity.class);
		click(start, R.id.login1_btn_login);
		// The start page opens login for a result with request code 2, and registration with
		// request code 1, as the next test checks.
		IntentForResult req = shadowOf(start).getNextStartedActivityForResult();
		assertEquals(2, req.requestCode);
		// The login screen is built from the very intent the start page sent.
		LoginActivity login = open(req.intent);
		logIn(login, PHONE, PASSWORD);
		waitFor(login::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertEquals(PHONE, UserManager.getInstance().getUserInfo().phonenum);
		// The value stored under user_login_pwd must equal the default, so the password is not
		// kept after login.
		assertEquals("", PrefsManager.getInstance().getString("user_login_pwd", ""));
		// The start page gets RESULT_OK by hand, and only then does it start HomeActivity and
		// finish itself.
		shadowOf(start).receiveResult(req.intent, Activity.RESULT_OK, null);
		assertEquals(HomeActivity.class.getName(), name(next(start)));
		assertTrue(start.isFinishing());
	}

	@Test
	public void registerFromTheStartPageGoesHomeLoggedIn() throws Exception {
		StartActivity start = open(StartActivity.class);
		click(start, R.id.login1_btn_register);
		IntentForResult req = shadowOf(start).getNextStartedActivityForResult();
		assertEquals(1, req.requestCode);
		RegisterActivity01 form = open(req.intent);
		register(form, "13900000010", "abc123");
		waitFor(form::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
		// The registration form's own result intent is forwarded unchanged together with
		// RESULT_OK.
		shadowOf(start).receiveResult(req.intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
		assertEquals(HomeActivity.class.getName(), name(next(start)));
		// No separate login call is made here, so registration alone must leave the user logged
		// in.
		assertTrue(UserManager.getInstance().isLoggedIn());
	}

	@Test
	public void registerFromTheLoginPageLogsIn() throws Exception {
		LoginActivity login = open(LoginActivity.class);
		click(login, R.id.tv_register);
		IntentForResult req = shadowOf(login).getNextStartedActivityForResult();
		RegisterActivity01 form = open(req.intent);
		register(form, "13900000011", "abc123");
		waitFor(form::isFinishing);
		// The form's real result code is forwarded rather than a fixed one, so the login screen's
		// own handling decides the outcome: it must finish with RESULT_OK and the new phone as the
		// user.
		shadowOf(login).receiveResult(req.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
		waitFor(login::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertEquals("13900000011", UserManager.getInstance().getUserInfo().phonenum);
	}

	@Test
	public void forgottenPasswordIsReplaced() throws Exception {
		// Creates the account through the request layer, so only the reset flow runs through
		// screens.
		RequestLayerTest.register("13900000012", "abc123");
		LoginActivity login = open(LoginActivity.class);
		click(login, R.id.login02_tv_forget);
		// The reset screen is started without a request code, so it is read with next rather than
		// getNextStartedActivityForResult.
		ForgetPsw01 forget = open(next(login));
		type(forget, R.id.forgetpsw01_et_phone, "13900000012");
		click(forget, R.id.forgetpsw01_timebtn);
		awaitToast("验证码发送成功");
		// ForgetPsw01 holds the code field and also the new password fields, whose ids carry the
		// forgetpsw02 prefix.
		type(forget, R.id.forgetpsw01_et_code, server.smsCode("13900000012"), R.id.forgetpsw02_et_newpsw, "xyz789",
				R.id.forgetpsw02_et_affi_new_psw, "xyz789");
		click(forget, R.id.forgetpsw01_btn_next);
		awaitToast("修改成功");
		assertTrue(forget.isFinishing());

		// The login screen stayed open under the reset screen and is reused: the old password now
		// gets the error toast and the new one logs in.
		logIn(login, "13900000012", "abc123");
		awaitToast("账号或密码错误");
		logIn(login, "13900000012", "xyz789");
		waitFor(login::isFinishing);
	}

	@Test
	public void logOutFromTheSettings() {
		// Logs in through the request directly, so the settings screen opens with a session and
		// its bottom button reads as logout.
		new LoginRequest(new Recorder()).execute(PHONE, PASSWORD);
		waitFor(() -> UserManager.getInstance().isLoggedIn());
		MineSettingActivity settings = open(MineSettingActivity.class);
		assertEquals("注销", text(settings, R.id.setting_go_back));
		click(settings, R.id.setting_go_back);
		// Logout happens only after the confirm button of the dialog that the button opened;
		// getLatestDialog returns that dialog.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_confirm).performClick();
		waitFor(settings::isFinishing);
		assertFalse(UserManager.getInstance().isLoggedIn());
	}

	@Test
	public void passwordChangeLogsOut() throws Exception {
		RequestLayerTest.register("13900000013", "abc123");
		MineSettingActivity settings = open(MineSettingActivity.class);
		// After the registration above, the account item opens the change screen for a result with
		// request code 101, not the login screen as in the login gate test.
		click(settings, R.id.zhanghao_setting);
		IntentForResult req = shadowOf(settings).getNextStartedActivityForResult();
		assertEquals(101, req.requestCode);
		MineUpdatePwdActivity change = open(req.intent);
		type(change, R.id.update_old_pwd, "abc123", R.id.update_new_pwd, "abc456", R.id.update_new_pwd_again, "abc456");
		click(change, R.id.update_pwd_yes);
		waitFor(change::isFinishing);
		// Passing the change screen's result code back must make settings finish and end the
		// session.
		shadowOf(settings).receiveResult(req.intent, shadowOf(change).getResultCode(), null);
		waitFor(settings::isFinishing);
		assertFalse(UserManager.getInstance().isLoggedIn());
	}

	@Test
	public void loginGateOpensTheWantedScreenAfterLogin() throws Exception {
		MineSettingActivity settings = open(MineSettingActivity.class);
		click(settings, R.id.zhanghao_setting);
		// Without a session the same account item opens login first.
		LoginActivity login = open(next(settings));
		logIn(login, PHONE, PASSWORD);
		waitFor(login::isFinishing);
		// After login, settings goes on to the screen it was asked for, with the same request code
		// it uses when already logged in.
		IntentForResult req = shadowOf(settings).getNextStartedActivityForResult();
		assertEquals(MineUpdatePwdActivity.class.getName(), name(req.intent));
		assertEquals(101, req.requestCode);

		StartActivity start = open(StartActivity.class);
		// The session from the first half is still open, so startAfterLogin starts the given
		// intent at once.
		start.startAfterLogin(new Intent(start, MineSettingActivity.class));
		assertEquals(MineSettingActivity.class.getName(), name(next(start)));
	}

	@Test
	public void backingOutOfLoginTellsTheCaller() throws Exception {
		StartActivity start = open(StartActivity.class);
		Recorder caller = new Recorder();
		// The 7 passed here must come back to the caller under 3012 when login is backed out of,
		// and LoginActivity.resultHandler must then be null.
		start.showLogonView(caller, 7);
		LoginActivity login = open(next(start));
		login.onBackPressed();
		assertEquals(7, caller.await(3012));
		assertTrue(login.isFinishing());
		assertNull(LoginActivity.resultHandler);
	}

	@Test
	public void twoBackPressesOnHomeCloseEveryScreen() {
		new LoginRequest(new Recorder()).execute(PHONE, PASSWORD);
		waitFor(() -> UserManager.getInstance().isLoggedIn());
		HomeActivity home = open(HomeActivity.class);
		MineSettingActivity settings = open(MineSettingActivity.class);
		// The same ACTION_DOWN back event is dispatched twice; the first only shows the
		// press-again toast and leaves home open.
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		home.dispatchKeyEvent(back);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());
		home.dispatchKeyEvent(back);
		// The finishing happens in work queued on the main looper, so the looper is idled before
		// the checks; settings, opened after home, closes too while the session stays.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
		assertTrue(settings.isFinishing());
		assertTrue(UserManager.getInstance().isLoggedIn());
	}

	@Test
	public void qqLoginIsAuthorised() {
		LoginActivity login = open(LoginActivity.class);
		click(login, R.id.login02_iv_qq);
		// The tap creates login.qq and authorization ends later, so the test waits on its
		// authorized flag.
		assertNotNull(login.qq);
		waitFor(() -> login.qq.authorized);
	}

	@Test
	public void weixinScreenSendsTheAuthRequest() throws Exception {
		LoginActivity login = open(LoginActivity.class);
		click(login, R.id.login02_iv_weixin);
		// After its button is clicked, the WEIXIN screen shows its confirmation text in weixin_tv.
		WEIXIN weixin = open(next(login));
		click(weixin, R.id.weixin_btn);
		assertEquals("微信发送通知成功", text(weixin, R.id.weixin_tv));
	}

	@Test
	public void screensStartedOnlyByIntentWork() throws Exception {
		// These screens are built straight from their class, and each keeps its next or finish
		// button disabled until its fields are filled.
		RegisterActivity02 password = open(RegisterActivity02.class);
		assertFalse(password.findViewById(R.id.register02_btn_next).isEnabled());
		type(password, R.id.register02_et_psw, "abc123", R.id.register02_et_psw_once, "abc123");
		click(password, R.id.register02_btn_next);
		RegisterActivity03 details = open(next(password));
		assertFalse(details.findViewById(R.id.register03_btn_finish).isEnabled());
		type(details, R.id.register03_et_realName, "张三", R.id.register03_et_zfb, "zs@example.com");
		click(details, R.id.register03_btn_finish);
		// Completing the third registration step starts HomeActivity.
		assertEquals(HomeActivity.class.getName(), name(next(details)));

		ForgetPsw02 forget = open(ForgetPsw02.class);
		assertFalse(forget.findViewById(R.id.forgetpsw02_btn_finish).isEnabled());
		type(forget, R.id.forgetpsw02_et_newpsw, "abc123", R.id.forgetpsw02_et_affi_new_psw, "abc123");
		click(forget, R.id.forgetpsw02_btn_finish);
		awaitToast("修改密码完成");
	}
}
