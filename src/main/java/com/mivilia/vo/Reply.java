/*
 * Holds one reply's author, text, time, photo URL and reply and forward counts; Topic.reply_list
 * holds these.
 */
package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

public class Reply extends BaseBean {
    public String dateline;
    public String photoUrl;
    public int replys;
    public int tid;
    public String type;
    public int uid;
    public String username;
	public String content;
	public int forwards;
}
