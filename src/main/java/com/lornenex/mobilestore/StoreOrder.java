/*
 * Carries one store order: its header fields, its items, the form fields of a new order, and a
 * flag for showing its nested item list.
 */
package com.lornenex.mobilestore;

import java.util.List;

/**
 * 我的订单
 */
public class StoreOrder {
	public String order_addtime;
	public String order_status_text;
	public String order_sn;
	public double order_money;
	public int order_status;
	public List<StoreItem> list;
	public List<FieldSuper> field_list;
	/**
	 * Starts true, so an order's items are shown whenever the list adapter's static showChild
	 * switch is on.
	 */
	public boolean showChild = true;//子条目是否需要展开的，true需要展开
}
