// Stand-in for the Qiniu SDK's upload Configuration: nothing in it is used here; its Builder takes the app's chain of settings, then build() builds.
package com.qiniu.android.storage;

import com.qiniu.android.common.Zone;

public final class Configuration {

	Configuration() {
	}

	public static class Builder {

		public Builder a() {
			return this;
		}

		public Builder b() {
			return this;
		}

		public Builder c() {
			return this;
		}

		public Builder d() {
			return this;
		}

		/**
		 * The zone is ignored here, whereas the SDK's builder stores it.
		 */
		public Builder zone(Zone zone) {
			return this;
		}

		public Configuration build() {
			return new Configuration();
		}
	}
}
