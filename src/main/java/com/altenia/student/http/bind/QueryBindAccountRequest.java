/*
 * Asks which payout accounts are bound to the user, sending only the token. When the reply
 * succeeds, the parsed QueryAccountListRsp is passed on as message 131. Rejected replies and
 * network failures are only logged here.
 */
package com.altenia.student.http.bind;

import android.os.Handler;
import android.os.Message;

import com.ab.http.AbRequestParams;
import com.ab.util.AbLogUtil;
import com.altenia.student.bean.bind.QueryAccountListRsp;
import com.altenia.student.http.BaseHttpListener;
import com.altenia.student.util.GsonUtils;

public final class QueryBindAccountRequest extends BaseHttpListener {

	/**
	 * Both toast flags are turned off, so neither the server's error text nor the failure notice
	 * reaches the Handler as 9999. The token message 9998 is still sent.
	 */
	public QueryBindAccountRequest(Handler handler) {
		super(handler);
		disableErrorToast();
		disableFailureToast();
	}
	
	@Override
	public final void handleResponse(int statusCode, String content) {
		AbLogUtil.d("tag", "onHttpSuccess");
		AbLogUtil.d("tag", "statusCode = "+statusCode);
		AbLogUtil.d("tag", "content = "+content);
		
		QueryAccountListRsp response = GsonUtils.createGson().fromJson(content, QueryAccountListRsp.class);
		if(isSuccess(response)){
			Message message = handler.obtainMessage();
			message.what = 131;
			message.obj = response;
			handler.sendMessage(message);
		}
	}

	/**
	 * Takes no arguments because the token is the only parameter.
	 */
	public final void queryBindAccount(){
		sendRequest(true);
	}
	
	
	@Override
	public final boolean handleFailure(int statusCode, String content) {
		AbLogUtil.d("tag", "onHttpFail");
		AbLogUtil.d("tag", "statusCode = "+statusCode);
		AbLogUtil.d("tag", "content = "+content);
		return false;
	}

	@Override
	public final AbRequestParams getRequestParams() {
		AbRequestParams params = new AbRequestParams();
		addTokenParams(params);
		return params;
	}

	@Override
	public final String getBaseUrl() {
		return "http://backend.parttime.example/";
	}

	@Override
	public final String getApiPath() {
		return "bind/querybindaccount";
	}

}
