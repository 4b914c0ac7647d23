/*
 * Logs a user in and records the session: execute sets the account id and password, and
 * getRequestParams sends the account id as accountid and passes the password through
 * addSignedParams. A reply that isSuccess accepts is parsed as LoginRsp. The account id is then
 * saved to preferences, the saved password key is overwritten with null, and the token and profile
 * id go into UserManager before message 101 is sent.
 */
package com.altenia.student.account;

import android.os.Handler;
import android.os.Message;

import com.ab.http.AbRequestParams;
import com.ab.util.AbLogUtil;
import com.altenia.student.bean.login.LoginRsp;
import com.altenia.student.http.BaseHttpListener;
import com.altenia.student.manager.PrefsManager;
import com.altenia.student.manager.UserManager;
import com.altenia.student.util.GsonUtils;

/**
 * 登录接口
 * 
 */
public final class LoginRequest extends BaseHttpListener {
    private String accountId;
    private String password;

    public LoginRequest(Handler handler) {
        super(handler);
    }

    @Override
    public final String getBaseUrl() {
        return "http://api.parttime.example/";
    }

    @Override
    public final String getApiPath() {
        return "parttimeuser/accesstoken";
    }

    @Override
    public final AbRequestParams getRequestParams() {
        AbRequestParams params = new AbRequestParams();
        params.put("accountid", accountId);
        addSignedParams(password, params);
        return params;
    }

    @Override
    public final void handleResponse(int statusCode, String content) {
        AbLogUtil.d("tag", "onHttpSuccess");
        AbLogUtil.d("tag", "statusCode = " + statusCode);
        LoginRsp rsp = GsonUtils.createGson().fromJson(content, LoginRsp.class);
        if (isSuccess(rsp)) {
            PrefsManager.getInstance().putString("user_login_account", accountId);
            // 不保存明文密码，并清除之前保存的
            PrefsManager.getInstance().putString("user_login_pwd", null);
            // Token and profile id are stored before message 101 is posted, so a handler reacting
            // to 101 can already read them from UserManager.
            UserManager.getInstance().setToken(rsp.token);
            UserManager.getInstance().setProfileId(rsp.profileid);
            Message msg = handler.obtainMessage();
            msg.what = 101;
            handler.sendMessage(msg);
        }
    }

    @Override
    public final boolean handleFailure(int statusCode, String content) {
        AbLogUtil.d("tag", "onHttpFail");
        AbLogUtil.d("tag", "statusCode = " + statusCode);
        AbLogUtil.d("tag", "content = " + content);
        return false;
    }

    /**
     * Expects the account id, then the password. The fields are set before sendRequest, so
     * getRequestParams sees this call's values.
     */
    public final void execute(String... params) {
        accountId = params[0];
        password = params[1];
        sendRequest(true);
    }

}
