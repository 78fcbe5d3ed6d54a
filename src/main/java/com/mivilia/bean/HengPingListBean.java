/*
 * One ranked group row with totals, scores for three rounds and a hengping_list of
 * MemberListDataBean player rows, the same row type ShuPingListBean uses.
 */
package com.mivilia.bean;

import java.util.List;

public class HengPingListBean extends BaseBean {
    public String rank;//名次
    public String name;//组名
    public String group_total_ju_par;//总杆的数量
    public String group_total_score;//总比数
    public String fenzhan_rule;
    public List<MemberListDataBean> hengping_list; //球员比分表
    public String lun;//轮次
    public String group_score;
    public String group_score_lun1;
    public String group_score_lun2;
    public String group_score_lun3;
}
