/*
 * Unbinds the user's Alipay account using only the token parameters. handleResponse logs the
 * status and body and parses a BaseBean; when isSuccess accepts it, message 190 is posted with the
 * bean. The failure path only logs, and the constructor leaves the toast settings as the base
 * class sets them.
 */
package com.altenia.student.job;

import android.os.Handler;
import android.os.Message;

import com.ab.http.AbRequestParams;
import com.ab.util.AbLogUtil;
import com.altenia.student.bean.BaseBean;
import com.altenia.student.http.BaseHttpListener;
import com.altenia.student.util.GsonUtils;

/**
 * 支付宝解绑
 * 
 */
public final class UnbindAlipayRequest extends BaseHttpListener {

    public UnbindAlipayRequest(Handler handler) {
        super(handler);
    }

    @Override
    public final String getBaseUrl() {
        return "http://api.parttime.example/";
    }

    @Override
    public final String getApiPath() {
        return "bind/unbindalipayaccount";
    }

    @Override
    public final AbRequestParams getRequestParams() {
        AbRequestParams params = new AbRequestParams();
        addTokenParams(params);
        return params;
    }

    @Override
    public final void handleResponse(int statusCode, String content) {
        AbLogUtil.d("tag", "onHttpSuccess");
        AbLogUtil.d("tag", "statusCode = " + statusCode);
        AbLogUtil.d("tag", "content = " + content);
        BaseBean bean = GsonUtils.createGson().fromJson(content, BaseBean.class);
        if (isSuccess(bean)) {
            Message msg = handler.obtainMessage();
            msg.what = 190;
            msg.obj = bean;
            handler.sendMessage(msg);
        }
    }

    /**
     * Returns false and posts nothing, so the handler only ever sees 190 from this request.
     */
    @Override
    public final boolean handleFailure(int statusCode, String content) {
        AbLogUtil.d("tag", "onHttpFail");
        AbLogUtil.d("tag", "statusCode = " + statusCode);
        AbLogUtil.d("tag", "content = " + content);
        return false;
    }

    /**
     * Takes no arguments, since the token parameters are the only input and are added when the
     * parameters are built.
     */
    public final void start() {
        sendRequest(true);
    }

}
