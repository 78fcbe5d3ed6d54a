package com.mivilia.teach;

import com.mivilia.bean.BaseBean;

/**
 * One video entry: id, name, time, picture, date, add time and file, all as strings.
 */
public class Type_line extends BaseBean{
	public String video_id;
	public String video_name;
	public String video_time;
	public String video_pic;
	public String video_date;
	public String video_addtime;
	public String video_file;
}
