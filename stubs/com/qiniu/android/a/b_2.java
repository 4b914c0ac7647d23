// Stand-in for the Qiniu SDK's zone (scrambled name b_2): the one zone the app names, a.
package com.qiniu.android.a;

public final class b_2 {
	public static final b_2 a = new b_2();

	private b_2() {
	}
}
