package com.altenia.student.manager;

import android.os.Handler;
import android.os.Message;

import com.qiniu.android.a.b_2;
import com.qiniu.android.c.a_2;
import com.qiniu.android.c.c;
import com.qiniu.android.c.s;
import com.altenia.student.bean.upload.GetUploadTokenRsp;

final class UploadHandler extends Handler {
    final UploadManager owner;

    UploadHandler(UploadManager owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // The token response carries both the object key and the upload token.
            case 121:
                GetUploadTokenRsp rsp = (GetUploadTokenRsp) msg.obj;
                if (rsp != null) {
                    a_2 config = new c().a().b().c().d().a(b_2.a).e();
                    s uploadManager = new s(config);
                    // 使用令牌进行文件上传
                    uploadManager.a(owner.filePath, rsp.key, rsp.uploadToken, new UploadResultListener(owner, rsp));
                    owner.activity.displayInnerLoadView("正在上传中...");
                }
                break;
            // Code 9999 shows obj as a toast, only when it is present.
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
