/*
 * Holds an ID-confirm response whose data carries only an info object with uid and zs_id, beside
 * the usual error, message and response fields.
 */
package com.mivilia.dengji;

import com.mivilia.bean.BaseBean;

public class DJOffIDConfirmBean extends BaseBean{


    public int error;
    public Object message;
    public int response;
    public DataBean data;

    public static class DataBean extends BaseBean{


        public InfoBean info;

        public static class InfoBean extends BaseBean {

            public String uid;
            public String zs_id;
        }
    }
}
