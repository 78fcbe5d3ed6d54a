/*
 * Response wrapper with two payloads: list_data (ListDataBean) and data (DataBean). Both carry the
 * course fields, including share title, URL and logo.
 */
package com.mivilia.info;

import com.mivilia.bean.BaseBean;

import java.util.List;

/**
 * File Description:课程详情
 */
public class CourseDetailInfo extends BaseBean {


    public int response;
    public Object message;
    public int error;

    public ListDataBean list_data;

    public DataBean data;


    public static class ListDataBean extends BaseBean {
        public String kecheng_id;
        public String kecheng_name;
        public String kecheng_self_logo;
        public String kecheng_content;
        public String share_title;
        public String share_url;
        public String share_logo;
        /**
         * Each entry pairs an intro with a price, both stored as strings.
         */
        public List<IntroPriceBean> intro_price;


        public static class IntroPriceBean extends BaseBean {

            public String intro;
            public String price;
        }
    }

    public static class DataBean extends BaseBean {
        public String kecheng_id;
        public String kecheng_name;
        public String kecheng_logo;
        public String kecheng_banner;
        public String kecheng_content;
        /**
         * The price and its note are strings, so they must be parsed before any arithmetic.
         */
        public String kecheng_price;
        public String kecheng_price_note;
        public String share_title;
        public String share_url;
        public String share_logo;
    }
}
