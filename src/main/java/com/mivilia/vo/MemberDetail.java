/*
 * Groups a Topic list, a Card list, a User_info and an is_toupiao flag that starts false.
 */
package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class MemberDetail extends BaseBean {
	public List<Topic> topic_list;
	public List<Card> card_info;
	public User_info info;
	public boolean is_toupiao=false;
}
