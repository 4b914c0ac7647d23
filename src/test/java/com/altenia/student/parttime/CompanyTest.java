/*
 * Checks the company page and the page of all evaluations against the test server, reached either
 * from a job's detail or by intent. Wages credited before the page opens feed its totals. Both
 * lists are driven by selecting rows to load the next page and pulling to reload the first. In the
 * last test, a second local HttpServer answers every request with an error reply.
 */
package com.altenia.student.parttime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.altenia.student.AppStart;
import com.altenia.student.R;
import com.altenia.student.model.mine.AllEvaluateActivity;
import com.altenia.student.model.mine.CompanyDetailActivity;
import com.altenia.student.model.mine.imageshow.ImageShower;
import com.altenia.student.model.part_time.PartTimeDetailActivity;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;

import static java.nio.charset.StandardCharsets.UTF_8;

public class CompanyTest extends PartTimeTest {

	@Test
	public void companyPageFromTheDetailWithScoreCountsAndFiveEvaluations() {
		// Jobs 2 and 11 belong to company 2, so their 100 and 20.5 add up to the 120.5 shown; job
		// 5's 30 is not counted.
		server.creditWages(PHONE, 2, "100");
		server.creditWages(PHONE, 11, "20.5");
		server.creditWages(PHONE, 5, "30"); // another company's job
		PartTimeDetailActivity d = DetailTest.detail(8, "home");
		// The logo opens ImageShower with the company image URL, while the header opens the
		// company page with companyId 2.
		d.findViewById(R.id.already_job_logo).performClick();
		Intent image = shadowOf(d).getNextStartedActivity();
		assertEquals(ImageShower.class.getName(), image.getComponent().getClassName());
		assertTrue(image.getStringExtra("imgurl").endsWith("/company2.png"));
		d.findViewById(R.id.parttime_head).performClick();
		Intent next = shadowOf(d).getNextStartedActivity();
		assertEquals("2", next.getStringExtra("companyId"));

		CompanyDetailActivity company = launch(CompanyDetailActivity.class, next);
		waitFor(() -> ((TextView) company.findViewById(R.id.tv_company_name)).length() > 0);
		List<String> texts = AppStart.texts(company.getWindow().getDecorView());
		// 11 evaluations, 45 stars: 4.09 of 5; 7 jobs asking 46 people; 120.5 of wages paid
		for (String text : new String[] { "金陵餐饮管理", "企业已认证", "共有11名兼职评价", "8.2", "好评度82%", "7", "120.5",
				"46", "(11)" })
			assertTrue(text, texts.contains(text));
		// 8.2 is the 4.09 average doubled and 82% is that average over 5, while the bar shows 4
		// stars. The page lists five of the eleven evaluations.
		assertEquals(4f, ((RatingBar) company.findViewById(R.id.rb_evaluate)).getRating(), 0f);
		assertEquals(5, ((ListView) company.findViewById(R.id.lv_all_evaluate)).getAdapter().getCount());
		assertFalse(company.findViewById(R.id.list_null).isShown());

		company.findViewById(R.id.all_evaluate).performClick();
		Intent all = shadowOf(company).getNextStartedActivity();
		assertEquals(AllEvaluateActivity.class.getName(), all.getComponent().getClassName());
		AllEvaluateActivity screen;
		synchronized (server) { // the stand-in answers after the screen is up (its spinner is posted), as on a phone
			screen = launch(AllEvaluateActivity.class, all);
		}
		ListView list = (ListView) screen.findViewById(R.id.lv_all_evaluate);
		// Eleven evaluations load as ten rows, then the eleventh arrives once the tenth row is
		// selected.
		waitFor(() -> rows(list) == 10);
		list.setSelection(9);
		waitFor(() -> rows(list) == 11);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(list.getFirstVisiblePosition() > 0); // the next page comes below, where the list stood
		list.setSelection(10);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, list.getFooterViewsCount()); // the last page: no further load
		list.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		pull(screen.findViewById(R.id.mPullRefreshView));
		waitFor(() -> rows(list) == 10); // page 1 again
	}

	@Test
	public void aCompanyWithoutEvaluations() {
		CompanyDetailActivity company = launch(CompanyDetailActivity.class,
				intent(CompanyDetailActivity.class).putExtra("companyId", "5"));
		waitFor(() -> ((TextView) company.findViewById(R.id.tv_company_name)).length() > 0);
		// Company 5 has no evaluations: the empty marker shows, the all-evaluations link starts
		// nothing, and the full page shows its no-evaluations text.
		assertTrue(company.findViewById(R.id.list_null).isShown());
		assertTrue(AppStart.texts(company.getWindow().getDecorView()).contains("10"));
		company.findViewById(R.id.all_evaluate).performClick();
		assertEquals(null, shadowOf(company).getNextStartedActivity());

		AllEvaluateActivity screen = launch(AllEvaluateActivity.class,
				intent(AllEvaluateActivity.class).putExtra("companyId", "5"));
		waitFor(() -> find(screen.getWindow().getDecorView(), "暂时没有评价哦") != null);
	}

	/** A reply that is not a success (a busy backend) shows the failed state; its retry loads again. */
	@Test
	public void allEvaluationsRetryAfterAFailedReply() throws Exception {
		// Port 0 takes any free port. Every path answers HTTP 200 with an errorDesc body, so the
		// connection succeeds but the reply is a failure.
		HttpServer busy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		busy.createContext("/", ex -> {
			byte[] body = "{\"errorDesc\":{\"errCode\":\"10500\",\"errDesc\":\"服务繁忙\"}}".getBytes(UTF_8);
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		busy.start();
		System.setProperty("ab.http.server", "http://127.0.0.1:" + busy.getAddress().getPort());
		AllEvaluateActivity screen = launch(AllEvaluateActivity.class,
				intent(AllEvaluateActivity.class).putExtra("companyId", "1"));
		View error = screen.findViewById(R.id.layout_error);
		try {
			waitFor(() -> find(error, "网络不给力，请稍后重试") != null);
		} finally {
			// The real server is restored and the busy one stopped before the retry, even if the
			// wait fails.
			System.setProperty("ab.http.server", "http://127.0.0.1:" + server.port());
			busy.stop(0);
		}
		error.findViewById(R.id.error_btn_retry).performClick();
		// Company 1 has three evaluations, and loading them hides the error layout.
		waitFor(() -> rows((ListView) screen.findViewById(R.id.lv_all_evaluate)) == 3);
		assertFalse(error.isShown());
	}
}
