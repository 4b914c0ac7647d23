/*
 * Pairs a list entry with its section prefix; toString delegates to data, so data must be
 * non-null.
 */
package com.altenia.student.model.home.city;

public final class CitySection {
    public Object data;
    public String prefix;

    public CitySection(Object data, String prefix) {
        this.data = data;
        this.prefix = prefix;
    }

    @Override
    public final String toString() {
        return data.toString();
    }
}
