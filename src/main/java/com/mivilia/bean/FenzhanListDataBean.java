/*
 * Flat strings for one fenzhan: id, rule, par, lun and a go action with its value.
 */
package com.mivilia.bean;

public class FenzhanListDataBean extends BaseBean {
    public String fenzhan_id;
    public String fenzhan_rule;//分站得名字
    public String par;
    public String fenzhan_lun;
    public String fenzhan_go_action;//去下一站
    public String fenzhan_go_value;
}
