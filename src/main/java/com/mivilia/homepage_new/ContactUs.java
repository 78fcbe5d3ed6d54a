/*
 * Groups a contact page's title and picture with its list of contact entries.
 */
package com.mivilia.homepage_new;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class ContactUs  extends  BaseBean{
	
	public String title;
	public String pic;
	public List<ContacUs_line> list;

}
