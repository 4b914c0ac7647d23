package com.altenia.student.model.part_time;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.altenia.student.manager.CityManager;

final class PartTimeListReceiver extends BroadcastReceiver {

    final PartTimeListFragment fragment;

    PartTimeListReceiver(PartTimeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A city change reloads from page 1 using the city code now held by CityManager, without
        // the old city's district and job type, as the rebuilt filter popup shows 全部.
        fragment.request.cityId = CityManager.getInstance().getCityCode();
        fragment.request.areaId = "";
        fragment.request.jobType = "";
        fragment.request.pageNo = 1;
        fragment.requestData();
    }
}
