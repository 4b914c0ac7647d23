/*
 * Starts a two-step upload for an activity: it keeps the path and callback on itself and requests
 * a token for the file's extension. Its handler and the result listener later read these fields.
 */
package com.altenia.student.manager;

import android.os.Handler;
import android.text.TextUtils;

import com.altenia.student.model.BaseFragmentActivity;
import com.altenia.student.net.upload.GetUploadTokenRequest;

public final class UploadManager {
    BaseFragmentActivity activity;
    UploadCallback callback;
    String filePath;
    private Handler handler = new UploadHandler(this);

    public UploadManager(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * 开始上传
     *
     * @param path 待上传的文件路径
     * @param callback 上传结果回调
     */
    public final void upload(String path, UploadCallback callback) {
        // An empty or null path does nothing, so the callback is never called.
        if (!TextUtils.isEmpty(path)) {
            this.callback = callback;
            this.filePath = path;
            // Takes the text after the last dot, so /sdcard/a.jpg gives .jpg, while a path with no
            // dot gives a dot followed by the whole path.
            String suffix = "." + path.substring(path.lastIndexOf(".") + 1);
            // 先获取上传令牌
            new GetUploadTokenRequest(handler).start(suffix);
            activity.displayInnerLoadView();
        }
    }


}
