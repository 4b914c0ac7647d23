/*
 * Adds a list of account detail entries and two int fields to the base fields.
 */
package com.altenia.student.bean.bill;

import com.altenia.student.bean.BaseBean;

import java.util.ArrayList;

/**
 * GetBillRsp
 */
public class GetBillRsp extends BaseBean {

    public int tp;
    public int pn;
    public ArrayList<AccountDetailBean> accountDetails;

}
