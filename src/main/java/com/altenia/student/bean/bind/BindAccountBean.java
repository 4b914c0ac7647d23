/*
 * Serializable record of a bound account made of four public strings, with no behaviour.
 */
package com.altenia.student.bean.bind;

import java.io.Serializable;

/**
 * BindAccountBean
 */
public class BindAccountBean implements Serializable {

    public String profileid;
    public String accounttype;
    public String payaccount;
    public String bindaccountname;

}
