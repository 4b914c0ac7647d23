/*
 * Fetches one page of comment entries for the user: either those still waiting for a comment or
 * those already commented, depending on the uncommented flag. The flag picks the API path, and
 * execute sets the page number and calls sendRequest(false). The reply is parsed as
 * WaitEvaluationRsp: success sends message 189 with the bean, and every rejection or failure sends
 * 190.
 */
package com.altenia.student.job;

import android.os.Handler;
import android.os.Message;

import com.ab.http.AbRequestParams;
import com.altenia.student.bean.mine.WaitEvaluationRsp;
import com.altenia.student.http.BaseHttpListener;
import com.altenia.student.util.GsonUtils;

public final class CommentListRequest extends BaseHttpListener {

    public String pageNumber;
    /**
     * Defaults to true, so the uncommentlist path is used unless setUncommented(false) is called.
     */
    public boolean uncommented = true;

    public CommentListRequest(Handler handler) {
        super(handler);
        disableFailureToast();
    }

    @Override
    public final String getBaseUrl() {
        return "http://api.parttime.example/";
    }

    @Override
    public final String getApiPath() {
        // Example: after setUncommented(false), this returns parttimecomment/commentlist.
        return uncommented ? "parttimecomment/uncommentlist" : "parttimecomment/commentlist";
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
        WaitEvaluationRsp bean = GsonUtils.createGson().fromJson(content, WaitEvaluationRsp.class);
        if (isSuccess(bean)) {
            Message msg = handler.obtainMessage();
            msg.what = 189;
            msg.obj = bean;
            handler.sendMessage(msg);
        } else {
            handler.sendEmptyMessage(190);
        }
    }

    @Override
    public final boolean handleFailure(int statusCode, String content) {
        handler.sendEmptyMessage(190);
        return false;
    }

    public final void execute(String... params) {
        pageNumber = params[0];
        sendRequest(false);
    }

    public final void setUncommented(boolean uncommented) {
        this.uncommented = uncommented;

    }

}
