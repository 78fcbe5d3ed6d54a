/*
 * Plain holder of public fields for one topic or article item, mostly strings with blogid the only
 * int; it has no behaviour, so callers read and write the fields directly.
 */
package com.mivilia.zhuanti;

public class TippicList {
    public String arc_action;
    public String arc_action_id;
    public String arc_action_name;
    public String arc_action_text;
    public String arc_num;
    /**
     * Picture sizes are stored as strings, so callers must parse them before using them as
     * numbers.
     */
    public String arc_pic_height;
    public String arc_pic_width;
    public String arc_share_qq;
    public String arc_share_sina;
    public String arc_share_total;

    public String big_pic; //大图
    public int blogid;
    public String collection; //收藏
    public String content; //详细内容

    public String dateline; //  时间
    public String datetime;
    public String event_banner;
    public String font_color;
    public String font_size;
    public String font_weight;

    public String level;

    public String pic; //非大图

    public String realname; //真名
    public String replynum; //评论数量
    public String subject; //标题
    public String title;
    public String today;
    public String topic_addtime;
    public String topic_content;
    public String topic_id;
    public String topic_logo;
    public String topic_name;
    public String topic_pic;
    public String uid; //用户ID

    public String view_type; //内容显示类型
}
