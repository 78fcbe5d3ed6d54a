/*
 * Holds a title and title_top string, plus a task_is_show flag that starts false.
 */
package com.mivilia.qingshaonian;

public class Qingshao_title {
	public String title;
	public String title_top;
	public boolean task_is_show = false;
}
