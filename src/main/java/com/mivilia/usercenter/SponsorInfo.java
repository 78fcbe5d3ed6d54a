/*
 * Sponsor list reply exposed through getters only; each DataBean carries a sponsor id and two logo
 * URLs, a plain one and a big one.
 */
package com.mivilia.usercenter;

import com.mivilia.bean.BaseBean;

import java.util.List;

/**
 * Sponsor list reply: one DataBean per sponsor logo.
 */
public class SponsorInfo extends BaseBean {

    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy, and null when no data was set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BaseBean {
        private String zanzhushang_id;
        private String zanzhushang_logo;
        private String zanzhushang_logo_big;

        public String getZanzhushang_id() {
            return zanzhushang_id;
        }

        public String getZanzhushang_logo() {
            return zanzhushang_logo;
        }

        public String getZanzhushang_logo_big() {
            return zanzhushang_logo_big;
        }
    }
}
