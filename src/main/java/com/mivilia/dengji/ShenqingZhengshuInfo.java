/*
 * Holds a response with an error code, a message and a data block whose info carries page_title,
 * zs_id, money, uid and note as strings.
 */
package com.mivilia.dengji;

import com.mivilia.bean.BaseBean;

public class ShenqingZhengshuInfo extends BaseBean {

    public int error;
    /**
     * Typed as Object, so any JSON value type can land here.
     */
    public Object message;

    public DataBean data;
    public int response;


    public static class DataBean extends BaseBean{

        public InfoBean info;


        public static class InfoBean extends BaseBean {
            public String page_title;
            public String zs_id;
            public String money;
            public String uid;
            public String note;
        }
    }
}
