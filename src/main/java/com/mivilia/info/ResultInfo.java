/*
 * Generic result wrapper whose list_data is left untyped as Object.
 */
package com.mivilia.info;

import com.mivilia.bean.BaseBean;

public class ResultInfo extends BaseBean {

    public int response;
    public int error;
    public String message;
    public Object list_data;
}
