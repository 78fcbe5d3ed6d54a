/*
 * Gson-mapped response for the type "3" list: top-level status fields, with data.list_data holding
 * one entry per row.
 */
package com.mivilia.usercenter;

import com.mivilia.bean.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UCMyEntryDengjiBean extends BaseBean {

    public DataBean data;
    public int error;
    public Object message;
    public int response;

    public static class DataBean extends BaseBean{

        public List<ListDataBean> list_data;

        public static class ListDataBean extends BaseBean {

            public String order_number;
            /**
             * Gson fills this from whichever of order_status, baoming_pay_status or pay_status
             * appears, and writes it back out under order_status.
             */
            @SerializedName(alternate = {"baoming_pay_status","pay_status"}, value = "order_status")
            public String baoming_pay_status;
            public String unit_id;
            public String site_name;
            public String unit_name;
            public String unit_logo;
            public String province_name;
            public String status_value;
            public String status_value_color;
            public String dengji;
            public String baoming_addtime;
        }
    }
}
