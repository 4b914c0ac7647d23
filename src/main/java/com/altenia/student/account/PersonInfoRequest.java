/*
 * Loads the logged-in user's profile, sending only the token parameters. A reply that isSuccess
 * accepts is parsed as GetPersonInfoRsp, its parttimePersonInfo is stored in UserManager, and
 * message 121 is sent without an obj.
 */
package com.altenia.student.account;

import android.os.Handler;
import android.os.Message;

import com.ab.http.AbRequestParams;
import com.altenia.student.bean.login.GetPersonInfoRsp;
import com.altenia.student.http.BaseHttpListener;
import com.altenia.student.manager.UserManager;
import com.altenia.student.util.GsonUtils;

public final class PersonInfoRequest extends BaseHttpListener {

    public PersonInfoRequest(Handler handler) {
        super(handler);
    }

    @Override
    public final String getBaseUrl() {
        return "http://api.parttime.example/";
    }

    @Override
    public final String getApiPath() {
        return "parttimeuser/listpersoninfo";
    }

    @Override
    public final AbRequestParams getRequestParams() {
        AbRequestParams params = new AbRequestParams();
        addTokenParams(params);
        return params;
    }

    @Override
    public final void handleResponse(int statusCode, String content) {
        GetPersonInfoRsp bean = GsonUtils.createGson().fromJson(content, GetPersonInfoRsp.class);
        if (isSuccess(bean)) {
            // The profile is stored before message 121 is posted, so the handler reads it from
            // UserManager rather than from the message.
            UserManager.getInstance().setUserInfo(bean.parttimePersonInfo);
            Message msg = handler.obtainMessage();
            msg.what = 121;
            handler.sendMessage(msg);
        }
    }

    /**
     * Failures post nothing, so a caller waiting for 121 receives no signal on this path.
     */
    @Override
    public final boolean handleFailure(int statusCode, String content) {
        return false;
    }

    public final void start() {
        sendRequest(true);
    }
}
