/*
 * Holds a name string together with two int values, num and lv.
 */
package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

public class ParseImg extends BaseBean{
	public String name;
	public int num;
	public int lv;
}
