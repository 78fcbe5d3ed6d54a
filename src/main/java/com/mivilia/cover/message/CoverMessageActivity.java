package com.mivilia.cover.message;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lornenex.supers.DefaultActivity;
import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.community.sys_msg.DynamicAddingActivity;
import com.mivilia.cover.message.privates.CoverMessagePrivateListActivity;
import com.mivilia.cover.message.trends.CoverMessageTrendListActivity;
import com.mivilia.network.NetWorkGetter;
import com.umeng.analytics.MobclickAgent;

/**
 * Message hub showing unread counts for three sections and opening each of them.
 */
public class CoverMessageActivity extends DefaultActivity implements DataLoader.DataCallback {
	private static final String TAG = "CoverMessageActivity";
	private DataLoader defaultThread;
	private String uid;
	private TextView mTvDynamicAddNum, mTvSixinNum, mTvDynamicNum;

	private void initView() {
		// The three badges are hidden when their count is exactly "0" and show the count text
		// otherwise.
		mTvDynamicAddNum = (TextView) findViewById(R.id.mTvDynamicAddNum);// 圈子新增 未读量
		mTvSixinNum = (TextView) findViewById(R.id.mTvSixinNum);// 私信未读量
		mTvDynamicNum = (TextView) findViewById(R.id.mTvDynamicNum);// 动态未读量
	}

	/**
	 * The click handlers pass the same uid this screen received on to each section.
	 */
	public void dynamic(View v) {
		startActivity(new Intent(this, CoverMessageTrendListActivity.class).putExtra("uid", uid));
	}

	public void dynamicAdd(View v) {
		startActivity(new Intent(this, DynamicAddingActivity.class).putExtra("uid", uid));
	}

	
	@Override
	public Object net() {
		// Runs on the loader thread; the result is handed to suc.
		return NetWorkGetter.message_status_list(uid);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate: " + getClass().getName());
		setContentView(R.layout.cover_message);

		initView();

		// The uid can be null if the intent lacks it; it is then sent as is.
		uid = getIntent().getStringExtra("uid");
		defaultThread = new DataLoader().setDefaultThreadListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads in onResume so the counts refresh each time the user returns from a section.
		defaultThread.client(this, false);
		MobclickAgent.onResume(this);
	}

	public void sixin(View v) {
		startActivity(new Intent(this, CoverMessagePrivateListActivity.class).putExtra("uid", uid));
	}

	@Override
	public void suc(Object obj) {
		Message_status_list Message_status_list = (Message_status_list) obj;
		if (!Message_status_list.list_data.new_dongtai_add.equals("0")) {
			mTvDynamicAddNum.setVisibility(View.VISIBLE);
			mTvDynamicAddNum.setText(Message_status_list.list_data.new_dongtai_add);
		} else {
			mTvDynamicAddNum.setVisibility(View.GONE);
		}
		
		if (!Message_status_list.list_data.new_message.equals("0")) {
			mTvSixinNum.setVisibility(View.VISIBLE);
			mTvSixinNum.setText(Message_status_list.list_data.new_message);
		} else {
			mTvSixinNum.setVisibility(View.GONE);
		}
		
		if (!Message_status_list.list_data.new_trends.equals("0")) {
			mTvDynamicNum.setVisibility(View.VISIBLE);
			mTvDynamicNum.setText(Message_status_list.list_data.new_trends);
		} else {
			mTvDynamicNum.setVisibility(View.GONE);
		}

	}
}
