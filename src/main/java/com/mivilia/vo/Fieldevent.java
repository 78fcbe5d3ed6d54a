/*
 * One dated event at a field: id, date, time range, name, logo, add time, owning field uid, note
 * and ad image.
 */
package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

public class Fieldevent extends BaseBean{
	
	private static final long serialVersionUID = -7704283251088766247L;
	public int field_event_id;//活动id
	/**
	 * Date and time are kept as text, so any parsing is left to the code that reads them.
	 */
	public String field_event_date; // 比赛日期 格式：2017-01-06
	public String field_event_time; // 比赛时间 格式：09:11-17:22
	public String field_event_name; // 比赛名称
	public String field_event_logoUrl;
	public String field_event_addtime; // 添加时间
	public int field_uid;
	public String field_event_content; // 比赛备注
	public boolean field_event_is_zhutui= false; // 是否主推
	public String ad_fileUrl;
}
