// Stand-in for the Baidu location SDK's LocationClient: while started, a fix in the city of system property baidu.location.city every scan span, on the main thread.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class LocationClient {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private final Runnable scan = new Runnable() {
		@Override
		public void run() {
			// Each fix comes from this system property, not from the network or GPS as in the SDK.
			String city = System.getProperty("baidu.location.city");
			if (city != null) {
				for (BDLocationListener listener : listeners) {
					listener.onReceiveLocation(new BDLocation(city));
				}
			}
			if (option.scanSpan >= 1000) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	public LocationClient(Context context) {
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	/** Registers a listener. */
	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		handler.removeCallbacks(scan);
		handler.post(scan);
	}

	public void stop() {
		handler.removeCallbacks(scan);
	}
}
