/*
 * Adds a list of evaluation entries and two int fields to the base fields.
 */
package com.altenia.student.bean.mine;

import com.altenia.student.bean.BaseBean;

import java.util.ArrayList;

/**
 * WaitEvaluationRsp
 */
public class WaitEvaluationRsp extends BaseBean {

    public int pn;
    public int tp;
    public ArrayList<WaitEvaluation> pageList;

}
