/*
 * Holds four int counters: topic_new, fans_new, comment_new and at_new.
 */
package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

public class system_msg extends BaseBean {
    public int topic_new;
    public int fans_new;
    public int comment_new;
    public int at_new;
}
