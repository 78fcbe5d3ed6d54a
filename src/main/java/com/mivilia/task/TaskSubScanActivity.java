/*
 * Scans a code for one sub-task, and the decoded text must equal the task_sub_id extra, ignoring
 * case. A match sends task_log_add, shows the server message, and returns RESULT_OK with the row
 * position to TaskDetailActivity. Any other code shows an error toast and resumes the preview for
 * another try.
 */
package com.mivilia.task;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DataLoader.DataCallback;
import com.mivilia.R;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.google.zxing.Result;
import com.zijunlin.zxing.capturescan.CaptureActivity;

public class TaskSubScanActivity extends CaptureActivity {

	String	task_id, task_sub_id;
	int		pos;

	@Override
	public void finish(View v) {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so it is in place when the capture base class's
		// creation code runs.
		setContentView(R.layout.task_sub_scan);
		super.onCreate(savedInstanceState);
		task_id = getIntent().getStringExtra("task_id");
		task_sub_id = getIntent().getStringExtra("task_sub_id");
		// pos defaults to 0 when absent and is returned unchanged in the result.
		pos = getIntent().getIntExtra("pos", 0);
	}

	@Override
	public void handleDecode(Result result, Bitmap barcode) {
		if (task_sub_id.equalsIgnoreCase(result.getText())) {
			new DataLoader().setDefaultThreadListener(new DataCallback() {

				@Override
				public Object net() {
					return NetWorkGetter.task_log_add(task_id, task_sub_id);
				}

				@Override
				public void suc(Object result) {
					NetWorkError e = (NetWorkError) result;
					mToast.show(TaskSubScanActivity.this, e.message);
					// RESULT_OK is set whatever message the server returned, so the detail screen
					// marks the row finished on any reply that reaches suc.
					setResult(RESULT_OK, new Intent().putExtra("pos", pos));
					finish();
				}
			}).client(this);
		} else {
			mToast.show(this, "无效二维码");
			continuePreview();
		}
	}
}
