/*
 * One brand within a category, with the id, name and picture parsed from equip_brand_list.
 */
package com.mivilia.cover.personsetting.info;

public class ZhuangbeiSpinner_Item {
	
	public String brand_id;
	public String brand_name;
	public String brand_pic;

}
