/*
 * Mutable holder for one user-center row; the two-argument constructor fills only the label and
 * drawable resource id and leaves the other public fields null.
 */
package com.mivilia.usercenter.holders;

import java.util.List;

public class UserData {
	public String name;
	public int res;
	public String pic;
	public String action_text;
	public String action;
	public String action_id;
	public String moreData;
	public List<UserDataSwitchAccountBeanBean> zh_data;
	public UserData() {
		super();
	}
	public UserData(String name, int res) {
		super();
		this.name = name;
		this.res = res;
	}
	
	
}
