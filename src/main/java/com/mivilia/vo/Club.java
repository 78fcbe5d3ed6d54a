/*
 * Pairs a field uid with its name, both kept as strings.
 */
package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

public class Club extends BaseBean {

	public String field_uid; //球场uid 
	public String field_name; //球场名称 
}
