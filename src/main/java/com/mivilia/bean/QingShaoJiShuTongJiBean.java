package com.mivilia.bean;

import java.util.List;

/**
 * Reply whose data bundles page info, sex and type filter lists of key_name and key_value pairs,
 * list_title strings, and list. Each entry of list is a group holding its own PlayerList rows.
 */
public class QingShaoJiShuTongJiBean extends BaseBean {

    public int response;
    public String message;
    public int error;
    public TongJiData data;

    public class TongJiData extends BaseBean {
        public DataInfo info;
        public List<SexAndTypeInfo> sex;
        public List<SexAndTypeInfo> type;
        public List<String> list_title;
        public List<ListInfo> list;
    }

    public class DataInfo extends BaseBean {
        public String share_title;
        public String share_url;
        public String share_logo;
        public String page_title;
        public String top_title;
        public String top_pic;
        public String top_banner;
    }

    public class SexAndTypeInfo extends BaseBean {
        public String key_name;
        public String key_value;
    }

    public class ListInfo extends BaseBean {
        public String group;
        /**
         * Rows nest inside each group, so a player is reached as data.list.get(i).list.get(j); the
         * outer and inner lists share the name list.
         */
        public List<PlayerList> list;
    }

    public class PlayerList extends BaseBean {
        public String rank_id;
        public String uid;
        public String realname;
        public String club;
        public String order;
        public String score;
    }

}
