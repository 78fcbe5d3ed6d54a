/*
 * Holds one store category: its id, name, parent id, an is_parent value, and its picture as both a
 * Bitmap and a URL.
 */
package com.lornenex.mobilestore;

import android.graphics.Bitmap;

/**
 * 商店分类列表
 */
public class StoreCats {
	
	public int item_cats_id;
	public String item_cats_name;
	public int parent_id;
	public int is_parent;
	public Bitmap item_cats_pic;
	public String item_cats_picUrl;

}
