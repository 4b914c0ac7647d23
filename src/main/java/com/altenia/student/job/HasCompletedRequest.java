/*
 * Fetches a page of completed jobs. execute sets the page number, sent as pn alongside the token
 * parameters, and calls sendRequest(false). The reply is parsed as AlreadyCompletedRsp: success
 * goes to the handler as message 188 carrying the bean. Rejected replies and HTTP failures are
 * both sent as empty message 189.
 */
package com.altenia.student.job;

import android.os.Handler;
import android.os.Message;

import com.ab.http.AbRequestParams;
import com.altenia.student.bean.mine.AlreadyCompletedRsp;
import com.altenia.student.http.BaseHttpListener;
import com.altenia.student.util.GsonUtils;

/**
 * 已完成的工作列表
 * 
 */
public final class HasCompletedRequest extends BaseHttpListener {

    public String pageNumber = "";

    public HasCompletedRequest(Handler handler) {
        super(handler);
        // Only the failure toast is turned off; rejected replies still reach the handler as 189,
        // so the screen can react without a toast.
        disableFailureToast();
    }

    @Override
    public final String getBaseUrl() {
        return "http://api.parttime.example/";
    }

    @Override
    public final String getApiPath() {
        return "parttimejob/hascompleted";
    }

    @Override
    public final AbRequestParams getRequestParams() {
        AbRequestParams params = new AbRequestParams();
        params.put("pn", pageNumber);
        addTokenParams(params);
        return params;
    }

    @Override
    public final void handleResponse(int statusCode, String content) {
        AlreadyCompletedRsp bean = GsonUtils.createGson().fromJson(content, AlreadyCompletedRsp.class);
        if (isSuccess(bean)) {
            Message msg = handler.obtainMessage();
            msg.what = 188;
            msg.obj = bean;
            handler.sendMessage(msg);
        } else {
            handler.sendEmptyMessage(189);
        }
    }

    @Override
    public final boolean handleFailure(int statusCode, String content) {
        handler.sendEmptyMessage(189);
        return false;
    }

    public final void execute(String... params) {
        pageNumber = params[0];
        sendRequest(false);
    }

}
