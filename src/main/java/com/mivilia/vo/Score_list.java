/*
 * Holds one score record together with nested lists of the same type, so one parsed object can
 * carry a whole tree of records.
 */
package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class Score_list extends BaseBean {
    public int id;
    public int sais_id;
    public int uid;
    public String addtime;
    public String groupid;
    public String sais_name;
    public String event_id;
    public String event_name;
    public String uploadimg;
    public String rank_num;
    public String realname;
    public String start_date;
    public String field_name;
    public int fuid;
    public int tid;
    public int tongzu_num;
    public String total_score;
    public String datetime;
    public String tongji_title_name;
    public String is_show_tongji;

    public String uploadimgUrl;
    public String uploadimg_smallUrl;
    /**
     * Nested records of the same type, letting one object hold child rows in both score_list and
     * tongzu.
     */
    public List<Score_list> score_list;
    public List<Score_list> tongzu;
    public List<String> dong_names;
    public List<String> par;
    public List<String> pars;
    public List<String> score;
    /**
     * A table stored as a list of rows, each row a list of strings.
     */
    public List<List<String>> tongji_list;
    public List<String> tongji_title;
    public List<String> color;
    public List<String> par_title;
    public List<String> tuigan;
    public List<Topic> list_pinglun;

    /**
     * Starts false, and nothing in this class changes it.
     */
    public boolean is_edit = false;
}
