package com.altenia.student.bean.mine;

import com.altenia.student.bean.BaseBean;

/**
 * WorkDetailsRsp
 */
public class WorkDetailsRsp extends BaseBean {

    /**
     * Single job payload that stays null until assigned; check before reading.
     */
    public WorkDetails jobContentEntity;

}
