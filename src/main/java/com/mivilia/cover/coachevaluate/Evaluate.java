/*
 * One comment row: avatar image source, author name, text and display time, all strings.
 */
package com.mivilia.cover.coachevaluate;

public class Evaluate {

	public String coach_touxiang;
	public String coach_name;
	public String coach_content;
	public String coach_time;
}
