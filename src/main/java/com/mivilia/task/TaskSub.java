/*
 * One sub-task row; TaskDetailActivity sets its status to 1 after a matching scan.
 */
package com.mivilia.task;

public class TaskSub {
	public String	task_id, task_sub_id, task_sub_name, task_sub_intro, task_sub_content;
	public int		task_sub_status	= 0;	// 0 新的任务 1 任务完成
}
