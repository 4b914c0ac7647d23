/*
 * When CityManager has a current city, makes it the selected one, then updates the title and
 * finishes the activity. Otherwise it shows a toast and the screen stays open.
 */
package com.altenia.student.model.home.city;

import android.content.Intent;
import android.view.View;

import com.altenia.student.manager.CityManager;

final class LocateClickListener implements View.OnClickListener {
    final SectionListActivity activity;

    LocateClickListener(SectionListActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (CityManager.getInstance().getCurrentCity() != null) {
            // Comparing names skips the save and the broadcast when the current city is already
            // the selected one.
            if (!CityManager.getInstance().getCityName().equals(
                    CityManager.getInstance().getCurrentCity().cityName)) {
                CityManager.getInstance().setCityCode(
                        CityManager.getInstance().getCurrentCity().cityCode);
                CityManager.getInstance().setCityName(
                        CityManager.getInstance().getCurrentCity().cityName);
                activity.sendBroadcast(new Intent(
                        "android.intent.action.kuai.city.changed"));
            }
            activity.setPageTitle("已选择"
                    + CityManager.getInstance().getCityName());

            this.activity.finish();
        } else {
            activity.showToast("当前定位的城市不在已开通城市范围内");

        }
    }
}
