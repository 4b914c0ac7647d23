/*
 * Configures a Baidu LocationClient for battery-saving, periodic fixes and registers a
 * LocationReceiver bound to this helper. The public fields are state shared with that receiver,
 * which overwrites city, coordinates, time and errorCode on every fix. The constructor does not
 * start the client.
 */
package com.altenia.student.util.location;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;

public final class LocationHelper {
	public LocationClient locationClient = null;
	/**
	 * Created at field initialisation with this, so the receiver can write back into these fields.
	 */
	public BDLocationListener listener = new LocationReceiver(this);
	public LocationClientOption option = new LocationClientOption();
	public String city = "";
	public double latitude = .0d;
	public double longitude = .0d;
	public String locationTime = null;
	public int errorCode = 0;
	public int scanIntervalSec = 10;
	int millisPerSecond = 1000;

	Context context;

	/**
	 * 构造函数
	 * 
	 * @param locationContext
	 *            位置上下文
	 */
	public LocationHelper(Context locationContext) {
		context = locationContext;
		// 模式：省电模式
		option.setLocationMode(LocationMode.Battery_Saving);
		// 坐标系：bd09ll
		String coordinateType = "bd09ll".toLowerCase();
		// The literal is bd09ll, so this check passes and coorType is set to it.
		if (coordinateType.equals("gcj02") || coordinateType.equals("bd09")
				|| coordinateType.equals("bd09ll")) {
			option.coorType = coordinateType;
		}
		option.addrType = "all";
		// 扫描间隔（毫秒）
		option.scanSpan = scanIntervalSec * millisPerSecond;
		option.addrType = "all";
		option.openGps = true;
		option.h = true;
		option.o = true;
		option.p = true;
		option.m_2 = false;
		option.l = false;
		option.j = false;
		locationClient = new LocationClient(context.getApplicationContext());
		locationClient.setLocOption(option);
		locationClient.registerLocationListener(listener);
	}
}
