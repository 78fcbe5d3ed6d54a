/*
 * Holds one article's header fields plus its comments; list_data starts empty, so parsers append
 * directly.
 */
package com.mivilia.bobao;

import java.util.ArrayList;

public class NewBoBao {
	public String uid,realname,touxiang,bobao_arc_content,bobao_arc_pic,bobao_arc_addtime,arc_ding,comment_count;
	public ArrayList<CommentPerson> list_data=new ArrayList<CommentPerson>();
	public boolean isListNull=false;
}
