/*
 * Loads the signed-in user's account information and passes the parsed GetAccountRsp to the
 * caller's Handler as what 137. refresh() sends the request, whose only parameters are those from
 * addTokenParams. Error prompts are turned off at construction and a reply failing isSuccess
 * produces no message, so a caller sees nothing when the load fails.
 */
package com.altenia.student.net.user;

import android.os.Handler;
import android.os.Message;

import com.ab.http.AbRequestParams;
import com.altenia.student.bean.userinfo.GetAccountRsp;
import com.altenia.student.http.BaseHttpListener;
import com.altenia.student.util.GsonUtils;

/**
 * 获取用户账户信息
 *
 */
public final class PersonAccountRequest extends BaseHttpListener {

	public PersonAccountRequest(Handler handler) {
		super(handler);
		// Called once at construction, so it applies to every request this instance sends.
		disableErrorToast(); // 禁用统一错误提示
	}

	@Override
	public final String getBaseUrl() {
		return "https://api.parttime.example/";
	}

	@Override
	public final String getApiPath() {
		return "parttimeuser/personaccount";
	}

	@Override
	public final AbRequestParams getRequestParams() {
		AbRequestParams params = new AbRequestParams();
		// No other parameters are added, so the account is identified only by what addTokenParams
		// supplies.
		addTokenParams(params);
		return params;
	}

	@Override
	public final boolean handleFailure(int statusCode, String errorMsg) {
		return false;
	}

	@Override
	public final void handleResponse(int statusCode, String content) {
		GetAccountRsp rsp = GsonUtils.createGson().fromJson(content, GetAccountRsp.class);
		if(isSuccess(rsp)){
			Message msg = handler.obtainMessage();
			msg.what = 137;
			msg.obj = rsp;
			handler.sendMessage(msg);
		}
	}
	
	public final void refresh(){
		sendRequest(false);
	}

}
