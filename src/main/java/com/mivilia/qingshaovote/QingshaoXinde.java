package com.mivilia.qingshaovote;

import java.util.List;

/**
 * One page of the youth club's articles or comments: the rows, and the club or vote they belong to.
 */
public class QingshaoXinde {
	public String field_uid;
	public String toupiao_id;
	public List<QingshaoVote_line> list;
}
