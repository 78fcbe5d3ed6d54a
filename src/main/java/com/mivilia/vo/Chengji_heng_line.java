/*
 * One row of Chengji_heng, with left and right detail entries, a tlcave count and a par list held
 * as strings.
 */
package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class Chengji_heng_line extends BaseBean{
	
	public int team_num; //洞id值
	public String win; //球员名
	public int tlcave;
	public Chengji_heng_line_detail left;
	public Chengji_heng_line_detail right;
	
	public List<String> par;

}
