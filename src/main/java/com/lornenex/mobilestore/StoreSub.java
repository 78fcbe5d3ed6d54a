/*
 * Serializable entry under a StoreItem holding stock, price, a chosen count and a cart id.
 */
package com.lornenex.mobilestore;

import java.io.Serializable;

public class StoreSub implements Serializable{
	private static final long serialVersionUID = -2316188365663427891L;
	public int item_id;
	public int item_num;
	public String item_name;
	public String item_intro;
	public int item_num_canbuy;
	public double item_price;

	public int num;
	public boolean checked = true;
	public int item_cart_id = 0;
	/**
	 * Uses item_num_canbuy unless it is 0, then item_num; for example canbuy 0 and num 5 gives 5.
	 */
	public int getMax(){
		if(item_num_canbuy != 0){
			return item_num_canbuy;
		}
		return item_num;
	}
}
