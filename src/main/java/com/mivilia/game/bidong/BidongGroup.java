/*
 * One named group and the BidongGroupItem rows parsed from its "list" array.
 */
package com.mivilia.game.bidong;

import java.util.List;

public class BidongGroup {
	public String name;
	public List<BidongGroupItem> group_list;
}
