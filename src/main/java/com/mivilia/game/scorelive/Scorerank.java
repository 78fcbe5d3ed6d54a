/*
 * Holds one event's live scoring data, serializable so it can pass through intents. It carries
 * ids, round info, the leaderboard, total and per-round rows, and display settings. The
 * leaderboard screen reads `sl`, `bobao_id`, `topic_id`, `is_show_fenzu` and the `lun_go_` fields,
 * and `TopicList` reads `event_id` and `topic_list`.
 */
package com.mivilia.game.scorelive;

import com.mivilia.bean.FenZhanParList;
import com.mivilia.vo.Topic;

import java.io.Serializable;
import java.util.List;

/** 大赛直播数据 */
public class Scorerank implements Serializable{
    private static final long 	serialVersionUID = 7967450360146523389L;
    //数据部分
    public int sid;//赛事id
    public int event_id;//赛事id
    public int event_fenzhan_id;//赛区id
    public int lun_ing;//正在进行的轮次
    public int lun_num = 1;
    /**
     * Shown by the leaderboard screen, which shares this list object.
     */
    public List<Scorelive_Leaderboard> sl;//领先榜(总杆)
    public List<Scorelive_Total> st;//每轮(总杆)
    /**
     * Eight round slots; each inner array stays null until assigned.
     */
    public Scorelive_Round[][] r = new Scorelive_Round[8][];
    public String lun; //正在进行的是第几轮
    public String baofen_share_url;
    public String shuju_baogao_url;
    public String event_audio_url;
    public String event_video_url;
    public String view_num;
    public String event_content;
    /**
     * Null or "0" disables the broadcast button on the leaderboard.
     */
    public String bobao_id;
    public String event_baoming_pic;
    //上面的是数据部分

    public String intro;//简介
    /**
     * Null or "0" disables the notice button on the leaderboard.
     */
    public String topic_id;//主题
    public String event_ad_url;//网址
    /**
     * Only "Y", in any letter case, enables the group button. The leaderboard reads it without a
     * null check.
     */
    public String is_show_fenzu;//分组
    public String event_is_baoming; //是否能报名
    public String event_logo; //图标，用于自定义头部
    public String event_banner; //Banner图片，用于文章详细
    public int event_baoming_state; //报名状态
    public boolean event_is_viewscore=true;//是否允许查看成绩
    public boolean event_is_start=false;//比赛是否开始
    public boolean event_is_sex=false;//是否需要询问性别
    public String realname;//真实姓名
    public List<FenZhanParList> fenzhan_par_list;//球场评论按钮列表
    public List<Topic> topic_list;//推荐文章列表
    /**
     * When empty, the leaderboard hides the quick link.
     */
    public String lun_go_text;//领先榜快捷圈文本
    public String lun_go_action;//领先榜快捷圈action
    public String lun_go_value;//领先榜快捷圈action的值
    public String lun_go_logo;
    public String event_share_url;
    public String event_picUrl;
}
