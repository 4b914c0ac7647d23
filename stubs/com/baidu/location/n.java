// Stand-in for the Baidu location SDK's location mode (LocationClientOption's mode, scrambled name n).
package com.baidu.location;

public enum n {
	Battery_Saving
}
