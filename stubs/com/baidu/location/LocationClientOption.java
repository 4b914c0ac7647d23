// Stand-in for the Baidu location SDK's LocationClientOption: the fields the app sets, and its LocationMode.
package com.baidu.location;

public final class LocationClientOption {
	/** Coordinate type, e.g. "bd09ll". */
	public String coorType;
	/** Address detail, "all". */
	public String addrType;
	/** Open GPS. */
	public boolean openGps;
	/** Scan span in milliseconds; below 1000 one fix only. */
	public int scanSpan;
	public boolean h;
	public boolean j;
	public boolean l;
	public boolean m_2;
	public boolean o;
	public boolean p;

	/**
	 * This body is empty here, whereas the SDK stores the mode.
	 */
	public void setLocationMode(LocationMode mode) {
	}

	public enum LocationMode {
		Battery_Saving
	}
}
