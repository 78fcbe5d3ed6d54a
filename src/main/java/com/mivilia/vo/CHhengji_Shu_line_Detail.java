/*
 * Holds one side's names for a single Chengji_Shu_line row.
 */
package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

public class CHhengji_Shu_line_Detail extends BaseBean {
	
	public String realname; //组名或球员名 
	public String duiyuan; //队员姓名 

}
