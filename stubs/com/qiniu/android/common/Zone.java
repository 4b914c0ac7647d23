// Stand-in for the Qiniu SDK's Zone: the one zone the app names, zone0.
package com.qiniu.android.common;

public final class Zone {
	/**
	 * It holds no upload hosts, unlike the SDK's zone0.
	 */
	public static final Zone zone0 = new Zone();

	private Zone() {
	}
}
