/*
 * Holds one user's ranking page as JsonGetUserRanklist fills it. user_rank_list is null when
 * list_data was empty, and group_name, sub_list and rank_list are not set by that parser.
 */
package com.mivilia.waika2015;

import java.util.List;

public class UserRank {
	public String uid;
	public String realname;
	public String touxiang;
	public String field_uid;
	public String field_name;
	public String changci;
	public String event_id;
	public String is_show_yanzheng;
	public String yanzheng_num;
	public String event_name;
	public String group_id;
	public String group_name;
	
	public List<UserRankItem> sub_list;
	public List<UserRank> rank_list;
	public List<UserRankItem> user_rank_list;
}
