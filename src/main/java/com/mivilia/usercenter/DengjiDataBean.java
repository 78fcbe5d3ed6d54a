/*
 * Plain data holder with public string fields and a nested list of ListBean entries, all filled
 * from outside. Both classes override toString to print each field as name='value' for logging.
 */
package com.mivilia.usercenter;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class DengjiDataBean extends BaseBean {

    public String zs_id;
    public String dengji_name;
    public String dengji_name_color;
    public String is_show_look_zs;
    public String is_show_apply_btn;
    public String zs_action;
    public String zs_action_id;
    public String zs_action_text;
    /**
     * Nested entries. toString prints them through each ListBean's own toString, e.g.
     * list=[ListBean{name='a', ...}], and a null list prints as list=null.
     */
    public List<ListBean> list;


    @Override
    public String toString() {
        // Fields are printed in declaration order, each wrapped in quotes, so a null field appears
        // as 'null'.
        return "DengjiDataBean{" +
                "zs_id='" + zs_id + '\'' +
                ", dengji_name='" + dengji_name + '\'' +
                ", dengji_name_color='" + dengji_name_color + '\'' +
                ", is_show_look_zs='" + is_show_look_zs + '\'' +
                ", is_show_apply_btn='" + is_show_apply_btn + '\'' +
                ", zs_action='" + zs_action + '\'' +
                ", zs_action_id='" + zs_action_id + '\'' +
                ", zs_action_text='" + zs_action_text + '\'' +
                ", list=" + list +
                '}';
    }

    /**
     * Element type of list; like the outer class it extends BaseBean and only holds strings.
     */
    public static class ListBean extends BaseBean {

        public String name;
        public String unit_id;
        public String unit_logo;
        public String kaoguan_id;
        public String kaoguan_realname;
        public String exam_time;


        @Override
        public String toString() {
            return "ListBean{" +
                    "name='" + name + '\'' +
                    ", unit_id='" + unit_id + '\'' +
                    ", unit_logo='" + unit_logo + '\'' +
                    ", kaoguan_id='" + kaoguan_id + '\'' +
                    ", kaoguan_realname='" + kaoguan_realname + '\'' +
                    ", exam_time='" + exam_time + '\'' +
                    '}';
        }
    }
}
