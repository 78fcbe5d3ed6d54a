/*
 * Parsed response holding a page title and a list of student entries, each with a user id, avatar,
 * real name and action fields.
 */
package com.mivilia.dengji;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class CankaoStudentInfo extends BaseBean {

    public int response;
    public int error;
    public Object message;
    public DataBean data;

    public static class DataBean extends BaseBean{

        public String page_title;
        /**
         * Each entry pairs an action id with its action text.
         */
        public List<ListDataBean> list_data;

        public static class ListDataBean extends BaseBean {

            public String uid;
            public String touxiang;
            public String realname;
            public String space_action_id;
            public String space_action;
            public String space_action_text;
        }
    }
}
