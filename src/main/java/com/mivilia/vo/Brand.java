package com.mivilia.vo;

import java.util.List;

/**
 * 品牌信息
 * equip_brand_list 品牌列表
 */

public class Brand {
	
	public String brand_id; //品牌ID 
	public String brand_name; //品牌名称 
	public String brand_pic;
	public String dict_name;
	/**
	 * Nested list of the same type, used for the brand list.
	 */
	public List<Brand> equip_brand_list;
}
