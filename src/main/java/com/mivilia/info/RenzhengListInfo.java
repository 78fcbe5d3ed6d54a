/*
 * Nested response: the outer list_data holds a title and an inner list_data of items with a name,
 * pic and logo. The two levels share one field name, so the outer class is ListDataBeanX.
 */
package com.mivilia.info;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class RenzhengListInfo extends BaseBean {

    public int response;
    public Object message;
    public int error;

    public ListDataBeanX list_data;

    public static class ListDataBeanX extends BaseBean{
        public String title;

        public List<ListDataBean> list_data;

        public static class ListDataBean extends BaseBean{
            public String renzheng_name;
            public String renzheng_pic;
            public String renzheng_logo;
        }
    }
}
