/*
 * Training summary with its totals kept as strings and a list of Recordt entries.
 */
package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class ClassRecord extends BaseBean {
	public String total_time;//	String	总时长
	public String total_num;//	String	总训练次数
	
	/**
	 * Starts as an empty list, so it is not null until it is replaced.
	 */
	public List<Recordt> list_data = new ArrayList<Recordt>();//	记录列表
}
