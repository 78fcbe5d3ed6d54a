/*
 * Holds a course-list response: error, message and response status fields, plus a data list whose
 * entries carry a course id, name, price, picture URL and detail-page URL, all as strings.
 */
package com.mivilia.dengji;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class DJOffCourseListBean extends BaseBean{


    public int error;
    public Object message;
    public int response;
    public List<DataBean> data;

    public static class DataBean extends BaseBean{

        public String kecheng_id;
        public String kecheng_name;
        public String kecheng_price;
        public String kecheng_pic;
        public String kecheng_detail_wap_url;
    }
}
