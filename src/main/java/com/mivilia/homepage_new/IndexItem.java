/*
 * Holds one home page item, with fields for names, pictures, navigation actions, event and field
 * ids, tags and a share logo, as read by the index adapters for nav, event and picture rows.
 */
package com.mivilia.homepage_new;

import android.graphics.Bitmap;

import com.mivilia.bean.BaseBean;
import com.zy.libs.recycler_view.ViewTyped;

import java.util.List;

public class IndexItem extends BaseBean implements ViewTyped {
	public String name;
	public String logo;
	public String icon;
	public String uid;
	public String realname;
	public String jiaolian_num;
	public String new_num;
	public String index_name;
	public String index_pic;
	public String jigou_name;
	public String jiaoxue_name;
	public String jiaoxue_value;
	public String level_name;
	public String event_index_pic;
	public String field_pic;
	public String level_value;
	public String event_go_action;
	public String event_go_value;
	public String index_go_action;
	public String index_go_value;
	public String event_name;
	public String index_id;
	public String index_pic_type;
	/**
	 * Unlike the other fields, this holds a decoded Bitmap rather than a string.
	 */
	public Bitmap event_index_bitmap;
	public String event_id;
	public int field_id;
	public String field_name;
	public String  id;
	public  String  touxiang;//头像
	public  String  jidi_id;
	public List<String> tag_list;
	public String share_logo;
	
	@Override
	public int getViewType() {
		return 0;
	}
}
