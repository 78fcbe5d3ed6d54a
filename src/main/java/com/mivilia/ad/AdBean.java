/*
 * Holds one ad: its image file, the image's width and height, an id, a click action with its id
 * and text, and tracking fields, with getters and setters for the private fields.
 */
package com.mivilia.ad;

import com.mivilia.bean.BaseBean;

public class AdBean extends BaseBean{

    /**
     * AdClickImpl passes the action, its id and its text together to FocusLink.focus_link when the
     * ad is clicked; a blank action makes the click do nothing.
     */
    private String ad_action;
    private String ad_action_id;
    private String ad_action_text;
    private String ad_file;
    /**
     * Width and height are kept as strings; AdLayoutContainer uses them as an aspect ratio only
     * when both parse to positive integers.
     */
    private String ad_width;
    private String ad_height;
    private String ad_id;
    /**
     * ad_logo and ctr_url are public and have no accessors, unlike the other fields.
     */
    public String ad_logo;
    private String ctr_status;
    public String ctr_url;
    public String getAd_action() {
        return ad_action;
    }

    public String getAd_action_id() {
        return ad_action_id;
    }

    public String getAd_action_text() {
        return ad_action_text;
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

    public String getAd_id() {
        return ad_id;
    }

    public String getCtr_status() {
        return ctr_status;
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

    public void setAd_file(String ad_file) {
        this.ad_file = ad_file;
    }

    public void setAd_width(String ad_width) {
        this.ad_width = ad_width;
    }

    public void setAd_height(String ad_height) {
        this.ad_height = ad_height;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public void setCtr_status(String ctr_status) {
        this.ctr_status = ctr_status;
    }
}
