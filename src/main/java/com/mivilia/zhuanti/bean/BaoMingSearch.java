/*
 * Holds a search-options result as a tree of plain objects: an outer object with two integer
 * status values and one DataBean, which in turn holds three lists of small name/value entries.
 * Nothing here checks or fills the fields. Every value goes in through a setter and comes back
 * unchanged through the matching getter, and the getters return the stored list references
 * themselves. Unset ints read as 0 and unset objects and lists as null, so readers must null-check
 * data and each list before iterating.
 */
package com.mivilia.zhuanti.bean;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class BaoMingSearch extends BaseBean {
    private DataBean data;
    /**
     * response and error are two separate ints, and the code gives neither a set of allowed
     * values. A 0 may therefore mean either never set or a real 0.
     */
    private int response;
    private int error;

    public DataBean getData() {
        return data;
    }

    public int getResponse() {
        return response;
    }

    public int getError() {
        return error;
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

    @Override
    public String toString() {
        // String concatenation prints a null data as the text null and otherwise calls
        // DataBean.toString, so the whole tree is rendered in one string.
        return "BaoMingSearch{" +
                "response=" + response +
                ", error=" + error +
                ", data=" + data +
                '}';
    }

    public static class DataBean extends BaseBean {
        /**
         * The three lists hold entries of different classes even though all of them carry key_name
         * and key_value. An entry from one list cannot be stored in another without copying its
         * fields.
         */
        private List<AreaListBean> area_list;
        private List<TypeListBean> type_list;
        private List<HotSearchBean> hot_search;

        public List<AreaListBean> getArea_list() {
            return area_list;
        }

        public List<HotSearchBean> getHot_search() {
            return hot_search;
        }

        public List<TypeListBean> getType_list() {
            return type_list;
        }

        public void setArea_list(List<AreaListBean> area_list) {
            this.area_list = area_list;
        }

        public void setHot_search(List<HotSearchBean> hot_search) {
            this.hot_search = hot_search;
        }

        public void setType_list(List<TypeListBean> type_list) {
            this.type_list = type_list;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "area_list=" + area_list +
                    ", type_list=" + type_list +
                    ", hot_search=" + hot_search +
                    '}';
        }

        /**
         * This class is static nested, so it can be created without an outer DataBean; the same
         * holds for the other two entry classes.
         */
        public static class HotSearchBean extends BaseBean{
            private String key_name;
            private String key_value;
            /**
             * key_color is a String with no format check here, and whatever text is set is
             * returned as is.
             */
            private String key_color;

            public String getKey_color() {
                return key_color;
            }

            public String getKey_name() {
                return key_name;
            }

            public String getKey_value() {
                return key_value;
            }

            public void setKey_color(String key_color) {
                this.key_color = key_color;
            }

            public void setKey_name(String key_name) {
                this.key_name = key_name;
            }

            public void setKey_value(String key_value) {
                this.key_value = key_value;
            }

            @Override
            public String toString() {
                return "HotSearchBean{" +
                        "key_name='" + key_name + '\'' +
                        ", key_value='" + key_value + '\'' +
                        ", key_color='" + key_color + '\'' +
                        '}';
            }
        }

        /**
         * TypeListBean is the only entry class here without its own toString. DataBean.toString
         * therefore shows its entries with whatever toString BaseBean or Object supplies.
         */
        public static class TypeListBean extends BaseBean{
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

        public static class AreaListBean extends BaseBean{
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

            @Override
            public String toString() {
                return "AreaListBean{" +
                        "key_name='" + key_name + '\'' +
                        ", key_value='" + key_value + '\'' +
                        '}';
            }
        }
    }
}
