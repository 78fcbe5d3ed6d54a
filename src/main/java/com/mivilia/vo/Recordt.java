/*
 * Holds one record's fields, all strings: jifen_mingxi id, duration, content and name, time_ri,
 * time_nianyue and a uid.
 */
package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

public class Recordt extends BaseBean {
	public String jifen_mingxi_id;
	public String jifen_mingxi_duration;
    public String time_ri;
    public String time_nianyue;
    public String jifen_mingxi_content;
    public String jifen_mingxi_name;
    public String uid;
}
