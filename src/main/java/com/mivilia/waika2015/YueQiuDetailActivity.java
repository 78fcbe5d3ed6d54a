/*
 * Lets a user set up a new round: it fills date, time and hole spinners, loads the club list, and
 * sends a create request with the chosen values. initView binds the widgets, sets time to now and
 * calls initData, which builds the spinner adapters and the listeners that copy each selection
 * into a field. The type field picks what net() does. It starts at 0, so the load started from
 * initView fetches clubs, and newYueqiue sets it to 1 before the create request. suc() fills the
 * club spinner from a list result and shows the message of any other result.
 */
package com.mivilia.waika2015;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.tool;
import com.mivilia.vo.Club;

import java.util.ArrayList;
import java.util.Calendar;

public class YueQiuDetailActivity extends DefaultActivity implements
		DataLoader.DataCallback {
	private EditText et_player_name, realname_edit;
	private Spinner sp_club, sp_date_year, sp_date_month, sp_date_day,
			sp_date_hole, sp_date_time, sp_date_time_min;
	/**
	 * One loader serves both requests this screen makes; which one net() builds depends on type at
	 * the moment a load starts.
	 */
	private DataLoader mThread = new DataLoader().setDefaultThreadListener(this);
	/**
	 * type is 0 for the club list load and 1 for the create request; holeNum is the hole spinner
	 * index, which net() maps to 18, A9 or B9.
	 */
	private int type, holeNum;
	private ArrayList<String> clubs;
	private ArrayList<Club> clubList;
    /**
     * Year and month as numbers parsed from the spinner labels; the month listener reads
     * current_year for its leap-year check.
     */
    private int current_year, current_month,current_day_new;
	/**
	 * Labels "1" to "31"; shorter months show a copy of the first 28, 29 or 30 entries.
	 */
	private String[] days;
	/**
	 * Day, hour and minute are kept as spinner labels and joined in net(); uid is the player ID
	 * text read in newYueqiue.
	 */
	private String current_day, current_time_h, current_time_min,uid;
	/* 球队选择 */
	private int clubPosition = 0;
	/**
	 * Real name typed by the user, read in newYueqiue and URL-encoded in net().
	 */
	String realname_text;

	/**
	 * Needs time already set to now, because the month list and the default day come from it;
	 * initView sets it just before calling here.
	 */
	void initData() {
		Calendar calendarYear = Calendar.getInstance();
		int currentYear = calendarYear.get(Calendar.YEAR);
		// Five selectable years: if the current year is Y, the labels are Y to Y+4.
		String[] years = new String[5];
		years[0] = String.valueOf(currentYear);
		years[1] = String.valueOf(currentYear + 1);
		years[2] = String.valueOf(currentYear + 2);
		years[3] = String.valueOf(currentYear + 3);
		years[4] = String.valueOf(currentYear + 4);

		// time.month is zero-based, so the list runs from the current month to 12; e.g. time.month
		// 4 gives length 8 and labels "5" to "12".
		int length = 12 - time.month;
		String[] monthArray = new String[length];
		for (int i = 0; i < length; i++) {
			monthArray[i] = time.month+1 + "";
			time.month++;
		}
		days = new String[31];
		for (int i = 0; i < days.length; i++) {
			days[i] = (i + 1) + "";
		}
		ArrayAdapter<String> yearAdapter = new ArrayAdapter<String>(this,R.layout.spinner_line, years);
		ArrayAdapter<String> monthAdapter = new ArrayAdapter<String>(this,R.layout.spinner_line, monthArray);
		sp_date_year.setAdapter(yearAdapter);
		sp_date_month.setAdapter(monthAdapter);
		
		// Each listener copies the chosen label into a field, so net() reads whatever the spinners
		// show when the request starts.
		sp_date_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				current_year = Integer.parseInt(arg0.getItemAtPosition(arg2).toString());
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		// Choosing a month rebuilds the day spinner with that month's length, so a day such as 31
		// cannot be picked in a 30-day month.
		sp_date_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				current_month = Integer.parseInt(arg0.getItemAtPosition(arg2).toString());
				//根据几月确定天的多少
				if(current_month == 0){
					Toast.makeText(YueQiuDetailActivity.this, "请先选择年,月", Toast.LENGTH_SHORT).show();
				}else if(current_month == 1 || current_month==3 || current_month==5 || current_month==7 || current_month==8 || current_month==10 || current_month==12){
					ArrayAdapter<String> dayAdapter = new ArrayAdapter<String>(YueQiuDetailActivity.this,R.layout.spinner_line, days);
					sp_date_day.setAdapter(dayAdapter);
					// Preselects today's day; monthDay is 1-based and the list starts at "1",
					// hence the -1.
					sp_date_day.setSelection(time.monthDay-1,true);	
				}else if(current_month == 2){
					// Uses current_year from the year spinner, so the length of February follows
					// the chosen year.
					if ((current_year % 4 == 0 && current_year % 100 != 0)
							|| (current_year % 400 == 0)) {// 如果是闰年
						String[] daysNew = new String[29];
						System.arraycopy(days, 0, daysNew, 0, daysNew.length);// 数组裁剪
						ArrayAdapter<String> dayAdapter = new ArrayAdapter<String>(YueQiuDetailActivity.this,R.layout.spinner_line, daysNew);
						sp_date_day.setAdapter(dayAdapter);
						// Clamps today's day to the month length; e.g. monthDay 31 gives index 28
						// in a leap February and 27 otherwise, the last day in both cases.
						sp_date_day.setSelection(Math.min(time.monthDay, daysNew.length)-1,true);
					}else{
						String[] daysNew = new String[28];
						System.arraycopy(days, 0, daysNew, 0, daysNew.length);// 数组裁剪
						ArrayAdapter<String> dayAdapter = new ArrayAdapter<String>(YueQiuDetailActivity.this,R.layout.spinner_line, daysNew);
						sp_date_day.setAdapter(dayAdapter);
						sp_date_day.setSelection(Math.min(time.monthDay, daysNew.length)-1,true);
					}
				}else{
					// The remaining months get 30 days; monthDay 31 becomes index 29, day "30".
					String[] daysNew = new String[30];
					System.arraycopy(days, 0, daysNew, 0, daysNew.length);// 数组裁剪
					ArrayAdapter<String> dayAdapter = new ArrayAdapter<String>(YueQiuDetailActivity.this,R.layout.spinner_line, daysNew);
					sp_date_day.setAdapter(dayAdapter);
					sp_date_day.setSelection(Math.min(time.monthDay, daysNew.length)-1,true);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		sp_date_day.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				current_day = arg0.getItemAtPosition(arg2).toString();
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		sp_date_time.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				current_time_h = arg0.getItemAtPosition(arg2).toString();
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		sp_date_time_min.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				current_time_min = arg0.getItemAtPosition(arg2).toString();
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		// Hour labels run 1 to 24, not 0 to 23, and the label itself is sent.
		Integer[] timeArray = new Integer[24];
		for (int i = 0; i < timeArray.length; i++) {
			timeArray[i] = i+1;
		}
		// Minutes come in ten-minute steps only.
		Integer[] timeMin = {0,10,20,30,40,50};
		ArrayAdapter<Integer> sp_date_timeIntegerAdapter = new ArrayAdapter<Integer>(this, R.layout.spinner_line, timeArray);
		sp_date_time.setAdapter(sp_date_timeIntegerAdapter);
		ArrayAdapter<Integer> sp_date_time_minIntegerAdapter = new ArrayAdapter<Integer>(this, R.layout.spinner_line, timeMin);
		sp_date_time_min.setAdapter(sp_date_time_minIntegerAdapter);
		// Label order must match net(): index 0 sends 18, 1 sends A9 and any other index B9.
		String[] holeArray = new String[] {"18洞", "前9洞","后9洞" };
		ArrayAdapter<String> holeAdapter = new ArrayAdapter<String>(this, R.layout.spinner_line, holeArray);
		sp_date_hole.setAdapter(holeAdapter);
		sp_date_hole.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				holeNum = arg2;
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

	}

	/**
	 * Current time in the GMT+8 zone, set in initView before initData reads its month and day.
	 */
	Time time;

	/**
	 * Binds the widgets, prefills the player ID and name from User, starts the club list load and
	 * then builds the spinners.
	 */
	void initView() {
		et_player_name = (EditText) findViewById(R.id.et_player_name);
		realname_edit = (EditText) findViewById(R.id.realname_edit);
		sp_club = (Spinner) findViewById(R.id.sp_player_club);
		sp_date_year = (Spinner) findViewById(R.id.sp_date_year);
		ViewGroup.LayoutParams yearParams = sp_date_year.getLayoutParams();
		// The hole spinner below is given this same layout width.
		int w = yearParams.width;
		sp_date_month = (Spinner) findViewById(R.id.sp_date_month);
		sp_date_day = (Spinner) findViewById(R.id.sp_date_day);
		sp_date_hole = (Spinner) findViewById(R.id.sp_hole_number);
		sp_date_time = (Spinner) findViewById(R.id.sp_date_time);
		sp_date_time_min = (Spinner) findViewById(R.id.sp_date_time_min);
		Log.e("YueQiuDetailActivity", "width" + w);
		ViewGroup.LayoutParams holeParams = sp_date_hole.getLayoutParams();
		holeParams.width = w;
		
		// A uid of 0 leaves the player ID empty, which newYueqiue then rejects.
		if(User.getUid()!=0){
			et_player_name.setText(String.valueOf(User.getUid()));
		}
		if(tool.isStrEmpty(User.getUserName())==false){
			realname_edit.setText(User.getUserName());
		}
		// type is still 0 here, so this load fetches the club list.
		mThread.client(this);
		time = new Time("GMT+8");
		time.setToNow();
		Log.e("Calendar.MONTH ", (time.month + 1) + "");
		Log.e("Calendar.YEAR", time.year + "");
		initData();
	}

	@Override
	public Object net() {
		if (type == 0) {
			return NetWorkGetter.get_club_list();
		}
		String hole = " ";
		if (holeNum == 0) {
			hole = "18";
		} else if (holeNum == 1) {
			hole = "A9";
		} else {
			hole = "B9";
		}
		// Hour and minute labels joined with a colon; minutes are not zero-padded, so hour 14 and
		// minute 0 give "14:0".
		String minStr = current_time_h+":"+current_time_min;
		Log.e("min-------",minStr);
		 // The year sent is the selected current_year. field_uid comes from the
		 // launching intent and may be null.
		 return NetWorkGetter.create_new_yueqiu(tool.urlCode(realname_text), uid, field_uid,
				 Globals.event_id, hole, current_year +"",current_month+"",current_day,minStr);
	}

	String field_uid;

	/**
	 * Click handler for the create button: reads the player ID and name, refuses an empty ID with
	 * a toast, then switches type to 1 and starts the create request.
	 */
	public void newYueqiue(View v) {
		uid = et_player_name.getText().toString();
		realname_text = realname_edit.getText().toString();
		if(TextUtils.isEmpty(uid)){
			Toast.makeText(YueQiuDetailActivity.this, "球员ID不能为空",Toast.LENGTH_SHORT).show();
			return;
		}
		// Must be set before the load starts, so net() builds the create request instead of
		// loading clubs again.
		type = 1;
		mThread.client(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yueqiu_detail);
		initView();
		// Read after initView has started the club load, which does not use it; only the create
		// request sends it.
		field_uid = getIntent().getStringExtra("field_uid");
	}

	/**
	 * A club list fills the club spinner, whatever type is now; any other result is expected to
	 * be a NetWorkError.
	 */
	@Override
	public void suc(Object result) {
		if (result instanceof ArrayList) {
			// Names are added in clubList order, so a spinner position is also an index into
			// clubList.
			clubList = ((ArrayList<Club>) result);
			clubs = new ArrayList<String>();
			for (Club club : clubList) {
				clubs.add(club.field_name);
			}
			ArrayAdapter<String> clubAdapter = new ArrayAdapter<String>(this,R.layout.spinner_line, clubs);
			sp_club.setAdapter(clubAdapter);
			sp_club.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					clubPosition = arg2;
				}
				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});
		} else {
			// Replies to the create request land here too, since only a list takes the club
			// branch.
			NetWorkError error = ((NetWorkError) result);
			if(!TextUtils.isEmpty(error.message)){
				Toast.makeText(YueQiuDetailActivity.this, error.message, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
