package com.mivilia.jubao;

import com.lornenex.baselib.common.bean.BaseSiftTxt;
import com.mivilia.bean.BaseBean;

import java.util.List;

/**
 * Answer of score_show_get_jubao_users: the users who can be reported (data.list_data), error 0
 * on success, message to show otherwise.
 */
public class JuBaoGetUsersBean extends BaseBean {
    private int error;
    private String message;
    private Data data;

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data extends BaseBean {
        private List<ListData> list_data;

        public List<ListData> getList_data() {
            return list_data;
        }

        /** One user: the picker shows the real name. */
        public static class ListData extends BaseBean implements BaseSiftTxt {
            private String uid;
            private String realname;

            public String getUid() {
                return uid;
            }

            public String getRealname() {
                return realname;
            }

            @Override
            public String getText() {
                return realname;
            }
        }
    }
}
