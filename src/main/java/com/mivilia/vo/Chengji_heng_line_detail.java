/*
 * One side of a Chengji_heng_line row: names, a total kept as text, and the lists cave and color.
 */
package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class Chengji_heng_line_detail extends BaseBean{
	
	public String realname; //组名或球员名 
	public String duiyuan; //队员姓名 
	public String defen; //球员打洞的总杆数
	
	public List<String> cave;
	
	/**
	 * Holds boxed Integer values, so an entry can be null.
	 */
	public List<Integer> color;
	public int tlcave;
	

}
