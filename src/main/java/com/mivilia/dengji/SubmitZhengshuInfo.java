/*
 * Holds a response with a status code, a message and, inside data, an order number.
 */
package com.mivilia.dengji;

import com.mivilia.bean.BaseBean;

public class SubmitZhengshuInfo extends BaseBean {
    public int response;
    public int error;
    public String message;
    public DataBean data;

    public static class DataBean extends BaseBean {
        public String order_number;
    }
}
