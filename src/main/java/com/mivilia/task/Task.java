/*
 * Shared model for task, activity and comment entries; each parser fills only its own subset of
 * the fields.
 */
package com.mivilia.task;

public class Task {
	public String			task_id, task_name, task_content, task_pic, task_time;
	public boolean			task_is_end	= false;

	public String activity_share,baoming_count_number,comment_addtime,comment_content,comment_count_number,user_photo,user_realname;
}
