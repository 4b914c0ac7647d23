/*
 * Handles each Baidu location fix. It copies the time, city, coordinates and type code into the
 * owning LocationHelper, builds a log message, and passes the city to CityManager. For every fix
 * it sets the district and requests hot cities with a CityPickHandler, whose callback then sets
 * the current city, so this repeats at each scan interval.
 */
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
	public void onReceiveLocation(BDLocation bdLocation) {
		StringBuffer sb = new StringBuffer(256);
		locationHelper.locationTime = bdLocation.getTime();
		locationHelper.city = bdLocation.getCity();
		locationHelper.latitude = bdLocation.getLatitude();
		locationHelper.longitude = bdLocation.getLongitude();
		locationHelper.errorCode = bdLocation.getLocType();
		// The branches map result codes to the status text shown in each string. Any other code
		// adds no status text, only the detail lines below.
		if (bdLocation.getLocType() == 61) {
			sb.append("gps定位成功");
		} else if (bdLocation.getLocType() == 161) {
			sb.append("网络定位成功");
		} else if (bdLocation.getLocType() == 66) {
			sb.append("离线定位成功，离线定位结果也是有效的");
		} else if (bdLocation.getLocType() == 167) {
			sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
		} else if (bdLocation.getLocType() == 63) {
			sb.append("网络不同导致定位失败，请检查网络是否通畅");
		} else if (bdLocation.getLocType() == 62) {
			sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
		}
		sb.append("time : ");
		sb.append(bdLocation.getTime());
		sb.append("\nerror code : ");
		sb.append(bdLocation.getLocType());
		sb.append("\nlatitude : ");
		sb.append(bdLocation.getLatitude());
		sb.append("\nlontitude : ");
		sb.append(bdLocation.getLongitude());
		sb.append("\nradius : ");
		sb.append(bdLocation.getRadius());
		sb.append("\ncity : ");
		sb.append(bdLocation.getCity());
		sb.append("\nlocationdescribe : ");
		sb.append(bdLocation.getLocationDescribe());
		
		// Both calls use the city from this fix, so the district and the hot-city lookup match the
		// fields set above.
		CityManager.getInstance().setDistrict(bdLocation.getCity());
		CityManager.getInstance().requestHotCities(bdLocation.getCity(), new CityPickHandler(LocationReceiver.this));
		Log.i("GPS", sb.toString() + "citycode = " + bdLocation.getCityCode());
	}
}
