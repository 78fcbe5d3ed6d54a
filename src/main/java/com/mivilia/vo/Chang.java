package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

public class Chang extends BaseBean {
	private static final long serialVersionUID = -2119264457405094414L;
	/**
	 * 球场分类，标准场 0 ,练习场 1, 迷你场 2, 8字场 3, 成绩卡(根据par字段) 4 是
	 */
	public String coursetype;//0;1;2;3;4;5;
	/**
	 * 标准杆参数:例：[0,4,4,3,5,4,5,3,4,1,]
	 */
	public String par;

}
