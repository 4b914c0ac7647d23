/*
 * Registers a new account from a phone number, verification code and password, signing the
 * password through addSignedParams as the login and forgot-password calls do. The reply is parsed
 * as a BaseBean: success sends message 111. Any rejection, whether from isSuccess or from an HTTP
 * failure, sends 112, so the caller always hears back.
 */
package com.altenia.student.account;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ab.http.AbRequestParams;
import com.altenia.student.bean.BaseBean;
import com.altenia.student.http.BaseHttpListener;
import com.altenia.student.manager.UserManager;
import com.altenia.student.util.GsonUtils;

/**
 * 注册接口
 * 
 */
public final class RegisterRequest extends BaseHttpListener {
    private String phoneNumber;
    private String vcode;
    private String password;

    public RegisterRequest(Handler handler) {
        super(handler);
    }

    @Override
    public final String getBaseUrl() {
        return "http://api.parttime.example/";
    }

    @Override
    public final String getApiPath() {
        return "parttimeuser/register";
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
        BaseBean bean = GsonUtils.createGson().fromJson(content, BaseBean.class);
        if (isSuccess(bean)) {
            Message msg = handler.obtainMessage();
            // TextUtils.isEmpty is true for null and for a zero-length string, so a successful
            // reply without a token leaves the token UserManager already holds untouched.
            if (!TextUtils.isEmpty(bean.token)) {
                UserManager.getInstance().setToken(bean.token);
            }
            msg.what = 111;
            handler.sendMessage(msg);
        } else {
            handler.sendEmptyMessage(112);
        }
    }

    @Override
    public final boolean handleFailure(int statusCode, String content) {
        handler.sendEmptyMessage(112);
        return false;
    }

    /**
     * Order is phone number, code, password; fewer than three arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    public final void execute(String... params) {
        phoneNumber = params[0];
        vcode = params[1];
        password = params[2];
        sendRequest(true);
    }

}
