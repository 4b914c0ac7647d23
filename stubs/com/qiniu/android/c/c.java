// Stand-in for the Qiniu SDK's configuration builder (scrambled name c): the app's chain of settings, then e() builds.
package com.qiniu.android.c;

import com.qiniu.android.a.b_2;

public final class c {

	public c a() {
		return this;
	}

	public c b() {
		return this;
	}

	public c c() {
		return this;
	}

	public c d() {
		return this;
	}

	/** Zone. */
	public c a(b_2 zone) {
		return this;
	}

	public a_2 e() {
		return new a_2();
	}
}
