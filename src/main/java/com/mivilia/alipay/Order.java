/*
 * Holds one payment order as public fields that other code fills and reads directly; because it is
 * Serializable, a whole Order can be passed on, for example as an Intent extra.
 */
package com.mivilia.alipay;

import com.mivilia.bean.FapiaoContentBean;

import java.io.Serializable;
import java.util.List;

/**
 * A payment order of the order list and the order pay page.
 */
public class Order implements Serializable {
	public String order_id;
	public String order_number;
	public String order_name;
	public String order_intro;
	public String order_price;
	public String order_status;
	public String order_status_color;
	public String order_pay_type;
	public String event_logo;
	public String btn_value;
	public boolean btn_is_click;
	public String kai_fapiao;
	public String fapiao_type;
	public String fapiao_title;
	public String fapiao_content;
	/**
	 * Java serialization of an Order also needs this list and its FapiaoContentBean elements to be
	 * serializable.
	 */
	public List<FapiaoContentBean> fapiao_content_menu;
	public String fapiao_note;
	public String fapiao_youji;
	public String realname;
	public String tel;
	public String address;
}
