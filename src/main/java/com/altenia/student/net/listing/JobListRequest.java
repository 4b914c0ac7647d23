/*
 * Requests one page of job titles filtered by a JobQuery and reports to the caller's Handler as
 * what 131 with the WorkListRsp, or what 132 when the request fails. setFilter must be called
 * before refresh, because getApiPath and getRequestParams both read filter and would throw
 * NullPointerException on null. The filter is held by reference, so changes the caller makes to it
 * after setFilter show up in the next refresh.
 */
package com.altenia.student.net.listing;

import android.os.Handler;
import android.os.Message;

import com.ab.http.AbRequestParams;
import com.altenia.student.bean.mine.WorkListRsp;
import com.altenia.student.http.BaseHttpListener;
import com.altenia.student.util.GsonUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 岗位列表请求
 * 
 *
 */
public final class JobListRequest extends BaseHttpListener {
	
	/**任务列表参数*/
	private JobQuery filter;

	public JobListRequest(Handler handler) {
		super(handler);
		// Called once at construction, so it covers every request this instance sends.
		disableFailureToast();
	}

	@Override
	public final String getBaseUrl() {
		return "https://api.parttime.example/";
	}

	@Override
	public final String getApiPath() {
		// The city comes from the filter, not from CityManager; cityId "0571" gives
		// "parttimejob/jobtitles/0571".
		return "parttimejob/jobtitles/"+filter.cityId;
	}

	@Override
	public final AbRequestParams getRequestParams() {
		AbRequestParams params = new AbRequestParams();
		params.put("pn", String.valueOf(filter.pageNo));
		params.put("jobtype", filter.jobType);
		params.put("areaid", filter.areaId);
		try {
			// The search text is percent-encoded as UTF-8 first, so "part time" becomes
			// "part+time"; a null jobText would throw NullPointerException here. Every Java
			// platform supports UTF-8, so the catch is not reached in practice.
			params.put("jobText", URLEncoder.encode(filter.jobText,"UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		params.put("order", filter.order);
		params.put("filter", filter.category);
		return params;
	}

	@Override
	public final boolean handleFailure(int statusCode, String errorMsg) {
		// This path and a non-success reply both send 132, so the Handler can end its loading
		// state on one code.
		handler.sendEmptyMessage(132);
		return false;
	}

	@Override
	public final void handleResponse(int statusCode, String content) {
		WorkListRsp rsp = GsonUtils.createGson().fromJson(content, WorkListRsp.class);
		if(isSuccess(rsp)){
			Message msg = handler.obtainMessage();
			msg.what = 131;
			msg.obj = rsp;
			handler.sendMessage(msg);
		}
		else{
			handler.sendEmptyMessage(132);
		}
	}
	
	/**
	 * 刷新列表
	 */
	public final void refresh(){
		sendRequest(false);
	}
	
	public final void setFilter(JobQuery filter) {
		this.filter = filter;
	}

}
