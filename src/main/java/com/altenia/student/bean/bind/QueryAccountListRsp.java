/*
 * Adds a float available balance and a list of bound account records to the base fields.
 */
package com.altenia.student.bean.bind;

import com.altenia.student.bean.BaseBean;

import java.util.List;

/**
 * QueryAccountListRsp
 */
public class QueryAccountListRsp extends BaseBean {

    public float availableBalance;
    public List<BindAccountBean> payAccountList;

}
