/*
 * Submits the user's feedback text: submitFeedback stores it and posts it with the token, and
 * success yields message 121 with no payload. Failure produces no message beyond the base class's
 * 9998 and 9999.
 */
package com.altenia.student.http.home;

import android.os.Handler;
import android.os.Message;

import com.ab.http.AbRequestParams;
import com.altenia.student.bean.BaseBean;
import com.altenia.student.http.BaseHttpListener;
import com.altenia.student.manager.UserManager;
import com.altenia.student.util.GsonUtils;

public final class AddFeedbackRequest extends BaseHttpListener {

	private String feedbackContent;
	
	public AddFeedbackRequest(Handler handler) {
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
	 * Only the first argument is used as the feedback text.
	 */
	public final void submitFeedback(String... params) {
		feedbackContent = params[0];
		sendRequest(true);
	}
	
	@Override
	public final boolean handleFailure(int statusCode, String content) {
		return false;
	}

	@Override
	public final AbRequestParams getRequestParams() {
		AbRequestParams params = new AbRequestParams();
		// Puts the token under the same key that addTokenParams uses, so this request carries it
		// like the other calls.
		params.put("token", UserManager.getInstance().getToken());
		params.put("feedbackContent", feedbackContent);
		return params;
	}


	@Override
	public final String getBaseUrl() {
		return "http://backend.parttime.example/";
	}

	@Override
	public final String getApiPath() {
		return "parttimeuser/addfeedbacksys";
	}

}
