/*
 * Holds a response whose data.info carries uid and three action fields (action, action_id,
 * action_text), shaped like the action values the news adapter passes to FocusLink.focus_link.
 */
package com.mivilia.dengji;

import com.mivilia.bean.BaseBean;

public class DJOnLineIDQueryInfoBean extends BaseBean {


    public int error;
    public Object message;
    public int response;
    public DataBean data;

    public static class DataBean extends BaseBean {

        public InfoBean info;

        public static class InfoBean extends BaseBean {

            public String uid;
            public String action;
            public String action_id;
            public String action_text;
        }
    }
}
