/*
 * One Serializable record shape that JsonGetGerenHole reuses at every level of its result. The
 * root carries the event header, the par values and the lists. Each score_list entry carries
 * status fields and a sub_member list. Each sub_member entry holds left and right GerenHole sides
 * with ids, names, cavs, ups and tongji. JsonGetBidong_group fills only title, is_show_sex and
 * list.
 */
package com.mivilia.game.bidong;

import java.io.Serializable;
import java.util.List;

public class GerenHole implements Serializable{
    /**
     * Set only on sub_member entries; JsonGetGerenHole always allocates both, even when "right" is
     * missing from the JSON.
     */
    public GerenHole left;
    public GerenHole right;
    public String event_banner;
    public String event_name;
    public String event_logo;
    public String event_share_url;
    public String baofen_share_url;
    public String event_is_start;
    public String event_is_sex;
    public String event_content;
    /**
     * Eighteen slots; a parser writes index n-1 for the JSON key or position n, and unwritten
     * slots stay null.
     */
    public String[] par = new String[18];

    public String[] cavs = new String[18];
    public String fenzhan_lun;
    public String event_id;
    public String fenzhan_id;
    public String uid;
    public String realname;
    public String status_text;
    public String fenzu_ing_status;
    public String up_total;
    public String final_type;
    public String holes;
    public String start_time;
    public String event_video_url;
    public String event_audio_url;
    public String intro;

    public String space_action;
    public String space_action_id;
    public String space_action_text;
    public String bobao_id;
    public String is_show_group_rank;//分组排名是否展示
    public String is_show_sex;//分组是否展示男女组切换
    public String baofen_id;
    public String fenzu_id;
    public String be_num;
    public String win;
    public String[] ups = new String[18];
    public String view_num;
    public String shuju_baogao_url;
    public String title;//分组标题
    /**
     * Grouped ranking data from JsonGetBidong_group; JsonGetGerenHole leaves it null.
     */
    public List<BidongGroup> list;

    public List<GerenHole> list_data;
    public List<GerenHole> sub_member;
    public List<FenZhan> fenzhan_list;
    public List<GerenHole> score_list;
    public List<TextAndColor> tongji;
}
