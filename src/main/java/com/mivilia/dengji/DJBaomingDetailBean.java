/*
 * Parsed response for a registration detail page. Alongside the status fields it carries share
 * info: title, intro, URL and logo. It also carries page content: a QR image, banners, intro text
 * and counts, plus lists of contacts, courses, registered users, exam sites and name pairs. Every
 * value is a String, even prices, counts and times, except one boolean field on site entries.
 * DJDetailCourseAdapter reads the course entries to fill its rows.
 */
package com.mivilia.dengji;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class DJBaomingDetailBean extends BaseBean {

    public int response;
    public int error;
    public Object message;
    public DataBean data;

    public static class DataBean extends BaseBean {

        public InfoBean info;
        public ListDataBean list_data;

        public static class InfoBean extends BaseBean {

            public String uid;
            public String page_title;
            public String share_title;
            public String share_intro;
            public String share_url;
            public String share_logo;
        }

        public static class ListDataBean extends BaseBean {

            public String erweima;
            public String unit_banner;
            public String unit_intro;
            public String dengji_intro;

            /**
             * Unlike the surrounding fields, the counts are a single object rather than a list.
             */
            public BaomingNumBean baoming_num;
            public List<TelInfoBean> tel_info;
            public List<KechengListBean> kecheng_list;
            public List<BaomingUserBean> baoming_user;
            public List<SiteListBean> site_list;
            public List<CnEnBean> cn_en;

            public static class TelInfoBean extends BaseBean{

                public String key_name;
                /**
                 * Each contact entry is a label and value pair.
                 */
                public String key_value;
            }

            public static class BaomingNumBean extends BaseBean{
                public String total_num;
                public String month_num;
            }

            public static class KechengListBean extends BaseBean {
                public String kecheng_id;
                public String kecheng_pic;
                public String kecheng_name;
                public String kecheng_price;
                /**
                 * kecheng_detail_wap_url and kecheng_id are what a course row passes on when
                 * tapped.
                 */
                public String kecheng_detail_wap_url;
            }

            public static class BaomingUserBean extends BaseBean {

                public String uid;
                public String realname;
                public String touxiang;
                public String space_action;
                public String space_action_id;
                public String space_action_text;
            }

            public static class SiteListBean extends  BaseBean{

                public String site_id;
                public String site_name;
                public String site_exam_time;
                /**
                 * dengji_ids is one string, not a list, so several ids would have to be packed
                 * into it.
                 */
                public String dengji_ids;
                public String order_number;
                public String order_note;
                public String order_status;
                /**
                 * isFocus starts as false under Java defaults and is the only non-String field
                 * among the site entries.
                 */
                public boolean isFocus;
            }

            public static class CnEnBean extends BaseBean {

                public String cn_name;
                /**
                 * Pairs a Chinese name with an English name.
                 */
                public String en_name;
            }
        }
    }
}
