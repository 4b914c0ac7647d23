/*
 * Wraps an advert list; getAdvertRsp and setAdvertRsp read and write the advert field, and the
 * setter stores the list reference unchanged.
 */
package com.altenia.student.bean.home.ad;

import com.altenia.student.bean.BaseBean;

import java.util.List;

/**
 * 广告实体类
 *
 */

public class AdvertRsp extends BaseBean {

    List<Advert> advert;

    public List<Advert> getAdvertRsp() {
        return advert;
    }


    public void setAdvertRsp(List<Advert> advertRsp) {
        this.advert = advertRsp;
    }
}
