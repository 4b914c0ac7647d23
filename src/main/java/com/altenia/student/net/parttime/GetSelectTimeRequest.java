/*
 * Fetches the selectable time slots for a job. start() stores the job id and sends, and the
 * parameters carry jobId plus the token read straight from UserManager rather than through
 * addTokenParams. On a reply passing isSuccess the Handler gets what 188 with rsp.timeList as obj,
 * not the whole response.
 */
package com.altenia.student.net.parttime;

import android.os.Handler;
import android.os.Message;

import com.ab.http.AbRequestParams;
import com.altenia.student.bean.partTime.GetSelectTimeRsp;
import com.altenia.student.manager.UserManager;
import com.altenia.student.http.BaseHttpListener;
import com.altenia.student.util.GsonUtils;

public final class GetSelectTimeRequest extends BaseHttpListener {
	/**
	 * Package-private, unlike the other request fields; within this class only start sets it.
	 */
	String jobId;

	public GetSelectTimeRequest(Handler handler) {
		super(handler);
	}

	@Override
	public final String getBaseUrl() {
		return "https://api.parttime.example/";
	}

	@Override
	public final String getApiPath() {
		return "parttimejob/getSelectTime";
	}

	@Override
	public final AbRequestParams getRequestParams() {
		AbRequestParams params = new AbRequestParams();
		params.put("jobId", jobId);
		// The token is read whenever the parameters are built, so a token changed since
		// construction is still picked up.
		params.put("token", UserManager.getInstance().getToken());
		return params;
	}

	@Override
	public final boolean handleFailure(int statusCode, String errorMsg) {
		return false;
	}

	@Override
	public final void handleResponse(int statusCode, String content) {
		GetSelectTimeRsp rsp = GsonUtils.createGson().fromJson(content, GetSelectTimeRsp.class);
		if(isSuccess(rsp)){
			Message msg = handler.obtainMessage();
			msg.what = 188;
			// obj holds only the time list, so receiving code must cast to the list type, not to
			// GetSelectTimeRsp.
			msg.obj = rsp.timeList;
			handler.sendMessage(msg);
		}
	}

	/**
	 * params[0]: jobId
	 * @param params
	 */
	public final void start(String... params){
		jobId = params[0];
		sendRequest(true);
	}
}
