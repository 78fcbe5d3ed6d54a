/*
 * Holds the parsed applicant list and the uid_is_activity flag that ActivityApplyListActivity uses
 * to show its header button.
 */
package com.mivilia.task;

import com.mivilia.cover.friendlist.UserInfo;

import java.util.List;

public class Activity_apply_list {
	//	 activity_apply_list 报名名单的
			List<UserInfo> list;
			boolean uid_is_activity=false;

}
