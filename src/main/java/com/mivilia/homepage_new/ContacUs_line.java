/*
 * Holds one contact entry: a person's names, an icon, and labelled phone and email values.
 */
package com.mivilia.homepage_new;

import com.mivilia.bean.BaseBean;

public class ContacUs_line extends BaseBean{

	public String realname;
	public String icon;
	public String name;
	public String contact_tel;
	public String contact_email;
	public String tel_vlaue;
	public String email_value;
	
}
