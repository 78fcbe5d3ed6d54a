/*
 * Holds a post's result: a tip message and the new article id.
 */
package com.mivilia.zimeiti;

public class Zimeiti {
	public String msg;// tip信息
	public int new_arc_id;// 新文章id
	
}
