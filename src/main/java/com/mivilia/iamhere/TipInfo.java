/*
 * Carries the text and links for a registration screen: a tip, an agreement title and URL, header
 * and ad image URLs, an apply status with its message, a ticket id and name, and a title.
 */
package com.mivilia.iamhere;

import com.mivilia.bean.BaseBean;

public class TipInfo extends BaseBean {
	
	private static final long serialVersionUID = 7467158103428690755L;
	
	public String tip_text;//提示
	public String xieyi;//谢议标题标题
	public String xieyi_url;
	public String baoming_top_picUrl;//报表头图图片
	public String ad_fileUrl;//广告图片
	public int apply_status;
	public String apply_message;
	public int user_ticket_id;
	public String ticket_name;
    /**
     * toString quotes each string field, so an unset field prints as 'null'.
     */
    public String title;
	@Override
	public String toString() {
		return "TipInfo{" +
				"tip_text='" + tip_text + '\'' +
				", xieyi='" + xieyi + '\'' +
				", xieyi_url='" + xieyi_url + '\'' +
				", baoming_top_picUrl='" + baoming_top_picUrl + '\'' +
				", ad_fileUrl='" + ad_fileUrl + '\'' +
				", apply_status=" + apply_status +
				", apply_message='" + apply_message + '\'' +
				", user_ticket_id=" + user_ticket_id +
				", ticket_name='" + ticket_name + '\'' +
				", title='" + title + '\'' +
				'}';
	}
}
