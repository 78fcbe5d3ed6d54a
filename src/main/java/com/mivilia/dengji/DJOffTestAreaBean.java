/*
 * Holds a test-area page response. It has a page_title and an info list of key_name and key_value
 * pairs. Its list_data units carry a status text and a status_color beyond the id, name, logo and
 * time.
 */
package com.mivilia.dengji;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class DJOffTestAreaBean extends BaseBean {


    public int error;
    public Object message;
    public int response;
    public DataBean data;

    public static class DataBean extends BaseBean {

        public String page_title;
        public List<InfoBean> info;
        public List<ListDataBean> list_data;

        public static class InfoBean extends BaseBean {

            public String key_name;
            public String key_value;
        }

        public static class ListDataBean extends BaseBean{

            public String unit_id;
            public String unit_name;
            public String unit_logo;
            public String status;
            public String time;
            public String status_color;
        }
    }
}
