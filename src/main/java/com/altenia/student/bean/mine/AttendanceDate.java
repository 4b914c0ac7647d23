/*
 * One work date with boxed flags and a boxed status, each of which may be null.
 */
package com.altenia.student.bean.mine;

import java.io.Serializable;

/**
 * AttendanceDate
 */
public class AttendanceDate implements Serializable {

    public String workDate;
    public Boolean today;
    public Boolean yesterday;

    public Integer workStatus;

}
