/*
 * Response model for the grade card list: error and message drive the success check, and data.info
 * carries the report flag and the share title, logo and link. Each list_data row holds rank,
 * realname, skill_score and name/value pairs shown in up to five slots.
 */
package com.mivilia.dengji;

import com.mivilia.bean.BaseBean;

import java.util.List;

/**
 * 技能成绩卡面列表
 */

public class JinengGradeshowDetailInfo extends BaseBean {

    public int error;
    public Object message;
    public int response;
    public DataBean data;

    public static class DataBean extends BaseBean {

        public InfoBean info;
        public List<ListDataBean> list_data;

        public static class InfoBean extends BaseBean {

            public String is_allow_report; // 是否允许举报 Y:允许
            public String share_title;
            public String share_logo;
            public String share_url;

        }

        public static class ListDataBean extends BaseBean {

            public String rank;
            public String rank_id;
            public String realname;
            public String skill_score;
            public List<InfoBeanX> info;

            public static class InfoBeanX extends BaseBean {

                public String name;
                public String value;
            }
        }
    }
}
