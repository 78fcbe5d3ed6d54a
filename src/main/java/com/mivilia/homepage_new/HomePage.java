/*
 * Gathers the home page's app, event, picture, nav and news lists, an ad time length and a
 * show-field flag that stays false unless set.
 */
package com.mivilia.homepage_new;

import java.util.List;

public class HomePage {

	public List<IndexItem> app_list;
	public List<IndexItem> event_list;
	public List<PicListList> pic_list;
	public List<IndexItem> nav_list;
	public List<IndexItem> news_list;
	public int ad_time_length;
	public boolean is_show_field = false;
	
}
