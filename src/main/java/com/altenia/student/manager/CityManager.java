/*
 * Singleton holding the selected city. The code and name are loaded from preferences at
 * construction and written back on every set, while the current city and the district live only in
 * memory. Hot cities are fetched through a request whose handler fills the package-visible cache,
 * and later lookups reuse that cache.
 */
package com.altenia.student.manager;

import com.altenia.student.bean.home.city.HotCity;
import com.altenia.student.http.home.city.HotCityRequest;

import java.util.List;

public final class CityManager {
    private HotCity currentCity;
    /**
     * The constructor replaces these defaults with stored values, which fall back to the same
     * defaults.
     */
    private String cityCode = "320100";
    private String cityName = "南京";
    private String district;

    private static CityManager instance;

    public static CityManager getInstance() {
        if (instance == null) {
            instance = new CityManager();
        }
        return instance;
    }

    /**
     * With the cache filled, the callback runs synchronously; otherwise it runs later on the
     * handler, and each call made before a load finishes starts its own request.
     */
    public final void requestHotCities(final String name, final CityCallback callback) {
        if (hotCityList != null) {
            callback.onResult(findHotCity(name));
        } else {
            new HotCityRequest(new CityHandler(this, callback, name)).loadHotCities();
        }
    }

    public final HotCity getCurrentCity() {
        return currentCity;
    }

    public final void setCurrentCity(HotCity currentCity) {
        this.currentCity = currentCity;
    }

    public final void setCityCode(String cityCode) {
        PrefsManager.getInstance().putString("city_code",cityCode);
        this.cityCode = cityCode;
    }

    public final String getCityCode() {
        return cityCode;
    }

    public final void setCityName(String cityName) {
        PrefsManager.getInstance().putString("city_name",cityName);
        this.cityName = cityName;
    }

    public final String getCityName() {
        return cityName;
    }

    public final void setDistrict(String district) {
        this.district = district;
    }

    public final String getDistrict() {
        return district;
    }

    List<HotCity> hotCityList;

    /**
     * Returns the first cached city whose name is a prefix of cur, or that has cur as a prefix;
     * for example, cur 南京市 matches a city named 南京. A null cur or no match gives null, and the
     * cache must already be set.
     */
    final HotCity findHotCity(String cur) {
        for (HotCity model : hotCityList) {
            if (model.getCityName() != null && cur != null &&
                    (cur.startsWith(model.getCityName()) || model.getCityName().startsWith(cur))) {
                return model;
            } else {
                continue;
            }
        }
        return null;
    }

    private CityManager() {
        cityCode = PrefsManager.getInstance().getString("city_code", "320100");
        cityName = PrefsManager.getInstance().getString("city_name", "南京");
    }
}
