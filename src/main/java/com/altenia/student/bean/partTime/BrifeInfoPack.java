package com.altenia.student.bean.partTime;

import java.io.Serializable;

/**
 * Serializable, so any field added here must be serializable too.
 */
public class BrifeInfoPack implements Serializable {
    public double payment; //薪资
    public int requirenum; //招聘人数
    public int publish; //发布时间
    public String appraisal; //简历描述
    public double stars; //综合评分
    public int comments;//评论数
}
