/*
 * Wraps one pay account behind a getter and setter; the setter stores the given reference as is,
 * null included.
 */
package com.altenia.student.bean.bind;

import com.altenia.student.bean.BaseBean;

/**
 * QueryAliPayAccountRsp
 */
public class QueryAliPayAccountRsp extends BaseBean {

    PayAccount payAccount;

    public PayAccount getPayAccount() {
        return payAccount;
    }

    public void setPayAccount(PayAccount payAccount) {
        this.payAccount = payAccount;
    }
}
