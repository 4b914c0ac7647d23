// Stand-in for the app's backend (api.parttime.example, backend.parttime.example): a small working server on the
// JDK's HTTP server over an in-memory store seeded from backend/seed.json; also serves the uploads of qiniu.dir.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendServer {

	static final int PAGE = 10;
	static final long DAY = 24L * 3600 * 1000;
	static final String OK = "00000", BAD = "10001", NOT_FOUND = "10002", REFUSED = "10003", AUTH = "10004",
			TOKEN = "10061";

	// The store, as read from seed.json and changed by the requests
	static final class Seed {
		List<City> cities;
		List<Map<String, String>> jobTypes;
		List<Company> companies;
		List<Job> jobs;
		List<User> users;
		List<Comment> comments;
	}

	static final class City {
		String cityCode, cityName, prefix, provinceCode;
		List<Map<String, String>> districts, adverts;
	}

	static final class Company {
		int companyId, verify;
		String companyName, imageurl, contacts, telephone, address;
		List<String> blacklist = new ArrayList<>(); // phones of users the company refuses
	}

	static final class Job {
		int jobId, companyId, jobType, unit, requireNum, signupNum, viewNum, needInterview, gender, haveMeal,
				signUpStatus = 1, startDay, endDay, createdDaysAgo;
		String cityCode, districtCode, title, startTime, endTime, meetingPlace, requirements, jobContent;
		double salary, rewardSalary;
		boolean fullTime;
		List<String> categories = new ArrayList<>();
	}

	static final class User {
		String profileid, phonenum, password, realname = "", birthday = "", schoolName = "", imageurl,
				userstatus = "1";
		int gender, registeredDaysAgo;
		long registertime;
		BigDecimal balance = BigDecimal.ZERO;
		Map<String, Object> alipay;
		List<Bill> bills = new ArrayList<>();
		List<SignUp> signups = new ArrayList<>();
	}

	static final class Bill {
		int type, jobId, daysAgo;
		String id, reason, amount, balance, payaccount;
		long createtime;
	}

	static final class SignUp {
		int id, jobId;
		boolean completed;
		List<Integer> dayOffsets = new ArrayList<>();
		TreeSet<String> days = new TreeSet<>();
		Map<String, Integer> attendance = new HashMap<>();
	}

	static final class Comment {
		int id, jobid, companyId, stars, daysAgo;
		String profileid, realname, headImageUrl, commentContent;
		long createtime;
	}

	private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	private final ZoneId zone = ZoneId.systemDefault();
	private final LocalDate base = LocalDate.now(zone);
	private final SecureRandom random = new SecureRandom();
	private final Seed store;
	private final Map<String, User> tokens = new HashMap<>();
	private final Map<String, String> codes = new HashMap<>(), lastCodes = new HashMap<>();
	private int seq = 1000;
	private HttpServer server;

	public BackendServer() {
		try (Reader in = new InputStreamReader(BackendServer.class.getResourceAsStream("/backend/seed.json"), UTF_8)) {
			store = gson.fromJson(in, Seed.class);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		long now = System.currentTimeMillis();
		for (Comment c : store.comments)
			c.createtime = now - c.daysAgo * DAY;
		for (User u : store.users) {
			u.registertime = now - u.registeredDaysAgo * DAY;
			for (SignUp s : u.signups) {
				s.id = ++seq;
				for (int d : s.dayOffsets)
					s.days.add(base.plusDays(d).toString());
			}
			// Bills are listed oldest first: replaying them gives the balance after each and the balance kept.
			for (Bill b : u.bills) {
				b.id = String.valueOf(++seq);
				b.createtime = now - b.daysAgo * DAY;
				u.balance = u.balance.add(signed(b));
				b.balance = money(u.balance);
			}
		}
	}

	/** Starts on 127.0.0.1 (port 0: any free port) and returns the bound port. */
	public int start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
		return port();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		if (server != null)
			server.stop(0);
		server = null;
	}

	// ---- for tests: what the app has no screen for ----

	/** The last SMS code issued to the phone (null if none). */
	public synchronized String smsCode(String phone) {
		return lastCodes.get(phone);
	}

	/** The employer marks the user's sign-up for the job done. */
	public synchronized void markCompleted(String phone, int jobId) {
		signupOf(phone, jobId).completed = true;
	}

	/** Attendance of a day ("yyyy-MM-dd") of a sign-up: 1 未开工, 2 缺勤, 4 全勤, 5 自定义, 6 未处理. */
	public synchronized void setAttendance(String phone, int jobId, String day, int workStatus) {
		signupOf(phone, jobId).attendance.put(LocalDate.parse(day).toString(), workStatus);
	}

	/** Pays wages for the job: the balance grows and an income bill (reason 1, 每日工资) is added. */
	public synchronized void creditWages(String phone, int jobId, String amount) {
		User u = byPhone(phone);
		if (u == null || job(String.valueOf(jobId)) == null)
			throw new IllegalArgumentException("no such user or job: " + phone + ", " + jobId);
		addBill(u, 1, "1", new BigDecimal(amount), jobId, null);
	}

	/** Drops a token, or every token of the user with that phone, so the next call with it answers 10061. */
	public synchronized void expireToken(String tokenOrPhone) {
		tokens.entrySet().removeIf(e -> e.getKey().equals(tokenOrPhone) || e.getValue().phonenum.equals(tokenOrPhone));
	}

	private SignUp signupOf(String phone, int jobId) {
		User u = byPhone(phone);
		SignUp s = u == null ? null : signup(u, jobId);
		if (s == null)
			throw new IllegalArgumentException("no sign-up of " + phone + " for job " + jobId);
		return s;
	}

	// ---- HTTP ----

	private void handle(HttpExchange ex) throws IOException {
		int status = 200;
		byte[] out;
		String type = "application/json; charset=utf-8";
		try {
			URI uri = ex.getRequestURI();
			String path = uri.getPath();
			String[] seg = path.replaceAll("/+", "/").replaceAll("^/|/$", "").split("/");
			Map<String, String> p = params(uri, new String(ex.getRequestBody().readAllBytes(), UTF_8).trim());
			Map<String, Object> reply;
			synchronized (this) {
				reply = route(seg, p);
			}
			Path file = reply == null ? file(path) : null;
			if (file != null) {
				out = Files.readAllBytes(file);
				String guess = URLConnection.guessContentTypeFromName(file.toString());
				type = guess != null ? guess : "application/octet-stream";
			} else {
				if (reply == null) {
					status = 404;
					reply = fail("10404", "接口不存在: " + path);
				}
				out = gson.toJson(reply).getBytes(UTF_8);
			}
		} catch (RuntimeException e) {
			status = 500;
			out = gson.toJson(fail("10500", "服务器错误: " + e)).getBytes(UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, out.length);
		try (OutputStream body = ex.getResponseBody()) {
			body.write(out);
		}
	}

	/** Query string, then the body: a JSON object, or form fields. */
	private static Map<String, String> params(URI uri, String body) {
		Map<String, String> p = new HashMap<>();
		form(uri.getRawQuery(), p);
		if (body.startsWith("{")) {
			for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet())
				if (e.getValue().isJsonPrimitive())
					p.put(e.getKey(), e.getValue().getAsString());
		} else {
			form(body, p);
		}
		return p;
	}

	private static void form(String s, Map<String, String> p) {
		if (s == null || s.isEmpty())
			return;
		for (String pair : s.split("&")) {
			int i = pair.indexOf('=');
			p.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), UTF_8),
					i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), UTF_8));
		}
	}

	/** A file of qiniu.dir (like the upload stand-in: a temp folder when unset) named by the path. */
	private static Path file(String path) {
		if (path.length() < 2)
			return null;
		String dir = System.getProperty("qiniu.dir", System.getProperty("java.io.tmpdir") + "/qiniu");
		Path root = Paths.get(dir).toAbsolutePath().normalize();
		Path f = root.resolve(path.substring(1)).normalize();
		return f.startsWith(root) && Files.isRegularFile(f) ? f : null;
	}

	private Map<String, Object> route(String[] s, Map<String, String> p) {
		String key = s.length > 1 ? s[0] + "/" + s[1] : s[0];
		String arg = s.length > 2 ? s[2] : null;
		switch (key) {
		case "advert": return adverts(p);
		case "location/hotcities": return hotCities();
		case "location/distinct": return distinct(arg);
		case "parttimejob/jobtitles": return jobList(arg, p);
		case "parttimejob/jobcontent": return jobContent(arg, p);
		case "parttimejob/getSelectTime": return selectTime(p);
		case "company/briefinfor": return companyBrief(arg != null ? arg : p.get("companyId"), p);
		case "parttimeuser/accesstoken": return login(p);
		case "notification/notifyvcode": return notifyVcode(p);
		case "parttimeuser/register": return register(p);
		case "parttimeuser/forgetpassword": return forgetPassword(p);
		default: break;
		}
		if (!key.matches("(parttimeuser|userinfo|parttimejob|parttimecomment|bind|extract)/\\w+"))
			return null;
		User u = tokens.get(p.get("token"));
		if (u == null)
			return fail(TOKEN, "登录已失效，请重新登录");
		switch (key) {
		case "parttimeuser/logout": tokens.remove(p.get("token")); return ok();
		case "parttimeuser/listpersoninfo": return personInfo(u);
		case "parttimeuser/personaccount":
			return ok("imageurl", u.imageurl, "phonenum", u.phonenum, "realname", u.realname,
					"totalBalance", money(u.balance));
		case "parttimeuser/modifyinfor": return modifyInfo(u, p);
		case "parttimeuser/changepassword": return changePassword(u, p);
		case "parttimeuser/addfeedbacksys": return feedback(u, p);
		case "userinfo/getuploadtoken": return uploadToken(u, p);
		case "userinfo/saveheadimage": return saveHeadImage(u, p);
		case "parttimejob/signup": return signUp(u, p);
		case "parttimejob/cancelsignup": return cancelSignUp(u, p);
		case "parttimejob/hassignup": return mySignups(u, p, false);
		case "parttimejob/hascompleted": return mySignups(u, p, true);
		case "parttimecomment/uncommentlist": return uncommented(u, p);
		case "parttimecomment/commentlist": return myComments(u, p);
		case "parttimecomment/commentjob": return commentJob(u, p);
		case "bind/querybindaccount":
			return ok("availableBalance", u.balance.floatValue(),
					"payAccountList", u.alipay == null ? List.of() : List.of(u.alipay));
		case "bind/bindalipay": return bindAlipay(u, p);
		case "bind/unbindalipayaccount": return unbindAlipay(u);
		case "extract/alipayextract": return withdraw(u, p);
		case "bind/queryaccountdetail": return bills(u, p);
		default: return null;
		}
	}

	// ---- account ----

	private Map<String, Object> login(Map<String, String> p) {
		String password = secret(p.get("signature"), "lean51");
		User u = byPhone(p.get("accountid"));
		if (u == null || password == null || !password.equals(u.password))
			return fail(AUTH, "账号或密码错误");
		return ok("token", newToken(u), "profileid", u.profileid);
	}

	/** Issues a 6-digit code for register (type 0) or a forgotten password (type 1), and logs it. */
	private Map<String, Object> notifyVcode(Map<String, String> p) {
		String type = p.get("notifytype");
		String phone = secret(p.get("signature"), "APP_KEY_PLACEHOLDER");
		if (phone == null || !phone.matches("1\\d{10}"))
			return fail(BAD, "手机号格式不正确");
		if (!"0".equals(type) && !"1".equals(type))
			return fail(BAD, "验证码类型错误");
		if ("0".equals(type) && byPhone(phone) != null)
			return fail(REFUSED, "该手机号已注册");
		if ("1".equals(type) && byPhone(phone) == null)
			return fail(NOT_FOUND, "该手机号未注册");
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(type + ":" + phone, code);
		lastCodes.put(phone, code);
		System.out.println("[backend] SMS code " + code + " to " + phone + " (type " + type + ")");
		return ok();
	}

	private Map<String, Object> register(Map<String, String> p) {
		String phone = p.get("phonenumber"), password = secret(p.get("signature"), "lean51");
		if (phone == null || !phone.matches("1\\d{10}"))
			return fail(BAD, "手机号格式不正确");
		if (empty(password))
			return fail(BAD, "密码不能为空");
		if (byPhone(phone) != null)
			return fail(REFUSED, "该手机号已注册");
		if (!useCode("0", phone, p.get("vcode")))
			return fail(AUTH, "验证码错误");
		User u = new User();
		u.profileid = String.valueOf(10001 + store.users.size());
		u.phonenum = phone;
		u.password = password;
		u.registertime = System.currentTimeMillis();
		store.users.add(u);
		return ok("token", newToken(u));
	}

	private Map<String, Object> forgetPassword(Map<String, String> p) {
		User u = byPhone(p.get("phonenumber"));
		String password = secret(p.get("signature"), "lean51");
		if (u == null)
			return fail(NOT_FOUND, "该手机号未注册");
		if (empty(password))
			return fail(BAD, "密码不能为空");
		if (!useCode("1", u.phonenum, p.get("vcode")))
			return fail(AUTH, "验证码错误");
		u.password = password;
		return ok();
	}

	private boolean useCode(String type, String phone, String vcode) {
		String code = codes.get(type + ":" + phone);
		return code != null && code.equals(vcode) && codes.remove(type + ":" + phone) != null;
	}

	/** The protocol's signature: Base64 of AES/ECB/PKCS5 (key of 16 zero bytes) of prefix + secret + 14-digit time. */
	static String secret(String signature, String prefix) {
		if (signature == null)
			return null;
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(new byte[16], "AES"));
			String s = new String(cipher.doFinal(Base64.getMimeDecoder().decode(signature)), UTF_8);
			int end = s.length() - 14;
			if (s.startsWith(prefix) && end >= prefix.length() && s.substring(end).matches("\\d{14}"))
				return s.substring(prefix.length(), end);
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			// not a signature of this protocol
		}
		return null;
	}

	private String newToken(User u) {
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, u);
		return token;
	}

	// ---- mine ----

	private Map<String, Object> personInfo(User u) {
		return ok("parttimePersonInfo", map("profileid", u.profileid, "realname", u.realname, "gender", u.gender,
				"birthday", u.birthday, "phonenum", u.phonenum, "imageurl", u.imageurl, "userstatus", u.userstatus,
				"schoolName", u.schoolName, "registertime", String.valueOf(u.registertime)));
	}

	/** Only non-empty fields change; schoolId carries the school's name. */
	private Map<String, Object> modifyInfo(User u, Map<String, String> p) {
		String birthday = p.get("birthday"), gender = p.get("gender");
		if (!empty(gender) && !gender.matches("[12]"))
			return fail(BAD, "性别不正确");
		if (!empty(birthday)) {
			try {
				u.birthday = LocalDate.parse(birthday).toString();
			} catch (DateTimeParseException e) {
				return fail(BAD, "生日格式不正确");
			}
		}
		if (!empty(gender))
			u.gender = Integer.parseInt(gender);
		if (!empty(p.get("realname")))
			u.realname = p.get("realname");
		if (!empty(p.get("schoolId")))
			u.schoolName = p.get("schoolId");
		if (!empty(p.get("imageUrl")))
			u.imageurl = p.get("imageUrl");
		return ok();
	}

	private Map<String, Object> changePassword(User u, Map<String, String> p) {
		String password = secret(p.get("signature"), "lean51");
		if (!u.password.equals(p.get("oldpassword")))
			return fail(AUTH, "原密码错误");
		if (empty(password))
			return fail(BAD, "新密码不能为空");
		u.password = password;
		return ok();
	}

	private Map<String, Object> feedback(User u, Map<String, String> p) {
		if (empty(p.get("feedbackContent")))
			return fail(BAD, "反馈内容不能为空");
		System.out.println("[backend] feedback from " + u.phonenum + ": " + p.get("feedbackContent"));
		return ok();
	}

	private Map<String, Object> uploadToken(User u, Map<String, String> p) {
		String suffix = p.getOrDefault("filename", "").replaceAll("[^A-Za-z0-9]", "");
		return ok("key", "u" + u.profileid + "_" + (++seq) + (suffix.isEmpty() ? "" : "." + suffix),
				"uploadToken", UUID.randomUUID().toString());
	}

	private Map<String, Object> saveHeadImage(User u, Map<String, String> p) {
		if (empty(p.get("filename")))
			return fail(BAD, "文件名不能为空");
		u.imageurl = p.get("filename");
		return ok();
	}

	/** Registered (not yet done) sign-ups with their days, or the completed ones; newest first. */
	private Map<String, Object> mySignups(User u, Map<String, String> p, boolean completed) {
		List<Object> rows = new ArrayList<>();
		LocalDate today = LocalDate.now(zone);
		for (int i = u.signups.size() - 1; i >= 0; i--) {
			SignUp s = u.signups.get(i);
			if (s.completed != completed)
				continue;
			Job j = job(String.valueOf(s.jobId));
			Map<String, Object> row = jobRow(j);
			row.put("salary", (int) j.salary);
			row.put("rewardSalary", plain(j.rewardSalary));
			if (!completed) {
				List<Object> dates = new ArrayList<>();
				TreeSet<String> days = new TreeSet<>(s.days);
				days.addAll(s.attendance.keySet());
				for (String d : days) {
					LocalDate day = LocalDate.parse(d);
					dates.add(map("workDate", String.valueOf(ms(day)), "today", day.equals(today),
							"yesterday", day.equals(today.minusDays(1)),
							"workStatus", s.attendance.getOrDefault(d, day.isAfter(today) ? 1 : 6)));
				}
				row.put("dateList", dates);
			}
			rows.add(row);
		}
		return page(ok(), "pageList", rows, p);
	}

	private Map<String, Object> uncommented(User u, Map<String, String> p) {
		List<Object> rows = new ArrayList<>();
		for (int i = u.signups.size() - 1; i >= 0; i--) {
			SignUp s = u.signups.get(i);
			if (s.completed && comment(u, s.jobId) == null)
				rows.add(evaluationRow(job(String.valueOf(s.jobId)), s.id, 0, null, ""));
		}
		return page(ok(), "pageList", rows, p);
	}

	private Map<String, Object> myComments(User u, Map<String, String> p) {
		List<Object> rows = new ArrayList<>();
		for (Comment c : newestComments())
			if (u.profileid.equals(c.profileid))
				rows.add(evaluationRow(job(String.valueOf(c.jobid)), c.id, c.stars, String.valueOf(c.createtime),
						c.commentContent));
		return page(ok(), "pageList", rows, p);
	}

	private Map<String, Object> evaluationRow(Job j, int id, int stars, String createtime, String content) {
		Company c = company(j.companyId);
		return map("id", id, "jobId", j.jobId, "companyId", c.companyId, "verify", c.verify, "title", j.title,
				"companyName", c.companyName, "headImageUrl", c.imageurl, "imageUrl", c.imageurl, "stars", stars,
				"createtime", createtime, "commentContent", content);
	}

	private Map<String, Object> commentJob(User u, Map<String, String> p) {
		int jobId = num(p.get("jobId"), -1), stars = num(p.get("stars"), 0);
		SignUp s = signup(u, jobId);
		if (s == null || !s.completed)
			return fail(REFUSED, "完成兼职后才能评价");
		if (comment(u, jobId) != null)
			return fail(REFUSED, "您已评价过该兼职");
		if (stars < 1 || stars > 5)
			return fail(BAD, "请选择评分");
		Comment c = new Comment();
		c.id = ++seq;
		c.jobid = jobId;
		c.companyId = job(String.valueOf(jobId)).companyId;
		c.profileid = u.profileid;
		c.realname = empty(u.realname) ? u.phonenum.substring(0, 3) + "****" + u.phonenum.substring(7) : u.realname;
		c.headImageUrl = u.imageurl;
		c.stars = stars;
		c.commentContent = p.getOrDefault("commentContent", "");
		c.createtime = System.currentTimeMillis();
		store.comments.add(c);
		return ok();
	}

	// ---- money ----

	private Map<String, Object> bindAlipay(User u, Map<String, String> p) {
		if (empty(p.get("realName")) || empty(p.get("alipayAccount")))
			return fail(BAD, "请填写姓名和支付宝账号");
		if (u.alipay != null)
			return fail(REFUSED, "已绑定支付宝账号，请先解绑");
		u.alipay = map("profileid", u.profileid, "accounttype", "1", "payaccount", p.get("alipayAccount"),
				"bindaccountname", p.get("realName"));
		return ok();
	}

	private Map<String, Object> unbindAlipay(User u) {
		if (u.alipay == null)
			return fail(NOT_FOUND, "未绑定支付宝账号");
		u.alipay = null;
		return ok();
	}

	private Map<String, Object> withdraw(User u, Map<String, String> p) {
		BigDecimal amount;
		try {
			amount = new BigDecimal(p.getOrDefault("amount", "").trim());
		} catch (NumberFormatException e) {
			amount = BigDecimal.ZERO;
		}
		if (amount.signum() <= 0 || amount.scale() > 2)
			return fail(BAD, "请输入正确的金额");
		if (u.alipay == null)
			return fail(REFUSED, "请先绑定支付宝账号");
		if (amount.compareTo(u.balance) > 0)
			return fail(REFUSED, "余额不足，可转出" + money(u.balance) + "元");
		addBill(u, 2, "4", amount, 0, (String) u.alipay.get("payaccount"));
		return ok();
	}

	/** Bills newest first: type 1 income (reason 1 每日工资, 2 结算尾款, 3 平台奖励), type 2 withdrawal (4), refund (5). */
	private Map<String, Object> bills(User u, Map<String, String> p) {
		List<Object> rows = new ArrayList<>();
		for (int i = u.bills.size() - 1; i >= 0; i--) {
			Bill b = u.bills.get(i);
			Job j = job(String.valueOf(b.jobId));
			Company c = j == null ? null : company(j.companyId);
			rows.add(map("id", b.id, "profileid", u.profileid, "type", b.type, "amount", b.amount, "balance", b.balance,
					"reason", b.reason, "payaccount", b.payaccount, "createtime", String.valueOf(b.createtime),
					"jobid", j == null ? null : String.valueOf(j.jobId), "title", j == null ? null : j.title,
					"companyname", c == null ? null : c.companyName, "imageurl", c == null ? null : c.imageurl));
		}
		return page(ok(), "accountDetails", rows, p);
	}

	private void addBill(User u, int type, String reason, BigDecimal amount, int jobId, String payaccount) {
		Bill b = new Bill();
		b.id = String.valueOf(++seq);
		b.type = type;
		b.reason = reason;
		b.amount = money(amount);
		b.jobId = jobId;
		b.payaccount = payaccount;
		b.createtime = System.currentTimeMillis();
		u.balance = u.balance.add(signed(b));
		b.balance = money(u.balance);
		u.bills.add(b);
	}

	/** Income (type 1) and refunds (reason 5) add to the balance, withdrawals take from it. */
	private static BigDecimal signed(Bill b) {
		BigDecimal a = new BigDecimal(b.amount);
		return b.type == 1 || "5".equals(b.reason) ? a : a.negate();
	}

	// ---- home ----

	private Map<String, Object> adverts(Map<String, String> p) {
		City c = city(p.get("cityCode"));
		return c == null ? fail(NOT_FOUND, "该城市暂无广告") : ok("advert", c.adverts);
	}

	private Map<String, Object> hotCities() {
		List<Object> list = new ArrayList<>();
		List<City> sorted = new ArrayList<>(store.cities);
		sorted.sort(Comparator.comparing(c -> c.prefix));
		for (City c : sorted)
			list.add(map("cityCode", c.cityCode, "cityName", c.cityName, "prefix", c.prefix,
					"provinceCode", c.provinceCode));
		return ok("jobHotCityEntity", list);
	}

	private Map<String, Object> distinct(String cityCode) {
		City c = city(cityCode);
		return c == null ? fail(NOT_FOUND, "城市不存在")
				: ok("distinctAreaList", c.districts, "jobTypeInfoList", store.jobTypes);
	}

	/** Jobs of the city matching type, district, text and category (5: all), in the tab's order, a page at a time. */
	private Map<String, Object> jobList(String cityId, Map<String, String> p) {
		if (empty(cityId))
			return fail(BAD, "缺少城市");
		String type = p.getOrDefault("jobtype", ""), area = p.getOrDefault("areaid", "");
		String category = p.getOrDefault("filter", "5");
		// jobText comes URL-encoded by the app (URLEncoder), and again by the HTTP layer
		String words = URLDecoder.decode(p.getOrDefault("jobText", ""), UTF_8).trim();
		List<Job> found = new ArrayList<>();
		for (Job j : store.jobs)
			if (j.cityCode.equals(cityId) && (type.isEmpty() || type.equals(String.valueOf(j.jobType)))
					&& (area.isEmpty() || area.equals(j.districtCode))
					&& ("5".equals(category) || j.categories.contains(category))
					&& (j.title.contains(words) || company(j.companyId).companyName.contains(words)
							|| typeName(j).contains(words)))
				found.add(j);
		Comparator<Job> order;
		switch (p.getOrDefault("order", "1")) {
		case "2": order = Comparator.comparingDouble(j -> -(j.salary + j.rewardSalary)); break;
		case "3": order = Comparator.comparingInt(j -> -signupNum(j)); break;
		default: order = Comparator.comparingInt(j -> j.createdDaysAgo); break;
		}
		found.sort(order.thenComparingInt(j -> j.jobId));
		List<Object> rows = new ArrayList<>();
		for (Job j : found)
			rows.add(jobRow(j));
		return page(ok(), "jobTitleEntityList", rows, p);
	}

	private Map<String, Object> jobRow(Job j) {
		Company c = company(j.companyId);
		return map("jobId", j.jobId, "companyId", j.companyId, "jobType", j.jobType, "title", j.title,
				"salary", j.salary, "rewardSalary", j.rewardSalary, "rewardRate", rewardRate(j), "unit", j.unit,
				"verify", c.verify, "signupnum", signupNum(j), "requirenum", j.requireNum,
				"startDate", String.valueOf(ms(base.plusDays(j.startDay))),
				"endDate", String.valueOf(ms(base.plusDays(j.endDay))), "districtName", districtName(j),
				"companyHeadImageUrl", c.imageurl, "friendDegree", friendDegree(c.companyId));
	}

	// ---- part-time ----

	private Map<String, Object> jobContent(String jobId, Map<String, String> p) {
		Job j = job(jobId);
		if (j == null)
			return fail(NOT_FOUND, "兼职不存在");
		User u = tokens.get(p.get("token"));
		Company c = company(j.companyId);
		LocalDate start = base.plusDays(j.startDay);
		long minutes = Duration.between(LocalTime.parse(j.startTime), LocalTime.parse(j.endTime)).toMinutes();
		j.viewNum++;
		Map<String, Object> d = map("jobId", j.jobId, "isSignUp", u != null && signup(u, j.jobId) != null,
				"fullTime", j.fullTime, "signUpStatus", j.signUpStatus,
				"isInBlackList", u != null && c.blacklist.contains(u.phonenum), "verify", c.verify,
				"jobType", j.jobType, "jobStatus", ended(j) ? 2 : 1, "needInterview", j.needInterview,
				"gender", j.gender, "haveMeal", j.haveMeal, "viewNum", j.viewNum,
				"companyId", String.valueOf(j.companyId), "requireNum", String.valueOf(j.requireNum),
				"signupNum", String.valueOf(signupNum(j)), "rewardRate", rewardRate(j), "title", j.title,
				"jobContent", j.jobContent, "requirements", j.requirements, "cityName", city(j.cityCode).cityName,
				"districtName", districtName(j), "startDate", String.valueOf(ms(start)),
				"endDate", String.valueOf(ms(base.plusDays(j.endDay))),
				"createTime", String.valueOf(System.currentTimeMillis() - j.createdDaysAgo * DAY),
				"startTime", String.valueOf(timeOfDay(j.startTime)), "endTime", String.valueOf(timeOfDay(j.endTime)),
				"workHours", plain(Math.round(minutes / 6.0) / 10.0), "contacts", c.contacts,
				"telephone", c.telephone, "meetingPlace", j.meetingPlace, "companyHeadImageUrl", c.imageurl,
				"companyName", c.companyName, "typeName", typeName(j), "unit", j.unit, "salary", j.salary,
				"rewardSalary", j.rewardSalary);
		if (j.needInterview == 1)
			d.putAll(map("interviewTime", String.valueOf(ms(start.minusDays(1)) + 14 * 3600 * 1000L),
					"interviewAddress", c.address, "interviewName", c.contacts, "interviewPhone", c.telephone));
		return ok("jobContentEntity", d);
	}

	/** Each work day of a dated job with how many have signed up for it. */
	private Map<String, Object> selectTime(Map<String, String> p) {
		Job j = job(p.get("jobId"));
		if (j == null)
			return fail(NOT_FOUND, "兼职不存在");
		if (j.fullTime)
			return fail(BAD, "全职兼职无需选择日期");
		List<Object> list = new ArrayList<>();
		for (LocalDate d = base.plusDays(j.startDay); !d.isAfter(base.plusDays(j.endDay)); d = d.plusDays(1))
			list.add(map("time", d.toString(), "numPerDay", perDay(j, d.toString())));
		return ok("timeList", list);
	}

	/** Full-time jobs take no days; dated ones take the chosen days ("d1,d2"), each open and not full. */
	private Map<String, Object> signUp(User u, Map<String, String> p) {
		Job j = job(p.get("jobId"));
		if (j == null)
			return fail(NOT_FOUND, "兼职不存在");
		if (signup(u, j.jobId) != null)
			return fail(REFUSED, "您已报名该兼职");
		if (j.signUpStatus == 0)
			return fail(REFUSED, "该兼职已停止报名");
		if (ended(j))
			return fail(REFUSED, "该兼职已结束");
		if (signupNum(j) >= j.requireNum)
			return fail(REFUSED, "报名人数已满");
		SignUp s = new SignUp();
		s.id = ++seq;
		s.jobId = j.jobId;
		LocalDate today = LocalDate.now(zone), first = base.plusDays(j.startDay), last = base.plusDays(j.endDay);
		for (String t : j.fullTime ? new String[0] : p.getOrDefault("timeList", "").split(",")) {
			if (t.trim().isEmpty())
				continue;
			LocalDate d;
			try {
				d = LocalDate.parse(t.trim());
			} catch (DateTimeParseException e) {
				return fail(BAD, "日期格式不正确: " + t);
			}
			if (d.isBefore(first) || d.isBefore(today) || d.isAfter(last))
				return fail(BAD, d + "不可报名");
			if (perDay(j, d.toString()) >= j.requireNum)
				return fail(REFUSED, d + "报名已满");
			s.days.add(d.toString());
		}
		if (!j.fullTime && s.days.isEmpty())
			return fail(BAD, "请选择工作日期");
		u.signups.add(s);
		return ok();
	}

	private Map<String, Object> cancelSignUp(User u, Map<String, String> p) {
		SignUp s = signup(u, num(p.get("jobId"), -1));
		if (s == null)
			return fail(NOT_FOUND, "您未报名该兼职");
		if (s.completed)
			return fail(REFUSED, "兼职已完成，不能取消报名");
		u.signups.remove(s);
		return ok();
	}

	/** The company, a summary of its jobs and reviews, and a page of reviews, newest first. */
	private Map<String, Object> companyBrief(String companyId, Map<String, String> p) {
		Company c = company(num(companyId, -1));
		if (c == null)
			return fail(NOT_FOUND, "公司不存在");
		List<Object> rows = new ArrayList<>();
		double stars = 0;
		for (Comment k : newestComments()) {
			if (k.companyId == c.companyId) {
				stars += k.stars;
				rows.add(map("id", k.id, "jobid", k.jobid, "stars", k.stars, "realname", k.realname,
						"headImageUrl", k.headImageUrl, "profileid", k.profileid,
						"createtime", String.valueOf(k.createtime), "commentContent", k.commentContent));
			}
		}
		int require = 0;
		List<Integer> jobIds = new ArrayList<>();
		for (Job j : store.jobs) {
			if (j.companyId == c.companyId) {
				jobIds.add(j.jobId);
				require += j.requireNum;
			}
		}
		int publish = jobIds.size();
		// Wages paid: every user's income bills for the company's jobs
		BigDecimal pay = BigDecimal.ZERO;
		for (User u : store.users)
			for (Bill b : u.bills)
				if (b.type == 1 && jobIds.contains(b.jobId))
					pay = pay.add(new BigDecimal(b.amount));
		Map<String, Object> pack = map("appraisal", String.valueOf(rows.size()), "stars", stars,
				"comments", rows.size(), "publish", publish, "requirenum", require, "payment", pay.doubleValue());
		return page(ok("companyId", c.companyId, "companyName", c.companyName, "imageurl", c.imageurl,
				"verify", c.verify, "brifeInfoPack", pack), "commentContentPackList", rows, p);
	}

	// ---- store look-ups ----

	private User byPhone(String phone) {
		return store.users.stream().filter(u -> u.phonenum.equals(phone)).findFirst().orElse(null);
	}

	private Job job(String id) {
		int n = num(id, -1);
		return store.jobs.stream().filter(j -> j.jobId == n).findFirst().orElse(null);
	}

	private Company company(int id) {
		return store.companies.stream().filter(c -> c.companyId == id).findFirst().orElse(null);
	}

	private City city(String code) {
		return store.cities.stream().filter(c -> c.cityCode.equals(code)).findFirst().orElse(null);
	}

	private static SignUp signup(User u, int jobId) {
		return u.signups.stream().filter(s -> s.jobId == jobId).findFirst().orElse(null);
	}

	private Comment comment(User u, int jobId) {
		return store.comments.stream().filter(c -> c.jobid == jobId && u.profileid.equals(c.profileid)).findFirst()
				.orElse(null);
	}

	private List<Comment> newestComments() {
		List<Comment> list = new ArrayList<>(store.comments);
		list.sort(Comparator.comparingLong((Comment c) -> -c.createtime).thenComparingInt(c -> -c.id));
		return list;
	}

	/**
	 * Sign-ups from before the store (seeded count) plus those of the store's users; requireNum is a
	 * day's need, so a dated job counts its least taken day from today on (all its days once ended):
	 * it is full when no day is left open.
	 */
	private int signupNum(Job j) {
		if (j.fullTime)
			return j.signupNum + (int) store.users.stream().filter(u -> signup(u, j.jobId) != null).count();
		LocalDate first = base.plusDays(j.startDay), last = base.plusDays(j.endDay), today = LocalDate.now(zone);
		int least = Integer.MAX_VALUE;
		for (LocalDate d = today.isAfter(last) || first.isAfter(today) ? first : today; !d.isAfter(last); d = d.plusDays(1))
			least = Math.min(least, perDay(j, d.toString()));
		return least;
	}

	private int perDay(Job j, String day) {
		return j.signupNum + (int) store.users.stream()
				.filter(u -> signup(u, j.jobId) != null && signup(u, j.jobId).days.contains(day)).count();
	}

	private boolean ended(Job j) {
		return LocalDate.now(zone).isAfter(base.plusDays(j.endDay));
	}

	/** The company's average review, 5 without reviews. */
	private int friendDegree(int companyId) {
		return (int) Math.round(store.comments.stream().filter(c -> c.companyId == companyId)
				.mapToInt(c -> c.stars).average().orElse(5));
	}

	private static int rewardRate(Job j) {
		return j.salary == 0 ? 0 : (int) Math.round(j.rewardSalary * 100 / j.salary);
	}

	private String districtName(Job j) {
		return city(j.cityCode).districts.stream().filter(d -> d.get("distinctCode").equals(j.districtCode))
				.map(d -> d.get("distinctName")).findFirst().orElse("");
	}

	private String typeName(Job j) {
		return store.jobTypes.stream().filter(t -> t.get("jobTypeId").equals(String.valueOf(j.jobType)))
				.map(t -> t.get("jobTypeName")).findFirst().orElse("");
	}

	// ---- replies ----

	static Map<String, Object> map(Object... keysAndValues) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2)
			m.put((String) keysAndValues[i], keysAndValues[i + 1]);
		return m;
	}

	static Map<String, Object> ok(Object... keysAndValues) {
		Map<String, Object> m = fail(OK, "");
		m.putAll(map(keysAndValues));
		return m;
	}

	static Map<String, Object> fail(String code, String desc) {
		return map("errorDesc", map("errCode", code, "errDesc", desc));
	}

	/** Puts the requested page (pn, from 1) of rows, pn and the page count tp. */
	static Map<String, Object> page(Map<String, Object> m, String key, List<Object> rows, Map<String, String> p) {
		int pn = Math.max(1, num(p.get("pn"), 1));
		m.putAll(map("pn", pn, "tp", (rows.size() + PAGE - 1) / PAGE));
		m.put(key, new ArrayList<>(rows.subList(Math.min(rows.size(), (pn - 1) * PAGE),
				Math.min(rows.size(), pn * PAGE))));
		return m;
	}

	private long ms(LocalDate day) {
		return day.atStartOfDay(zone).toInstant().toEpochMilli();
	}

	/** A time of day as the backend keeps it: that time on 1970-01-01. */
	private long timeOfDay(String hhmm) {
		return LocalDate.ofEpochDay(0).atTime(LocalTime.parse(hhmm)).atZone(zone).toInstant().toEpochMilli();
	}

	static String money(BigDecimal v) {
		return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	static String plain(double v) {
		return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
	}

	static int num(String s, int fallback) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return fallback;
		}
	}

	static boolean empty(String s) {
		return s == null || s.trim().isEmpty();
	}
}
