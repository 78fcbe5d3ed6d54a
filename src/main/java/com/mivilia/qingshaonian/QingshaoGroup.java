/*
 * Serializable holder for one group's standing: its order, name, icon, score strings, a per-round
 * score array, and a list of QingshaoScore entries.
 */
package com.mivilia.qingshaonian;

import java.io.Serializable;
import java.util.List;

/**
 * 组积分
 *
 */
public class QingshaoGroup implements Serializable{
	
	/**
	 * A fixed serialVersionUID keeps serialized instances readable across builds.
	 */
	private static final long serialVersionUID = -4907930543667992113L;
	
	/**
	 * 名次
	 */
	public String order;
	/**
	 * 名称
	 */
	public String name;
	/**
	 * 团体图标
	 */
	public String group_ico;
	/**
	 * 团体积分
	 */
	public String group_score;
	/**
	 * 积分组，轮组
	 */
	public String[] group_score_lun;
	/**
	 * 积分组内基数
	 */
	public String group_total_score;
	
	public List<QingshaoScore> list;
	
}
