/*
 * Reply whose data holds page and share details, filter lists and rank_list rows. rank_type_list
 * and rank_group_list reuse the key_name and key_value shape of RankTypeList, while rank_type uses
 * RankType with its own value and group fields.
 */
package com.mivilia.bean;

import java.util.List;

public class InternationalRankBean extends BaseBean {
    public int response;
    public String message;
    public int error;
    public InterRankBean data;

    public class InterRankBean extends BaseBean {
        public String title_name;
        public String banner;
        public String logo;
        public String share_logo;
        public String share_url;
        public List<RankTypeList> rank_type_list;
        public List<RankType> rank_type;
        public List<RankTypeList> rank_group_list;
        public List<RankList> rank_list;
    }

    public class RankTypeList extends BaseBean {
        public String key_name;
        public String key_value;
    }

    public class RankType extends BaseBean {
        public String rank_type_value;
        public String user_group_value;
        public String user_group_name;
    }

    /**
     * Every field is a String, including orders, scores and changes, so plain string ordering puts
     * "10" before "9"; sorting or comparing by value needs parsing first.
     */
    public class RankList extends BaseBean {
        public String rank_id;
        public String rank_order; //面对面 世界
        public String rank_order_total;
        public String rank_true_order; //绝对排位面对面，世界
        public String rank_true_order_total;
        public String rank_score;
        public String rank_total_score;
        public String rank_last_total; //上一次世界排名
        public String rank_last; //上一次面对面排名
        public String rank_addtime;
        public String rank_change;
        public String user_status;
        public String event_num;
        public String jidi_short_name;
        public String jigou_uid; //基地UID
        public String coach_uid;
        public String uid;
        /**
         * user_status_color travels next to user_status, so the status text and its color come
         * from the same row.
         */
        public String user_status_color;
        public String zanzhu_ico;
        public String vip_ico;
        public String user_group;
        public String coach_realname;
        public String realname;
        public String country_short;
    }
}
