/*
 * Handler that finishes an asynchronous hot-city load: message 121 with a list payload fills the
 * manager's shared cache, and the saved query is then matched against it for the callback.
 */
package com.altenia.student.manager;

import android.os.Handler;
import android.os.Message;

import com.altenia.student.bean.home.city.HotCity;

import java.util.List;

final class CityHandler extends Handler {
    private final CityCallback callback;
    final CityManager manager;
    private final String query;

    CityHandler(CityManager manager,CityCallback callback,String query) {
        this.manager = manager;
        this.callback = callback;
        this.query = query;
    }
    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 121:
                // A null payload leaves the cache unset and never calls the callback, so the
                // caller gets no answer.
                if (msg.obj != null) {
                    manager.hotCityList = (List<HotCity>) msg.obj;
                    callback.onResult(manager.findHotCity(query));
                }
                break;
            default:
                break;
        }
    }
}
