/*
 * Plain holder with two public string fields, year and rnak_name.
 */
package com.mivilia.qingshaonian;

public class QingshaoFormer{
	public String year;
	public String rnak_name;
	
}
