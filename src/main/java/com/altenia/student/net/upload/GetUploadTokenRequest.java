/*
 * Asks the server for an upload token for a named file and passes the parsed GetUploadTokenRsp to
 * the caller's Handler as what 121. start() sets the file name and then sends, and
 * getRequestParams combines the addTokenParams parameters with filename. Neither a reply failing
 * isSuccess nor a transport failure produces a message.
 */
package com.altenia.student.net.upload;

import android.os.Handler;
import android.os.Message;

import com.ab.http.AbRequestParams;
import com.altenia.student.bean.upload.GetUploadTokenRsp;
import com.altenia.student.http.BaseHttpListener;
import com.altenia.student.util.GsonUtils;

public final class GetUploadTokenRequest extends BaseHttpListener {

	/** 文件名称 */
	private String fileName;

	public GetUploadTokenRequest(Handler handler) {
		super(handler);
	}

	@Override
	public final String getBaseUrl() {
		return "https://api.parttime.example/";
	}

	@Override
	public final String getApiPath() {
		return "userinfo/getuploadtoken";
	}

	@Override
	public final AbRequestParams getRequestParams() {
		AbRequestParams params = new AbRequestParams();
		addTokenParams(params); // 添加token参数
		params.put("filename", fileName);
		return params;
	}

	@Override
	public final boolean handleFailure(int statusCode, String msg) {
		return false;
	}

	@Override
	public final void handleResponse(int statusCode, String content) {
		GetUploadTokenRsp rsp = GsonUtils.createGson().fromJson(content, GetUploadTokenRsp.class);
		if(isSuccess(rsp)) {
			Message msg = handler.obtainMessage();
			msg.what = 121;
			msg.obj = rsp;
			handler.sendMessage(msg);
		}
	}

	/**
	 * params[0]:文件名称
	 * @param params
	 */
	public final void start(String ...params) {
		fileName = params[0];
		// The name is assigned before sendRequest, so the field holds the current name when the
		// parameters are built.
		sendRequest(true);
	}
}
