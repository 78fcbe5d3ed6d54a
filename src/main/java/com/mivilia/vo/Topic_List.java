/*
 * Holds the small, middle and big photo URLs for one Topic.pic_list entry.
 */
package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

public class Topic_List extends BaseBean {
	private static final long serialVersionUID = 2489193986643802012L;
	public String photo_middleUrl;
	public String photo_bigUrl;
	public String photo_smallUrl;

}
