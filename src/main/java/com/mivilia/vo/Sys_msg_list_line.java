/*
 * Holds one system message row: content, titles, action, send time, picture URL and two int ids.
 */
package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

public class Sys_msg_list_line extends BaseBean {

    private static final long serialVersionUID = -719846903388807669L;

    public String n_content;
    public String n_title;
    public String title;
    public String action;
    public String message_sendtime;
    public String message_picUrl;
    public int id;
    public int message_id;

}
