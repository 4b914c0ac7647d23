// Stand-in for the Baidu location SDK's BDLocationListener: receives each fix (scrambled method name a).
package com.baidu.location;

public interface BDLocationListener {
	void a(BDLocation location);
}
