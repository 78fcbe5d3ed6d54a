/*
 * Pairs a parsed Task with its sub-task list; either may be null.
 */
package com.mivilia.task;

import java.util.List;

public class TaskDetail {
	public Task				task;
	public List<TaskSub>	list;
}
