/*
 * Pairs a list of ParseImg entries with a list of ParseLine entries.
 */
package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class Parse extends BaseBean{
	public List<ParseImg> img;
	public List<ParseLine> line;
}
