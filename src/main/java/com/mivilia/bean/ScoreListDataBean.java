package com.mivilia.bean;

import java.util.List;

/**
 * A top-ranking group row with up to five round scores. fenzu_list is nested one list per round.
 */
public class ScoreListDataBean extends BaseBean {

    public String rank; //排名
    public String name; //组
    public String group_score; //总成绩
    public String group_score_lun1; //成绩
    public String group_score_lun2; //成绩
    public String group_score_lun3; //成绩
    public String group_score_lun4; //成绩
    public String group_score_lun5; //成绩
    public String group_total_ju_par;//总杆
    public String group_total_score; //总成绩
    public String group_ico; //比分结果 eagle bird bogey...
    /**
     * The outer index is the round and the inner list holds that round's group rows.
     */
    public List<List<FenzuListDataBean>> fenzu_list; //第一轮的第二轮的比分
}
