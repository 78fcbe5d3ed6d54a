/*
 * Holds a parsed certificate-record response with the same error, response and message envelope as
 * ZhengshuListInfo. Its DataBean carries a single ListDataBean rather than a list. That bean
 * groups certificate, online and offline entries, each with an icon, action, action id, action
 * text and name, plus a dengji_id.
 */
package com.mivilia.dengji;

import com.mivilia.bean.BaseBean;

public class ZhengshuRecordInfo extends BaseBean {

    public int error;
    public Object message;
    public int response;
    public DataBean data;

    public static class DataBean extends BaseBean{
        public InfoBean info;
        public ListDataBean list_data;

        public static class InfoBean extends BaseBean{

            public String page_title;
            public String uid;
        }

        public static class ListDataBean extends BaseBean{

            public String zs_name;
            public String zs_action;
            public String zs_action_id;
            public String zs_action_text;
            public String zs_icon;
            public String zs_note;
            public String zs_note_color;
            public String online_icon;
            public String online_action;
            public String online_action_id;
            public String online_action_text;
            public String online_name;
            public String offline_icon;
            public String offline_action;
            public String offline_action_id;
            public String offline_action_text;
            public String offline_name;
            public String dengji_id;
        }
    }
}
