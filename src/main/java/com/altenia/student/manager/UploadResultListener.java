package com.altenia.student.manager;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.altenia.student.bean.upload.GetUploadTokenRsp;

import org.json.JSONObject;

final class UploadResultListener implements UpCompletionHandler {
    private final GetUploadTokenRsp tokenResult;
    final UploadManager manager;

    UploadResultListener(UploadManager manager, GetUploadTokenRsp tokenResult) {
        this.manager = manager;
        this.tokenResult = tokenResult;
    }

    /**
     * Reports the key from the token response once the upload has succeeded; a failed upload only
     * closes the loading view and tells the user.
     */
    @Override
    public final void complete(String key, ResponseInfo info, JSONObject res) {
        if (!info.isOK()) {
            manager.activity.hideInnerLoadView();
            manager.activity.showToast("上传失败");
        } else if (manager.callback != null) {
            // 上传成功，回传文件名
            manager.callback.onUploaded(tokenResult.key);
        }
    }
}
