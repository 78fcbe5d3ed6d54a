/*
 * Holds one page of coach comments plus the comment, ding and cai counts as strings.
 */
package com.mivilia.cover.coachevaluate;

import java.util.List;

public class Coach_comment_list {
		public String comment_num;
		public String ding_num;
		public String cai_num;
		public List<Evaluate> list;
}
