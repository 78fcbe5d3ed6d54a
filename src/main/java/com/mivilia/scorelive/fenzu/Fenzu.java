/*
 * Model for an event's group listing, with event display fields and group rows; fenzu_list is the
 * list the detail screen shows and extends page by page.
 */
package com.mivilia.scorelive.fenzu;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class Fenzu extends BaseBean{
    public String event_id;
    public List<Fenzu_line> fenzu_list;
    public List<Fenzu_line> fenzhan_info;
    public String event_name;
    public String event_logo;
    public String event_banner;
    public String wap_share_url;
    public String view_num;
    public String now_fenzhan_lun;
    public String shuju_baogao_url;

}
