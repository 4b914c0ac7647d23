/*
 * Loads one job's content by id and delivers only its jobContentEntity to the caller's Handler.
 * start() stores the id in jobId before sending, and getApiPath reads that field, so the id must
 * be set through start for the path to be complete. The request parameters carry only what
 * addTokenParams adds.
 */
package com.altenia.student.net.listing;

import android.os.Handler;
import android.os.Message;

import com.ab.http.AbRequestParams;
import com.altenia.student.bean.mine.WorkDetailsRsp;
import com.altenia.student.http.BaseHttpListener;
import com.altenia.student.util.GsonUtils;

public final class JobDetailsRequest extends BaseHttpListener {
	/**岗位id*/
	private String jobId;

	public JobDetailsRequest(Handler handler) {
		super(handler);
	}

	@Override
	public final String getBaseUrl() {
		return "https://api.parttime.example/";
	}

	@Override
	public final String getApiPath() {
		// With jobId "1024" the path is "parttimejob/jobcontent/1024"; if start was never called
		// the path ends in "null".
		return "parttimejob/jobcontent/"+jobId;
	}

	@Override
	public final AbRequestParams getRequestParams() {
		AbRequestParams params = new AbRequestParams();
		addTokenParams(params);
		return params;
	}

	@Override
	public final boolean handleFailure(int statusCode, String errorMsg) {
		return false;
	}

	@Override
	public final void handleResponse(int statusCode, String content) {
		WorkDetailsRsp rsp = GsonUtils.createGson().fromJson(content, WorkDetailsRsp.class);
		// A successful reply without a jobContentEntity sends nothing, so what 186 only ever
		// arrives with a non-null entity in obj.
		if(isSuccess(rsp) && rsp.jobContentEntity != null){
			Message msg = handler.obtainMessage();
			msg.what = 186;
			msg.obj = rsp.jobContentEntity;
			handler.sendMessage(msg);
		}
	}
	
	/**
	 * params[0]: 岗位Id
	 * @param params
	 */
	public final void start(String... params){
		// Calling start with no arguments throws ArrayIndexOutOfBoundsException before anything is
		// sent; extra arguments are ignored.
		jobId = params[0];
		sendRequest(false);
	}

}
