/*
 * Binds an Alipay account to the user: bindAlipay stores the real name and the account and posts
 * them with the token. Success is signalled by message 121 with no payload. Failures send nothing
 * of their own, so errors show up only through the base class's 9998 and 9999 messages.
 */
package com.altenia.student.http.bind;

import android.os.Handler;
import android.os.Message;

import com.ab.http.AbRequestParams;
import com.altenia.student.bean.BaseBean;
import com.altenia.student.http.BaseHttpListener;
import com.altenia.student.util.GsonUtils;

public final class BindAlipayRequest extends BaseHttpListener {

	private String realName;
	private String alipayAccount;
	
	public BindAlipayRequest(Handler handler) {
		super(handler);
	}

	@Override
	public final void handleResponse(int statusCode, String content) {
		BaseBean response = GsonUtils.createGson().fromJson(content, BaseBean.class);
		if(isSuccess(response)){
			Message message = handler.obtainMessage();
			message.what = 121;
			handler.sendMessage(message);
		}
	}

	/**
	 * Expects the real name first and the account second, and fewer than two arguments throws
	 * before any request is sent.
	 */
	public final void bindAlipay(String... params){
		realName = params[0];
		alipayAccount = params[1];
		sendRequest(true);
	}
	
	
	@Override
	public final boolean handleFailure(int statusCode, String content) {
		return false;
	}

	@Override
	public final AbRequestParams getRequestParams() {
		AbRequestParams params = new AbRequestParams();
		addTokenParams(params);
		params.put("realName", realName);
		params.put("alipayAccount", alipayAccount);
		return params;
	}

	@Override
	public final String getBaseUrl() {
		return "https://backend.parttime.example/";
	}

	@Override
	public final String getApiPath() {
		return "bind/bindalipay";
	}

}
