/*
 * Bean of seven public string fields that extends BaseBean; toString lists all seven fields.
 */
package com.mivilia.usercenter;

import com.mivilia.bean.BaseBean;

public class Biaoxian extends BaseBean {
	public String name;
	public String niandu;
	public String total;
	public String score;
	public String rank;
	public String name_cn;
	public String name_en;
	@Override
	public String toString() {
		return "Biaoxian [name=" + name + ", niandu=" + niandu + ", total="
				+ total + ", score=" + score + ", rank=" + rank + ", name_cn="
				+ name_cn + ", name_en=" + name_en + "]";
	}
}
