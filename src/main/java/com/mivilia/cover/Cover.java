/*
 * Groups one cover's data: a flag that starts false, a UserInfo, a Fengmian and a list of
 * NewUserInfo.
 */
package com.mivilia.cover;

import com.mivilia.cover.friendlist.UserInfo;

import java.util.List;

public class Cover {
	public boolean is_guanzhu;
	public UserInfo user;
	public Fengmian fengmian;
	public List<NewUserInfo> newuserinfo;
	public Cover() {
		is_guanzhu=false;
	}
}
