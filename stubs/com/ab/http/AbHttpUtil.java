// Stand-in for AndBase's AbHttpUtil: real HTTP (GET query string, POST JSON object) on a background thread, callbacks on the main thread; ab.http.server redirects.
package com.ab.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AbHttpUtil {
	private static AbHttpUtil instance;

	private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
		Thread thread = new Thread(r, "AbHttpUtil");
		thread.setDaemon(true);
		return thread;
	});
	private volatile int timeout = 10000;

	public static synchronized AbHttpUtil getInstance(Context context) {
		if (instance == null) {
			instance = new AbHttpUtil();
		}
		return instance;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public void get(String url, AbRequestParams params, AbStringHttpResponseListener listener) {
		StringBuilder query = new StringBuilder();
		try {
			for (Map.Entry<String, String> e : params.params.entrySet()) {
				query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8"))
						.append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		String full = query.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + query;
		request(full, null, listener);
	}

	public void postJson(String url, AbRequestParams params, AbStringHttpResponseListener listener) {
		request(url, new JSONObject(params.params).toString(), listener);
	}

	/** GET when body is null, else POST of body as application/json. */
	private void request(final String url, final String body, final AbStringHttpResponseListener listener) {
		final Handler main = new Handler(Looper.getMainLooper());
		main.post(listener::onStart);
		executor.execute(() -> {
			int status = 0;
			String content = null;
			Throwable error = null;
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(target(url)).openConnection();
				conn.setConnectTimeout(timeout);
				conn.setReadTimeout(timeout);
				if (body != null) {
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/json");
					try (OutputStream out = conn.getOutputStream()) {
						out.write(body.getBytes(StandardCharsets.UTF_8));
					}
				}
				status = conn.getResponseCode();
				InputStream in = status >= 200 && status < 300 ? conn.getInputStream() : conn.getErrorStream();
				if (in != null) {
					try (InputStream stream = in) {
						content = new String(stream.readAllBytes(), StandardCharsets.UTF_8);
					}
				}
				conn.disconnect();
			} catch (IOException e) {
				error = e;
			}
			final int code = status;
			final String text = content;
			final Throwable failure = error != null || (status >= 200 && status < 300) ? error
					: new IOException("HTTP " + status);
			main.post(() -> {
				if (failure == null) {
					listener.onSuccess(code, text);
				} else {
					listener.onFailure(code, text, failure);
				}
				listener.onFinish();
			});
		});
	}

	/** The URL as written, or its path and query on the server named by ab.http.server. */
	private static String target(String url) {
		String server = System.getProperty("ab.http.server");
		if (server == null || server.isEmpty()) {
			return url;
		}
		int scheme = url.indexOf("://");
		int path = scheme < 0 ? 0 : scheme + 3;
		while (path < url.length() && url.charAt(path) != '/' && url.charAt(path) != '?') {
			path++;
		}
		return (server.endsWith("/") ? server.substring(0, server.length() - 1) : server) + url.substring(path);
	}
}
