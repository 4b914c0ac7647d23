/*
 * Serializable record of one registered job, carrying its own list of attendance dates alongside
 * the job details.
 */
package com.altenia.student.bean.mine;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * AlreadyRegistered
 */
public class AlreadyRegistered implements Serializable {

    /**
     * Stays null if never set; no empty list is created here.
     */
    public ArrayList<AttendanceDate> dateList;

    public Integer jobId;
    public Integer companyId;
    public Integer signupnum;
    public Integer requirenum;
    public Integer rewardRate;
    public Integer friendDegree;
    public Integer verify;
    /**
     * Every number in this class is boxed, so each one can be null.
     */
    public Integer salary;
    public Integer pn;
    public Integer tp;
    public Integer unit;
    public String rewardSalary;
    public String title;
    public String startDate;
    public String endDate;
    public String districtName;
    public String companyHeadImageUrl;


}
