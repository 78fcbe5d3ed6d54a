/*
 * Describes one form field parsed from a "list" entry, with its choices, size limit and current
 * value.
 */
package com.mivilia.iamhere;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class Format extends BaseBean{
    
    public String name;
    
    public String name_cn;
    
    public String type;
    
    public List<TypeMore> type_more;
    
    /**
     * The parsers fill this with 10 when the JSON has no "max_size".
     */
    public int max_size;
    
    public String value;
    
    /**
     * Stays false unless the JSON "is_select" equals "Y" in any letter case.
     */
    public boolean is_select = false;
    
    public String name_type;    
    
    public String type_url;

	@Override
	public String toString() {
		return "Format{" +
				"name='" + name + '\'' +
				", name_cn='" + name_cn + '\'' +
				", type='" + type + '\'' +
				", type_more=" + type_more +
				", max_size=" + max_size +
				", value='" + value + '\'' +
				", is_select=" + is_select +
				", name_type='" + name_type + '\'' +
				", type_url='" + type_url + '\'' +
				'}';
	}
}
