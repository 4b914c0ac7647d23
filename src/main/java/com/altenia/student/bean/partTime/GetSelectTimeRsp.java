/*
 * Response bean wrapping the list of sign-up time slots; the public field and its getter and
 * setter all expose the same list.
 */
package com.altenia.student.bean.partTime;

import com.altenia.student.bean.BaseBean;

import java.util.List;

/**
 * 获取可报名的时间段
 */
public class GetSelectTimeRsp extends BaseBean {
    public List<SignTime> timeList;

    public List<SignTime> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<SignTime> timeList) {
        this.timeList = timeList;
    }
}
