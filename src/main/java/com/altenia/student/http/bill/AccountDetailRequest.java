/*
 * Fetches one page of account detail records: loadPage stores the page number and posts it with
 * the token, and the parsed GetBillRsp arrives as message 141. Both a rejected reply and a network
 * failure post 142, so the caller gets one of the two in either case.
 */
package com.altenia.student.http.bill;

import android.os.Handler;
import android.os.Message;

import com.ab.http.AbRequestParams;
import com.altenia.student.bean.bill.GetBillRsp;
import com.altenia.student.http.BaseHttpListener;
import com.altenia.student.util.GsonUtils;

public final class AccountDetailRequest extends BaseHttpListener {

	/**
	 * Sent as pn, and it stays empty until loadPage sets it.
	 */
	public String pageNumber = "";

	public AccountDetailRequest(Handler handler) {
		super(handler);
	}
	

	@Override
	public final void handleResponse(int statusCode, String content) {
		GetBillRsp response = GsonUtils.createGson().fromJson(content, GetBillRsp.class);
		if(isSuccess(response)){
			Message message = handler.obtainMessage();
			message.what = 141;
			message.obj = response;
			handler.sendMessage(message);
		}else{
			handler.sendEmptyMessage(142);
		}
	}

	

	/**
	 * Only the first argument is read, and a call with none throws before any request is sent.
	 */
	public final void loadPage(String... params) {
		pageNumber = params[0];
		sendRequest(true);
	}
	
	
	@Override
	public final boolean handleFailure(int statusCode, String content) {
		handler.sendEmptyMessage(142);
		return false;
	}

	@Override
	public final AbRequestParams getRequestParams() {
		AbRequestParams params = new AbRequestParams();
		addTokenParams(params);
		params.put("pn", pageNumber);
		return params;
	}


	@Override
	public final String getBaseUrl() {
		return "http://backend.parttime.example/";
	}


	@Override
	public final String getApiPath() {
		return "bind/queryaccountdetail";
	}

}
