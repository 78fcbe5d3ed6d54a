/*
 * Holds a coach's uid, name and phone number, all as strings.
 */
package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

public class Coach extends BaseBean {
	
	public String coach_uid; //教练uid 
	public String coach_name; //教练姓名 
	public String coach_mobile; //教练电话 

}
