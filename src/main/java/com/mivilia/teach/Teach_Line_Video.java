/*
 * Holds one video entry's id, name, time, picture, date and file as strings, as nested in
 * Teach_Line.list.
 */
package com.mivilia.teach;

import com.mivilia.bean.BaseBean;

/**
 * ----Json model
 * */
public class Teach_Line_Video extends BaseBean{
	public String video_id;
	public String video_name;
	public String video_time;
	public String video_pic;
	public String video_date;
	public String video_file;
}
