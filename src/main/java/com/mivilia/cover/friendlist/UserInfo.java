package com.mivilia.cover.friendlist;

import java.io.Serializable;

/**
 * Serializable user record; the fixed serialVersionUID keeps earlier serialized forms readable.
 */
public class UserInfo implements Serializable{
	private static final long serialVersionUID = -4407579902724163519L;
	 public String uid;
	 public String user_realname;
	 public String user_touxiang;
	 public String user_city;
	 public String user_level;
	 public String user_role_name;
	 public String user_sponsor;
	 public String user_equip;
	 public String user_zhuchang;
	 public String user_chadian;
	 public String user_type;
	 public String parent_uid;
	 public String activity_apply_addtime;
	 public String activity_apply_statustime;
	 public String parent_user_realname;
	 public String parent_touxiang;
	 
	 
	 
	 public boolean hasFoucs = false;
	 /**
	  * Defaults to NotApply until a parser sets it.
	  */
	 public ApplyStatus activity_apply_statuStatus = ApplyStatus.NotApply;
	 public static enum ApplyStatus{
		 HasApply,NotApply
	 }

}
