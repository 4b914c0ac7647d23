/*
 * Activity that builds a SendAuth request with scope snsapi_userinfo and sends it through IWXAPI
 * when its button is tapped, reporting the send outcome in a text view. The click listener is
 * attached only if initUi has found sendButton before initListener runs. wxApi is created in
 * initData and must exist before any tap. Loader ids 0 and 1 only log in onCreateLoader, and of
 * the IWXAPIEventHandler callbacks, only onReq does anything: it logs the request's openId.
 */
package com.altenia.student.model.login.OAuth;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.LoaderManager;
import android.content.Loader;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.altenia.student.R;
import com.altenia.student.model.BaseFragmentActivity;

@SuppressLint("NewApi")
public class WEIXIN extends BaseFragmentActivity implements LoaderManager.LoaderCallbacks,IWXAPIEventHandler {
	/**
	 * Package-visible so SendAuthClickListener can write the send outcome here.
	 */
	TextView	statusText;
	Button		sendButton;
	/**
	 * Public and created in initData; SendAuthClickListener sends through it.
	 */
	public IWXAPI	wxApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.weixin);
	}

	@Override
	public void handleDefMessage(Message msg) {
	}

	/**
	 * Creates the API handle with the flag set to true, then registers the app under the same id
	 * before any request can be sent.
	 */
	@Override
	public void initData() {
	    // IWXAPI 是第三方app和微信通信的openapi接口
	    wxApi = WXAPIFactory.createWXAPI(this, "wx88888888", true);
	    // 将该app注册到微信
	    wxApi.registerApp("wx88888888");
	}

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void initUi() {
		sendButton = (Button) findViewById(R.id.weixin_btn);
		statusText = (TextView) findViewById(R.id.weixin_tv);

		// Initialising loader 0 runs onCreateLoader with id 0, which only logs.
		getLoaderManager().initLoader(0, null, this);
	}

	@Override
	public void initListener() {
	    // Built once and shared with the listener, so every tap sends the same object with the
	    // same scope and state.
	    final SendAuth.Req req = new SendAuth.Req();//授权请求
	    req.scope = "snsapi_userinfo";//应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
	    req.state = "wechat_sdk_demo_test";          //用于保持请求和回调的状态，授权请求后原样带回给第三方。该参数可用于防止csrf攻击（跨站请求伪造攻击），建议第三方带上该参数，可设置为简单的随机数加session进行校验
	    
        // sendButton is null if initUi has not run or the layout has no weixin_btn; in that case
        // taps do nothing.
        if (sendButton != null) {
            sendButton.setOnClickListener(new SendAuthClickListener(this, req));
        }
	}

	@Override
	public void onReq(BaseReq req) {
		// Only logs the incoming request's openId; no reply is sent.
		Log.d("weixin",req.openId);
	}

	@Override
	public void onResp(BaseResp resp) {
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		Log.d("loader","onCreateLoader");
		// Id 0 comes from initUi and id 1 from SendAuthClickListener; each case only logs, and no
		// loader is created for either.
		switch (id) {
		case 0:
			Log.d("loader","init= " + id);
			break;
		case 1:
			Log.d("loader","restart   = " + id);
			break;
		default:
			break;
		}

		return null;
	}
	
	@Override
	public void onLoadFinished(Loader loader, Object data) {
	}

	@Override
	public void onLoaderReset(Loader loader) {
	}
}
