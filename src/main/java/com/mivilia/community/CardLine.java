package com.mivilia.community;

import java.util.List;

/**
 * 表示一个选手此时未表现详细情况
 */
public class CardLine {
	/**
	 * One entry per position, with color at the same index as the matching score.
	 */
	public List<String> score;//单名选手的0 1 2 3 表现
	public List<String> color;//对应的颜色
}
