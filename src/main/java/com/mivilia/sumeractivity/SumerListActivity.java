/*
 * Shows a pull-to-refresh list of activity entries, loaded page by page and filtered by the uid
 * passed in the launching intent, a chosen time and a city typed by the user. The overrides
 * net(page) and init() are called by the XListViewActivity base class: net builds each page
 * request and init binds the adapter to the shared list. The fields uid, apply_time and city hold
 * the current filter and are read again on every load. search and the exit confirmation change
 * state and then call client() to reload.
 */
package com.mivilia.sumeractivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.lornenex.Super.DefaultThread;
import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.view.wheelview.ScreenInfo;
import com.mivilia.view.wheelview.WheelMain;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SumerListActivity extends XListViewActivity {
	String uid;
	SumerListAdapter adapter;
	WheelMain wheelMain;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.sumer_list);
		lv = (XListView) findViewById(R.id.xListView1);
		lv.setPullLoadEnable(false);
		uid = getIntent().getStringExtra("uid");
		// A uid of "0" is what all_activity sends, so the list is already showing every activity
		// and the button leading there is hidden.
		if(uid.equalsIgnoreCase("0")){
			findViewById(R.id.all_activity).setVisibility(View.GONE);
		}
		else {
			findViewById(R.id.all_activity).setVisibility(View.VISIBLE);
		}
		super.onCreate(savedInstanceState);
		client();
	}

	@Override
	public Object net(int page) {
		// The request carries the current user's id, the page, the filter uid, apply_time, the
		// URL-encoded city and the app's version name.
		return NetWorkGetter.activity_list_new(User.user.uid + "", page, uid,apply_time,tool.urlCode(city),getVersionName());
	}
	
	/**
	 * Reads versionName from this app's own package info; flag 0 requests no extra details.
	 */
	private String getVersionName() {
	    // 获取packagemanager的实例
	    PackageManager packageManager = getPackageManager();
	    // getPackageName()是你当前类的包名，0代表是获取版本信息
	    PackageInfo packInfo = null;
	    try {
	        packInfo = packageManager.getPackageInfo(getPackageName(), 0);
	    } catch (PackageManager.NameNotFoundException e) {
	        e.printStackTrace();
	    }
	    return packInfo.versionName;
	}

	@Override
	public void init() {
		adapter = new SumerListAdapter(list, uid);
		// The same adapter is also stored in the base class field, so the base class and this
		// class refer to one instance.
		super.adapter = adapter;
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				Log.e("dddddddddddddd", ((Sumer) list.get(0)).activity_id);
				// The click position is shifted down by one, so row position 1 maps to list index
				// 0, matching one header row ahead of the data.
				startActivity(new Intent(SumerListActivity.this, SumerDetailActivity.class)
				.putExtra("activity_id", ((Sumer) list.get(position - 1)).activity_id)
				.putExtra("activity_pic", ((Sumer) list.get(position - 1)).activity_pic));
			}
		});
	}
	public void all_activity(View v){
		startActivity(new Intent(this, SumerListActivity.class).putExtra("uid", "0"));
	}
	
	public void exit(View v){
		// The row index comes from the view's tag rather than a click position, so there is no
		// offset: tag "2" selects list.get(2).
		final int pos =Integer.parseInt(v.getTag().toString())  ;
		new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.prompt))
		.setIcon(android.R.drawable.ic_dialog_info)
		.setMessage("确认退出活动？")
		.setPositiveButton(getResources().getString(R.string.ok), new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// After confirmation, the exit request runs through DefaultThread. The result is
				// cast to NetWorkError, its message is shown, and then the list is reloaded.
				new DefaultThread().setDefaultThreadListener(new DefaultThread.DefaultThreadListener() {
					@Override
					public void suc(Object obj) {
						mToast.show(SumerListActivity.this, ((NetWorkError)obj).message);
						client();
					}
					@Override
					public Object net() {
						return NetWorkGetter.activity_exit(((Sumer) list.get(pos)).activity_id, User.user.uid + "");
					}
				}).client(SumerListActivity.this);
			}
		})
		.setNegativeButton(getResources().getString(R.string.cancle), null)
		.show();
	}
	
	
	public void chooseyear(View v){
		LayoutInflater inflater = LayoutInflater.from(this);
		final View timepickerview = inflater.inflate(R.layout.math_list_timepicker, null);
		ScreenInfo screenInfo = new ScreenInfo(this);
		wheelMain = new WheelMain(timepickerview);
		wheelMain.screenheight = screenInfo.getHeight();
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so in March the picker starts at month 2.
		int month = calendar.get(Calendar.MONTH);
		wheelMain.initDateTimePicker(year, month);
		new AlertDialog.Builder(this).setTitle("选择时间").setView(timepickerview).setCancelable(false)
		.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Log.e("wheelMain.getTime()99999999999", wheelMain.getTime());
				((Button)findViewById(R.id.chooseyear)).setText(wheelMain.getTime());
			}
		}).setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		}).show();
	}
	
	
	
	public void search(View v){
		// apply_time changes only when the button shows a picked time and not the placeholder
		// "时间"; otherwise it keeps its previous value.
		if(!tool.isStrEmpty(((Button)findViewById(R.id.chooseyear)).getText().toString()) && !((Button)findViewById(R.id.chooseyear)).getText().toString().equalsIgnoreCase("时间")){
			apply_time = wheelMain.getTime();
		}
		city = ((EditText)findViewById(R.id.edit_search)).getText().toString();
		client();
	}
	
	
	/**
	 * Empty defaults mean the first load has no time or city filter.
	 */
	String to_uid = "0", apply_time = "", city = "";
	
	DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	

}
