/*
 * Describes one event menu entry: name, subtitle, icon, tag, id and action text.
 */
package com.mivilia.homepage_new;

public class Event_menu_item {

	public  String  event_ing;
	public  String  name;
	public  String  icon;
	public  String  tag;
	public  String  id;
	public  String  sub_name;
	public  String  action_text;
	
}
