/*
 * Parsed result of a registration request, carrying the status fields and the order number.
 */
package com.mivilia.dengji;

import com.mivilia.bean.BaseBean;

public class DJBaomingResultBean extends BaseBean {

    public int response;
    public int error;
    public String message;
    public DataBean data;

    public static class DataBean extends BaseBean {

        public String order_number;
    }
}
