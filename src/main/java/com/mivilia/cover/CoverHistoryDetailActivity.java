/*
 * Shows one past cover at full size and lets its owner delete it. delete asks for confirmation,
 * then DataLoader calls net to remove the log entry. suc then shows the reply, returns RESULT_OK
 * so the history list reloads, and closes the screen.
 */
package com.mivilia.cover;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DataLoader.DataCallback;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.xutilsBitmap;

public class CoverHistoryDetailActivity extends DefaultActivity implements DataCallback {
	int log_id;
	String fengmian_img;
	String uid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cover_history_detail);
		// A missing log_id is read as 0.
		log_id = getIntent().getIntExtra("log_id", 0);
		fengmian_img = getIntent().getStringExtra("fengmian_img");
		uid= getIntent().getStringExtra("uid");
		xutilsBitmap.downImg((ImageView) findViewById(R.id.img), fengmian_img, R.drawable.cover_back);
		// The delete button is shown only when uid is the current user's.
		if(User.isMe(uid))
			findViewById(R.id.del).setVisibility(View.VISIBLE);
	}

	/**
	 * Takes a View so it can serve as a click handler. Nothing is sent until the dialog's positive
	 * button is pressed.
	 */
	public void delete(View v) {
		DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				new DataLoader().setDefaultThreadListener(CoverHistoryDetailActivity.this).client(
						CoverHistoryDetailActivity.this);
			}
		};
		new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.prompt))
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage(getResources().getString(R.string.ok_delete))
				.setPositiveButton(getResources().getString(R.string.ok), okListener)
				.setNegativeButton(getResources().getString(R.string.cancle), null)
				.show();
	}

	@Override
	public Object net() {
		return NetWorkGetter.del_user_fengmian_log(log_id);
	}

	@Override
	public void suc(Object result) {
		mToast.show(this, ((NetWorkError) result).message);
		// CoverHistoryActivity checks for this result on request code 0 and reloads its list from
		// page one.
		setResult(Activity.RESULT_OK);
		finish();
	}

}
