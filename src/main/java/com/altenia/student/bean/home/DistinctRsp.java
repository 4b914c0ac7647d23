/*
 * Adds two lists to the base fields, one of areas and one of job types; each element is a small
 * serializable nested class of public strings.
 */
package com.altenia.student.bean.home;

import com.altenia.student.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * DistinctRsp
 */
public class DistinctRsp extends BaseBean {

    public ArrayList<Area> distinctAreaList;
    public ArrayList<JobTypeInfo> jobTypeInfoList;

    /**
     * Area
     */
    public static class Area implements Serializable {

        public String distinctCode;
        public String distinctName;
        /**
         * Coordinates are kept as strings and need parsing before any numeric use.
         */
        public String lat;
        public String lng;

    }

    /**
     * JobTypeInfo
     */
    public static class JobTypeInfo implements Serializable {

        public String jobTypeId;
        public String jobTypeName;

    }

}
