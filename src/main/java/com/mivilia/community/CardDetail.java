/*
 * Holds only public fields and no behavior: lists of strings, a table of string rows, a list of
 * CardLine entries, an int error and several strings.
 */
package com.mivilia.community;

import java.util.List;

/** 详细信息
 */
public class CardDetail {
	public List<String> tongji_title;
	public String tongji_title_name;
	public List<List<String>> tongji_list;
	public List<String> par;
	public List<String> par_title;
	public List<CardLine> score;
    public int error;
    public String totle_score;
    public String is_show_tongji;
    public String event_name;
    public String realname;
    public String start_date;
}
