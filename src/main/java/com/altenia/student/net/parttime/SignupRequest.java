/*
 * Signs the current user up for a job with chosen times. start() needs both a job id and a time
 * list string, which getRequestParams posts with the token from UserManager. A reply passing
 * isSuccess sends an empty what 201 message without attaching the parsed BaseBean, and failures
 * send nothing.
 */
package com.altenia.student.net.parttime;

import android.os.Handler;
import android.os.Message;

import com.ab.http.AbRequestParams;
import com.altenia.student.bean.BaseBean;
import com.altenia.student.manager.UserManager;
import com.altenia.student.http.BaseHttpListener;
import com.altenia.student.util.GsonUtils;

public final class SignupRequest extends BaseHttpListener {
	private String jobId;
	/**
	 * Passed through exactly as given; its format is whatever the caller supplies.
	 */
	private String timeList;

	public SignupRequest(Handler handler) {
		super(handler);
	}

	@Override
	public final String getBaseUrl() {
		return "https://api.parttime.example/";
	}

	@Override
	public final String getApiPath() {
		return "parttimejob/signup";
	}

	@Override
	public final AbRequestParams getRequestParams() {
		AbRequestParams params = new AbRequestParams();
		params.put("jobId", jobId);
		params.put("timeList", timeList);
		params.put("token", UserManager.getInstance().getToken());
		return params;
	}

	@Override
	public final boolean handleFailure(int statusCode, String errorMsg) {
		return false;
	}

	@Override
	public final void handleResponse(int statusCode, String content) {
		BaseBean bean = GsonUtils.createGson().fromJson(content, BaseBean.class);
		if(isSuccess(bean)){
			Message msg = handler.obtainMessage();
			// No obj is set, so the Handler learns only that signup succeeded.
			msg.what = 201;
			handler.sendMessage(msg);
		}
	}

	/**
	 * params[0]: jobId
	 * params[1]: timeList
	 * @param params
	 */
	public final void start(String... params){
		jobId = params[0];
		// Both arguments are required; start("7") throws ArrayIndexOutOfBoundsException at
		// params[1] before sending.
		timeList = params[1];
		sendRequest(true);
	}
}
