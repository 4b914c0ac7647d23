/*
 * Response bean holding account fields, all of them strings, including the balance.
 */
package com.altenia.student.bean.userinfo;

import com.altenia.student.bean.BaseBean;

public class GetAccountRsp extends BaseBean {
   public String imageurl,phonenum,realname,totalBalance;

}
