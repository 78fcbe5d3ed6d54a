/*
 * Pairs a name string with a public list of Event records.
 */
package com.mivilia.math;

import com.mivilia.vo.Event;

import java.util.List;

public class Event_year_list {
	public String name;
	public List<Event> event_year_list_line_list;
}
