/*
 * Serializable record of one comment, linked to its job through jobid, with the author's name,
 * avatar, rating and text.
 */
package com.altenia.student.bean.partTime;

import java.io.Serializable;

public class CommentContentPack implements Serializable {
    public int id; //评论索引
    public int jobid;
    public int stars; //综合评价
    public String realname;
    public String headImageUrl; //头像地址
    public String profileid;
    public String createtime; //发表时间
    public String commentContent; //简单评价
}
