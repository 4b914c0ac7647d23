// Stand-in for the Qiniu SDK's upload configuration (scrambled name a_2): nothing in it is used here.
package com.qiniu.android.c;

public final class a_2 {

	a_2() {
	}
}
