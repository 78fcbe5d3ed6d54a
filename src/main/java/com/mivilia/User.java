/*
 * Holds the signed-in user and app-wide settings in static fields that every screen shares, with
 * user null when nobody is signed in. The setters do nothing without a user, and the getters fall
 * back to an empty string or 0, so callers need no null checks.
 */
package com.mivilia;

import android.content.Context;

import com.mivilia.vo.User_info;

public class User {

	public static int picWidth = 265;
	public static boolean showNameInShare = false;
	public static Context context;

	public static final String defLink = "https://www.app.example";
	public static	String msg = "";

	public static int screenWidth, screenHeight;
	public static float density;
	public static int densityDpi;


	public static boolean isShowCoachTiShiPic = true;

	public static boolean adding = false;

	public static User_info user;

	public static final String dir = "user";
	public static final String nameKey = "name";
	public static final String pwdKey = "pwd";

	public final static String draftTitle = "title";
	public final static String draftContent = "content";
	public final static String draftNum = "num";
	public final static String draftDateline = "dateline";
	public final static String draftExtras = "extras";
	public final static String draftsDir = "draftsDit";
	public static final String isChangeUser = "isChangeUser";
	public static boolean scorelive_detail_hasinit = false;

	public static	boolean myIsNotNull(){
		if(user == null){
			return  false;
		}else{
			return  true;
		}
	}

	public static void setUserName(String name){
		if(user == null){
			return;
		}else{
			user.username = name;
		}
	}

	public static void setTouxiangUrl(String url){
		if(user == null){
			return;
		}else{
			user.touxiangUrl = url;
		}
	}

	public static void setLoginName(String name){
		if(user == null){
			return;
		}else{
			user.login_name = name;
		}
	}
	public static void setChaDain(String chadian){
		if(user == null){
			return;
		}else{
			user.chadian = chadian;
		}
	}

	/**
	 * Returns the given fallback instead of 0 when nobody is signed in, e.g. optUid(-1) gives -1.
	 */
	public static int optUid(int self){
		return user==null ? self : user.uid;
	}
	public static String getUidString(){
		return user == null ? "" : ""+user.uid;
	}
	public static int getUid(){
		return user == null ? 0 : user.uid;
	}

	/**
	 * Compares the uid as text, so isMe("42") is true only for uid 42; a null argument or no
	 * signed-in user gives false.
	 */
	public static boolean isMe(String uid){
		if (user == null){
			return false;
		}
		String uidi = ""+user.uid;
		if (!uidi.equalsIgnoreCase(uid)){
			return  false;
		}
		return  true;
	}
	public static String getUserName(){
		return user == null ? "" : user.username;
	}
	public static String getTouxiangUrl(){
		return user == null ? "" : user.touxiangUrl;
	}
	public static String getChaDian(){
		return user == null ? "" : user.chadian;
	}
	public static String getLoginName(){
		return user == null ? "" : user.login_name;
	}
}
