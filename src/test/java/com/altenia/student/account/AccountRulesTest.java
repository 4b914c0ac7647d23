/*
 * Checks what the account forms refuse: InputValidator's phone and password rules, the toasts each
 * form shows before or after asking the server, background taps, and what an expired token does on
 * a screen and in a home tab. Each refusal goes through refused, which clears old toasts, types,
 * clicks and waits for the expected toast while the screen stays open. Fields keep their text
 * between calls on the same form, so each call retypes only the fields that change, and the order
 * of the calls decides which check is reached.
 */
package com.altenia.student.account;

import static com.altenia.student.account.Screens.click;
import static com.altenia.student.account.Screens.next;
import static com.altenia.student.account.Screens.open;
import static com.altenia.student.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TabHost;

import com.altenia.student.AppTest;
import com.altenia.student.R;
import com.altenia.student.manager.UserManager;
import com.altenia.student.model.home.HomeActivity;
import com.altenia.student.model.login.LoginActivity;
import com.altenia.student.model.login.forget.ForgetPsw01;
import com.altenia.student.model.login.forget.ForgetPsw02;
import com.altenia.student.model.mine.MineUpdatePwdActivity;
import com.altenia.student.model.register.RegisterActivity01;
import com.altenia.student.model.register.RegisterActivity02;
import com.altenia.student.model.register.RegisterActivity03;
import com.altenia.student.util.InputValidator;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The checks the account forms make before and after the server answers, and the expired session. */
public class AccountRulesTest extends AppTest {

	/**
	 * Toast shared by the register and reset forms for most password refusals.
	 */
	static final String BAD_PASSWORD = "请输入6位到20位之间数字和字母组合的密码";

	/** Types, clicks, and expects this toast with the screen still open. */
	static void refused(Activity a, int button, String toast, Object... idsAndTexts) {
		// Clears toasts from earlier steps, so only a toast shown after this click can end the
		// wait.
		ShadowToast.reset();
		type(a, idsAndTexts);
		click(a, button);
		awaitToast(toast);
		assertFalse(a.isFinishing());
	}

	@Test
	public void phoneAndPasswordRules() {
		// The refused phones cover 10 and 12 digits, a leading 2, a letter and the empty string.
		assertTrue(InputValidator.isValidPhone("13800000000") && InputValidator.isValidPhone("19912345678"));
		for (String phone : new String[] { "1380000000", "138000000001", "23800000000", "1380000000a", "" })
			assertFalse(phone, InputValidator.isValidPhone(phone));
		// Passwords pass at 6 and at 20 letters and digits; 5 characters, 21 characters, a space,
		// an underscore and Chinese characters fail.
		assertTrue(InputValidator.isValidPassword("abc123") && InputValidator.isValidPassword("A1r4J2o8K4t5Q9q5Q4v0"));
		for (String pwd : new String[] { "abc12", "A1r4J2o8K4t5Q9q5Q4v0k", "abc 123", "abc_123", "密码123456" })
			assertFalse(pwd, InputValidator.isValidPassword(pwd));
	}

	@Test
	public void loginRefusals() {
		LoginActivity login = open(LoginActivity.class);
		refused(login, R.id.btn_login, "请输入正确的手机号", R.id.et_phone, "1380000000", R.id.et_pwd, "123456");
		refused(login, R.id.btn_login, "请输入密码", R.id.et_phone, "13800000000", R.id.et_pwd, "");
		// Only the password is retyped; the valid phone from the step before stays, so this
		// request reaches the server and gets its error toast.
		refused(login, R.id.btn_login, "账号或密码错误", R.id.et_pwd, "654321");
	}

	@Test
	public void registerRefusals() {
		RegisterActivity01 form = open(RegisterActivity01.class);
		refused(form, R.id.btn_getcode, "请输入正确的手机号", R.id.register02_et_psw, "2390000000");
		// Phone and code are set once here and kept by the later refusals; no code was requested
		// for this phone, so once the local checks pass the server refuses it.
		type(form, R.id.register02_et_psw, "13900000020", R.id.register03_et_zfb, "123456");
		refused(form, R.id.register03_btn_finish, BAD_PASSWORD, R.id.et_pwd, "abc12", R.id.et_pwd_confirm, "abc12");
		// A 21-character password gets its own length toast instead of BAD_PASSWORD; the confirm
		// field still holds abc12.
		refused(form, R.id.register03_btn_finish, "输入密码长度不得大于20位", R.id.et_pwd, "abc123abc123abc123abc");
		refused(form, R.id.register03_btn_finish, BAD_PASSWORD, R.id.et_pwd, "abc_123");
		refused(form, R.id.register03_btn_finish, "两次输入的密码不一致", R.id.et_pwd, "abc123", R.id.et_pwd_confirm, "abc124");
		// Only the confirm field changes, now matching, so every local check passes and the code
		// is rejected.
		refused(form, R.id.register03_btn_finish, "验证码错误", R.id.et_pwd_confirm, "abc123");
		// Waits until the finish button is clickable again before the code step is tried.
		waitFor(() -> form.findViewById(R.id.register03_btn_finish).isClickable());
		// A phone already registered is refused at the code step, and the code button stays
		// enabled instead of starting its countdown.
		refused(form, R.id.btn_getcode, "该手机号已注册", R.id.register02_et_psw, "13800000000");
		assertTrue(form.findViewById(R.id.btn_getcode).isEnabled());
	}

