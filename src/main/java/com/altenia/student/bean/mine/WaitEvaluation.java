/*
 * Serializable record pairing a job and a company with a star count and comment text.
 */
package com.altenia.student.bean.mine;

import java.io.Serializable;

/**
 * WaitEvaluation
 */
public class WaitEvaluation implements Serializable {

    public Integer jobId;
    public Integer verify;
    public Integer companyId;
    /**
     * Primitive, so it reads 0 when unset.
     */
    public int stars;
    public int id;

    public String imageUrl;
    public String title;
    public String companyName;
    public String headImageUrl;
    public String createtime;
    public String commentContent;

}
