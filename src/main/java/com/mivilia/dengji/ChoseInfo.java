/*
 * Parsed response with a status code, an error code, a message and a list of users, each given as
 * a uid and a real name. Each level has a toString that nests the next.
 */
package com.mivilia.dengji;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class ChoseInfo extends BaseBean {

    public int response;
    public int error;
    public String message;
    public DataBean data;

    @Override
    public String toString() {
        // Printing data calls DataBean.toString, which prints user_list through each
        // UserListBean.toString, so one call shows the whole tree.
        return "ChoseInfo{" +
                "response=" + response +
                ", error=" + error +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean extends BaseBean {
        public List<UserListBean> user_list;

        @Override
        public String toString() {
            return "DataBean{" +
                    "user_list=" + user_list +
                    '}';
        }

        public static class UserListBean extends BaseBean {
            public String uid;
            public String realname;

            @Override
            public String toString() {
                return "UserListBean{" +
                        "uid='" + uid + '\'' +
                        ", realname='" + realname + '\'' +
                        '}';
            }
        }
    }
}
