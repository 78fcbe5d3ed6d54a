/*
 * One leaderboard row. The adapter reads its rank, name, par, status, total, flag URL and club
 * list, and the activity reads `event_user_id`; it is serializable to travel inside `Scorerank`.
 */
package com.mivilia.game.scorelive;

import com.module.user_space.model.ClubListItBean;

import java.io.Serializable;
import java.util.ArrayList;

/** 大赛直播所有的领先榜 */
public class Scorelive_Leaderboard implements Serializable{
    private static final long 	serialVersionUID = -5999430366398572546L;
    public int uid;
    public String country_icoUrl;//国旗图标
    public String order;//排名
    public String username;//姓名
    public String pars;//标准杆
    public String score_status;//成绩状态
    public String total_score;//总成绩
    /**
     * A value of 1 makes the adapter show "WIN" in place of the rank.
     */
    public int jiadong_status=0;//夹洞状态
    public String event_user_id;//id
    public String zanzhu_ico;
    public ArrayList<ClubListItBean> jigou_list;

    public String jigou_space_action ;
    public String jigou_space_action_id ;
    public String jigou_space_action_text;
    public String jigou_uid;
}
