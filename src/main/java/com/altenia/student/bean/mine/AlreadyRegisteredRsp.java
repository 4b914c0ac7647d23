/*
 * Adds a list of registered entries and two int fields to the base fields.
 */
package com.altenia.student.bean.mine;

import com.altenia.student.bean.BaseBean;

import java.util.ArrayList;

/**
 * AlreadyRegisteredRsp
 */
public class AlreadyRegisteredRsp extends BaseBean {

    public int pn;
    public int tp;
    public ArrayList<AlreadyRegistered> pageList;


}
