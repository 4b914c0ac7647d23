/*
 * Serializable city record of four strings, reachable both as public fields and through getters
 * and setters that only read or assign them, so both paths see the same value.
 */
package com.altenia.student.bean.home.city;

import java.io.Serializable;

/**
 * HotCity
 */
public class HotCity implements Serializable {

    public String cityCode;
    public String cityName;
    /**
     * No format is enforced on the prefix; any string, null included, is accepted.
     */
    public String prefix;
    public String provinceCode;

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }
}
