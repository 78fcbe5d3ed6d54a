/*
 * Unlike the other wrappers, all four fields, including response and error, are strings.
 */
package com.mivilia.info;

import com.mivilia.bean.BaseBean;

/**
 * File Description: 删除课程
 */
public class DeleteCourseInfo extends BaseBean {

    public String response;
    public String message;
    public String error;
    public String data;
}
