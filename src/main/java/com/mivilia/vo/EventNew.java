/*
 * Holds data for an event page: menu settings, category, year and event lists, a banner bitmap,
 * and nested EventNew entries through event_data.
 */
package com.mivilia.vo;

import android.graphics.Bitmap;

import com.mivilia.bean.BaseBean;
import com.mivilia.usercenter.MenuListItemBean;

import java.util.List;

public class EventNew extends BaseBean {
	public String name; // 名称
	
	public String menu_status;//	0：不显示，1：显示
	public List<MenuListItemBean> menu_list; //	菜单列表
	
	public int ad_time_length;
	public List<Event> cate_list ; //	赛事分类列表
	/**
	 * The element type is EventNew itself, so entries can nest to any depth.
	 */
	public List<EventNew> event_data; //赛事接口
	public List<Event> year_list ; //	年份列表
	public List<Event> event_list ; //	赛事列表
	
	public Bitmap cate_banner; //	分类banner图片
	
	public String[] cate_list_new;
	public Event[] cate_list_new1;
	public String cate_list_banner;
}
