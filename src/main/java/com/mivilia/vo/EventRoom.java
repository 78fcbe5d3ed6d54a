/*
 * Same fields as DetailData without the topic list: name, note, logo, event id and uid.
 */
package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

public class EventRoom  extends BaseBean {
	
	public String event_name; //赛事名称  
	public String event_content; //备注 
	public String event_picUrl; //logo图片地址  
	public int event_id; //赛事id  
	public int uid;

}
