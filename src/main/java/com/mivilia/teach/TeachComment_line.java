/*
 * One comment on a video, with its author's name and avatar and its attached pictures and videos.
 */
package com.mivilia.teach;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class TeachComment_line extends BaseBean
{
    public String comment_id, video_id, comment_pid, uid, realname, touxiang, comment_content, comment_addtime;

    public List<TeachComment_line_piclist_line> file_pic_list;
}
