/*
 * Holds a ranking page's title, share link, logos and banner, plus its type and group filter lists
 * and its RankLine entries.
 */
package com.mivilia.qingshaonian;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class Rank  extends BaseBean{
	public String title_name;
	public String share_url;
	public String share_logo;
	public String logo;
	public Banner banner;
	List<Type> rank_type;
	List<Type> rank_type_list;

	List<Type> rank_group_list;
	List<RankLine> rank_list;

}
