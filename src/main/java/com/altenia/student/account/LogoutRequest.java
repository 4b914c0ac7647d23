/*
 * Ends the session on the server by sending only the token parameters added by addTokenParams; the
 * constructor switches off both error and failure toasts. Every outcome ends in message 106 to the
 * handler: a successful reply, a reply isSuccess rejects, or an HTTP failure. The caller can
 * therefore leave the logged-in state on that single code.
 */
package com.altenia.student.account;

import android.os.Handler;
import android.os.Message;

import com.ab.http.AbRequestParams;
import com.altenia.student.bean.BaseBean;
import com.altenia.student.http.BaseHttpListener;
import com.altenia.student.util.GsonUtils;

public final class LogoutRequest extends BaseHttpListener {

    public LogoutRequest(Handler handler) {
        super(handler);
        disableErrorToast();
        disableFailureToast();
    }

    @Override
    public final String getBaseUrl() {
        return "http://api.parttime.example/";
    }

    @Override
    public final String getApiPath() {
        return "parttimeuser/logout";
    }

    @Override
    public final AbRequestParams getRequestParams() {
        AbRequestParams params = new AbRequestParams();
        addTokenParams(params);
        return params;
    }

    // Logout is reported as done whatever the server answers.
    @Override
    public final void handleResponse(int statusCode, String content) {
        BaseBean bean = GsonUtils.createGson().fromJson(content, BaseBean.class);
        if (isSuccess(bean)) {
            Message msg = handler.obtainMessage();
            msg.what = 106;
            handler.sendMessage(msg);
        } else {
            handler.sendEmptyMessage(106);
        }
    }

    @Override
    public final boolean handleFailure(int statusCode, String content) {
        handler.sendEmptyMessage(106);
        return false;
    }

    /**
     * Takes no arguments because the only parameters come from addTokenParams.
     */
    public final void start() {
        sendRequest(true);
    }
}
