/*
 * Serializable user record; gender is a primitive int, so it reads 0 when unset, while the other
 * fields are strings that stay null.
 */
package com.altenia.student.bean.login;

import java.io.Serializable;

/**
 * UserInfo
 */
public class UserInfo implements Serializable {

    public String profileid;
    public String realname;
    public int gender;
    public String birthday;
    public String phonenum;
    public String imageurl;
    public String userstatus;
    public String schoolName;
    public String registertime;

}
