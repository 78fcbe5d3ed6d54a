/*
 * Shows a grade-record screen with three rows (online, offline and certificate), filled from one
 * zhengshu_record request made with the uid and dengji_id taken from the launching intent.
 * onCreate binds the views first and then starts the load. On a response with error 0, showData
 * fills the rows and only then do the three rows get click listeners, so their branches in onClick
 * always find info set. A non-zero error shows the response message as a toast instead.
 */
package com.mivilia.dengji;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.ToastUtils;
import com.mivilia.tool.xutilsBitmap;

public class DengjiRecordActivity extends Activity implements View.OnClickListener{
	private ImageView barBack,barShare;
	private TextView barTitle;
	private TextView lineUp,lineDown,zhengshu,tiShi;
	private RelativeLayout lineUpRelative,lineDownRelative,zhengshuRelative;
	private ImageView lineUpIma,lineDownIma,zhengshuIma;
	private Intent intent;
	private String uid,dengjiId;
	/**
	 * Assigned in suc for any response, successful or not, and read later by showData and onClick.
	 */
	private ZhengshuRecordInfo info;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dengji_recode);
		initView();
		initData();
	}

	private void initData() {
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

			@Override
			public Object net() {
				return NetWorkGetter.zhengshu_record(uid, dengjiId);
			}

			@Override
			public void suc(Object result) {
				info = (ZhengshuRecordInfo)result;
				if (info.error == 0) {
					showData();	
					// Listeners are attached only after showData, so a tap before data arrives, or
					// after an error, is ignored rather than reaching into an unset info.
					lineUpRelative.setOnClickListener(DengjiRecordActivity.this);
					lineDownRelative.setOnClickListener(DengjiRecordActivity.this);
					zhengshuRelative.setOnClickListener(DengjiRecordActivity.this);
				}else {
					// message is typed Object, so toString turns whatever value the response
					// carries into the toast text.
					ToastUtils.toast(DengjiRecordActivity.this, info.message.toString());
				}
			}
		}).client(this);
	}
	private void showData() {
		// info.data.info and info.data.list_data are checked for null separately, so a response
		// missing either one leaves the matching views at their layout defaults.
		if (null!=info.data.info) {
			barTitle.setText(info.data.info.page_title);
		}
		if (null!=info.data.list_data) {
			lineUp.setText(info.data.list_data.online_name);
			xutilsBitmap.downImg(lineUpIma, info.data.list_data.online_icon,R.drawable.noneima);
			lineDown.setText(info.data.list_data.offline_name);
			xutilsBitmap.downImg(lineDownIma, info.data.list_data.offline_icon,R.drawable.noneima);
			zhengshu.setText(info.data.list_data.zs_name);
			// An empty note hides the hint. Otherwise the colour is built by prefixing '#', so a
			// zs_note_color of ff8800 becomes #ff8800; Color.parseColor throws
			// IllegalArgumentException when the result is not a valid colour string.
			if (info.data.list_data.zs_note.isEmpty()) {
				tiShi.setVisibility(View.GONE);
			}else {
				tiShi.setText(info.data.list_data.zs_note);
				tiShi.setTextColor(Color.parseColor("#"+info.data.list_data.zs_note_color));
			}
			xutilsBitmap.downImg(zhengshuIma, info.data.list_data.zs_icon, R.drawable.noneima);
		}
	}
	private void initView() {
		// The routes send only the uid; a missing dengji_id goes to the request as empty.
		uid = getIntent().getStringExtra("uid");
		dengjiId = getIntent().getStringExtra("dengji_id") == null ? "" : getIntent().getStringExtra("dengji_id");
		Log.e("传经来的", uid+"==========="+dengjiId);
		barBack = (ImageView)findViewById(R.id.bar_back);
		barShare = (ImageView)findViewById(R.id.bar_share);
		barTitle = (TextView)findViewById(R.id.bar_title);
		tiShi = (TextView)findViewById(R.id.tishi);
		lineUp = (TextView)findViewById(R.id.line_up_text);
		lineDown = (TextView)findViewById(R.id.line_down_text);
		zhengshu = (TextView)findViewById(R.id.text);
		lineUpIma = (ImageView)findViewById(R.id.pass_ima);
		lineDownIma = (ImageView)findViewById(R.id.los_ima);
		zhengshuIma = (ImageView)findViewById(R.id.none_ima);
		
		lineUpRelative = (RelativeLayout)findViewById(R.id.line_up_relative);
		lineDownRelative = (RelativeLayout)findViewById(R.id.line_down_relative);
		zhengshuRelative = (RelativeLayout)findViewById(R.id.dengjizhengshu_relative);
		
		// At start the share icon is hidden and only the back button gets a listener; the three
		// row listeners are added after a successful load.
		barShare.setVisibility(View.GONE);
		barBack.setOnClickListener(this);
	}

	@Override
	@SuppressLint("NewApi")
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.bar_back:
			finish();
			break;

		case R.id.dengjizhengshu_relative:
			// With a certificate action id, the detail screen opens; an empty id shows a
			// dismissable notice instead. The detail launch takes the uid from info.data.info
			// when present, else the uid from the launching intent.
			if (null != info.data.list_data) {
				if (!info.data.list_data.zs_action_id.isEmpty()) {
					intent = new Intent(this, ZhengshuDetailActivity.class);
					intent.putExtra("url", info.data.list_data.zs_action_id);
					intent.putExtra("dengjiId", info.data.list_data.dengji_id);
					String zsUid = null != info.data.info ? info.data.info.uid : uid;
					intent.putExtra("uid", zsUid);
					Log.e("穿进去的等级id和uid=======", info.data.list_data.dengji_id+"uid======"+zsUid);
					startActivity(intent);
				} else {
					// The notice uses the tishi layout set with zero spacing. The sure button
					// dismisses it, and since it is cancelable, the back key closes it too.
					AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialog);
					View view = View.inflate(this, R.layout.tishi, null);
					builder.setCancelable(true);
					final AlertDialog dialog = builder.create();
					dialog.setView(view, 0, 0, 0, 0);
					TextView tiSheText = (TextView)view.findViewById(R.id.tishe_text);
					tiSheText.setText("暂无证书信息！");
					TextView sure = (TextView)view.findViewById(R.id.sure);
					sure.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							dialog.dismiss();
						}
					});
					dialog.show();
				}
			}
			break;
		case R.id.line_up_relative:
			// Like the certificate row, the online and offline rows do nothing when list_data is
			// missing.
			if (null != info.data.list_data && !info.data.list_data.online_action_id.isEmpty()) {
				FocusLink.focus_link(this, info.data.list_data.online_action, info.data.list_data.online_action_id, info.data.list_data.online_action_text);
			}
			break;
		case R.id.line_down_relative:
			// An empty offline action id leaves the row without effect, as with the online row.
			if (null != info.data.list_data && !info.data.list_data.offline_action_id.isEmpty()) {
				FocusLink.focus_link(this, info.data.list_data.offline_action, info.data.list_data.offline_action_id, info.data.list_data.offline_action_text);
			}
			break;
		default:
			break;
		}
	}

}
