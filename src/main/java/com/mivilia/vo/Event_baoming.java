package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class Event_baoming extends BaseBean{
	
	/**
type	是否有组，0为无组，1为有组
type_more	类型列表，当type为1时使用
name	活动名称
name_cn	赛事名称或用户名称
 **/
	
	public String type; //是否有组
	/**
	 * Group types, used only when type is "1".
	 */
	public List<String> type_more ;
	public int max_size;
	public String name_cn;
	public String name;
	
}
