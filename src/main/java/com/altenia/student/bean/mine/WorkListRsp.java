/*
 * Adds a list of job list entries and two int fields to the base fields.
 */
package com.altenia.student.bean.mine;

import com.altenia.student.bean.BaseBean;

import java.util.ArrayList;

/**
 * WorkListRsp
 */
public class WorkListRsp extends BaseBean {

    public int pn;
    public int tp;
    public ArrayList<WorkListBean> jobTitleEntityList;

}
