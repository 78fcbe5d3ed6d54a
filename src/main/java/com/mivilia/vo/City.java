package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

/**
 * 说明：这个bean结构 
 * {
	id int 城市id
	name string 城市名称
	qiuchang_num int 该城市的球场数
}
 */

public class City extends BaseBean {
	public int id;//int 城市ID
	public String name;//String 城市名称
	/**
	 * Held as a string, although the class comment lists it as int.
	 */
	public String qiuchang_num;//该城市的球场数
}
