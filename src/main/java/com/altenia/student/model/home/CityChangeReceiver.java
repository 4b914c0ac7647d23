/*
 * Handles the city-changed broadcast that MainFragment registers for. It copies the current city
 * name into both address labels, puts the city code into the shared query and reloads the list.
 */
package com.altenia.student.model.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.altenia.student.manager.CityManager;

final class CityChangeReceiver extends BroadcastReceiver {

	CityChangeReceiver(MainFragment fragment) {
		this.fragment = fragment;
	}

	final MainFragment fragment;

	@Override
	public final void onReceive(Context context, Intent intent) {
		fragment.headerAddress.setText(CityManager.getInstance().getCityName());
		fragment.addressText.setText(CityManager.getInstance().getCityName());
		this.fragment.query.cityId = CityManager.getInstance().getCityCode();
		fragment.partTimeList.refresh();
	}
}
