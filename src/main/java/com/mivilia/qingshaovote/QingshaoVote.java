/*
 * Plain data holder for a vote page: ids, name, banner, a flag that defaults to false, and several
 * lists of QingshaoVote_line rows. Of these lists, only jiaolian_list is read in this code.
 */
package com.mivilia.qingshaovote;

import java.util.List;

public class QingshaoVote {
	public String field_uid;
	public String uid;
	public String realname;
	public String club_banner;	//banner图
	public boolean is_show_toupiao = false;
	public List<QingshaoVote_line> xuexi_list;
	public List<QingshaoVote_line> jiaoxue_list;
	public List<QingshaoVote_line> jiaolian_list;
	public List<QingshaoVote_line> xueyuan_list;
	public List<QingshaoVote_line> comment_list;
	public List<QingshaoVote_line> toupiao_list;
}
