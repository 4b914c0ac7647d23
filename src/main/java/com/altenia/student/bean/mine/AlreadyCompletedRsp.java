/*
 * Adds a list of completed entries and two int fields to the base fields.
 */
package com.altenia.student.bean.mine;

import com.altenia.student.bean.BaseBean;

import java.util.ArrayList;

/**
 * AlreadyCompletedRsp
 */
public class AlreadyCompletedRsp extends BaseBean {

    public int pn;
    public int tp;
    public ArrayList<AlreadyCompleted> pageList;

}
