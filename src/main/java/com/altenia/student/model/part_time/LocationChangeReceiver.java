package com.altenia.student.model.part_time;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.altenia.student.manager.CityManager;

final class LocationChangeReceiver extends BroadcastReceiver {

    final PartTimeFragment fragment;

    LocationChangeReceiver(PartTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The city is read from CityManager, not from the intent, so the broadcast needs no
        // extras.
        fragment.mTvLeft.setText(CityManager.getInstance()
                .getCityName());
        // The filter popup lists the old city's districts: build it again on the next tap.
        fragment.popupWindow = null;
        fragment.filterAreaInfo = null;
        fragment.filterJobTypeInfo = null;
    }
}
