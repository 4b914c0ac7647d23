/*
 * Loads a company's brief information and reports to the caller's Handler: what 192 with the
 * GetBrifeRsp on success, and what 193 with no object when the reply fails isSuccess. start() sets
 * companyId and an optional page number before sending, and the id appears both in the path and as
 * a parameter. Transport failures go to handleFailure, which sends nothing.
 */
package com.altenia.student.net.parttime;

import android.os.Handler;
import android.os.Message;

import com.ab.http.AbRequestParams;
import com.altenia.student.bean.partTime.GetBrifeRsp;
import com.altenia.student.http.BaseHttpListener;
import com.altenia.student.util.GsonUtils;

/**
 * 获取企业简要介绍信息
 *
 */
public final class CompanyBriefRequest extends BaseHttpListener {
	/**
	 * Read by both getApiPath and getRequestParams; only start sets it.
	 */
	private String companyId;
	/**
	 * Page number as text, or null when start got a single argument.
	 */
	private String pn;

	public CompanyBriefRequest(Handler handler) {
		super(handler);
	}

	@Override
	public final String getBaseUrl() {
		return "https://api.parttime.example/";
	}

	@Override
	public final String getApiPath() {
		return "company/briefinfor/"+companyId;
	}

	@Override
	public final AbRequestParams getRequestParams() {
		AbRequestParams params = new AbRequestParams();
		params.put("companyId", companyId);
		params.put("pn", pn);
		return params;
	}

	@Override
	public final boolean handleFailure(int statusCode, String errorMsg) {
		return false;
	}

	@Override
	public final void handleResponse(int statusCode, String content) {
		GetBrifeRsp rsp = GsonUtils.createGson().fromJson(content, GetBrifeRsp.class);
		if (isSuccess(rsp)) {
			Message msg = handler.obtainMessage();
			msg.what = 192;
			msg.obj = rsp;
			handler.sendMessage(msg);
		} else {
			handler.sendEmptyMessage(193);
		}
	}

	/**
	 * params[0]: companyId, params[1] (optional): page number
	 * @param params
	 */
	public final void start(String... params) {
		this.companyId = params[0];
		// start("88") leaves pn null; start("88", "2") sets pn to "2". Only params[0] is required.
		this.pn = params.length > 1 ? params[1] : null;
		sendRequest(false);
	}

}
