/*
 * Fetches a page of jobs the user has signed up for. The public pageNumber field is read when the
 * parameters are built, so callers set it before start(). The reply is parsed as
 * AlreadyRegisteredRsp: success posts message 187 with the bean, while rejected replies and HTTP
 * failures post empty message 188.
 */
package com.altenia.student.job;

import android.os.Handler;
import android.os.Message;

import com.ab.http.AbRequestParams;
import com.altenia.student.bean.mine.AlreadyRegisteredRsp;
import com.altenia.student.http.BaseHttpListener;
import com.altenia.student.util.GsonUtils;

/**
 * 已报名的工作列表
 * 
 */
public final class HasSignupRequest extends BaseHttpListener {

    public int pageNumber = 1;
    public int pageSize = 1;

    public HasSignupRequest(Handler handler) {
        super(handler);
        disableFailureToast();
    }

    @Override
    public final String getBaseUrl() {
        return "http://api.parttime.example/";
    }

    @Override
    public final String getApiPath() {
        return "parttimejob/hassignup";
    }

    @Override
    public final AbRequestParams getRequestParams() {
        AbRequestParams params = new AbRequestParams();
        // The int is sent as text: pageNumber 3 becomes pn=3, and if the field is left unchanged
        // it sends pn=1.
        params.put("pn", String.valueOf(pageNumber));
        addTokenParams(params);
        return params;
    }

    @Override
    public final void handleResponse(int statusCode, String content) {
        AlreadyRegisteredRsp bean = GsonUtils.createGson().fromJson(content, AlreadyRegisteredRsp.class);
        if (isSuccess(bean)) {
            Message msg = handler.obtainMessage();
            msg.what = 187;
            msg.obj = bean;
            handler.sendMessage(msg);
        } else {
            handler.sendEmptyMessage(188);
        }

    }

    @Override
    public final boolean handleFailure(int statusCode, String content) {
        handler.sendEmptyMessage(188);
        return false;
    }

    public final void start() {
        sendRequest(false);
    }
}
