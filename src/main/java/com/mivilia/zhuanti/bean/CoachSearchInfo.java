/*
 * Holds the filter choices for a coach search: two int status values, a free-typed message and a
 * DataBean carrying five lists of options. Four of the entry classes store a key_name and
 * key_value pair. AreaListBean adds is_select and HotSearchBean adds key_color, and because each
 * is its own class, a list accepts only its own kind. None of the classes checks, copies or
 * defaults what it stores, getters return the very list objects that were set, and unset lists
 * read as null.
 */
package com.mivilia.zhuanti.bean;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class CoachSearchInfo extends BaseBean {
    private DataBean data;
    private int response;
    private int error;
    /**
     * Because message is an Object, it can carry any value, and it stays null when never set.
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
     * No class in this file overrides toString, so printing any of them shows whatever BaseBean or
     * Object provides rather than the field values.
     */
    public static class DataBean extends BaseBean {
        /**
         * Each of the five lists is independent: one can be null or empty while the others are
         * filled. Code reading them should check each one separately.
         */
        private List<AreaListBean> area_list;
        private List<PriceListBean> price_list;
        private List<AllListBean> all_list;
        private List<ShanchangListBean> shanchang_list;
        private List<HotSearchBean> hot_search;

        public List<AreaListBean> getArea_list() {
            return area_list;
        }

        public List<PriceListBean> getPrice_list() {
            return price_list;
        }

        public List<AllListBean> getAll_list() {
            return all_list;
        }

        public List<ShanchangListBean> getShanchang_list() {
            return shanchang_list;
        }

        public List<HotSearchBean> getHot_search() {
            return hot_search;
        }

        public void setArea_list(List<AreaListBean> area_list) {
            this.area_list = area_list;
        }

        public void setPrice_list(List<PriceListBean> price_list) {
            this.price_list = price_list;
        }

        public void setAll_list(List<AllListBean> all_list) {
            this.all_list = all_list;
        }

        public void setShanchang_list(List<ShanchangListBean> shanchang_list) {
            this.shanchang_list = shanchang_list;
        }

        public void setHot_search(List<HotSearchBean> hot_search) {
            this.hot_search = hot_search;
        }

        public static class AreaListBean extends BaseBean {
            private String key_name;
            private String key_value;
            /**
             * is_select is a String, not a boolean, so a caller needs Boolean.parseBoolean or an
             * equals test against a chosen value. Boolean.parseBoolean returns false for null and
             * for any text other than true, ignoring case.
             */
            private String is_select;

            public String getKey_name() {
                return key_name;
            }

            public String getKey_value() {
                return key_value;
            }

            public String getIs_select() {
                return is_select;
            }

            public void setKey_name(String key_name) {
                this.key_name = key_name;
            }

            public void setKey_value(String key_value) {
                this.key_value = key_value;
            }

            public void setIs_select(String is_select) {
                this.is_select = is_select;
            }
        }

        /**
         * Entries of price_list hold key_value as a String like every other entry, so any numeric
         * comparison needs the caller to parse key_value first.
         */
        public static class PriceListBean extends BaseBean {
            private String key_name;
            private String key_value;

            public String getKey_name() {
                return key_name;
            }

            public String getKey_value() {
                return key_value;
            }

            public void setKey_name(String key_name) {
                this.key_name = key_name;
            }

            public void setKey_value(String key_value) {
                this.key_value = key_value;
            }
        }

        public static class AllListBean extends BaseBean {
            private String key_name;
            private String key_value;

            public String getKey_name() {
                return key_name;
            }

            public String getKey_value() {
                return key_value;
            }

            public void setKey_name(String key_name) {
                this.key_name = key_name;
            }

            public void setKey_value(String key_value) {
                this.key_value = key_value;
            }
        }

        public static class ShanchangListBean extends BaseBean {
            private String key_name;
            private String key_value;

            public String getKey_name() {
                return key_name;
            }

            public String getKey_value() {
                return key_value;
            }

            public void setKey_name(String key_name) {
                this.key_name = key_name;
            }

            public void setKey_value(String key_value) {
                this.key_value = key_value;
            }
        }

        public static class HotSearchBean extends BaseBean {
            private String key_name;
            private String key_value;
            /**
             * key_color is plain text with no format check. It is the only field that sets this
             * entry class apart from PriceListBean, AllListBean and ShanchangListBean.
             */
            private String key_color;

            public String getKey_name() {
                return key_name;
            }

            public String getKey_value() {
                return key_value;
            }

            public String getKey_color() {
                return key_color;
            }

            public void setKey_name(String key_name) {
                this.key_name = key_name;
            }

            public void setKey_value(String key_value) {
                this.key_value = key_value;
            }

            public void setKey_color(String key_color) {
                this.key_color = key_color;
            }
        }
    }
}
