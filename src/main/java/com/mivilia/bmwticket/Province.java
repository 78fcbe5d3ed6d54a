/*
 * Province name with its city choices, whose first entry is a prompt.
 */
package com.mivilia.bmwticket;

import java.util.List;

public class Province {
	public String name;
	public List<String> city;
}
