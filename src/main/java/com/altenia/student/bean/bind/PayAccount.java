/*
 * Holds the same four account strings as the bound-account record, but behind getters and setters
 * that only read or assign each field, with no checks and null accepted.
 */
package com.altenia.student.bean.bind;

import java.io.Serializable;

/**
 * PayAccount
 */
public class PayAccount implements Serializable {

    /**
     * Package-private, so classes in the same package can also reach these fields directly.
     */
    String bindaccountname;
    String profileid;
    String payaccount;
    String accounttype;

    public String getAccounttype() {
        return accounttype;
    }

    public String getBindaccountname() {
        return bindaccountname;
    }

    public String getPayaccount() {
        return payaccount;
    }

    public String getProfileid() {
        return profileid;
    }

    public void setAccounttype(String accounttype) {
        this.accounttype = accounttype;
    }

    public void setBindaccountname(String bindaccountname) {
        this.bindaccountname = bindaccountname;
    }

    public void setPayaccount(String payaccount) {
        this.payaccount = payaccount;
    }

    public void setProfileid(String profileid) {
        this.profileid = profileid;
    }
}
