/*
 * Holds an exam-site listing response. Beside the status fields, data carries page info (uid and
 * page_title), a dengji_list of key id and name pairs, an area_list of provinces, and list_data of
 * units with id, name, logo and time.
 */
package com.mivilia.dengji;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class DJOffExamSiteBean extends BaseBean {


    public int error;
    public Object message;
    public int response;
    public DataBean data;

    public static class DataBean extends BaseBean{

        public InfoBean info;
        public List<DengjiListBean> dengji_list;
        public List<AreaListBean> area_list;
        public List<ListDataBean> list_data;

        public static class InfoBean extends BaseBean{

            public String uid;
            public String page_title;
        }

        /**
         * num arrives as a string, so any arithmetic on it needs parsing first.
         */
        public static class AreaListBean extends BaseBean{

            public String province_id;
            public String province_name;
            public String num;
        }

        public static class ListDataBean extends BaseBean{

            public String unit_id;
            public String unit_name;
            public String unit_logo;
            public String time;
        }

        public static class DengjiListBean extends BaseBean{

            public String key_id;
            public String key_name;
        }
    }
}
