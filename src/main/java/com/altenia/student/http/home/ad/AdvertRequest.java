/*
 * Loads the advertisements for the current city with a GET that carries its city code. Message 121
 * carries the inner advert object only when the reply succeeds and that object is non-null. Every
 * other outcome, including a network failure, posts 122.
 */
package com.altenia.student.http.home.ad;

import android.os.Handler;
import android.os.Message;

import com.ab.http.AbRequestParams;
import com.altenia.student.bean.home.ad.AdvertRsp;
import com.altenia.student.http.BaseHttpListener;
import com.altenia.student.manager.CityManager;
import com.altenia.student.util.GsonUtils;

/**
 * 获取动态广告信息
 */
public final class AdvertRequest extends BaseHttpListener {

	public AdvertRequest(Handler handler) {
		super(handler);
	}
	
	@Override
	public final void handleResponse(int statusCode, String content) {
		AdvertRsp response = GsonUtils.createGson().fromJson(content, AdvertRsp.class);
		// A successful reply whose getAdvertRsp() is null still counts as a miss and posts 122.
		if(isSuccess(response) && response.getAdvertRsp()!=null){
			Message message = handler.obtainMessage();
			message.what = 121;
			message.obj = response.getAdvertRsp();
			handler.sendMessage(message);
		}else{
			handler.sendEmptyMessage(122);
		}
	}

	
	public final void loadAdvert() {
		sendRequest(false);
	}
	
	
	@Override
	public final boolean handleFailure(int statusCode, String content) {
		handler.sendEmptyMessage(122);
		return false;
	}
	
	@Override
	public final AbRequestParams getRequestParams() {
		AbRequestParams params = new AbRequestParams();
		// The city code is read when the request is built, so a city change made before loadAdvert
		// is picked up.
		params.put("cityCode", CityManager.getInstance().getCityCode());
		return params;
	}


	@Override
	public final String getBaseUrl() {
		return "http://backend.parttime.example/";
	}
	
	@Override
	public final String getApiPath() {
		return "advert";
	}

}
