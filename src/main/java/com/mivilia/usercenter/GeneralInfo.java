package com.mivilia.usercenter;

import com.mivilia.bean.BaseBean;

/**
 * Plain reply of the sponsor calls: error 0 means success, message is shown to the user.
 */
public class GeneralInfo extends BaseBean {

    private int error;
    private String message;

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
