/*
 * Wraps a hot city list; the HotCityList accessors read and write the jobHotCityEntity field, and
 * the setter stores the list reference unchanged.
 */
package com.altenia.student.bean.home.city;

import com.altenia.student.bean.BaseBean;

import java.util.List;

/**
 * 热门城市列表
 *
 */

public class CityList extends BaseBean {

    List<HotCity> jobHotCityEntity;

    public List<HotCity> getHotCityList() {
        return jobHotCityEntity;
    }


    public void setHotCityList(List<HotCity> hotCityList) {
        this.jobHotCityEntity = hotCityList;
    }
}
