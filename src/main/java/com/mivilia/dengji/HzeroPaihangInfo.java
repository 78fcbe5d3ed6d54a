/*
 * Holds a parsed response: error and message fields, plus data with share details in info and the
 * rows in list_data.
 */
package com.mivilia.dengji;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class HzeroPaihangInfo extends BaseBean {

    public Object message;
    public int response;
    public DataBean data;
    public int error;

    public static class DataBean extends BaseBean {
        public InfoBean info;
        /**
         * Two levels deep: each inner list is one group of rows, so reaching a single row needs
         * two indexes.
         */
        public List<List<ListDataBean>> list_data;

        public static class ListDataBean extends BaseBean {

            public String uid;
            public String kaoguan_uid;
            public String realname;
            public String unit_logo;
            public String space_action;
            public String unit_id;
            public String score;
            public String dengji;
            public String kaoguan_name;
            public String kaoguan_space_action;
            public String space_action_id;
            public String space_action_text;
            public String kaoguan_space_action_id;
            public String kaoguan_space_action_text;
        }

        /**
         * Share details: the logo image, the title and the link used when sharing.
         */
        public static class InfoBean extends BaseBean {
            public String share_logo;
            public String share_title;
            public String share_url;
        }
    }
}
