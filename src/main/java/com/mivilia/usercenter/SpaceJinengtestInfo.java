/*
 * Holds one response: the response, error and message fields plus a data block with a page title
 * and a list of entries. Each ListDataBean describes one level by zs_id, dengji_name and its
 * color, along with display flags, an action and a button label. It also carries its own list of
 * ListBean rows, each naming a unit, a kaoguan and an exam_time. All leaf values are strings, so
 * flags such as is_show_apply_btn are compared as text.
 */
package com.mivilia.usercenter;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class SpaceJinengtestInfo extends BaseBean {

    public DataBean data;
    public int error;
    /**
     * Typed Object, so it holds whatever value is assigned, whether a string or not.
     */
    public Object message;
    public int response;


    /**
     * Prints data through the nested toString methods, so a log line shows the whole tree.
     */
    @Override
    public String toString() {
        return "SpaceJinengtestInfo [response=" + response + ", error=" + error
                + ", message=" + message + ", data=" + data + "]";
    }


    public static class DataBean extends BaseBean {
        public String page_title;
        public List<ListDataBean> list_data;

        @Override
        public String toString() {
            return "DataBean [page_title=" + page_title
                    + ", list_data=" + list_data + "]";
        }


        public static class ListDataBean extends BaseBean {

            public String zs_id;
            public String dengji_name;
            public String dengji_name_color;
            public String is_show_look_zs;
            public String is_show_apply_btn;
            public String zs_action;
            public String zs_action_id;
            public String zs_action_text;
            public String is_allow_click_btn;
            public String zs_apply_btn_name;
            public List<ListBean> list;

            /**
             * is_allow_click_btn and zs_apply_btn_name are left out of this text.
             */
            @Override
            public String toString() {
                return "ListDataBean{" +
                        "zs_id='" + zs_id + '\'' +
                        ", dengji_name='" + dengji_name + '\'' +
                        ", dengji_name_color='" + dengji_name_color + '\'' +
                        ", is_show_look_zs='" + is_show_look_zs + '\'' +
                        ", is_show_apply_btn='" + is_show_apply_btn + '\'' +
                        ", zs_action='" + zs_action + '\'' +
                        ", zs_action_id='" + zs_action_id + '\'' +
                        ", zs_action_text='" + zs_action_text + '\'' +
                        ", list=" + list +
                        '}';
            }


            public static class ListBean extends BaseBean {
                public String name;
                public String unit_id;
                public String unit_logo;
                public String kaoguan_id;
                public String kaoguan_realname;
                public String exam_time;

                @Override
                public String toString() {
                    return "ListBean{" +
                            "name='" + name + '\'' +
                            ", unit_id='" + unit_id + '\'' +
                            ", unit_logo='" + unit_logo + '\'' +
                            ", kaoguan_id='" + kaoguan_id + '\'' +
                            ", kaoguan_realname='" + kaoguan_realname + '\'' +
                            ", exam_time='" + exam_time + '\'' +
                            '}';
                }
            }
        }
    }
}
