/*
 * Holds the news-list response used by DJTestNewsListsActivity. data.info supplies the page title
 * and share fields, ad_list supplies the banner (only its first entry is used there), and
 * list_data supplies the rows. All values, including sizes and times, are strings.
 */
package com.mivilia.dengji;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class DJTestNewsListsBean extends BaseBean {


    public int error;
    public Object message;
    public int response;
    public DataBean data;

    public static class DataBean extends BaseBean{

        public InfoBean info;
        public List<AdListBean> ad_list;
        public List<ListDataBean> list_data;

        /**
         * share_url must be non-empty for shareView to share; an empty share_logo falls back to a
         * default logo.
         */
        public static class InfoBean extends BaseBean{

            public String page_title;
            public String share_title;
            public String share_url;
            public String share_intro;
            public String share_logo;
        }

        public static class AdListBean extends BaseBean{

            public String ad_id;
            public String ad_action;
            public String ad_action_id;
            public String ad_file;
            public String ad_width;
            public String ad_height;
            public String ad_action_text;
        }

        /**
         * One news row; arc_action, arc_action_id and arc_action_text are forwarded together when
         * the row is tapped.
         */
        public static class ListDataBean extends BaseBean{

            public String arc_id;
            public String arc_addtime;
            public String arc_name;
            public String arc_pic;
            public String arc_pic_width;
            public String arc_pic_height;
            public String arc_action;
            public String arc_action_id;
            public String province;
            public String arc_action_text;
        }
    }
}
