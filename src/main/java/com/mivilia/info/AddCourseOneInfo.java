/*
 * Response wrapper with int response and error codes, an untyped message, and data carrying
 * kecheng_id.
 */
package com.mivilia.info;

import com.mivilia.bean.BaseBean;

public class AddCourseOneInfo extends BaseBean {

    public int response;
    public Object message;
    public int error;

    public DetailDataBean data;


    public static class DetailDataBean extends BaseBean{
        public String kecheng_id;
    }
}
