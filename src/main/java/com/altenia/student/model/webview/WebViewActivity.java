/*
 * Thin web page host: onCreate sets the layout, initUi finds the WebView, initListener installs a
 * plain WebViewClient, and initData sets the title and loads the url taken from the intent extras.
 */
package com.altenia.student.model.webview;

import android.os.Bundle;
import android.os.Message;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.altenia.student.R;
import com.altenia.student.model.BaseFragmentActivity;

/**
 * Shows the page of the "url" extra, titled with the "title" extra when there is one.
 */
public class WebViewActivity extends BaseFragmentActivity {
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_webview);
	}

	@Override
	public void initUi() {
		// webView is set only here, so initUi must run before initListener and initData, which
		// both use it.
		webView = (WebView) findViewById(R.id.web_view);
	}

	@Override
	public void initListener() {
		// Links open in this view instead of the browser.
		webView.setWebViewClient(new WebViewClient());
	}

	@Override
	public void initData() {
		setPageTitle(getIntent().getStringExtra("title"));
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	public void handleDefMessage(Message msg) {
	}
}
