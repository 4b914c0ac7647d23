/*
 * Cancels the current user's signup for a job. start() stores the job id and sends, and
 * getRequestParams posts it as jobId together with the token parameters from addTokenParams. Only
 * a reply passing isSuccess produces a message, what 211 with the parsed BaseBean; this class
 * sends nothing to the Handler for failures.
 */
package com.altenia.student.net.parttime;

import android.os.Handler;
import android.os.Message;

import com.ab.http.AbRequestParams;
import com.altenia.student.bean.BaseBean;
import com.altenia.student.http.BaseHttpListener;
import com.altenia.student.util.GsonUtils;

public final class CancelSignupRequest extends BaseHttpListener {

	private String jobId;

	public CancelSignupRequest(Handler handler) {
		super(handler);
	}

	@Override
	public final String getBaseUrl() {
		return "https://api.parttime.example/";
	}

	@Override
	public final String getApiPath() {
		return "parttimejob/cancelsignup";
	}

	@Override
	public final AbRequestParams getRequestParams() {
		AbRequestParams params = new AbRequestParams();
		// The id travels as a parameter, not in the path as it does in the job-detail request.
		params.put("jobId", jobId);
		addTokenParams(params);
		return params;
	}

	@Override
	public final boolean handleFailure(int statusCode, String error_msg) {
		return false;
	}

	@Override
	public final void handleResponse(int statusCode, String content) {
		BaseBean bean = GsonUtils.createGson().fromJson(content, BaseBean.class);
		if(isSuccess(bean)){
			Message msg = handler.obtainMessage();
			msg.what = 211;
			msg.obj = bean;
			handler.sendMessage(msg);
		}
	}
	
	
	public final void start(String... params){
		// Only params[0] is used, and an empty call throws ArrayIndexOutOfBoundsException. Passes
		// true to sendRequest, unlike the list and detail loads, which pass false.
		jobId = params[0];
		sendRequest(true);
	}

}