	@Test
	public void forgottenPasswordRefusals() {
		ForgetPsw01 form = open(ForgetPsw01.class);
		// The code button of the reset form stays disabled until a phone is typed.
		assertFalse(form.findViewById(R.id.forgetpsw01_timebtn).isEnabled());
		type(form, R.id.forgetpsw01_et_phone, "13800000000");
		assertTrue(form.findViewById(R.id.forgetpsw01_timebtn).isEnabled());
		// The mismatch is checked first: the code field is still empty here, and its own toast
		// only comes at the next step.
		refused(form, R.id.forgetpsw01_btn_next, "两次密码输入不一致", R.id.forgetpsw02_et_newpsw, "abc123",
				R.id.forgetpsw02_et_affi_new_psw, "abc124");
		refused(form, R.id.forgetpsw01_btn_next, "请输入验证码", R.id.forgetpsw02_et_affi_new_psw, "abc123");
		refused(form, R.id.forgetpsw01_btn_next, BAD_PASSWORD, R.id.forgetpsw01_et_code, "123456",
				R.id.forgetpsw02_et_newpsw, "abc 12", R.id.forgetpsw02_et_affi_new_psw, "abc 12");
		refused(form, R.id.forgetpsw01_btn_next, "验证码错误", R.id.forgetpsw02_et_newpsw, "abc123",
				R.id.forgetpsw02_et_affi_new_psw, "abc123");
		// A phone the server has not registered is refused when the code is requested.
		refused(form, R.id.forgetpsw01_timebtn, "该手机号未注册", R.id.forgetpsw01_et_phone, "13900000021");
	}

	/** A tap on a form's background, with no field focused, leaves the form open. */
	@Test
	public void backgroundTapsWithNothingFocused() {
		// Pairs of activity class and the id of its root layout, walked two at a time.
		Object[] forms = { RegisterActivity01.class, R.id.register01_rl_main, RegisterActivity02.class,
				R.id.register02_rl_main, RegisterActivity03.class, R.id.register03_rl_main, ForgetPsw01.class,
				R.id.forgetpsw01_rl_main, ForgetPsw02.class, R.id.forgetpsw02_rl_main };
		for (int i = 0; i < forms.length; i += 2) {
			Activity form = open((Class<? extends Activity>) forms[i]);
			long t = SystemClock.uptimeMillis();
			// An ACTION_DOWN at (1,1) with no focused field must not finish the form.
			form.findViewById((Integer) forms[i + 1]).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
			assertFalse(form.isFinishing());
		}
	}

	/**
	 * Logs in through the request layer, then has the server expire the token, so the next request
	 * made with it is refused.
	 */
	static void logInAndExpire() {
		new LoginRequest(new Recorder()).execute("13800000000", "123456");
		waitFor(() -> UserManager.getInstance().isLoggedIn());
		server.expireToken("13800000000");
	}

	@Test
	public void expiredSessionOnAScreenLogsOutAndOpensLogin() {
		logInAndExpire();
		MineUpdatePwdActivity change = open(MineUpdatePwdActivity.class);
		// With the expired token the change request gets the expired-login toast, the user is
		// logged out, and login is started from this screen.
		refused(change, R.id.update_pwd_yes, "登录失效,请重新登录", R.id.update_old_pwd, "123456", R.id.update_new_pwd,
				"abc456", R.id.update_new_pwd_again, "abc456");
		assertFalse(UserManager.getInstance().isLoggedIn());
		assertEquals(LoginActivity.class.getName(), next(change).getComponent().getClassName());
	}

	@Test
	public void expiredSessionInAVisibleTabLogsOutAndOpensLogin() {
		logInAndExpire();
		HomeActivity home = open(HomeActivity.class);
		((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTabByTag("tab_4");
		waitFor(() -> !UserManager.getInstance().isLoggedIn());
		waitFor(() -> {
			// next returns null until a screen is started, hence the null check inside the wait.
			Intent started = next(home);
			return started != null && LoginActivity.class.getName().equals(started.getComponent().getClassName());
		});
	}
}
