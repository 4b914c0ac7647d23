package com.altenia.student.util.location;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.altenia.student.manager.CityManager;

public final class LocationReceiver implements BDLocationListener {

	final LocationHelper locationHelper;

	public LocationReceiver(LocationHelper locationHelper) {
		super();
		this.locationHelper = locationHelper;
	}

	@Override
	public void a(BDLocation bdLocation) {
		StringBuffer sb = new StringBuffer(256);
		locationHelper.locationTime = bdLocation.b();
		locationHelper.city = bdLocation.k();
		locationHelper.latitude = bdLocation.c();
		locationHelper.longitude = bdLocation.d();
		locationHelper.errorCode = bdLocation.g();
		if (bdLocation.g() == 61) {
			sb.append("gps定位成功");
		} else if (bdLocation.g() == 161) {
			sb.append("网络定位成功");
		} else if (bdLocation.g() == 66) {
			sb.append("离线定位成功，离线定位结果也是有效的");
		} else if (bdLocation.g() == 167) {
			sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
		} else if (bdLocation.g() == 63) {
			sb.append("网络不同导致定位失败，请检查网络是否通畅");
		} else if (bdLocation.g() == 62) {
			sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
		}
		sb.append("time : ");
		sb.append(bdLocation.b());
		sb.append("\nerror code : ");
		sb.append(bdLocation.g());
		sb.append("\nlatitude : ");
		sb.append(bdLocation.c());
		sb.append("\nlontitude : ");
		sb.append(bdLocation.d());
		sb.append("\nradius : ");
		sb.append(bdLocation.e());
		sb.append("\ncity : ");
		sb.append(bdLocation.k());
		sb.append("\nlocationdescribe : ");
		sb.append(bdLocation.m());
		
		CityManager.getInstance().setDistrict(bdLocation.k());
		CityManager.getInstance().requestHotCities(bdLocation.k(), new CityPickHandler(LocationReceiver.this));
		Log.i("GPS", sb.toString() + "citycode = " + bdLocation.l());
	}
}
