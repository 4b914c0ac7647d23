/*
 * One job list entry; unlike the other classes here, it does not implement Serializable.
 */
package com.altenia.student.bean.mine;

/**
 * WorkListBean
 */
public class WorkListBean {

    public Integer jobId;
    public Integer signupnum;
    public Integer requirenum;
    public Integer unit;
    public Integer jobType;
    public Integer verify;
    /**
     * This field and friendDegree start preset, at 20 and 5, and keep those values unless
     * overwritten.
     */
    public Integer rewardRate = 20;
    public Integer companyId;
    public Integer friendDegree = 5;
    public Double rewardSalary;
    public String title;
    public String startDate;
    public String endDate;
    public String districtName;
    public String companyHeadImageUrl;
    public double salary;

}
