/*
 * Plain data holders for one response: top-level response and error codes, a message of no fixed
 * type, and a DataBean payload. The payload holds an info record and four lists of ad, navigation,
 * article and action entries. Every field is public and every class extends BaseBean. The toString
 * overrides print each field for logging, and the top-level one prints the nested beans and lists
 * through their own toString.
 */
package com.mivilia.dengji;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class DJMainInfoBean extends BaseBean {

    /**
     * Primitive ints default to 0 when no value is assigned.
     */
    public int response;
    public int error;
    /**
     * Declared as Object, so it can hold any value type and callers must check the type before
     * casting.
     */
    public Object message;
    public DataBean data;

    @Override
    public String toString() {
        return "DJMainInfoBean{" +
                "response=" + response +
                ", error=" + error +
                ", message=" + message +
                ", data=" + data +
                '}';
    }

    public static class DataBean extends BaseBean {

        public InfoBean info;
        public List<AdListBean> ad_list;
        public List<NavListBean> nav_list;
        public List<ArcListBean> arc_list;
        public List<ActionListBean> action_list;

        @Override
        public String toString() {
            return "DataBean{" +
                    "info=" + info +
                    ", ad_list=" + ad_list +
                    ", nav_list=" + nav_list +
                    ", arc_list=" + arc_list +
                    ", action_list=" + action_list +
                    '}';
        }

        public static class InfoBean extends BaseBean {

            public String uid;

            @Override
            public String toString() {
                return "InfoBean{" +
                        "uid='" + uid + '\'' +
                        '}';
            }
        }

        public  static class AdListBean extends BaseBean {

            public String ad_id;
            public String ad_file;
            /**
             * Width and height are strings, so they must be parsed before any arithmetic, e.g.
             * "750" through Integer.parseInt.
             */
            public String ad_width;
            public String ad_height;
            /**
             * This trio of action, id and text mirrors the action, action_id and action_text
             * fields of NavListBean and ActionListBean.
             */
            public String ad_action;
            public String ad_action_id;
            public String ad_action_text;

            @Override
            public String toString() {
                return "AdListBean{" +
                        "ad_id='" + ad_id + '\'' +
                        ", ad_file='" + ad_file + '\'' +
                        ", ad_width='" + ad_width + '\'' +
                        ", ad_height='" + ad_height + '\'' +
                        ", ad_action='" + ad_action + '\'' +
                        ", ad_action_id='" + ad_action_id + '\'' +
                        ", ad_action_text='" + ad_action_text + '\'' +
                        '}';
            }
        }


        public static class NavListBean extends BaseBean {

            public String key_name;
            public String key_pic;
            public String action;
            public String action_id;
            public String action_text;

            @Override
            public String toString() {
                return "NavListBean{" +
                        "key_name='" + key_name + '\'' +
                        ", key_pic='" + key_pic + '\'' +
                        ", action='" + action + '\'' +
                        ", action_id='" + action_id + '\'' +
                        ", action_text='" + action_text + '\'' +
                        '}';
            }
        }

        /**
         * This is the only nested type without its own toString, so DataBean.toString prints these
         * entries through the inherited one.
         */
        public static class ArcListBean extends BaseBean {

            public String arc_id;
            public String arc_name;
            public String arc_addtime;
            public String arc_pic;
            /**
             * Stored as strings, like the ad sizes, so they must be parsed before use as numbers.
             */
            public String arc_pic_width;
            public String arc_pic_height;
            public String arc_action;
            public String arc_action_id;
            public String arc_action_text;
            public String province;             // 地区
        }

        public static class ActionListBean extends BaseBean {

            public String key_name;
            public String action;
            public String action_id;
            public String action_text;
            public String pic;

            /**
             * Leaves pic out, so the logged output does not show it.
             */
            @Override
            public String toString() {
                return "ActionListBean{" +
                        "key_name='" + key_name + '\'' +
                        ", action='" + action + '\'' +
                        ", action_id='" + action_id + '\'' +
                        ", action_text='" + action_text + '\'' +
                        '}';
            }
        }
    }
}
