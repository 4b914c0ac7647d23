/*
 * Adds one profile id string to the base fields.
 */
package com.altenia.student.bean.login;

import com.altenia.student.bean.BaseBean;

/**
 * LoginRsp
 */
public class LoginRsp extends BaseBean {

    public String profileid;

}
