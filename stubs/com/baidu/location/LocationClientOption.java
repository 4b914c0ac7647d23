// Stand-in for the Baidu location SDK's LocationClientOption (scrambled field names as the app sets them).
package com.baidu.location;

public final class LocationClientOption {
	/** Coordinate type, e.g. "bd09ll". */
	public String a;
	/** Address detail, "all". */
	public String b;
	/** Open GPS. */
	public boolean c;
	/** Scan span in milliseconds; below 1000 one fix only. */
	public int d;
	public boolean h;
	public boolean j;
	public boolean l;
	public boolean m_2;
	public boolean o;
	public boolean p;

	public void setLocationMode(n mode) {
	}
}
