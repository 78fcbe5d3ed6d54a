/*
 * One row of Chengji_Shu, pairing left and right CHhengji_Shu_line_Detail entries with a win
 * value.
 */
package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

public class Chengji_Shu_line extends BaseBean{

	public int team_num; //洞id值

	public String win;

	public CHhengji_Shu_line_Detail left;
	public CHhengji_Shu_line_Detail right;
}
