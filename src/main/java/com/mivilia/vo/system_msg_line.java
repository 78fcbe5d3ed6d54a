package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

/**
 * 系统消息界面行显示结构
 */
public class system_msg_line extends BaseBean {

    public int which;
    public int num;
    public String iconUrl;
    public String time;

    /**
     * The parameter names differ from the field names only by extra letters, and the fields are
     * assigned in the same order.
     */
    public system_msg_line(int wwhich, int ummm, String iiconUrl, String ttimee) {
        which = wwhich;
        num = ummm;
        iconUrl = iiconUrl;
        time = ttimee;
    }
}
