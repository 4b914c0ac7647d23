/*
 * Serializable record of one account entry, made of public fields with no behaviour.
 */
package com.altenia.student.bean.bill;

import java.io.Serializable;

/**
 * AccountDetailBean
 */
public class AccountDetailBean implements Serializable {

    public String id;
    /**
     * A boxed Long, so it stays null when unset, unlike the int type field, which defaults to 0.
     */
    public Long workdate;
    public String userid;
    public String profileid;
    public String accounttype;
    public int type;
    /**
     * Amount and balance are kept as strings, so no arithmetic happens here.
     */
    public String amount;
    public String balance;
    public String reason;
    public String payaccount;
    public String createtime;
    public String jobid;
    public String title;
    public String companyname;
    public String date;
    public String time;
    public String imageurl;

}
