/*
 * Ranked group row with text totals and a shuping_list of MemberListDataBean player rows.
 */
package com.mivilia.bean;

import java.util.List;

public class ShuPingListBean extends BaseBean {
    public String rank;  //排名
    public String name; //组名
    public String group_total_ju_par;//总杆
    public String group_total_score; //总比数
    public List<MemberListDataBean> shuping_list;
}
