/*
 * Response wrapper listing dictionary entries, each with dict_id, dict_name and an is_select flag
 * stored as a string.
 */
package com.mivilia.info;

import com.mivilia.bean.BaseBean;

import java.util.List;

/**
 * File Description:获取所有的（报考时间、报考省份）
 */
public class ShanChangInfo extends BaseBean {

    public int response;
    public Object message;
    public int error;

    public List<Databean> data;

    public static class Databean extends BaseBean {
        public String dict_id;
        public String dict_name;
        public String is_select;
    }
}
