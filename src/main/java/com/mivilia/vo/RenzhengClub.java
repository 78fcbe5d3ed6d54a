/*
 * Holds the id, name and logo strings of one renzheng entry.
 */
package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

public class RenzhengClub extends BaseBean {
	public String renzheng_id;
    public String renzheng_name;
    public String renzheng_logo;
}
