/*
 * Callback receiving the position of a tapped city row.
 */
package com.altenia.student.model.home.city;

public interface CitySelectionListener {
    void onCitySelected(int position);
}
