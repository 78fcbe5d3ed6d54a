/*
 * Shows the booking form for one base, identified by the jidi_id extra. onCreate loads the form
 * data in the background and keeps it in jidi. When that load succeeds it starts a Timer, and two
 * seconds later mHandler runs initView and then initData, which fill the player grid and the day
 * and time spinners. lijing keeps action_list, the selected player uids, and the grid adapter
 * shares that same list. newjidi needs the safety notice to be accepted (is_checked, set by
 * onActivityResult) and a chosen day before it runs mThread; its net() submits the booking and
 * suc() toasts the reply and closes the screen.
 */
package com.mivilia.qingshaojidi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DataLoader.DataCallback;
import com.lornenex.supers.DefaultActivity;
import com.lornenex.view.mGridView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.WebActivityLijing;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Ad;
import com.mivilia.waika2015.Globals;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class JidiNewActivity extends DefaultActivity implements DataCallback{
	Jidi jidi;
	String jidi_id;

	mGridView mGridView;
	private EditText et_player_name;
	private Spinner sp_date_year,sp_date_month,sp_date_day,sp_date_h,sp_date_i;
	private EditText realname_edit,phone_edit;
	private int current_year, current_month, current_day_new,type,holeNum;
	/**
	 * current_month_week holds the chosen open-day label and current_day the chosen time slot;
	 * net() sends both.
	 */
	private String current_month_week,current_time_h,current_time_min,versions;
	private String[] days;
	private String current_day;
	String uid,phone,realname_text;
	/**
	 * The callbacks of this shared loader are this activity's own net() and suc(), and newjidi is
	 * what starts it.
	 */
	private DataLoader mThread = new DataLoader().setDefaultThreadListener(this);
	/**
	 * The Handler is created with the activity on the main thread, so initView runs there even
	 * though Timer sends the message from a background thread.
	 */
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
            initView();                                                    //刷新界面
        };
    };
    /**
     * This field is static, so onDestroy clears it only while it still points at this instance's
     * view.
     */
    public static TextView   message1;
    List<Ad> ad;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jidi_new);
		MobclickAgent.onEvent(this, "base_center_bespeak");

		versions=tool.getVersionName(this);
		 message1=((TextView)findViewById(R.id.message1));
		// The same id is used to load the form, submit the booking and open the safety notice.
		jidi_id = getIntent().getStringExtra("jidi_id");
		// initView and initData read jidi fields, so they may only run after this load has
		// succeeded.
		new DataLoader().setDefaultThreadListener(new DataCallback() {
			@Override
			public Object net() {
				Log.e("2222222211", "2222222222222");
				return NetWorkGetter.yuyue_add_from(jidi_id,User.getUidString());
			}
			@Override
			public void suc(Object result) {
				Log.e("bbbbbbbbbbbb", "bbbbbbbbbbb");
				jidi = (Jidi) result;
				((TextView)findViewById(R.id.agree_note)).setText(jidi.agree_note);
				// When a player list exists the notice dialog1 is hidden; otherwise it shows
				// Globals.message.
				if (jidi.qiuyuan_data!=null) {
					Log.e("GONEGONE", "GONEGONE");
					findViewById(R.id.dialog1).setVisibility(View.GONE);
				}else {
					Log.e("VISIBLE", "VISIBLE");
					findViewById(R.id.dialog1).setVisibility(View.VISIBLE);
					((TextView)findViewById(R.id.message1)).setText(Globals.message);
				}
				// The Timer is started only here, after jidi has been assigned.
				new Timer().start();
			}
		}).client(JidiNewActivity.this);
		// The ad request runs alongside the form load and does not wait for it.
		getBottomAd();
	}
	/**
	 * The thread sleeps 2000 ms and then sends an empty message, which makes mHandler run
	 * initView; if it is interrupted, the refresh is skipped.
	 */
	class Timer extends Thread{
		@Override
		public void run() {
			super.run();
			try {
				Thread.sleep(2000);
				mHandler.sendEmptyMessage(0);
			} catch (InterruptedException e) {e.printStackTrace();}
		}
	}

	/**
	 * Receives the tapped checkbox, whose tag is "uid,position"; for example "1024,3" gives uid
	 * "1024" and index 3 into jidi.qiuyuan_data. An allowed player's uid is added to or removed
	 * from action_list according to the check state. A disallowed player is unchecked and the
	 * dialog shows that player's not_allow_note.
	 */
	public void lijing(View v){
		Log.e("11111111111", ""+action_list.size());
		String tag=v.getTag().toString();
		uid=tag.substring(0,tag.indexOf(","));
		int position=Integer.parseInt(tag.substring(tag.indexOf(",")+1,tag.length()));
		Log.e("uid11111111111111", uid);
		Log.e("position11111111111", position+"");

		if (jidi.qiuyuan_data.get(position).is_allow_yuyue.equalsIgnoreCase("Y")) {
			findViewById(R.id.dialog).setVisibility(View.GONE);//取消就隐藏dialog.
			CheckBox check=(CheckBox)v;
			check.setClickable(true);
			if(check.isChecked()){
				Log.e("000000000","0000000" );
				// The first checked tap adds the uid directly. is_frist is never set back to true,
				// so every later tap goes through the list checks.
				if(is_frist){
					is_frist=false;
					action_list.add(uid);//只添加一次id进去
				}
				else{
					//采用for 循环重新构造数据。
					Log.e("isCHecked",v.getTag().toString());
					// An empty list, for example after every uid has been unchecked, simply takes
					// the uid.
					if(action_list.size()==0){
						action_list.add(uid);
					}else{
						for (int i=0;i<action_list.size();i++) {
							Log.e("11111111", "11111111"+"---"+i);
							if(!action_list.get(i).equalsIgnoreCase(uid)){
								Log.e("2222222222", "22222222222");
								action_list.add(uid);
								return;
							}
						}
					}
					Log.e("action_list.size(", action_list.size()+"");

				}
			}else{
				// Removes every matching uid; after a removal the index is stepped back, so an
				// entry that directly follows a removed match is also checked.
				for(int i=0;i<action_list.size();i++){
					Log.e("33333333", "33333333");
					if (action_list.get(i).equalsIgnoreCase(uid)) {
						Log.e("444444444", "4444444444");
						action_list.remove(i);
						i--;
						
					}
				}
				
			}
		}else {
			Log.e("is_allow_yuyueNNNNNNis_allow_yuyue", jidi.qiuyuan_data.get(position).is_allow_yuyue);
			((CheckBox)v).setChecked(false);
			findViewById(R.id.dialog).setVisibility(View.VISIBLE);//弹窗
			((TextView)findViewById(R.id.message)).setText(jidi.qiuyuan_data.get(position).not_allow_note);
			((TextView)findViewById(R.id.queren)).setTag(uid);
			// With "Y", WebActivityLijing is opened on question_wap and the dialog stays visible;
			// otherwise the confirm button only hides the dialog.
			if (jidi.qiuyuan_data.get(position).is_send_message.equalsIgnoreCase("Y")) {//可发短信
				                           //直接跳转页面
				Log.e("is_send_messageYYYYYYYYY", jidi.qiuyuan_data.get(position).is_send_message);
				startActivity(new Intent(JidiNewActivity.this,WebActivityLijing.class).putExtra("url", jidi.qiuyuan_data.get(position).question_wap));
			}else {                              //取消弹窗
				Log.e("is_send_messageNNNNNNNNNNN", jidi.qiuyuan_data.get(position).is_send_message);
				findViewById(R.id.queren).setOnClickListener(new android.view.View.OnClickListener() {           
					@Override
					public void onClick(View v) {
						findViewById(R.id.dialog).setVisibility(View.GONE);
					}
				});
			}
		}
	}

	public void lijing_null(View v){
	}

	//uid集合列表
	List<String> action_list = new ArrayList<String>();//预定人id用‘，’分开
	boolean is_frist=true;
	/**
	 * Binds the form and pre-fills it: the player field gets the numeric uid, the name comes from
	 * User, and the phone from jidi.jianhuren_mobile. Spinners stay empty unless opentime_data is
	 * present.
	 */
	void initView(){
		Log.e("ubutView", "initView");
		mGridView = (mGridView) findViewById(R.id.mGridView);
		et_player_name=(EditText)findViewById(R.id.et_player_name);
		realname_edit=(EditText) findViewById(R.id.realname_edit);
		phone_edit=(EditText) findViewById(R.id.phone_edit);
		sp_date_year=(Spinner)findViewById(R.id.sp_date_year);
		int width=sp_date_year.getLayoutParams().width;

		sp_date_month=(Spinner)findViewById(R.id.sp_date_month);
		sp_date_day=(Spinner)findViewById(R.id.sp_date_day);
		sp_date_h=(Spinner)findViewById(R.id.sp_date_h);
		sp_date_i=(Spinner)findViewById(R.id.sp_date_i);
		Log.e("YueQiuDetailActivity", "width"+width);
		
		if(User.getUid()!=0){
			et_player_name.setText(String.valueOf(User.getUid()));
		}
		
		if (!tool.isStrEmpty(User.getUserName())) {
			realname_edit.setText(User.getUserName());		
		}
		if (!tool.isStrEmpty(jidi.jianhuren_mobile)) {
			phone_edit.setText(jidi.jianhuren_mobile);		
		}
		
		// initData reads time.month, so time must be set to now before it runs.
		time=new Time("GMT+8");
		time.setToNow();
		Log.e("Calendar.MONTH ", (time.month+1)+"");
		Log.e("Calendar.YEAR", time.year+"");
		Log.e("jidi!=null", (jidi_id!=null)+"");
		
		if(jidi.opentime_data!=null){
			initData();
		}

	}


	public void kong(View v){

	}

	Time time;


	/**
	 * Runs on the loader's thread and sends every value URL-encoded. The open-day label is cut
	 * just before 周, so it must contain that character; newjidi only checks that the label is not
	 * null.
	 */
	@Override
	public Object net() {
		Log.e("action_list.toString().substring(1, action_list.toString().length()-1)", action_list.toString().substring(1, action_list.toString().length()-1));
		return NetWorkGetter.yuyue_add(jidi_id,
				User.getUidString(), tool.urlCode(phone), tool.urlCode(action_list.toString().substring(1, action_list.toString().length()-1)), tool.urlCode(current_month_week.substring(0, current_month_week.indexOf("周"))), tool.urlCode(current_day),tool.urlCode(((EditText) findViewById(R.id.et_peitong_name)).getText().toString()),tool.urlCode(((EditText) findViewById(R.id.et_peitong_phone)).getText().toString()));
	}
	/**
	 * Reads the name and phone fields, which are still null until initView has bound them, then
	 * either shows a toast or starts the submission.
	 */
	public void newjidi(View v){
		if (realname_edit!=null) {
		    realname_text = realname_edit.getText().toString();
		}
		if (phone_edit!=null) {
			phone=phone_edit.getText().toString();
		}
		if (is_checked) {
			if (current_month_week==null) {
				mToast.show(this, "请先选择年,月");
				return;
			}
			mThread.client(this);
		}else {
			mToast.show(this, "请阅读并同意该球场的安全须知");
		}
	}
	/**
	 * This flag is false until the safety notice returns a result.
	 */
	boolean is_checked;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			if (resultCode==RESULT_OK) {
				is_checked=data.getExtras().getBoolean("is_checked");
				if (is_checked) {
					((CheckBox)findViewById(R.id.checkBox_anquan)).setChecked(true);
				}else {
					((CheckBox)findViewById(R.id.checkBox_anquan)).setChecked(false);

				}
			}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void safe_book(View v){
		// Request code 0; onActivityResult does not tell requests apart.
		startActivityForResult(new Intent(this,JidiSafeBookActivity.class).putExtra("jidi_id", jidi_id), 0);
	}
	@Override
	public void suc(Object result) {
		Log.e("suc", "suc");
		NetWorkError n = (NetWorkError) result;
		mToast.show(JidiNewActivity.this, n.message);
		finish();
	}


	/**
	 * Fills the grid from qiuyuan_data. sp_date_month lists the open days, and picking one loads
	 * that day's time slots into sp_date_day.
	 */
	void initData(){
		Log.e("initData", "initData");
		final Calendar calendar=Calendar.getInstance();
		int year=calendar.get(Calendar.YEAR);
		String year3 = String.valueOf(year);
		String year4 = String.valueOf(year+1);
		String year5 = String.valueOf(year+2);
		String year6 = String.valueOf(year+3);
		String year7 = String.valueOf(year+4);

		if (jidi.qiuyuan_data!=null) {
			// The adapter gets action_list itself, not a copy, so redrawn cells reflect the
			// current selection.
			JidiNewGridViewAdapter adapter = new JidiNewGridViewAdapter(jidi.qiuyuan_data, action_list);
			Log.e("qiuyuan_data.size", jidi.qiuyuan_data.size()+"");
			mGridView.setAdapter(adapter);
		}
		String[] date_mouth=new String[12-time.month];
		
		// There is one label per open day, formed as day plus week, in opentime_data order, so a
		// spinner position is also an opentime_data index.
		String[] des=new String[jidi.opentime_data.size()];
		for(int i=0; i<jidi.opentime_data.size() ; i++){
			des[i] = jidi.opentime_data.get(i).day + jidi.opentime_data.get(i).week;
		}
		for (int m=0;m<date_mouth.length;m++) {//从当前月份起依次加一
			date_mouth[m]=(time.month+1)+"";
			time.month=time.month+1;
		}
		
		days=new String[31];
		for(int i=0;i<days.length;i++){
		     days[i]=(i+1)+"";
		}
		ArrayAdapter<String> openDayAdapter=new ArrayAdapter<String>(JidiNewActivity.this,  R.layout.spinner_line, des);

		sp_date_month.setAdapter(openDayAdapter);//
		sp_date_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

					// Selecting a day clears current_day until a slot is picked in the second
					// spinner.
					current_month_week = parent.getItemAtPosition(position).toString();
					if (tool.isStrEmpty(current_month_week)) {//真空
						Toast.makeText(JidiNewActivity.this, "请先选择年,月", Toast.LENGTH_SHORT).show();
					}else {//如果不为空

						// The second spinner shows the time slots of the open day at the same
						// position; a day without slots leaves no time.
						current_day = "";
						ArrayAdapter<String> daysAdapter = new ArrayAdapter<String>(JidiNewActivity.this, R.layout.spinner_line, jidi.opentime_data.get(position).times);
						sp_date_day.setAdapter(daysAdapter);//设置日
					}

			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		sp_date_day.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
						// This fires for each new adapter as well, so current_day usually takes
						// the first slot of the chosen day.
						current_day = parent.getItemAtPosition(position).toString();//每个月的日
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	/**
	 * Acts on the first ad only. A WAP_uid action passes ad_action_text to FocusLink; every other
	 * action passes "". ad stays null until the ad load returns.
	 */
	public void ad_click(View v){
		if (ad.size()>0) {
			if (ad.get(0).ad_action.equalsIgnoreCase("WAP_uid")) {
				FocusLink.focus_link(this, ad.get(0).ad_action, ad.get(0).ad_action_id,ad.get(0).ad_action_text);
			}else {
				FocusLink.focus_link(this, ad.get(0).ad_action, ad.get(0).ad_action_id,"");
			}

		}
	}
	/**
	 * Shows a pending Globals.message once in dialog1 and then empties it. It then loads the
	 * jidi_yuyue_add_ad ad for this app version: ad_show_type "0" shows the bottom image, "1" the
	 * top one, and any other value the center block. The first ad is kept in Globals.ad.
	 */
	private void getBottomAd(){
		Log.e("getBottomAd", "getBottomAd");
		((TextView)findViewById(R.id.message1)).setText(Globals.message);
		Log.e("aaaaaaaaaaaaaa", "aaaaaaaaaaaaa");
		if (!tool.isStrEmpty(Globals.message)) {
			Log.e("VISIBLE", "VISIBLE");
			findViewById(R.id.dialog1).setVisibility(View.VISIBLE);
			((TextView)findViewById(R.id.message1)).setText(Globals.message);
			Globals.message="";
		}else {
			Log.e("GONEGONE", "GONEGONE");
			findViewById(R.id.dialog1).setVisibility(View.GONE);
		}
		new  DataLoader().setDefaultThreadListener(new DataCallback() {
			@Override
			public Object net() {
				return NetWorkGetter.getBiDongAd("jidi_yuyue_add_ad",versions);
			}
			@Override
			public void suc(Object result) {
				 ad=(List<Ad>) result;
				if (ad.size()>0) {

					if (ad.get(0).ad_show_type.equalsIgnoreCase("0")) {// 底部
						findViewById(R.id.iv_bottom_ad).setVisibility(View.VISIBLE);
						findViewById(R.id.ad_top).setVisibility(View.GONE);
						findViewById(R.id.rel_center_ad).setVisibility(View.GONE);
						xutilsBitmap.downImgAndMatchWidth( (ImageView)findViewById(R.id.iv_bottom_ad), ad.get(0).ad_file, 0);
					}else if(ad.get(0).ad_show_type.equalsIgnoreCase("1")){// 顶部
						findViewById(R.id.iv_bottom_ad).setVisibility(View.GONE);
						findViewById(R.id.ad_top).setVisibility(View.VISIBLE);
						findViewById(R.id.rel_center_ad).setVisibility(View.GONE);
						xutilsBitmap.downImgAndMatchWidth((ImageView) findViewById(R.id.ad_top), ad.get(0).ad_file, 0);
					}else {//中间
						findViewById(R.id.iv_bottom_ad).setVisibility(View.GONE);
						findViewById(R.id.ad_top).setVisibility(View.GONE);
						findViewById(R.id.rel_center_ad).setVisibility(View.VISIBLE);
						xutilsBitmap.downImg((ImageView) findViewById(R.id.ad_center), ad.get(0).ad_file, 0);
					}

					Globals.ad=ad.get(0);
				}
			}
		}).client(JidiNewActivity.this,false);
	}
	/**
	 * Confirming the notice also leaves the booking screen.
	 */
	public void queren1(View v){
		findViewById(R.id.dialog1).setVisibility(View.GONE);
		finish();
	}

	/**
	 * Hides only the rejection dialog; the tapped box was already unchecked in lijing.
	 */
	public void cancal(View v){
		findViewById(R.id.dialog).setVisibility(View.GONE);
	}

	public void close_ad(View view) {
		findViewById(R.id.rel_center_ad).setVisibility(View.GONE);
	}

	@Override
	protected void onDestroy() {
		if (message1 == findViewById(R.id.message1)) {
			message1 = null;
		}
		super.onDestroy();
	}
}
