/*
 * Holds the filter and paging values that JobListRequest turns into its path and query parameters.
 * The fields are public and mutable, and cityId is filled from CityManager at construction. copy()
 * gives a separate object, so one query can be changed without touching another already handed to
 * a request.
 */
package com.altenia.student.net.listing;

import com.altenia.student.manager.CityManager;
import com.altenia.student.model2.RecommendType;

/**job 任务筛选器
 */
public final class JobQuery implements Cloneable {

	/*** 基本属性 ***/
	/**页码数*/
	public int pageNo = 1;
	/**
	 * 岗位类型
	 */
	public String jobType = "";
	/**岗位区域Id*/
	public String areaId = "";

	/***** 非筛选属性 *****/
	public String cityId = "";
	/**用户输入的搜索词语 <br>默认""*/
	public String jobText = "";
	/**
	 * 排序条件 <br>默认 "1"
	 */
	public String order = "1";
	/**
	 * 类别 <br> 默认兼职页面
	 */
	public String category = RecommendType.JIANZ_ZHI_YE_MIAN.code;

	public JobQuery() {
		this.cityId = CityManager.getInstance().getCityCode();
	}
	
	/**
	 * 传递对象副本
	 * 
	 * @return
	 */
	public final JobQuery copy() {
		JobQuery object = null;
		try {
			// Object.clone copies field by field; every field is an int or a String, so
			// reassigning a field on the copy leaves the original unchanged. The class implements
			// Cloneable, so the catch branch and its null return are not reached.
			object = (JobQuery) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return object;

	}

	/**
	 * 重写clone
	 */
	@Override
	public final Object clone() {
		// Delegates to copy, which calls Object.clone directly, so the two methods do not recurse
		// into each other.
		return this.copy();
	}
}
