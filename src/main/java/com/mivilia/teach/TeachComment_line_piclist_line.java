/*
 * One comment attachment: large and small picture links, plus an optional video link.
 */
package com.mivilia.teach;

import com.mivilia.bean.BaseBean;

public class TeachComment_line_piclist_line extends BaseBean
{
	public String pic_big, pic_small, video_file;
}
