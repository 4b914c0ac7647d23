/*
 * Receives the matched hot city, or null when no city matches.
 */
package com.altenia.student.manager;

import com.altenia.student.bean.home.city.HotCity;

public interface CityCallback {
    void onResult(HotCity result);
}
