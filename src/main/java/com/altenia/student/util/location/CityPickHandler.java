/*
 * Receives the hot-city result requested by LocationReceiver and stores it as the current city in
 * CityManager.
 */
package com.altenia.student.util.location;

import com.altenia.student.bean.home.city.HotCity;
import com.altenia.student.manager.CityCallback;
import com.altenia.student.manager.CityManager;

final class CityPickHandler implements CityCallback {
	
	final LocationReceiver receiver;

	CityPickHandler(LocationReceiver locationReceiver) {
		receiver = locationReceiver;
	}

	@Override
	public void onResult(HotCity city) {
		// A null result leaves the current city unchanged.
		if (city != null) {
			CityManager.getInstance().setCurrentCity(city);
		}
	}

}
