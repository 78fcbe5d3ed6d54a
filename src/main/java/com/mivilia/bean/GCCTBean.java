/*
 * Reply whose scorerank object carries event and share details plus score_list. Each ScoreList
 * holds group totals and a list of PlayerList rows, giving a two-level table of groups, then
 * players.
 */
package com.mivilia.bean;

import java.util.List;

public class GCCTBean extends BaseBean {
    public int response;
    public String message;
    public int error;
    public ScoreRank scorerank;

    public class ScoreRank extends BaseBean {
        public String bobao_id;
        public String event_id;
        public String event_logo;
        public String event_name;
        public String event_banner;
        public String intro;
        public String share_name;
        public String share_logo;
        public String event_share_url; //活动分享
        public String shuju_baogao_url; //数据报告
        public String topic_id;
        public String view_num;
        public String lun_go_action;
        public String lun_go_text;
        public String lun_go_value;
        public String is_show_fenzu; //前三六都出来，否则跳转比分。
        /**
         * Unlike sibling beans, the nested object here sits under scorerank, not data.
         */
        public List<ScoreList> score_list;
    }

    public class ScoreList extends BaseBean {
        public String rank;
        public String name;
        public String group_total_score;
        /**
         * Round scores are three fixed fields, lun1 to lun3, both here and in PlayerList, so a
         * fourth round has no field to land in.
         */
        public String group_score_lun1;
        public String group_score_lun2;
        public String group_score_lun3;
        public List<PlayerList> list;

    }

    public class PlayerList extends BaseBean {
        public String realname;
        public String total_score_lun1;
        public String total_score_lun2;
        public String total_score_lun3;
    }
}
