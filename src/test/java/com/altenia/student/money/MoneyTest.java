/*
 * Drives the money screens end to end in Robolectric against the test server. A user is registered
 * and logged in through the app's own request classes, and an Alipay account is bound the same
 * way; then each screen is opened as a real activity and tapped. The helpers share one pattern:
 * perform a click, let the main looper run, then poll with waitFor until a label, a row count or a
 * toast shows the server's reply. Some tests point the ab.http.server property at an unreachable
 * port to force failures, and they put it back in finally because later tests read the same
 * property.
 */
package com.altenia.student.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.altenia.student.AppStart;
import com.altenia.student.AppTest;
import com.altenia.student.R;
import com.altenia.student.account.LoginRequest;
import com.altenia.student.account.NotifyVcodeRequest;
import com.altenia.student.account.RegisterRequest;
import com.altenia.student.http.bind.BindAlipayRequest;
import com.altenia.student.http.bind.QueryBindAccountRequest;
import com.altenia.student.bean.bind.QueryAccountListRsp;
import com.altenia.student.bean.userinfo.GetAccountRsp;
import com.altenia.student.bean.bill.AccountDetailBean;
import com.altenia.student.model.home.HomeActivity;
import com.altenia.student.model.mine.adapter.AccountDetailAdapter;
import com.altenia.student.net.user.PersonAccountRequest;
import com.altenia.student.view.dialog.DialogBase;
import com.altenia.student.model.mine.account.MineBalancePaymentsActivity;
import com.altenia.student.model.mine.account.MineBalanceTransferActivity;
import com.altenia.student.model.mine.account.MineBindAlipayActivity;
import com.altenia.student.model.mine.account.MineMyAccountActivity;
import com.altenia.student.model.mine.account.MineRelieveAlipayActivity;
import com.altenia.student.model.mine.account.MineUnbindAlipayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class MoneyTest extends AppTest {

	/** Registers (when not the seeded user) and logs in through the app's own requests. */
	static void logIn(String phone, String password) {
		// One recorder serves all three requests, and each await comes before the next request is
		// sent, so the steps run in order.
		Recorder r = new Recorder();
		// The seeded account already exists on the test server, so only other numbers go through
		// the code request and registration.
		if (!phone.equals("13800000000")) {
			new NotifyVcodeRequest(r).execute(phone, "0");
			r.await(109);
			// Registration uses the code the test server recorded for this phone, read back
			// through server.smsCode.
			new RegisterRequest(r).execute(phone, server.smsCode(phone), password);
			r.await(111);
		}
		new LoginRequest(r).execute(phone, password);
		r.await(101);
	}

	static void bindAlipay(String name, String account) {
		Recorder r = new Recorder();
		new BindAlipayRequest(r).bindAlipay(name, account);
		r.await(121);
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		// Setting the explicit component from the activity class lets any intent resolve,
		// including a blank one. setup runs the activity through create, start and resume before
		// it is returned.
		return Robolectric.buildActivity(type, intent.setClassName("com.altenia.student", type.getName())).setup().get();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Waits until the list holds n rows and has laid them out (a layout pass needs the frame clock to move). */
	static void waitForRows(ListView list, int n) {
		waitFor(() -> {
			// Each poll moves the main looper clock on by 20 ms so posted layout and frame
			// callbacks run. A row count alone is not enough, because child views exist only after
			// a layout pass.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			return list.getCount() == n && list.getChildCount() > 0;
		});
	}

	/** Checks the latest dialog's text, then taps its confirm button. */
	static void confirm(String content) {
		// This takes whichever dialog was shown last, so it must be called right after the action
		// that opened the dialog.
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertEquals(content, ((TextView) dialog.findViewById(R.id.dialog_tv_content)).getText().toString());
		dialog.findViewById(R.id.dialog_btn_confirm).performClick();
	}

	static MineMyAccountActivity myAccount(String label) {
		MineMyAccountActivity a = open(MineMyAccountActivity.class, new Intent());
		// The Alipay row's label changes once the bound-account query returns: 绑定支付宝 (bind) when
		// nothing is bound, 解绑支付宝 (unbind) when an account is. Waiting on the label therefore
		// waits for that reply.
		waitFor(() -> label.equals(text(a, R.id.binding_alipay)));
		return a;
	}

	static IntentForResult tapAlipay(MineMyAccountActivity account, int requestCode) {
		account.findViewById(R.id.zhifubao_myaccount).performClick();
		// The row starts its child for a result, and the tests below expect request code 1202 with
		// nothing bound and 1201 with an account bound.
		IntentForResult started = shadowOf(account).getNextStartedActivityForResult();
		assertEquals(requestCode, started.requestCode);
		return started;
	}

	/** A check on the screen itself: the toast shows at once. */
	static void tapForToast(View view, String toast) {
		view.performClick();
		// Only the main looper is idled here, with no polling, because the toast comes from the
		// screen itself without a request.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	/** My account hands the result back and queries the bound account again. */
	static void returnTo(MineMyAccountActivity a, IntentForResult started, Activity child, String label) {
		// The child must have finished with RESULT_OK before the parent is handed the same result.
		assertTrue(child.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(child).getResultCode());
		// receiveResult feeds the parent's onActivityResult with the original intent. That
		// delivery is what makes my account query again, which the label wait then observes.
		shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, null);
		waitFor(() -> label.equals(text(a, R.id.binding_alipay)));
	}

	@Test
	public void myAccountOffersBindingOrTheTransfer() {
		logIn("13900008001", "abc123");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTabByTag("tab_4");
		shadowOf(Looper.getMainLooper()).idle();
		home.findViewById(R.id.mine_tixian).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(MineMyAccountActivity.class.getName(), next.getComponent().getClassName());
		MineMyAccountActivity a = open(MineMyAccountActivity.class, next);
		waitFor(() -> "绑定支付宝".equals(text(a, R.id.binding_alipay)));
		// With nothing bound, the balance row asks through a dialog instead of opening the
		// transfer screen.
		a.findViewById(R.id.yu_e_myaccount_ll).performClick();
		confirm("您还没有绑定支付宝,现在就去绑定支付宝");
		IntentForResult bind = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(MineBindAlipayActivity.class.getName(), bind.intent.getComponent().getClassName());
		assertEquals(1201, bind.requestCode);

		// The account is bound through the request rather than the bind screen. Handing back
		// RESULT_OK then makes my account query again and relabel the row.
		bindAlipay("李四", "lisi@example.com");
		shadowOf(a).receiveResult(bind.intent, Activity.RESULT_OK, null);
		waitFor(() -> "解绑支付宝".equals(text(a, R.id.binding_alipay)));
		a.findViewById(R.id.yu_e_myaccount_ll).performClick();
		next = shadowOf(a).getNextStartedActivity();
		assertEquals(MineBalanceTransferActivity.class.getName(), next.getComponent().getClassName());
		// The transfer screen receives the queried account list as the serializable PayAccount
		// extra, and its first entry is the bound account.
		QueryAccountListRsp sent = (QueryAccountListRsp) next.getSerializableExtra("PayAccount");
		assertEquals("lisi@example.com", sent.payAccountList.get(0).payaccount);
	}

	/** With no account known (the query failed), the rows offer binding. */
	@Test
	public void myAccountOffersBindingAfterAFailedQuery() {
		logIn("13800000000", "123456");
		String live = System.getProperty("ab.http.server");
		// Port 1 on the loopback address refuses connections, so every request fails until the
		// property is restored.
		System.setProperty("ab.http.server", "http://127.0.0.1:1");
		try {
			MineMyAccountActivity a = open(MineMyAccountActivity.class, new Intent());
			// A failure leaves no label to wait for, so the looper is simply moved on 200 ms to
			// let the failed query settle.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			// Request code 1202 shows the row still treats the user as unbound when no account
			// list arrived.
			tapAlipay(a, 1202);
			a.findViewById(R.id.yu_e_myaccount_ll).performClick();
			confirm("您还没有绑定支付宝,现在就去绑定支付宝");
		} finally {
			System.setProperty("ab.http.server", live);
		}
	}

	@Test
	public void billsListTheAccountsRows() {
		logIn("13800000000", "123456");
		MineBalancePaymentsActivity a = open(MineBalancePaymentsActivity.class, new Intent());
		ListView list = (ListView) a.findViewById(R.id.list);
		// The seeded user has six account rows on the test server. containsAll checks the amounts
		// and reasons without depending on their order.
		waitForRows(list, 6);
		List<String> texts = AppStart.texts(list);
		assertTrue(texts.toString(), texts.containsAll(List.of("+10.00", "平台奖励", "-100.00", "提现", "+100.00", "提现失败退款")));
		assertEquals(View.GONE, a.findViewById(R.id.layout_error).getVisibility());
	}

	@Test
	public void billsPageOnAndRefreshFromTheFirstPage() {
		logIn("13900008002", "abc123");
		// Twelve credits of 10 give twelve rows, more than one page of ten.
		for (int i = 0; i < 12; i++) {
			server.creditWages("13900008002", 5, "10");
		}
		MineBalancePaymentsActivity a = open(MineBalancePaymentsActivity.class, new Intent());
		ListView list = (ListView) a.findViewById(R.id.list);
		waitForRows(list, 10);
		// Selecting the tenth row reaches the end of the first page, which makes the list load
		// page two and grow to all twelve rows.
		list.setSelection(9);
		waitForRows(list, 12);

		// The new credit of 7 becomes the newest row. The list must be back at the top before the
		// pull; after the refresh only the first page of ten remains, headed by +7.00.
		server.creditWages("13900008002", 5, "7");
		list.setSelection(0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		pull(a.findViewById(R.id.mPullRefreshView));
		waitForRows(list, 10);
		assertEquals("+7.00", ((TextView) list.getChildAt(0).findViewById(R.id.payment_num)).getText().toString());
	}

	@Test
	public void billsShowTheEmptyState() {
		logIn("13900008003", "abc123");
		MineBalancePaymentsActivity a = open(MineBalancePaymentsActivity.class, new Intent());
		View error = a.findViewById(R.id.layout_error);
		// A new user has no rows, so the error layout shows its no-data text (暂无数据) and the
		// pull-refresh view is hidden.
		waitFor(() -> error.isShown());
		assertEquals(View.GONE, a.findViewById(R.id.mPullRefreshView).getVisibility());
		assertTrue(AppStart.texts(error).contains("暂无数据"));
	}

	@Test
	public void billsShowTheFailureAfterARetryTooAndRecover() {
		logIn("13800000000", "123456");
		String live = System.getProperty("ab.http.server");
		System.setProperty("ab.http.server", "http://127.0.0.1:1");
		try {
			MineBalancePaymentsActivity a = open(MineBalancePaymentsActivity.class, new Intent());
			View error = a.findViewById(R.id.layout_error);
			waitFor(() -> error.isShown());
			a.findViewById(R.id.error_btn_retry).performClick();
			// The error layout hides as soon as retry is tapped. The second failure then shows it
			// again with the network message.
			assertFalse(error.isShown());
			waitFor(() -> error.isShown());
			assertTrue(AppStart.texts(error).contains("网络不给力，请稍后重试"));
			// Restoring the real server mid-test lets the next retry load the six seeded rows;
			// finally restores the property again in case an assertion fails first.
			System.setProperty("ab.http.server", live);
			a.findViewById(R.id.error_btn_retry).performClick();
			ListView list = (ListView) a.findViewById(R.id.list);
			waitForRows(list, 6);
			assertFalse(error.isShown());
		} finally {
			System.setProperty("ab.http.server", live);
		}
	}

	/**
	 * Gives a fresh user the given wages and a bound account, then reaches the transfer screen the
	 * way a user does, through my account's balance row, so the screen carries the PayAccount
	 * extra. It returns once the balance reads the wages followed by 元.
	 */
	static MineBalanceTransferActivity transferScreen(String phone, String wages) {
		logIn(phone, "abc123");
		server.creditWages(phone, 5, wages);
		bindAlipay("王五", phone + "@example.com");
		MineMyAccountActivity account = myAccount("解绑支付宝");
		account.findViewById(R.id.yu_e_myaccount_ll).performClick();
		MineBalanceTransferActivity a = open(MineBalanceTransferActivity.class, shadowOf(account).getNextStartedActivity());
		waitFor(() -> text(a, R.id.yu_e_tv_num).equals(wages + "元"));
		return a;
	}

	@Test
	public void withdrawToAlipay() {
		MineBalanceTransferActivity a = transferScreen("13900008004", "100.00");
		assertEquals("13900008004@example.com", text(a, R.id.yu_e_zfb_zh));
		((TextView) a.findViewById(R.id.yu_e_et_num)).setText("30");
		a.findViewById(R.id.yu_e_shift).performClick();
		confirm("确认转出？");
		awaitToast("转出成功");
		waitFor(() -> text(a, R.id.yu_e_tv_num).equals("70.00元"));
		waitFor(() -> ((TextView) a.findViewById(R.id.yu_e_et_num)).getHint().toString().contains("70.00"));
		assertEquals("", text(a, R.id.yu_e_et_num));
	}

	@Test
	public void withdrawalNeedsAnAmountWithinTheBalance() {
		MineBalanceTransferActivity a = transferScreen("13900008005", "50.00");
		// With an empty amount, the screen refuses locally with a toast and no confirm dialog
		// opens.
		tapForToast(a.findViewById(R.id.yu_e_shift), "请输入要转出的金额");
		assertFalse(ShadowDialog.getLatestDialog() instanceof DialogBase);
		((TextView) a.findViewById(R.id.yu_e_et_num)).setText("50.01");
		a.findViewById(R.id.yu_e_shift).performClick();
		confirm("确认转出？");
		awaitToast("余额不足，可转出50.00元");
		// A fresh account query confirms the balance was left at 50.00.
		Recorder r = new Recorder();
		new PersonAccountRequest(r).refresh();
		assertEquals("50.00", ((GetAccountRsp) r.await(137)).totalBalance);
	}

	@Test
	public void bindAlipayAndReturnToMyAccount() {
		logIn("13900008006", "abc123");
		MineMyAccountActivity account = myAccount("绑定支付宝");
		IntentForResult started = tapAlipay(account, 1202);
		MineBindAlipayActivity a = open(MineBindAlipayActivity.class, started.intent);
		View yes = a.findViewById(R.id.bound_zfb_yes);
		// An empty name and then an empty account each stop with their own toast; the third tap,
		// with both fields filled, binds.
		tapForToast(yes, "请填写姓名");
		((TextView) a.findViewById(R.id.et_real_account)).setText("赵六");
		tapForToast(yes, "请填写账号");
		((TextView) a.findViewById(R.id.boundwechat_weixincard)).setText("zhaoliu@example.com");
		yes.performClick();
		awaitToast("绑定成功");
		returnTo(account, started, a, "解绑支付宝");
	}

	@Test
	public void unbindAlipayAndReturnToMyAccount() {
		logIn("13900008007", "abc123");
		bindAlipay("孙七", "sunqi@example.com");
		MineMyAccountActivity account = myAccount("解绑支付宝");
		IntentForResult started = tapAlipay(account, 1201);
		MineUnbindAlipayActivity a = open(MineUnbindAlipayActivity.class, started.intent);
		// The unbind screen shows the account that was bound before it started.
		assertEquals("sunqi@example.com", text(a, R.id.unbind_tv_account));
		a.findViewById(R.id.unbound_btn_yes).performClick();
		confirm("是否确认解除绑定？");
		awaitToast("解除绑定成功");
		returnTo(account, started, a, "绑定支付宝");
	}

	@Test
	public void relieveAlipayByIntent() {
		logIn("13900008008", "abc123");
		bindAlipay("周八", "zhouba@example.com");
		// This screen is opened directly with the account extra rather than from my account.
		MineRelieveAlipayActivity a = open(MineRelieveAlipayActivity.class, new Intent().putExtra("account", "zhouba@example.com"));
		assertEquals("zhouba@example.com", text(a, R.id.already_account));
		a.findViewById(R.id.relieve_zfb_yes).performClick();
		// Idling lets the dialog opened by the click be shown before confirm reads it.
		shadowOf(Looper.getMainLooper()).idle();
		confirm("确定解除吗？");
		awaitToast("解除绑定成功");
		assertTrue(a.isFinishing());
		// Exactly one DialogBase was shown during the whole test: the confirm dialog itself.
		assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DialogBase).count());
		Recorder r = new Recorder();
		new QueryBindAccountRequest(r).queryBindAccount();
		// After the unbind, the bind query returns an empty account list.
		assertTrue(((QueryAccountListRsp) r.await(131)).payAccountList.isEmpty());
	}

	@Test
	public void billRowsShowTheirReasonsAndSigns() {
		String[][] rows = { { "1", "1", "每日工资", "+1.00" }, { "1", "2", "结算尾款", "+2.00" }, { "1", "3", "平台奖励", "+3.00" },
				{ "2", "4", "提现", "-4.00" }, { "2", "5", "提现失败退款", "+5.00" } };
		List<AccountDetailBean> beans = new ArrayList<>();
		for (String[] row : rows) {
			AccountDetailBean b = new AccountDetailBean();
			// Type 1 rows are credits and type 2 is a withdrawal, as their signs show. amount is
			// set to the reason code so each row's number differs; for example, type 2 with reason
			// 4 gives -4.00.
			b.type = Integer.parseInt(row[0]);
			b.reason = row[1];
			b.amount = row[1];
			b.companyname = "公司";
			b.createtime = "1700000000";
			beans.add(b);
		}
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		// Rows are built directly through getView with no parent and no list.
		AccountDetailAdapter adapter = new AccountDetailAdapter(new ArrayList<>(beans), a);
		for (int i = 0; i < rows.length; i++) {
			View row = adapter.getView(i, null, null);
			assertEquals(rows[i][2], ((TextView) row.findViewById(R.id.payment_type)).getText().toString());
			assertEquals(rows[i][3], ((TextView) row.findViewById(R.id.payment_num)).getText().toString());
		}
		// The reward row shows its reason in the company slot instead of companyname, and the
		// withdrawal row fills tv_withdraw.
		View reward = adapter.getView(2, null, null);
		assertEquals("平台奖励", ((TextView) reward.findViewById(R.id.tv_company_name)).getText().toString());
		View withdrawal = adapter.getView(3, null, null);
		assertEquals("提现", ((TextView) withdrawal.findViewById(R.id.tv_withdraw)).getText().toString());
	}
}
