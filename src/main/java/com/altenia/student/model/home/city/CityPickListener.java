/*
 * Applies the city at the clicked position of the activity's cities list. Only when its name
 * differs from the saved name are the code and name stored in CityManager and the city-changed
 * broadcast sent. Either way the title is updated with the chosen name and the activity finishes.
 */
package com.altenia.student.model.home.city;

import android.content.Intent;

import com.altenia.student.bean.home.city.HotCity;
import com.altenia.student.manager.CityManager;

final class CityPickListener implements CitySelectionListener {
    final SectionListActivity activity;

    CityPickListener(SectionListActivity activity) {
        this.activity = activity;
    }

    public final void onCitySelected(int position) {
        HotCity city = activity.cities.get(position);
        if (!CityManager.getInstance().getCityName()
                .equals(city.cityName)) {
            CityManager.getInstance()
                    .setCityCode(city.cityCode);
            CityManager.getInstance()
                    .setCityName(city.cityName);
            activity.sendBroadcast(new Intent(
                    "android.intent.action.kuai.city.changed"));

        }
        activity.setPageTitle("已选择"
                + city.cityName);
        activity.finish();
    }
}
