/*
 * Holds one public list of EventNew records in the field event_data.
 */
package com.mivilia.math;

import com.mivilia.vo.EventNew;

import java.util.List;

public class EventList {
	public List<EventNew> event_data;

}
