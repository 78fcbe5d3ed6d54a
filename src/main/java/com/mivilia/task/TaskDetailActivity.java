/*
 * Shows the detail of a task or an activity, chosen by the "type" extra and fetched for "task_id".
 * DataLoader runs net() for the fetch and hands the result to suc(), which fills the views and,
 * for tasks, lists the sub-tasks. The fetch runs in onCreate and again in every onResume. Tapping
 * a sub-task opens TaskSubScanActivity with request code 0. onActivityResult then marks that row
 * finished, and once every row is finished it sets the task as ended and reveals the completion
 * views through task_is_end().
 */
package com.mivilia.task;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.lornenex.supers.DefaultActivity;
import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DataLoader.DataCallback;
import com.lornenex.view.mListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.umeng.analytics.MobclickAgent;

public class TaskDetailActivity extends DefaultActivity implements DataCallback {

	/**
	 * Values for the "type" extra; every comparison with them ignores case.
	 */
	public static class Type {
		public static String	task	= "Task";
		public static String	activity	= "Activity";
	}

	TaskDetail	td;
	String		task_id, type;

	/**
	 * Opens the applicant list, passing this screen's task_id under the key "id".
	 */
	public void apply_list(View v) {
		startActivity(new Intent(this, ActivityApplyListActivity.class).putExtra("id", task_id));
	}

	/**
	 * Shows an information dialog whose only button closes it; nothing else changes.
	 */
	public void end(View v) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setMessage("任务已完成");
		dialog.setTitle("提示");
		dialog.setNegativeButton("确定", new AlertDialog.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				dialogInterface.dismiss();

			}
		});
		dialog.create().show();
	}

	public void join(View v) {
		// Sends the activity sign-up request through DataLoader and shows the message of the
		// returned NetWorkError as a toast.
		new DataLoader().setDefaultThreadListener(new DataCallback() {

			@Override
			public Object net() {
				return NetWorkGetter.activity_apply_add(task_id);
			}

			@Override
			public void suc(Object result) {
				NetWorkError n = (NetWorkError) result;
				mToast.show(TaskDetailActivity.this, n.message);
			}
		}).client(this);
	}

	@Override
	public Object net() {
		// An unknown or missing type fetches nothing and returns null, which suc ignores because
		// it is not a TaskDetail.
		if (Type.task.equalsIgnoreCase(type)) {
			return NetWorkGetter.task_detail(task_id);
		} else if (Type.activity.equalsIgnoreCase(type)) {
			return NetWorkGetter.activity_detail(task_id);
		}
		return null;
	}

	TaskDetailSubAdapter	adapter;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 is the one used when a sub-task row opens the scanner; pos comes back
		// from TaskSubScanActivity and defaults to 0.
		if (resultCode == RESULT_OK && requestCode == 0) {
			int pos = data.getIntExtra("pos", 0);
			((TaskSub) adapter.getItem(pos)).task_sub_status = 1;
			adapter.notifyDataSetChanged();
			// Any sub-task still at status 0 stops here. For example, with statuses 1, 0, 1
			// nothing more happens; only when the last 0 turns to 1 is the task marked ended.
			for (int i = 0; i < td.list.size(); i++) {
				if (td.list.get(i).task_sub_status == 0) {
					return;
				}
			}
			td.task.task_is_end = true;
			task_is_end();
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.task_detail);
		task_id = getIntent().getStringExtra("task_id");
		type = getIntent().getStringExtra("type");
		// Task screens hide tableRow1 and the share view, while activity screens hide the end
		// button and show share.
		if(Type.task.equalsIgnoreCase(type)){
			findViewById(R.id.tableRow1).setVisibility(View.GONE);
			((TextView)findViewById(R.id.title)).setText("任务");
			findViewById(R.id.share).setVisibility(View.GONE);
		}else if(Type.activity.equalsIgnoreCase(type)){
			findViewById(R.id.end).setVisibility(View.GONE);
			((TextView)findViewById(R.id.title)).setText("活动");
			findViewById(R.id.share).setVisibility(View.VISIBLE);
		}
		// Starts the first detail fetch with this activity as the callback for net() and suc().
		new DataLoader().setDefaultThreadListener(this).client(this);
		MobclickAgent.onEvent(this, "Task");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Fetches again on each resume, so returning to the screen reloads the detail; on first
		// start this follows the fetch from onCreate.
		new DataLoader().setDefaultThreadListener(this).client(this);
	}

	@Override
	public void suc(Object result) {
		// A response without task or activity info is ignored and the current detail is kept.
		if (!(result instanceof TaskDetail) || ((TaskDetail) result).task == null) {
			return;
		}
		td = (TaskDetail) result;
		((TextView) findViewById(R.id.name)).setText(td.task.task_name);
		((TextView) findViewById(R.id.time)).setText(td.task.task_time);
		((TextView) findViewById(R.id.content)).setText(td.task.task_content.replace("\\r\\n", "\n"));
		// Shows the completion views if the freshly parsed task is already ended.
		task_is_end();
		// Only tasks get a sub-task list, and each successful load installs a new adapter over the
		// new list.
		if (Type.task.equalsIgnoreCase(type)) {
			if(td.list != null){
				mListView lv = (mListView) findViewById(R.id.listview);
				adapter = new TaskDetailSubAdapter(td.list);
				lv.setAdapter(adapter);
				lv.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// Without a signed-in user, the tap opens login instead of the scanner.
						if (User.user == null) {
							startActivity(new Intent(TaskDetailActivity.this, LoginActivity.class));
						} else {
							TaskSub sub = (TaskSub) adapter.getItem(position);
							// The row position travels to the scanner and back so that
							// onActivityResult can update the same row.
							startActivityForResult(new Intent(TaskDetailActivity.this, TaskSubScanActivity.class).putExtra("task_id", task_id)
									.putExtra("task_sub_id", sub.task_sub_id).putExtra("pos", position), 0);
						}
					}
				});
			}
		}
	}

	/**
	 * When the task has ended, makes the end button clickable and shows the completion view;
	 * nothing here hides them again.
	 */
	void task_is_end() {
		if (td.task.task_is_end) {
			((Button) findViewById(R.id.end)).setClickable(true);
			findViewById(R.id.mivilia).setVisibility(View.VISIBLE);
		}
	}
}
