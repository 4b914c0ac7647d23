/*
 * Serializable time slot pairing a time string with a per-day count; the public fields and the
 * bean accessors read and write the same values, so either style works.
 */
package com.altenia.student.bean.partTime;

import java.io.Serializable;

public class SignTime implements Serializable{
    public String time;
    public int numPerDay;


    public int getNumPerDay() {
        return numPerDay;
    }

    public String getTime() {
        return time;
    }

    public void setNumPerDay(int numPerDay) {
        this.numPerDay = numPerDay;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
