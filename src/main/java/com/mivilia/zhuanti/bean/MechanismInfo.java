/*
 * Holds one page of a listing result with the same shape as the coach listing bean: two int status
 * values, a free-typed message, and a DataBean with a list of people, a banner list and three
 * share strings. Values pass through setters into private fields and come back out through getters
 * unchanged, and the list getters return the stored list itself. ListDataBean differs by adding
 * three public space_action fields that have no accessors and are read and written directly. Unset
 * ints read as 0 and unset references as null.
 */
package com.mivilia.zhuanti.bean;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class MechanismInfo extends BaseBean {
    private DataBean data;
    private int response;
    private int error;
    /**
     * message is an Object and may be null, so it needs a type check before any cast.
     */
    private Object message;

    public DataBean getData() {
        return data;
    }

    public int getResponse() {
        return response;
    }

    public int getError() {
        return error;
    }

    public Object getMessage() {
        return message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setResponse(int response) {
        this.response = response;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setMessage(Object message) {
        this.message = message;
    }
    /**
     * DataBean is a static nested class, so it and its own nested beans can be created without any
     * outer instance.
     */
    public static class DataBean extends BaseBean {
        private List<ListDataBean> list_data;
        private List<BannerBean> banner;
        private String share_title;
        private String share_url;
        private String share_logo;

        public List<ListDataBean> getList_data() {
            return list_data;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getShare_logo() {
            return share_logo;
        }

        public void setList_data(List<ListDataBean> list_data) {
            this.list_data = list_data;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setShare_logo(String share_logo) {
            this.share_logo = share_logo;
        }

        /**
         * uid, touxiang and realname are all Strings, so uid comparisons need equals and any
         * numeric use needs parsing.
         */
        public static class ListDataBean extends BaseBean {
            private String uid;
            private String touxiang;
            private String realname;
            /**
             * These three fields are public and have no getter or setter, so code reaches them as
             * plain fields. A caller that works only through accessor methods will not see them.
             */
            public String space_action;
            public String space_action_id;
            public String space_action_text;

            public String getUid() {
                return uid;
            }

            public String getTouxiang() {
                return touxiang;
            }

            public String getRealname() {
                return realname;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setTouxiang(String touxiang) {
                this.touxiang = touxiang;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }
        }

        public static class BannerBean extends BaseBean {
            private String ad_id;

            private String ad_file;
            /**
             * The banner size values are Strings, and parsing them with Integer.parseInt throws
             * NumberFormatException for null, empty or non-numeric text.
             */
            private String ad_width;
            private String ad_height;
            /**
             * The three ad_action fields are independent strings; nothing here requires an action
             * id or text to accompany an action.
             */
            private String ad_action;
            private String ad_action_id;
            private String ad_action_text;

            public String getAd_id() {
                return ad_id;
            }

            public String getAd_file() {
                return ad_file;
            }

            public String getAd_width() {
                return ad_width;
            }

            public String getAd_height() {
                return ad_height;
            }

            public String getAd_action() {
                return ad_action;
            }

            public String getAd_action_id() {
                return ad_action_id;
            }

            public String getAd_action_text() {
                return ad_action_text;
            }

            public void setAd_id(String ad_id) {
                this.ad_id = ad_id;
            }

            public void setAd_file(String ad_file) {
                this.ad_file = ad_file;
            }

            public void setAd_width(String ad_width) {
                this.ad_width = ad_width;
            }

            public void setAd_height(String ad_height) {
                this.ad_height = ad_height;
            }

            public void setAd_action(String ad_action) {
                this.ad_action = ad_action;
            }

            public void setAd_action_id(String ad_action_id) {
                this.ad_action_id = ad_action_id;
            }

            public void setAd_action_text(String ad_action_text) {
                this.ad_action_text = ad_action_text;
            }
        }
    }
}
