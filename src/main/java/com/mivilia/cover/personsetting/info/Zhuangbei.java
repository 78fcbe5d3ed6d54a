/*
 * One equipment category: its dict_id, its name, its picture path, and the brands that can be
 * picked for it.
 */
package com.mivilia.cover.personsetting.info;

import java.util.List;

public class Zhuangbei {
	
	public String dict_id;
	public String zhuangbei_name;
	public String zhuangbei_path;
	public List<ZhuangbeiSpinner_Item> list;
	
}
