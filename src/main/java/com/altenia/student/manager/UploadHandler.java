/*
 * Second step of an upload. When the token request answers with message 121, it builds a Qiniu
 * upload manager for zone0 and sends the owner's file under the returned key and token, with a
 * listener that reports the outcome. Message 9999 shows its text as a toast.
 */
package com.altenia.student.manager;

import android.os.Handler;
import android.os.Message;

import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;
import com.altenia.student.bean.upload.GetUploadTokenRsp;

final class UploadHandler extends Handler {
    final UploadManager owner;

    UploadHandler(UploadManager owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 121:
                GetUploadTokenRsp rsp = (GetUploadTokenRsp) msg.obj;
                // A null token response ends the flow here: no upload starts, and the owner's
                // callback is never called.
                if (rsp != null) {
                    Configuration config = new Configuration.Builder().a().b().c().d().zone(Zone.zone0).build();
                    com.qiniu.android.storage.UploadManager uploadManager = new com.qiniu.android.storage.UploadManager(config);
                    // 使用令牌进行文件上传
                    uploadManager.put(owner.filePath, rsp.key, rsp.uploadToken, new UploadResultListener(owner, rsp));
                    owner.activity.displayInnerLoadView("正在上传中...");
                }
                break;
            case 9999:
                if (msg.obj != null) {
                    owner.activity.showToast((String) msg.obj);
                }
                break;
            default:
                break;
        }
    }
}
