/*
 * Holds the registration result: a status code, a message and the user id; toString prints all
 * three, for example Qingshao_add{user_status=1, user_status_message='ok', uid=5}.
 */
package com.mivilia.iamhere;

import com.mivilia.bean.BaseBean;

/**
 * 青少年报名成功后接收的实体类
 * 
 */
public class Qingshao_add extends BaseBean{
	
	int user_status;//报名状态
	String user_status_message;//返回提示信息
	int uid;//用户的id
	
	@Override
	public String toString() {
		return "Qingshao_add{user_status=" + user_status
				+ ", user_status_message='" + user_status_message + "', uid="
				+ uid + "}";
	}
}
