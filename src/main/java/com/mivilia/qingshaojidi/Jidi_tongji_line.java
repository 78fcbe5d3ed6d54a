/*
 * Holds one statistics row: a name with its total time and total count, all as strings.
 */
package com.mivilia.qingshaojidi;

public class Jidi_tongji_line {
	public String name;
	public String total_time;
	public String total_num;
}
