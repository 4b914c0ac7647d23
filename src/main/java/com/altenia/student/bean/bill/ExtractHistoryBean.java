/*
 * Serializable record of one history entry; every field is a public string with no logic.
 */
package com.altenia.student.bean.bill;

import java.io.Serializable;

/**
 * ExtractHistoryBean
 */
public class ExtractHistoryBean implements Serializable {

    public String status;
    public String profileid;
    public String reason;

    public String serialnum;
    public String identitytype;
    public String payusername;
    /**
     * The payment amount is held as text, not as a number.
     */
    public String payamount;
    public String payaccount;
    public String remark;
    public String time;
    public String batchnum;

}
