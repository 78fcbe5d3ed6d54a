/*
 * Holds one user's uid, realname and touxiang, with a toString listing all three.
 */
package com.mivilia.bean;

/**
 * 用户信息表
 */
public class StudentListBean extends BaseBean{
	public String uid;
	public String realname; //备注名称
	public String touxiang;

	@Override
	public String toString() {
		// Null fields print as 'null' inside the quotes, as in uid='null'.
		return "StudentListBean{" +
				"uid='" + uid + '\'' +
				", realname='" + realname + '\'' +
				", touxiang='" + touxiang + '\'' +
				'}';
	}
}
