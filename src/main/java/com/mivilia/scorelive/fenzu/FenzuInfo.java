/*
 * One player entry inside a group row: start time, tee, name, country icon, navigation targets,
 * and an optional jigou_list whose logos are shown as clickable images.
 */
package com.mivilia.scorelive.fenzu;

import com.mivilia.bean.BaseBean;
import com.module.user_space.model.ClubListItBean;

import java.util.ArrayList;

public class FenzuInfo extends BaseBean {
    public String country_ico;
    /**
     * A uid of "0" makes the group list show a "no details" dialog instead of navigating.
     */
    public String uid;
    public String fenzu_id;
    public String start_time;
    public String tee;
    public String realname;
    public String space_action;
    public String space_action_id;
    public String space_action_text;
    public String jigou_space_action;
    public String jigou_space_action_id;
    public String jigou_space_action_text;
    public String zanzhu_ico;
    public String jigou_uid;
    /*
    机构列表
     */
    public ArrayList<ClubListItBean> jigou_list;

}
