package com.mivilia.game.laidebei;

import java.util.List;

/**
 * One result line; the adapters read sub_member entries 0 and 1 as the two opposing sides.
 */
public class Laidebei_line {
	public int fenzu_id;//分组ID
	public String status_text;//  状态
	public String win; //胜
	public String status_icoUrl;
	public List<Laidebei_member> sub_member; //战队队员
	public List<Integer> par;
	public int team_num;//分组人数
	public int pm;//排名
}
