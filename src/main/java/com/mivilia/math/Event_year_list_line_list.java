/*
 * Wraps a single public list of Event records in the field lijing_event.
 */
package com.mivilia.math;

import com.mivilia.vo.Event;

import java.util.List;

public class Event_year_list_line_list {
	public List<Event> lijing_event;
}
