/*
 * Carries the same string fields as BidongGroupItem but no nested list; it is the element type of
 * item_item.
 */
package com.mivilia.game.bidong;

public class BidongGroupItemItem {
	public String rank;
	public String name;
	public String sheng;
	public String he;
	public String fu;
	public String total_score;
	public String shengdong_num;
	public String fudong_num;
	public String dong_score;
}
