/*
 * Holds one row's which, num, iconUrl and time values.
 */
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
     * The only constructor, so each row must be built with all four values at once.
     */
    public system_msg_line(int which, int num, String iconUrl, String time) {
        this.which = which;
        this.num = num;
        this.iconUrl = iconUrl;
        this.time = time;
    }
}
