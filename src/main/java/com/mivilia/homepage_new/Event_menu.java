/*
 * Carries an event's banner, its menu items and ranking list, plus the event's id, name, web
 * address and banner sizes.
 */
package com.mivilia.homepage_new;

import java.util.List;

public class Event_menu {

	public  String banner;
	public  List<Event_menu_item> data_info;
	public  List<Event_menu_item>  rank_list;
	
	
	public  String  wap_url;
	public  String  event_name;
	public  String  event_id;
	public  String  banner_width;
	public  String  banner_height;
	
	public  String  event_banner;
	public  String  event_logo;
	public  String  event_banner_url;
}
