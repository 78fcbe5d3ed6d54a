/*
 * Response wrapper whose data is a list of entries. Each entry holds user ids, realname, touxiang
 * and space_action fields, all as strings, so ids must be parsed before numeric use.
 */
package com.mivilia.info;

import com.mivilia.bean.BaseBean;

import java.util.List;

/**
 * File Description:查询个人详细信息
 */
public class PlayerMuchInfo extends BaseBean {


    public String response;
    public String message;
    public String error;

    public List<DataBean> data;

    public static class DataBean extends BaseBean{
        public String space_action;
        public String user_id;
        public String to_uid;
        public String uid;
        public String realname;
        public String touxiang;
        public String space_action_id;
        public String space_action_text;
    }
}
