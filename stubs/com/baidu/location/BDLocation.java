// Stand-in for the Baidu location SDK's BDLocation: a network fix (type 161) naming only the city.
package com.baidu.location;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class BDLocation {
	private final String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	private final String city;

	BDLocation(String city) {
		this.city = city;
	}

	/** Time of the fix. */
	public String getTime() {
		return time;
	}

	/** Latitude: not known here. */
	public double getLatitude() {
		return 0;
	}

	/** Longitude: not known here. */
	public double getLongitude() {
		return 0;
	}

	/** Radius in metres: not known here. */
	public float getRadius() {
		return 0;
	}

	/** Location type: 161, network fix. */
	public int getLocType() {
		// This is always 161 here, while the SDK reports the actual type of each fix, including
		// its failure codes.
		return 161;
	}

	/** City, e.g. "南京市". */
	public String getCity() {
		return city;
	}

	/** City code: not known here. */
	public String getCityCode() {
		return null;
	}

	/** Location description: not known here. */
	public String getLocationDescribe() {
		return null;
	}
}
