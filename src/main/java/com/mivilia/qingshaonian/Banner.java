/*
 * Data holder on BaseBean: banner image, its width and height, and an action with id and text.
 */
package com.mivilia.qingshaonian;

import com.mivilia.bean.BaseBean;

public class Banner extends BaseBean {
    public String banner;
    public String banner_width;
    public String banner_height;
    public String ad_action;
    public String ad_action_id;
    public String ad_action_text;
}
