/*
 * Holds one base index entry as public string fields, plus an already-decoded qianyue_bitmap.
 * JidiGridViewListAdapter draws that bitmap with rounded corners, or shows a placeholder when it
 * is null.
 */
package com.mivilia.qingshaojidi;

import android.graphics.Bitmap;

import java.util.List;

public class JidiIndexItem {
	public String uid;
	public String name;
	public Bitmap qianyue_bitmap;
	public String jidi_id; 
	public String touxiang; 
	public String logo;
	public String shichang;
	public String jidi_name;
	public String space_action;
	public String space_action_text;
	public String action;
	public String action_text;
	public String action_id;
	public String space_action_id;
	public String url;
	public String chufa_type;
	public String chufa_addtime;
	public String chufa_note;
	public String pingfen_icon;
	public String rank;
	public String score;
	public String pic;
	public String group_color;
	public String group;
	public String time;
	/**
	 * Package-private, unlike every other field, so only code in this package can reach the nested
	 * LijingJidiItem list.
	 */
	List<LijingJidiItem> lijing_qianyue_list;
}
