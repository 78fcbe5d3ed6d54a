/*
 * Holds applicant details for ID confirmation: info with uid, is_first_apply, realname, email and
 * mobile, plus a dengji_list and an area_list. Unlike the other beans here, message is typed as
 * String.
 */
package com.mivilia.dengji;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class DJOffIDConfirmInfoBean extends BaseBean {


    public int error;
    public String message;
    public int response;
    public DataBean data;

    public static class DataBean extends BaseBean {

        public InfoBean info;
        public List<DengjiListBean> dengji_list;
        /**
         * area_list is a list of lists: each element is itself a list of provinces.
         */
        public List<List<AreaListBean>> area_list;

        public static class InfoBean extends BaseBean{

            public String uid;
            public String is_first_apply;
            public String realname;
            public String email;
            public String mobile;
        }

        public static class AreaListBean extends BaseBean{

            public String province_id;
            public String province_name;
            public String num;
        }

        public static class DengjiListBean extends BaseBean{

            public String key_name;
            public String key_id;
            /**
             * is_allow_click is a string flag, not a boolean.
             */
            public String is_allow_click;
        }
    }
}
