/*
 * Response bean combining a company's identity and image with one summary pack and a page of
 * comment records, with the page position given by pn and tp.
 */
package com.altenia.student.bean.partTime;

import com.altenia.student.bean.BaseBean;

import java.util.ArrayList;

public class GetBrifeRsp extends BaseBean {
    public int companyId; //公司ID
    public String companyName; //公司名称
    public String imageurl; //公司图片
    public int pn; //当前页码
    public int tp; //总页数
    public BrifeInfoPack brifeInfoPack; //简历信息
    public ArrayList<CommentContentPack> commentContentPackList;
    public int verify;
}
