/*
 * One row of the profile list, passed between screens as an Intent extra; viewType 0 draws a field
 * row and 1 the logout footer.
 */
package com.mivilia.cover.personsetting.info;

import com.mivilia.bean.BaseBean;

public class CoverPersonSettingInfo extends BaseBean {
    private static final long serialVersionUID = -4079106114329689364L;
    int viewType =0;
    String field_table;
    String field_to_uid;
    String field_key;
    String field_name;
    String field_value;
}
