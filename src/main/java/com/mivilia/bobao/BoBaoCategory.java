/*
 * Holds one category's id and display name as plain public fields.
 */
package com.mivilia.bobao;

public class BoBaoCategory {
	public String cid;
	public String category_name;
}
