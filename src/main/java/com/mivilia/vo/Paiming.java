package com.mivilia.vo;

import com.mivilia.bean.BaseBean;
import com.mivilia.tool.tool;

import java.util.List;

/**
 * Ranking data for an event with two named sides, each with its own icon URL.
 */
public class Paiming extends BaseBean {
	public List<Paiming_line> list;
	public String event_logoUrl;
	public String event_name;
	public String event_left;
	public String event_right;
	public String event_left_picUrl;
	public String event_right_picUrl;

	// 名称中包含 country 的一侧返回其图标地址，都不包含时返回 null
	public String country2icon(String country){
		// An empty country matches neither side, so null is returned before either name is
		// touched.
		if (tool.isStrEmpty(country)) {
			return null;
		}
		country=country.toLowerCase();
		// The names and country are both lowercased, so matching ignores case. For
		// example, "china" and "China" both match "China" (length 5 drops to 0).
		int leftRawLength=event_left.toLowerCase().length();
		int leftTrimLength=event_left.toLowerCase().replace(country, "").length();
		// A length change means country occurs in the left name. The left side is checked first,
		// so if both names match, the left icon wins.
		if (leftTrimLength!=leftRawLength) {
			return event_left_picUrl;
		}
		int rightRawLength=event_right.toLowerCase().length();
		int rightTrimLength=event_right.toLowerCase().replace(country, "").length();
		if (rightTrimLength!=rightRawLength) {
			return event_right_picUrl;
		}
		return null;
	}
}
