package com.mivilia.jubao;

import com.mivilia.bean.BaseBean;

/**
 * Answer of score_show_jubao (a report sent): error 0 on success, message to show.
 */
public class JuBaoBean extends BaseBean {
    private int error;
    private String message;

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
