/*
 * Holds an online ID query response: info with uid, realname, email and mobile, and a dengji_list
 * whose entries carry key_name, key_id and an is_allow_click string flag, beside the error,
 * message and response fields.
 */
package com.mivilia.dengji;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class DJOnLienIDQueryBean extends BaseBean {


    public int error;
    public Object message;
    public int response;
    public DataBean data;

    public static class DataBean extends BaseBean{

        public InfoBean info;
        public List<DengjiListBean> dengji_list;

        public static class InfoBean extends BaseBean{

            public String uid;
            public String realname;
            public String email;
            public String mobile;
        }

        public static class DengjiListBean extends BaseBean{

            public String key_name;
            public String key_id;
            public String is_allow_click;
        }
    }
}
