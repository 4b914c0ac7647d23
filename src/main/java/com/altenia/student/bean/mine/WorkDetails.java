/*
 * Serializable record of one job's full details, with no logic. The mix of types matters:
 * primitives such as isSignUp, fullTime and salary fall back to false or 0 when unset, while the
 * boxed fields stay null.
 */
package com.altenia.student.bean.mine;

import java.io.Serializable;

/**
 * WorkDetails
 */
public class WorkDetails implements Serializable {

    public boolean isSignUp;
    public boolean fullTime;
    public Integer signUpStatus;
    public Boolean isInBlackList;
    public Integer jobId;
    public Integer verify;
    public Integer jobType;
    public Integer jobStatus;
    public Integer needInterview;
    public Integer gender;
    public Integer haveMeal;
    public Integer viewNum;
    public String companyId;
    /**
     * Counts are held as strings here, unlike the boxed integers in WorkListBean.
     */
    public String requireNum;
    /**
     * Starts at 20 and keeps that value unless overwritten.
     */
    public Integer rewardRate = 20;
    public String signupNum;
    public String title;
    public String jobContent;
    public String jobWorkDateStr;
    public String jobWorkHourStr;
    public String cityName;
    public String districtName;
    public String provinceName;
    public String requirements;
    public String startDate;
    public String endDate;
    public String createTime;
    public String contacts;
    public String telephone;
    public String meetingPlace;
    public String interviewAddress;
    public String workHours;
    public String startTime;
    public String endTime;
    public String companyHeadImageUrl;
    public String companyName;
    public String typeName;
    public String interviewName;
    public String interviewPhone;
    public String interviewTime;


    public Integer unit;
    /**
     * Doubles, so fractional amounts fit; both default to 0.
     */
    public double salary;
    public double rewardSalary;

}
