/*
 * One ranked row inside a group. Every field keeps the raw JSON string, and item_item nests rows
 * of the same shape.
 */
package com.mivilia.game.bidong;

import java.util.List;

public class BidongGroupItem {
	public String rank;
	public String name;
	public String sheng;
	public String he;
	public String fu;
	public String total_score;
	public String shengdong_num;
	public String fudong_num;
	public String dong_score;
	public List<BidongGroupItemItem> item_item;
}
