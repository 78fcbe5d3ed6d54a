/*
 * Pairs an event list and a score list, both made of Score_list entries.
 */
package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class Waika_list extends BaseBean {
	public List<Score_list> event_list;
	public List<Score_list> score_list;
}
