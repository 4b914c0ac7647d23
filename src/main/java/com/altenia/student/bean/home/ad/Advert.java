package com.altenia.student.bean.home.ad;

import java.io.Serializable;

/**
 * One banner of the home page, from the "advert" array of AdvertRsp.
 */
public class Advert implements Serializable {

    /** Absolute image URL. */
    public String imageUrl;
    /** Page opened on a tap. */
    public String linkUrl;
}
