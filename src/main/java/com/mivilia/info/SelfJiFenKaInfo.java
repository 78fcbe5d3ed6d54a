/*
 * Response wrapper whose data is a list of ad entries. Each entry has its own ids, action fields,
 * size, file URLs for several screen variants, and flags; every field is a string.
 */
package com.mivilia.info;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class SelfJiFenKaInfo extends BaseBean {

    public int response;
    public Object message;
    public int error;

    public List<DataBean> data;

    public static class DataBean extends BaseBean{
        public String ad_id;
        public String ad_action;
        public String ad_action_id;
        public String ad_action_text;
        /**
         * Width and height are strings and must be parsed before they are used as dimensions.
         */
        public String ad_width;
        public String ad_height;
        public String ad_file;
        public String ad_file_iphone5;
        public String ad_file_iphone4;
        public String ad_logo;
        public String ad_show_type;
        public String ad_jifenbang_type;
        public String ad_url;
        public String is_neice;
        public String ad_is_close;
        public String jiance_code;
    }
}
