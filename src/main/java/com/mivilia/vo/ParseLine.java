/*
 * Holds a double num paired with its dateline string.
 */
package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

public class ParseLine extends BaseBean{
	public double num;
	public String dateline;
}
