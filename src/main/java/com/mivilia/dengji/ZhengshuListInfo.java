/*
 * Holds a parsed certificate-list response: an envelope of error, response and message wrapping a
 * DataBean with page info, a user list and one ListDataBean per certificate. Each ListDataBean
 * carries display text and colors. It also carries three button fields whose names match the
 * extras is_show_apply_btn, is_allow_click_btn and zs_apply_btn_name that ZhengshuDetailActivity
 * reads.
 */
package com.mivilia.dengji;

import com.mivilia.bean.BaseBean;
import com.mivilia.vo.User_info;

import java.util.List;

public class ZhengshuListInfo extends BaseBean {

     public int error;
     /**
      * Declared as Object rather than String, so any value type in this field can be held.
      */
     public Object message;
     public int response;
     public DataBean data;

    public static class DataBean extends BaseBean{

         public InfoBean info;
         /**
          * User entries as a list of User_info, not a single object.
          */
         public List<User_info> user;
         public List<ListDataBean> list_data;

        public static class InfoBean extends BaseBean{

             public String page_title;
             public String uid;

            @Override
            public String toString() {
                return "InfoBean [page_title=" + page_title + ", uid=" + uid + "]";
            }

        }

        /**
         * One certificate row; every field is a String, including dengji_value, so any numeric use
         * needs parsing first.
         */
        public static class ListDataBean extends BaseBean{

             public String zs_id;
             public String dengji_name;
             public String dengji_name_color;
             public String dengji_value;
             public String score_name;
             public String score_name_color;
             public String zs_name;
             public String zs_name_color;
             public String zs_status_value;
             public String zs_status_color;
             public String zs_icon;
             public String zs_action;
             public String zs_action_id;
             public String zs_action_text;
             public String is_show_apply_btn; //状态是否显示申请证书按钮：N 不显示 Y 显示
             public String is_allow_click_btn;   //是否允许点击： N 不允许 Y 允许
             public String zs_apply_btn_name;    //按钮的名字
             public String zs_status_note;



            /**
             * Lists fields only through is_show_apply_btn; is_allow_click_btn, zs_apply_btn_name
             * and zs_status_note do not appear in the output.
             */
            @Override
            public String toString() {
                return "ListDataBean{" +
                        "zs_id='" + zs_id + '\'' +
                        ", dengji_name='" + dengji_name + '\'' +
                        ", dengji_name_color='" + dengji_name_color + '\'' +
                        ", dengji_value='" + dengji_value + '\'' +
                        ", score_name='" + score_name + '\'' +
                        ", score_name_color='" + score_name_color + '\'' +
                        ", zs_name='" + zs_name + '\'' +
                        ", zs_name_color='" + zs_name_color + '\'' +
                        ", zs_status_value='" + zs_status_value + '\'' +
                        ", zs_status_color='" + zs_status_color + '\'' +
                        ", zs_icon='" + zs_icon + '\'' +
                        ", zs_action='" + zs_action + '\'' +
                        ", zs_action_id='" + zs_action_id + '\'' +
                        ", zs_action_text='" + zs_action_text + '\'' +
                        ", is_show_apply_btn='" + is_show_apply_btn + '\'' +
                        '}';
            }
        }
    }
}
