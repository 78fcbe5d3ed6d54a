/*
 * Groups an Event list, a banner string and its Bitmap, and a list of Event_year_list entries, all
 * as public fields.
 */
package com.mivilia.math;

import android.graphics.Bitmap;

import com.mivilia.vo.Event;

import java.util.List;

public class Lijing_event_data {
	public List<Event> cate_list;
	public String cate_list_banner;
	public Bitmap cate_banner;
	public List<Event_year_list> event_year_list;
}
