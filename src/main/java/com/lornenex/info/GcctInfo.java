/*
 * A plain data holder for a response with error and response codes, a free-form message and a data
 * section. The data section carries banner, color and page URL strings plus a list of entries,
 * each with a name, tag, id and action fields.
 */
package com.lornenex.info;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class GcctInfo extends BaseBean{

    public int error;
    public int response;

    public Object message;
    public DataBean data;

    public static class DataBean extends BaseBean{
        public String banner;
        public String return_pic;
        public String return_color;
        public String wap_url;

        public List<ListDataBean> list_data;

        public static class ListDataBean extends BaseBean{
            public String name;
            public String action;
            public String tag;
            public String id;
            public String action_text;
            public String action_id;
        }
    }

}
