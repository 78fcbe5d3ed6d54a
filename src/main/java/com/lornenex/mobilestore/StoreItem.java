/*
 * Serializable holder for one store entry: ids, text, picture URLs, decoded pictures and a list of
 * StoreSub entries, with copy() giving a new instance that carries the id, text and URL fields.
 */
package com.lornenex.mobilestore;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.List;

public class StoreItem implements Serializable{
	private static final long serialVersionUID = 7137593660277954433L;
	public int item_id;
	public int parent_id;
	public String item_type;
	public String item_name;
	public String item_intro;  
	public String item_pic_smallUrl;
	public String item_content;
	public String item_picUrl;
	public String item_pic_bottomUrl;
	public Bitmap item_pic_small;
	public Bitmap item_pic;
	public Bitmap item_pic_bottom;
	public List<StoreSub> list;
	
	public int item_type_id;
	public boolean checked = true;
	
	/**
	 * The new item shares the same list reference, while its three Bitmap fields, item_type_id and
	 * checked keep their defaults (null, 0, true).
	 */
	public StoreItem copy(){
		StoreItem newItem = new StoreItem();
		newItem.item_id = item_id;
		newItem.parent_id = parent_id;
		newItem.item_type = item_type;
		newItem.item_name = item_name;
		newItem.item_intro = item_intro;
		newItem.item_pic_smallUrl = item_pic_smallUrl;
		newItem.item_content = item_content;
		newItem.item_picUrl = item_picUrl;
		newItem.item_pic_bottomUrl = item_pic_bottomUrl;
		newItem.list = list;
		return newItem;
	}
}
