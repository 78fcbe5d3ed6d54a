/*
 * Gathers a whole score page in one object: the top score_list rows, three HengPingListBean lists,
 * the shuPingListBean table and fenzhan_list. It also holds round counters and event, share and
 * link strings.
 */
package com.mivilia.bean;

import java.util.List;

public class TeamBiganBean extends BaseBean {

    public List<ScoreListDataBean> score_list; //排名前6的数据
    /**
     * The three HengPingListBean lists share one row type, so which ranking a row belongs to is
     * known only from the list that holds it.
     */
    public List<HengPingListBean> hengPingListBean1;//总排名
    public List<HengPingListBean> hengPingListBean2;//1轮排名
    public List<HengPingListBean> hengPingListBean3;//2轮排名
    public List<ShuPingListBean> shuPingListBean;//比分总表
    public List<FenzhanListDataBean> fenzhan_list;//今日行程
    public String is_show_fenzu;
    public String lun_ing; //现在进行的轮次
    public String lun; //现在轮次
    /**
     * lun_ing, lun and lun_num are text; compare them as numbers only after parsing, since "10"
     * sorts before "9" as text.
     */
    public String lun_num;//总多少轮
    public String first_fenzhan_id; //今日第一场分站ID
    public String bobao_id;
    //途径
    public String event_id;
    public String event_fenzhan_id;
    public String event_share_url;
    public String baofen_share_url;
    //开始
    public String event_logo_small;
    public String event_is_start;
    public String event_audio_url;
    public String event_video_url;
    public String event_pic;
    public String event_pic_width;
    public String event_pic_height;
    public String event_sort_fenzhan_id;
    //开始出来
    public String event_banner;
    public String view_num;
    public String event_name;
    public String event_logo;
    public String event_ad_url;
    public String event_lun_num;
    public String event_content;
    public String event_baoming_pic;
    public String event_is_baoming;
    public String event_is_viewscore;
    public String event_baoming_state;
    //共同点
    public String topic_id;
    public String lun_go_text;
    public String lun_go_value;
    public String lun_go_action;
    public String intro;
    public String shuju_baogao_url;


}
