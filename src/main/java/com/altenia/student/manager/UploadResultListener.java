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
     * Reports the key from the token response and ignores info and res, so it fires after any
     * finished upload.
     */
    @Override
    public final void complete(String path, ResponseInfo info, JSONObject res) {
        if (manager.callback != null) {
            // 上传结束，回传文件名
            manager.callback.onUploaded(tokenResult.key);
        }
    }
}
