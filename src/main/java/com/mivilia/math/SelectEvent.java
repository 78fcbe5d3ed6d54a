/*
 * Plain holder for a year array and two event lists.
 */
package com.mivilia.math;

import com.mivilia.vo.Event;

import java.util.List;

public class SelectEvent {
	public String[]year;
	public List<Event> ing_list,zhutui_list;
}
