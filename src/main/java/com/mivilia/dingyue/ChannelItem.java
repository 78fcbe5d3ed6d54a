package com.mivilia.dingyue;

import java.io.Serializable;

/**
 * A subscribable channel (category) of the portal: its id, name, place in the list and whether
 * it is subscribed.
 */
public class ChannelItem implements Serializable {
	public int id;
	public String name;
	public int orderId;
	public int selected;
}
