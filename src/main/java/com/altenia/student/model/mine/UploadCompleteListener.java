/*
 * Handles the end of an upload for MineAuthenticationActivity. On failure it hides the loading
 * view and shows a toast; on success it sends a SaveHeadImageRequest whose reply goes to the
 * activity's handler.
 */
package com.altenia.student.model.mine;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.altenia.student.net.upload.SaveHeadImageRequest;

final class UploadCompleteListener implements UpCompletionHandler {
	final MineAuthenticationActivity activity;

	UploadCompleteListener(MineAuthenticationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void complete(String key, ResponseInfo info, JSONObject response) {
		// Nothing is saved after a failed upload.
		if (!info.isOK()) {
			activity.hideInnerLoadView();
			activity.showToast("上传失败");
			return;
		}
		// The saved key comes from activity.uploadTokenRsp, not from the callback's key argument,
		// so uploadTokenRsp must still be set when the upload ends.
		new SaveHeadImageRequest(activity.mHandler).start(new String[] { activity.uploadTokenRsp.key });
	}
}
