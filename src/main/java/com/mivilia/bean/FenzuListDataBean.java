package com.mivilia.bean;

import java.util.List;

/**
 * One row of a group table. The score strings are per round, and member_list holds each player's
 * scores.
 */
public class FenzuListDataBean extends BaseBean {
    public String rank;//排名
    public String name;//组名
    public String lun_score;//第一轮成绩
    public String fenzhan_rule; //分站名称
    public String lun_ju_par;//第一组的球员成绩
    public List<MemberListDataBean> member_list; //球员比分
    public String lun;//轮次
    public String fenzhan_rule_more; //第一轮的其他数据（比赛名字）
}
