/*
 * Edits one profile field. It receives the row as the extra "CoverPersonSettingInfo" with its list
 * index in "pos", fills the EditText, and on save SaveFieldInfoThread sends the URL-encoded text.
 * The outcome goes to mHandler on the main thread. Only a success (message 0) returns RESULT_OK
 * with key, value and pos and closes the screen; the list screen then writes that value into its
 * row. Failures show a toast and leave the screen open so the text can be fixed.
 */
package com.mivilia.cover.personsetting.info;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.phoneTool;
import com.mivilia.tool.tool;

import app.loading.LoadingDialog;

/**
 * 修改一项个人资料
 */
public class CoverPersonSettingInfoEditActivity extends Activity {
	private static final String TAG = "CoverPersonSettingInfoE";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate: "+getClass().getName());
		setContentView(R.layout.cover_person_setting_info_edit);
		// The caller must supply this extra, because info is used on the next line.
		info = (CoverPersonSettingInfo) getIntent().getSerializableExtra("CoverPersonSettingInfo");
		((TextView) findViewById(R.id.title)).setText(info.field_name);
		edit = ((EditText) findViewById(R.id.edit));
		String key = info.field_key;
		String value = info.field_value;
		// Real names are capped at 16 characters; birth year gets a date keyboard and at most 8
		// characters.
		if ("user_realname".equalsIgnoreCase(key)) {
			edit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });
		} else if ("user_birthyear".equalsIgnoreCase(key)) {
			edit.setInputType(InputType.TYPE_CLASS_DATETIME);
			edit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });
		}
		edit.setText(value);
		edit.setSelection(edit.getText().length());
	}
	EditText edit;
	CoverPersonSettingInfo info;
	/**
	 * 点击完成
	 */
	public void save(View v) {
		// When offline, save does nothing.
		if(NetCheckReceiver.isConn(CoverPersonSettingInfoEditActivity.this)){
			showDialog(this);
			new SaveFieldInfoThread().start();
		}
	}
	public void clear(View v) {
		edit.setText("");
	}
	public void finish(View v) {
		// RESULT_CANCELED means the list screen leaves its row unchanged.
		setResult(RESULT_CANCELED);
		phoneTool.closeInput(this);
		finish();
	}
	/**
	 * 保存资料项异步任务
	 */
	class SaveFieldInfoThread extends Thread {
		@Override
		public void run() {
			super.run();
			try {
				// set_user_field_info returns a NetWorkError as a status. An error of "1" gives
				// message 3 and the screen stays open; any other status gives message 0 (saved).
				// null gives message 1, and a thrown error gives message 2.
				NetWorkError nwe = NetWorkGetter.set_user_field_info(info.field_table, info.field_key,
						tool.urlCode(edit.getText().toString()));
				if (nwe != null) {
					if ("1".equals(nwe.error)) {
						mHandler.sendMessage(mHandler.obtainMessage(3, nwe.message));
					} else {
						mHandler.sendMessage(mHandler.obtainMessage(0, nwe.message));
					}
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}
		}
	}
	private Dialog loadingDialog;
	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dismissDialog();
			switch (msg.what) {
			case 0:
				// An empty server message is not shown, but the save still counts as a success.
				if(!tool.isStrEmpty(msg.obj.toString())){
					mToast.show(CoverPersonSettingInfoEditActivity.this, msg.obj.toString());
				}
				Intent data = new Intent();
				data.putExtra("key", info.field_key);
				data.putExtra("value", edit.getText().toString());
				// The default here is 0, not the -1 the list screen uses for "no position", so a
				// missing pos would update row 0.
				data.putExtra("pos", getIntent().getIntExtra("pos", 0));
				setResult(RESULT_OK, data);
				phoneTool.closeInput(CoverPersonSettingInfoEditActivity.this);
				finish();
				break;
			case 1:
				mToast.error(CoverPersonSettingInfoEditActivity.this);
				break;
			case 2:
				mToast.show(CoverPersonSettingInfoEditActivity.this, msg.obj.toString());
				break;
			// The server rejected the value; its message is shown and the editor stays open for
			// correction.
			case 3: {
				if(!tool.isStrEmpty(msg.obj.toString())) {
					mToast.show(CoverPersonSettingInfoEditActivity.this,msg.obj.toString());
				}
				break;
			}
		}
		}};
		private void dismissDialog() {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
		/**
		 * Keeps one lazily created dialog and does not show it again while it is already visible.
		 */
		private void showDialog(Context context) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				return;
			}
			if (loadingDialog == null) {
				loadingDialog = LoadingDialog.create(context, "");
				loadingDialog.setCancelable(true); // 刷新可以取消
				loadingDialog.setCanceledOnTouchOutside(false); //不能触摸
			}
			loadingDialog.show();
		}

}
