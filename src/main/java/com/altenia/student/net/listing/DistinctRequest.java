/*
 * Fetches the district list for the current city and passes the parsed reply to the caller's
 * Handler. refresh() starts the request, and the overrides supply the base URL, a path ending in
 * the CityManager city code, empty parameters and the reply parsing. The city code is read each
 * time the path is built rather than stored, so a city change takes effect on the next refresh.
 */
package com.altenia.student.net.listing;

import android.os.Handler;
import android.os.Message;

import com.ab.http.AbRequestParams;
import com.altenia.student.bean.home.DistinctRsp;
import com.altenia.student.manager.CityManager;
import com.altenia.student.http.BaseHttpListener;
import com.altenia.student.util.GsonUtils;

/**
 * 获取城区信息
 *
 */
public final class DistinctRequest extends BaseHttpListener {

	public DistinctRequest(Handler handler) {
		super(handler);
	}

	@Override
	public final String getBaseUrl() {
		return "https://api.parttime.example/";
	}

	@Override
	public final String getApiPath() {
		// With city code "0571" the path is "location/distinct/0571".
		return "location/distinct/" + CityManager.getInstance().getCityCode();
	}

	@Override
	public final AbRequestParams getRequestParams() {
		return new AbRequestParams();
	}

	@Override
	public final boolean handleFailure(int statusCode, String errorMsg) {
		return false;
	}

	@Override
	public final void handleResponse(int statusCode, String content) {
		DistinctRsp rsp = GsonUtils.createGson().fromJson(content, DistinctRsp.class);
		// Only a reply passing isSuccess reaches the Handler, as what 186 with the whole
		// DistinctRsp in obj; any other reply is dropped without a message.
		if(isSuccess(rsp)){
			Message msg = handler.obtainMessage();
			msg.what = 186;
			msg.obj = rsp;
			handler.sendMessage(msg);
		}
	}
	
	public final void refresh(){
		sendRequest(false);
	}
}
