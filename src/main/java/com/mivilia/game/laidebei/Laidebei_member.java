package com.mivilia.game.laidebei;

import java.util.List;

public class Laidebei_member {
	public String duiyuan; //队员
	public String defen;//最终分数
	public String total_text;//开球情况
	public int be_num;//每球排名
	public int up_total; //总问题
	/**
	 * Per-cell values; only the first 18 are shown.
	 */
	public List<String> up; //每一格问题
	
}
