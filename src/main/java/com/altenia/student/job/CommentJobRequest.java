/*
 * Posts a rating and comment for a finished job. execute copies the job id, stars, company id and
 * comment text into fields, and getRequestParams sends them after the token parameters. A reply
 * that isSuccess accepts goes to the handler as message 191 with the BaseBean as obj.
 */
package com.altenia.student.job;

import android.os.Handler;
import android.os.Message;

import com.ab.http.AbRequestParams;
import com.altenia.student.bean.BaseBean;
import com.altenia.student.http.BaseHttpListener;
import com.altenia.student.util.GsonUtils;

/**
 * 评论一个工作
 * 
 */
public final class CommentJobRequest extends BaseHttpListener {
    private String jobId;
    /**
     * Stars travel as a string exactly as given; no range check happens here.
     */
    private String stars;
    private String companyId;
    private String commentContent;

    public CommentJobRequest(Handler handler) {
        super(handler);
    }

    @Override
    public final String getBaseUrl() {
        return "http://api.parttime.example/";
    }

    @Override
    public final String getApiPath() {
        return "parttimecomment/commentjob";
    }

    @Override
    public final AbRequestParams getRequestParams() {
        AbRequestParams params = new AbRequestParams();
        addTokenParams(params);
        params.put("jobId", jobId);
        params.put("stars", stars);
        params.put("companyId", companyId);
        params.put("commentContent", commentContent);
        return params;
    }

    @Override
    public final void handleResponse(int statusCode, String content) {
        BaseBean bean = GsonUtils.createGson().fromJson(content, BaseBean.class);
        if (isSuccess(bean)) {
            Message msg = handler.obtainMessage();
            msg.what = 191;
            msg.obj = bean;
            handler.sendMessage(msg);
        }
    }

    /**
     * Only the success path notifies the handler.
     */
    @Override
    public final boolean handleFailure(int statusCode, String content) {
        return false;
    }

    /**
     * Needs four arguments in the order job id, stars, company id, comment text; fewer throws
     * ArrayIndexOutOfBoundsException.
     */
    public final void execute(String... params) {
        jobId = params[0];
        stars = params[1];
        companyId = params[2];
        commentContent = params[3];
        sendRequest(true);
    }
}
