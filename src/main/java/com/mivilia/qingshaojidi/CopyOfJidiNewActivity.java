/*
 * Shows a booking form whose date and time spinners are built only after the venue's booking data
 * has arrived. onCreate requests that data for the jidi_id intent extra and the current user's
 * uid. Its callback stores the returned record list and starts a Timer thread, which after two
 * seconds posts to mHandler so that initView and then initData run on the UI thread. initView
 * fills the name fields and sets the shared Time, which initData reads and changes while building
 * the spinner adapters and listeners. The listeners copy each selection into fields, and newjidi
 * runs mThread, whose net step only logs those fields.
 */
package com.mivilia.qingshaojidi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.lornenex.Super.DefaultActivity;
import com.lornenex.Super.DefaultThread;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;

import java.util.Calendar;
import java.util.List;

public class CopyOfJidiNewActivity extends DefaultActivity implements
		DefaultThread.DefaultThreadListener {
	private EditText et_player_name;

	private EditText realname_edit;
	
	/**
	 * Filled from the real-name field by newjidi just before mThread runs, so net sees the text
	 * present when the button is tapped.
	 */
	String realname_text;
	
	private Spinner sp_date_month, sp_date_day,  sp_date_h,
			sp_date_i;
	private Spinner sp_date_year;
	
	private int holeNum ;
	
	private int type; 
	
	String jidi_id;
	
	/**
	 * Set by the year and month spinner listeners; the month listener reads current_year for the
	 * February leap test.
	 */
	private int current_year, current_month,current_day_new;
	/**
	 * Set as strings by the day, hour and minute listeners; each stays null until its spinner
	 * reports a selection.
	 */
	private String current_day, current_time_h, current_time_min;
	/**
	 * Day labels "1" to "31", built in initData; the month listener copies the first 28, 29 or 30
	 * of them for shorter months.
	 */
	private String[] days;
	/**
	 * Set to now in GMT+8 by initView; initData advances its month field, and the month listener
	 * uses its monthDay for the default day.
	 */
	Time time;
	/**
	 * Used only by newjidi; its listener is this activity, so net and suc below handle that run.
	 */
	private DefaultThread mThread = new DefaultThread()
			.setDefaultThreadListener(this);
	
	/**
	 * Created with the activity on the main thread, so the Timer thread's message brings initView
	 * back to the UI thread, where findViewById and setAdapter are called.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			initView();
		};
	};
	/**
	 * Null until the onCreate request succeeds; initData reads its size, so initView must not run
	 * before then.
	 */
	List<JidiYuyue> list_jidi_yuyue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jidi_new_copy);

		jidi_id = getIntent().getStringExtra("jidi_id");
		new DefaultThread().setDefaultThreadListener(new DefaultThread.DefaultThreadListener() {

			@Override
			public void suc(Object o) {
				// Casts the result to Jidi, so the net step above must return a Jidi object for
				// this to work.
				list_jidi_yuyue  = ((Jidi)o).opentime_data ;
				Log.e("list_jidi_yuyue11111111111111",list_jidi_yuyue.size()+"");
				if (!list_jidi_yuyue.isEmpty()) {
					Log.e("list_jidi_yuyue2222222222222",list_jidi_yuyue.get(0).time_list.size()+"");
				}
				Timer timer = new Timer();
				timer.start();
			}

			@Override
			public Object net() {
				// Sends the venue id from the intent and the logged-in user's uid as text.
				return NetWorkGetter.yuyue_add_from(jidi_id, User.user.uid+"");
			}
		}).client(this);
		// The view is built after the Timer's two-second delay, which starts only once the request
		// above has delivered its list.
	}
	
	/**
	 * Runs once, from mHandler, after the booking list is stored; it must set time before calling
	 * initData.
	 */
	void initView(){
		et_player_name = (EditText) findViewById(R.id.et_player_name);
		realname_edit = (EditText) findViewById(R.id.realname_edit);
		sp_date_year = (Spinner) findViewById(R.id.sp_date_year);
		int width = sp_date_year.getLayoutParams().width;
		sp_date_month = (Spinner) findViewById(R.id.sp_date_month);
		sp_date_day = (Spinner) findViewById(R.id.sp_date_day);
		sp_date_h = (Spinner) findViewById(R.id.sp_date_h);
		sp_date_i = (Spinner) findViewById(R.id.sp_date_i);
		Log.e("YueQiuDetailActivity","width"+width);
		// A uid of 0 leaves the player field as the layout defines it.
		if(User.getUid()!=0) {
			et_player_name.setText(String.valueOf(User.getUid()));
		}
		if (!tool.isStrEmpty(User.user.username)) {
			realname_edit.setText(User.user.username);
		}
		
		// Builds the date fields in the GMT+8 zone instead of the device zone; initData needs this
		// set first.
		time = new Time("GMT+8"); 
		time.setToNow();
		Log.e("Calendar.MONTH ",(time.month+1)+"");
		Log.e("Calendar.YEAR",time.year+"");
		initData();
		
	}

	void initData() {
		Calendar c = Calendar.getInstance();// 可以对每个时间域单独修改
		int year = c.get(Calendar.YEAR);
		// Years run from the device's current year to four years on, five entries in all.
		String[] years = { String.valueOf(year), String.valueOf(year + 1),
				String.valueOf(year + 2), String.valueOf(year + 3),
				String.valueOf(year + 4) };
		String[] months = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
				"11", "12" };
		
		// time.month is zero-based, so this holds the current month and each later month of the
		// year: in October (month 9) it has 3 entries.
		String[] months_temp = new String[12-time.month];
		
		// One entry per booking record, holding that record's week text. The month spinner is filled
		// with the month numbers above, which its listener reads as a month.
		String[] months_temp_week = new String[list_jidi_yuyue.size()];
		
		for(int a = 0 ;  a < months_temp_week.length ; a ++) {
			months_temp_week[a] = list_jidi_yuyue.get(a).week;
			
		}
		
		// Writes the one-based month, then advances time.month, so the October case gives "10",
		// "11", "12" and leaves time.month at 12; the shared Time keeps that changed month.
		for (int i=0;i<months_temp.length;i++) {
			months_temp[i] = time.month + 1 + "";
			time.month = time.month + 1;
		}
		
		days = new String[31];
		
		for (int i = 0; i < days.length; i++) {
			days[i] = (i+1) + "";
		}

		ArrayAdapter<String> yearsAdapter = new ArrayAdapter<String>(this,
				R.layout.spinner_line, years);
		
		ArrayAdapter<String> monthAdapter = new ArrayAdapter<String>(this,
				R.layout.spinner_line, months_temp);
		
		sp_date_year.setAdapter(yearsAdapter);
		sp_date_month.setAdapter(monthAdapter);

		sp_date_year
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0,
							View arg1, int arg2, long arg3) {
						current_year = Integer.parseInt(
								arg0.getItemAtPosition(arg2).toString());

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});
		sp_date_month
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0,
							View arg1, int arg2, long arg3) {

						// Month items are one-based numbers from months_temp, so 1 means January.
						current_month = Integer.parseInt(arg0
								.getItemAtPosition(arg2).toString());
						if(current_month == 0){
							Toast.makeText(CopyOfJidiNewActivity.this, "请先选择年,月", Toast.LENGTH_SHORT).show();
						}else{
							// 31-day months use the full days array; the default selection is
							// today's day, which is at most 31, so the index always fits.
							if(current_month == 1 ||current_month == 3 || current_month == 5 || current_month == 7|| current_month == 8 || current_month == 10|| current_month == 12) {
								ArrayAdapter<String> dayAdapter = new ArrayAdapter<String>(CopyOfJidiNewActivity.this, R.layout.spinner_line, days);
								sp_date_day.setAdapter(dayAdapter);
								sp_date_day.setSelection(time.monthDay-1,true);
								
							}else if (current_month == 2) {
								// Gregorian leap rule on the year last stored by the year
								// listener: 2024 and 2000 give 29 days, and 2100 gives 28.
								if(((current_year % 4 == 0) && (current_year % 100 != 0)) || (current_year %400 == 0)) {
									String[] daystemp = new String[29];
									
									
									
									System.arraycopy(days, 0, daystemp, 0, daystemp.length);
									
									ArrayAdapter<String> dayAdapter = new ArrayAdapter<String>(CopyOfJidiNewActivity.this, R.layout.spinner_line, daystemp);
									sp_date_day.setAdapter(dayAdapter);
									// Clamps today's day to the month length: on the 30th, a
									// 29-day February selects index 28, the label "29".
									sp_date_day.setSelection(Math.min(time.monthDay, daystemp.length)-1,true);
								}else {
									String[] daystemp = new String[28];
									System.arraycopy(days, 0, daystemp, 0, daystemp.length);
									ArrayAdapter<String> dayAdapter = new ArrayAdapter<String>(CopyOfJidiNewActivity.this, R.layout.spinner_line, daystemp);
									sp_date_day.setAdapter(dayAdapter);
									sp_date_day.setSelection(Math.min(time.monthDay, daystemp.length)-1,true);
								}
							}else {
								// The remaining months (4, 6, 9, 11) get 30 days.
								String[] daystemp = new String[30];
								System.arraycopy(days, 0, daystemp, 0, daystemp.length);
								ArrayAdapter<String> dayAdapter = new ArrayAdapter<String>( CopyOfJidiNewActivity.this, R.layout.spinner_line, daystemp);
								sp_date_day.setAdapter(dayAdapter);
								sp_date_day.setSelection(Math.min(time.monthDay, daystemp.length)-1,true);
							}
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});
		sp_date_day
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0,
							View arg1, int arg2, long arg3) {
						current_day = arg0.getItemAtPosition(arg2).toString();
						
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});
		sp_date_h
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0,
							View arg1, int arg2, long arg3) {
						current_time_h = arg0.getItemAtPosition(arg2)
								.toString();

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});
		sp_date_i
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0,
							View arg1, int arg2, long arg3) {
						current_time_min = arg0.getItemAtPosition(arg2)
								.toString();

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

		// Hours are labelled 1 to 24 rather than 0 to 23, since each entry is i + 1.
		Integer[] times = new Integer[24];
		// Minutes come in ten-minute steps, six entries.
		Integer[] times_min = { 0, 10, 20, 30, 40, 50};
		for (int i = 0; i < times.length; i++) {
			times[i] = i + 1;
		}

		ArrayAdapter<Integer> timeAdapter = new ArrayAdapter<Integer>(this,
				R.layout.spinner_line, times);
		sp_date_h.setAdapter(timeAdapter);

		ArrayAdapter<Integer> time_minAdapter = new ArrayAdapter<Integer>(this,
				R.layout.spinner_line, times_min);
		sp_date_i.setAdapter(time_minAdapter);
	}

	/**
	 * Reads the real name on the UI thread before starting mThread, so net only reads a plain
	 * field and not the view.
	 */
	public void newjidi(View v) {
		realname_text = realname_edit.getText().toString();
		
		mThread.client(this);
	}

	/**
	 * Logs whether each form field is set and returns null without sending any request.
	 */
	@Override
	public Object net() {
		Log.e("jidi_id", (jidi_id != null)+"");
		Log.e("realname_text",(realname_text!=null)+"");
		Log.e("current_month",(current_month)+"");
		Log.e("current_day",(current_day!=null)+"");
		Log.e("current_time_h",(current_time_h!=null)+"");
		Log.e("current_time_min",(current_time_min!=null)+"");
		Log.e("0000000000000000000",current_month+"::"+current_day+"::"+current_time_h+"::"+current_time_min);
		return null;
		
	}

	@Override
	public void suc(Object o) {
		// Shows the message field of the result, cast to NetWorkError.
		mToast.show(CopyOfJidiNewActivity.this, ((NetWorkError) o).message);
	}
	
	// Waits two seconds, then asks the handler to build the view
	class Timer extends Thread {                             
		public void run() {  
			super.run();
			try {
				// If the sleep is interrupted, the stack trace is printed and no message is sent,
				// so the form is never built.
				Timer.sleep(2000);  
				mHandler.sendEmptyMessage(0);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}  
		}
	}
}
