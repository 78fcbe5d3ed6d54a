/*
 * Course record with ids, a name, an icon, map coordinates and distance kept as strings, plus a
 * list of Chang entries.
 */
package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

import java.util.List;

/**
 * 球场信息
 */
public class Field extends BaseBean {

	private static final long serialVersionUID = -2917804451271321764L;
	public int id;
	public int fieldid; //球场id 
	public String fieldname; //球场名称 
	public String iconUrl; //球场图片地址 
	public String map_x; //地图经度数值 
	public String map_y; //地图纬度数值 
	public String juli; //球场距离 
	public int uid;
	public String dong;//洞id	
	/**
	 * Each Chang carries a course type and a par string; the list stays null unless set.
	 */
	public List<Chang> chang;
}
