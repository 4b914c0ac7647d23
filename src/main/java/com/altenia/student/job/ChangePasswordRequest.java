/*
 * Changes the password of the logged-in user. execute stores the old and new passwords, and
 * getRequestParams puts the token from UserManager and the old password as plain parameters,
 * passing the new password to addSignedParams. Success sends message 101 with the parsed BaseBean;
 * rejected replies and HTTP failures send nothing.
 */
package com.altenia.student.job;

import android.os.Handler;
import android.os.Message;

import com.ab.http.AbRequestParams;
import com.altenia.student.bean.BaseBean;
import com.altenia.student.http.BaseHttpListener;
import com.altenia.student.manager.UserManager;
import com.altenia.student.util.GsonUtils;

/**
 * 修改密码接口
 * 
 */
public final class ChangePasswordRequest extends BaseHttpListener {
    String oldPassword;
    String newPassword;

    public ChangePasswordRequest(Handler handler) {
        super(handler);
    }

    @Override
    public final String getBaseUrl() {
        // Among the requests here, only this one uses an https base URL.
        return "https://api.parttime.example/";
    }

    @Override
    public final String getApiPath() {
        return "parttimeuser/changepassword";
    }

    @Override
    public final AbRequestParams getRequestParams() {
        AbRequestParams params = new AbRequestParams();
        // The token is put directly rather than through addTokenParams, and is read from
        // UserManager at the moment the parameters are built.
        params.put("token", UserManager.getInstance().getToken());
        params.put("oldpassword", oldPassword);
        addSignedParams(newPassword, params);
        return params;
    }

    @Override
    public final void handleResponse(int statusCode, String content) {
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
        return false;
    }

    public final void execute(String... params) {
        oldPassword = params[0];
        newPassword = params[1];
        sendRequest(true);
    }

}
