/*
 * Records a file name as the user's head image and passes the reply to the caller's Handler. Its
 * parameters have the same shape as the upload-token request, addTokenParams plus filename, and it
 * parses the reply into the same GetUploadTokenRsp type. start() sets the name and sends, and only
 * a reply passing isSuccess yields a message.
 */
package com.altenia.student.net.upload;

import android.os.Handler;
import android.os.Message;

import com.ab.http.AbRequestParams;
import com.altenia.student.bean.upload.GetUploadTokenRsp;
import com.altenia.student.http.BaseHttpListener;
import com.altenia.student.util.GsonUtils;

/**
 * 保存用户头像请求，同GetUploadTokenRequest
 *
 */
public final class SaveHeadImageRequest extends BaseHttpListener {

	/**
	 * Only start sets it, from params[0].
	 */
	private String fileName;

	public SaveHeadImageRequest(Handler handler) {
		super(handler);
	}

	@Override
	public final String getBaseUrl() {
		return "https://api.parttime.example/";
	}

	@Override
	public final String getApiPath() {
		return "userinfo/saveheadimage";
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
		// Reuses GetUploadTokenRsp, so Gson drops any reply fields that type does not declare.
		GetUploadTokenRsp rsp = GsonUtils.createGson().fromJson(content,
				GetUploadTokenRsp.class);
		if (isSuccess(rsp)) {
			Message msg = handler.obtainMessage();
			// JobListRequest also uses what 131, so a Handler serving both must tell them apart by
			// the type of obj.
			msg.what = 131;
			msg.obj = rsp;
			handler.sendMessage(msg);
		}
	}

	public final void start(String... params){
		fileName = params[0];
		sendRequest(true);
	}
}
