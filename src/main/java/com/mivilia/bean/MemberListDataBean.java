/*
 * Player row: ids, icons, par totals, and score and color arrays.
 */
package com.mivilia.bean;

public class MemberListDataBean extends BaseBean {
    public String realname;
    public String uid;
    public String country_ico;
    public String zanzhu_ico;
    public String lun_ju_par; //每轮总杆数
    public String ju_par; //总杆数
    public String baofen_id;
    /**
     * Both arrays start with 18 null slots; an index of 18 or above throws
     * ArrayIndexOutOfBoundsException.
     */
    public String[] score = new String[18]; //要什么就扩展大小
    public String[] color = new String[18];
}
