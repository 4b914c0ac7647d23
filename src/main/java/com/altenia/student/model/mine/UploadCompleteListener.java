package com.altenia.student.model.mine;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.altenia.student.net.upload.SaveHeadImageRequest;

/**
 * Saves the uploaded head image once the Qiniu upload completes.
 */
final class UploadCompleteListener implements UpCompletionHandler {
	final MineAuthenticationActivity activity;

	UploadCompleteListener(MineAuthenticationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void complete(String key, ResponseInfo info, JSONObject response) {
		// The arguments passed in are ignored and info is not checked, so the save is sent with
		// the key from uploadTokenRsp for any outcome reported here.
		new SaveHeadImageRequest(activity.mHandler).start(new String[] { activity.uploadTokenRsp.key });
	}
}
