/*
 * Asks the server to send a verification code. execute stores the phone number and notify type,
 * and getRequestParams sends notifytype plus a signature built by AesEncryptor. A response that
 * parseAndCheck accepts becomes message 109 to the handler.
 */
package com.altenia.student.account;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ab.http.AbRequestParams;
import com.altenia.student.http.BaseHttpListener;
import com.altenia.student.util.AesEncryptor;
import com.altenia.student.util.DateUtils;

/**
 * 请求验证码接口
 * 
 */
public final class NotifyVcodeRequest extends BaseHttpListener {
    private String notifyType;
    private String phoneNumber;

    public NotifyVcodeRequest(Handler handler) {
        super(handler);
    }

    @Override
    public final String getBaseUrl() {
        return "http://api.parttime.example/";
    }

    @Override
    public final String getApiPath() {
        return "notification/notifyvcode";
    }

    @Override
    public final AbRequestParams getRequestParams() {
        AbRequestParams params = new AbRequestParams();
        params.put("notifytype", notifyType);
        // signature = encrypt(app key + phone number + timestamp)
        params.put("signature",
                AesEncryptor.getInstance().encryptAes("APP_KEY_PLACEHOLDER" + phoneNumber + DateUtils.currentTimestamp()));
        return params;
    }

    @Override
    public final void handleResponse(int statusCode, String content) {
        Log.d("tag", "onHttpSuccess");
        Log.d("tag", "statusCode = " + statusCode);
        Log.d("tag", "content = " + content);
        if (parseAndCheck(content)) {
            Message msg = handler.obtainMessage();
            msg.what = 109;
            handler.sendMessage(msg);
        }
    }

    @Override
    public final boolean handleFailure(int statusCode, String content) {
        // Failures are only logged; no message reaches the handler.
        Log.d("tag", "onHttpFail");
        Log.d("tag", "statusCode = " + statusCode);
        Log.d("tag", "content = " + content);
        return false;
    }

    /**
     * Argument order is phone number, then notify type, the reverse of the field declarations.
     */
    public final void execute(String... params) {
        phoneNumber = params[0];
        notifyType = params[1];
        sendRequest(true);
    }

}
