/*
 * Lets the user pick one value for a single profile field from a list of options and saves it to
 * the server. onCreate reads the field and the options from the launching intent. A tap stores the
 * chosen option in value and calls save. save shows a loading dialog and starts
 * SetUserFieldThread, which sends the request and posts a numbered message to mHandler. mHandler
 * closes the dialog and either returns RESULT_OK with key, value and pos and finishes, or shows a
 * toast and keeps the screen open.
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
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;

import app.loading.LoadingDialog;

public class CoverPersonSettingInfoSelectActivity extends Activity {
	/**
	 * The field being edited, from the "CoverPersonSettingInfo" extra: field_name is the title,
	 * and field_table and field_key address the save request.
	 */
	CoverPersonSettingInfo info;
	private final static String TAG = "CoverPersonSettingInfoS";
	private Dialog loadingDialog;
	/**
	 * select holds the options from the "select" extra, and value holds the option last tapped;
	 * value is read later by the worker thread and by the result intent.
	 */
	String[] select;
	String value;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate: "+ getClass().getName());
		setContentView(R.layout.cover_person_setting_info_select);
		info = (CoverPersonSettingInfo) getIntent().getSerializableExtra("CoverPersonSettingInfo");
		((TextView)findViewById(R.id.title)).setText(info .field_name);
		select = getIntent().getStringArrayExtra("select");
		ListView listView = (ListView) findViewById(R.id.listView1);
		// The adapter gets the options and the field's current field_value.
		listView.setAdapter(new CoverPersonSettingInfoSelectAdapter(select,((CoverPersonSettingInfo) info).field_value));
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {
				// value is set on the activity before save runs, because both SetUserFieldThread
				// and mHandler read it from there.
				value = select[pos];
				save(arg1);
			}
		});
	}

	public void finish(View view) {
		setResult(Activity.RESULT_CANCELED);
		finish();
	}

	public void save(View v){
		// With no connection nothing is sent and no message is shown, so the screen stays open.
		if (NetCheckReceiver.isConn(this)) {
			showDialog(this);
			new SetUserFieldThread().start();
		}
	}
	class SetUserFieldThread extends Thread{
		@Override
		public void run() {
			super.run();
			try {
				NetWorkError err = null;
				// The chosen option is passed through tool.urlCode before it is sent.
				err = NetWorkGetter.set_user_field_info(info.field_table,info.field_key, tool.urlCode(value));
				if (err != null) {
					// An error code of "1" means the server rejected the value: only the message is
					// shown and the screen stays open.
					if ("1".equals(err.error)) {
						mHandler.sendMessage(mHandler.obtainMessage(3, err.message));
					} else {
						mHandler.sendMessage(mHandler.obtainMessage(0, err.message));
					}
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}
		}
	}
	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The dialog is closed before the switch, so every outcome hides it.
			dismissDialog();
			// what 0 means a NetWorkError was returned, 3 that the returned one has error "1"
			// (the value was rejected), 1 that null was returned, and 2 that one was thrown.
			switch (msg.what) {
			case 0: // server answered: the value was saved
				if (!tool.isStrEmpty(msg.obj.toString())) {
					mToast.show(CoverPersonSettingInfoSelectActivity.this, msg.obj.toString());					
				}
				// pos is echoed from the launching intent, and is 0 if it was absent, so the
				// caller can tell which row the new value belongs to.
				setResult(Activity.RESULT_OK, new Intent().putExtra("key",info .field_key).putExtra("value", value).putExtra("pos", getIntent().getIntExtra("pos", 0)));
				finish();
				break;
			case 1: // no answer
				mToast.error(CoverPersonSettingInfoSelectActivity.this);
				break;
			case 2: // request failed
				mToast.show(CoverPersonSettingInfoSelectActivity.this, msg.obj.toString());
				break;
			case 3: // server rejected the value
				if (!tool.isStrEmpty(msg.obj.toString())) {
					mToast.show(CoverPersonSettingInfoSelectActivity.this, msg.obj.toString());
				}
				break;
			}
		};
	};
	private void showDialog(Context context) {
		// A dialog that is already showing is not shown again. It is created once and reused on
		// later saves.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			return;
		}
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(context, "");
			// The back key can cancel the dialog, but touching outside cannot. Cancelling only
			// hides it, and the thread still posts its result to mHandler.
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.show();
	}

	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
}
