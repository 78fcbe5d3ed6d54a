/*
 * One group row: its label, its player entries, and round identifiers kept as strings.
 */
package com.mivilia.scorelive.fenzu;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class Fenzu_line extends BaseBean {
	public String group;
	public List<FenzuInfo> fenzu_info;
	public String fenzhan_id;
	public String fenzhan_lun;
}
