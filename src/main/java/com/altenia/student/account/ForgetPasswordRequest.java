/*
 * Sends the forgot-password call: execute stores the phone number, verification code and new
 * password in fields, then calls sendRequest(true). getRequestParams builds the phonenumber and
 * vcode parameters from those fields and hands the password to addSignedParams. The response body
 * is parsed as a BaseBean. Only when isSuccess accepts it does message 101, carrying the bean, go
 * to the handler; the failure path only logs.
 */
package com.altenia.student.account;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ab.http.AbRequestParams;
import com.altenia.student.bean.BaseBean;
import com.altenia.student.http.BaseHttpListener;
import com.altenia.student.util.GsonUtils;

/**
 * 忘记密码接口
 * 
 */
public final class ForgetPasswordRequest extends BaseHttpListener {
    String phoneNumber;
    String vcode;
    String password;

    public ForgetPasswordRequest(Handler handler) {
        super(handler);
    }

    @Override
    public final String getBaseUrl() {
        return "http://api.parttime.example/";
    }

    @Override
    public final String getApiPath() {
        return "parttimeuser/forgetpassword/";
    }

    @Override
    public final AbRequestParams getRequestParams() {
        AbRequestParams params = new AbRequestParams();
        params.put("phonenumber", phoneNumber);
        params.put("vcode", vcode);
        addSignedParams(password, params);
        return params;
    }

    @Override
    public final void handleResponse(int statusCode, String content) {
        Log.d("tag", "statusCode = " + statusCode);
        Log.d("tag", "content = " + content);
        BaseBean bean = GsonUtils.createGson().fromJson(content, BaseBean.class);
        if (isSuccess(bean)) {
            Message msg = handler.obtainMessage();
            msg.what = 101;
            msg.obj = bean;
            handler.sendMessage(msg);
        }
    }

    @Override
    public final boolean handleFailure(int statusCode, String content) {
        Log.d("tag", "statusCode = " + statusCode);
        Log.d("tag", "content = " + content);
        return false;
    }

    /**
     * Argument order is phone number, code, new password. Fewer than three arguments throws
     * ArrayIndexOutOfBoundsException before anything is sent.
     */
    public final void execute(String... params) {
        phoneNumber = params[0];
        vcode = params[1];
        password = params[2];
        sendRequest(true);
    }

}
