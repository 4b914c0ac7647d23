/*
 * Loads the hot-city list with a GET that has no parameters of its own, only the platform flag
 * that the base class adds. A successful reply posts 121 with getHotCityList() as its payload, and
 * other outcomes post nothing here.
 */
package com.altenia.student.http.home.city;

import android.os.Handler;
import android.os.Message;

import com.ab.http.AbRequestParams;
import com.altenia.student.bean.home.city.CityList;
import com.altenia.student.http.BaseHttpListener;
import com.altenia.student.util.GsonUtils;

/**
 * 获取热门城市
 */
public final class HotCityRequest extends BaseHttpListener {

	public HotCityRequest(Handler handler) {
		super(handler);
	}
	
	@Override
	public final void handleResponse(int statusCode, String content) {
		CityList response = GsonUtils.createGson().fromJson(content, CityList.class);
		if(isSuccess(response)){
			Message message = handler.obtainMessage();
			message.what = 121;
			message.obj = response.getHotCityList();
			handler.sendMessage(message);
		}
	}

	public final void loadHotCities() {
		sendRequest(false);
	}
	
	
	@Override
	public final boolean handleFailure(int statusCode, String content) {
		return false;
	}
	
	@Override
	public final AbRequestParams getRequestParams() {
		// Must return a non-null object, because sendRequest adds osplatform to it.
		return new AbRequestParams();
	}


	@Override
	public final String getBaseUrl() {
		return "http://backend.parttime.example/";
	}
	
	@Override
	public final String getApiPath() {
		return "location/hotcities";
	}

}
