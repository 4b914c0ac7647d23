/*
 * Serializable record of one completed job entry, with no logic.
 */
package com.altenia.student.bean.mine;

import java.io.Serializable;

/**
 * AlreadyCompleted
 */
public class AlreadyCompleted implements Serializable {

    /**
     * Boxed counts stay null when unset.
     */
    public Integer jobId;
    public Integer signupnum;
    public Integer requirenum;
    public Integer friendDegree;

    /**
     * These primitive ints default to 0, unlike the boxed fields above.
     */
    public int salary;
    public int rewardRate;
    public String rewardSalary;
    public Integer unit;
    public String title;
    public String startDate;
    public String endDate;
    public String districtName;
    public String companyHeadImageUrl;


}
