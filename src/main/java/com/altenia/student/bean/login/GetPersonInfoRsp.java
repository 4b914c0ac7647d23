/*
 * Adds a single user info record to the base fields.
 */
package com.altenia.student.bean.login;

import com.altenia.student.bean.BaseBean;

/**
 * GetPersonInfoRsp
 */
public class GetPersonInfoRsp extends BaseBean {

    public UserInfo parttimePersonInfo;

}
