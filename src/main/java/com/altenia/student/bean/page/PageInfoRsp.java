/*
 * Response bean carrying paging state: the total page count tp and the current page number pn.
 */
package com.altenia.student.bean.page;

import com.altenia.student.bean.BaseBean;

public class PageInfoRsp extends BaseBean {
    /**
     * 总页数
     */
    public int tp;
    /**
     * 当前页码
     */
    public int pn;

}
