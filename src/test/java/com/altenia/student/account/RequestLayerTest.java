/*
 * Tests the request classes without screens: each request gets a Recorder, and the test awaits the
 * number it should send, checking the returned value and which numbers never arrived.
 */
package com.altenia.student.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.altenia.student.AppTest;
import com.altenia.student.bean.BaseBean;
import com.altenia.student.manager.PrefsManager;
import com.altenia.student.util.GsonUtils;

import org.junit.Test;

public class RequestLayerTest extends AppTest {

	/**
	 * Requests a code with second argument 0 and waits for 109, then registers with the code the
	 * server issued and waits for 111; other tests use this to create accounts.
	 */
	static void register(String phone, String password) {
		Recorder r = new Recorder();
		new NotifyVcodeRequest(r).execute(phone, "0");
		r.await(109);
		new RegisterRequest(r).execute(phone, server.smsCode(phone), password);
		r.await(111);
	}

	@Test
	public void registerThenLogIn() {
		register("13900000001", "abc123");
		Recorder r = new Recorder();
		new LoginRequest(r).execute("13900000001", "abc123");
		r.await(101);
		assertFalse(PrefsManager.getInstance().getString("logon_token", "").isEmpty());
	}

	@Test
	public void wrongPasswordGetsTheServersMessage() {
		register("13900000002", "abc123");
		Recorder r = new Recorder();
		new LoginRequest(r).execute("13900000002", "abc999");
		// A wrong password must yield 9999 carrying a non-empty text, and no 101.
		assertFalse(((String) r.await(9999)).isEmpty());
		assertFalse(r.got.containsKey(101));
	}

	@Test
	public void expiredTokenSends9998() {
		register("13900000003", "abc123");
		Recorder r = new Recorder();
		new LoginRequest(r).execute("13900000003", "abc123");
		r.await(101);
		server.expireToken("13900000003");
		// With the token expired the request must produce 9998 and never 121.
		new PersonInfoRequest(r).start();
		r.await(9998);
		assertFalse(r.got.containsKey(121));
	}

	@Test
	public void gsonReadsANumberIntoAStringField() {
		// The numeric token 12 must come out as the string "12" through the Gson that GsonUtils
		// builds.
		BaseBean bean = GsonUtils.createGson().fromJson("{\"token\":12}", BaseBean.class);
		assertEquals("12", bean.token);
	}
}
