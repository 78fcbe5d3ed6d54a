/*
 * Form for linking a coach to the current user. The coach is chosen either by scanning a code,
 * which fills name and ID through getCoachNameNew, or by typing the ID, and the user picks a start
 * and end month and one of four coach types. save checks the four text fields, takes uid from the
 * ID field and, when the network check passes, shows a loading dialog and runs AddCoachThread.
 * That thread calls add_user_coach and reports through mHandler, which dismisses the dialog before
 * showing the outcome. Month choice goes through a DatePickerDialog whose day column is hidden.
 */
package com.mivilia.cover.coach;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lornenex.baselib.mvp.activitys.ActivityHelper;
import com.lornenex.baselib.mvp.activitys.PermissionCallback;
import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.waika2015.WaikaInputPlayterScanActivity;

import java.util.Calendar;

import app.loading.LoadingDialog;

import toast.ToastUtils2;

public class CoverCoachAddActivity extends DefaultActivity implements DataLoader.DataCallback{
	
	private static final String TAG = "CoverCoachAddActivity";
	/**
	 * Used both as the request code for the scan screen and as the result code onActivityResult
	 * expects back.
	 */
	public final int GET_COACH_ERWEIMA = 20;
	private DataLoader mThread;
	private ImageView mIvAddCoachQR;
	private EditText mEtAddCoachName;
	private EditText mEtAddCoachID;
	private ImageView mIvCoachNameReset; 
	/**
	 * Starts as "0". A scan replaces it with the scanned uid and save replaces it with the ID
	 * field's text, so a typed ID wins over a scanned one.
	 */
	private String uid = "0";
	private Button et_cocah_begintime;
	private Button et_cocah_endtime;
	private CustomerDatePickerDialog mDateDialog;
	private Spinner mSpCoachType;
	/**
	 * The spinner shows these four labels and the request sends the chosen index plus one, so the
	 * third label is sent as "3".
	 */
	private String[] typeArray = {"综合","体能","单项技能","心理"};
	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Every message, including unknown codes, closes the loading dialog first. what 0
			// carries a returned error message, 2 carries a thrown one, and 1 is sent when
			// add_user_coach returns null.
			dismissDialog();
			switch (msg.what) {
			case 0:
				mToast.show(CoverCoachAddActivity.this,msg.obj.toString());
				break;
			case 1:
				mToast.error(CoverCoachAddActivity.this);
				break;
			case 2:
				mToast.show(CoverCoachAddActivity.this,msg.obj.toString());
				break;

			default:
				break;
			}
			
		}
	};
	
	private void initView(){
		mIvAddCoachQR = (ImageView) findViewById(R.id.iv_add_coach_qr); 
		mEtAddCoachName = (EditText) findViewById(R.id.et_add_coach_name);
		mIvCoachNameReset = (ImageView) findViewById(R.id.iv_coach_name_reset);
		mEtAddCoachID = (EditText) findViewById(R.id.et_add_coach_id);
		et_cocah_begintime = (Button) findViewById(R.id.et_begintime);
		et_cocah_endtime = (Button) findViewById(R.id.et_endtime);
		mSpCoachType = (Spinner) findViewById(R.id.sp_coach_type);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate: "+getClass().getName() );
		setContentView(R.layout.cover_coach_add);
		initView();
		mSpCoachType.setAdapter(new SpinnerAdapter(CoverCoachAddActivity.this, android.R.layout.simple_spinner_item, typeArray));
		mIvAddCoachQR.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The scan screen opens only after photo permissions are granted; when they are
				// refused no scan starts.
				requestPhotoPermissions(new PermissionCallback() {
					@Override
					public void notGet() {
						ActivityHelper.discard(this);
					}

					@Override
					public void onGet() {
                        Intent intent = new Intent(CoverCoachAddActivity.this,WaikaInputPlayterScanActivity.class);
                        startActivityForResult(intent, GET_COACH_ERWEIMA);
					}
				});
			}
		});
		mIvCoachNameReset.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mEtAddCoachName.setText("");
			}
		});
		// The start-date button opens the picker here; the end-date button opens it through the
		// layout's android:onClick="date".
		et_cocah_begintime.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				date(v);
			}
		});
	}
	
	
	/**
	 * Searches depth first through the view tree and returns the first DatePicker found, or null
	 * when the group is null or holds none.
	 */
	private DatePicker findDatePicker(ViewGroup group) {
		if (group != null) {
			for (int i = 0, j = group.getChildCount(); i < j; i++) {
				View child = group.getChildAt(i);
				if (child instanceof DatePicker) {
					return (DatePicker) child;
				} else if (child instanceof ViewGroup) {
					DatePicker result = findDatePicker((ViewGroup) child);
					if (result != null)
						return result;
				}
			}
		}
		return null;
	}
	/**
	 * Retitles the dialog on every change as year, a string resource, the 1-based month and
	 * another string resource, so a month value of 2 appears as 3. It writes through the
	 * mDateDialog field, so it relies on date() having stored this dialog there.
	 */
	class CustomerDatePickerDialog extends DatePickerDialog {  
	    public CustomerDatePickerDialog(Context context, OnDateSetListener listener, int year, int monthOfYear,  
	            int dayOfMonth) {  
	        super(context, listener, year, monthOfYear, dayOfMonth);  
	    }  
	  
	    @Override  
	    public void onDateChanged(DatePicker view, int year, int month, int day) {  
	        super.onDateChanged(view, year, month, day);  
	        mDateDialog.setTitle(year  
	                + getResources().getString(R.string.bmw_textView14) + (month + 1)  
	                + getResources().getString(R.string.bmw_textView15));  
	     
	    }  
	}  
	
	/**
	 * The button passed in is both the title source and the target of the chosen value, so the
	 * start and end buttons each receive their own result.
	 */
	public void date(final View v) {  
		String title = ((Button) v).getText().toString();
		Calendar c = Calendar.getInstance();  
		
	    int year = 0;  
	    int month = 0;  
	    year = c.get(Calendar.YEAR);  
	    month = c.get(Calendar.MONTH);  
	     
	    // The picker opens on the current year and month with the day fixed to 1. onDateSet writes
	    // the same year-and-month text format the title uses and ignores dayOfMonth.
	    mDateDialog = new CustomerDatePickerDialog(CoverCoachAddActivity.this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				((Button) v).setText(year + getResources().getString(R.string.bmw_textView14) + (monthOfYear + 1) + getResources().getString(R.string.bmw_textView15));
			}
		}, year, month, 1); 
	  
	    mDateDialog.show();
	    // hide the day column so only year and month can be picked
	    DatePicker datepicker = findDatePicker((ViewGroup)mDateDialog.getWindow().getDecorView());
	    // The picker's first child is taken as the row of columns and its third child is the one
	    // hidden. When the picker or that child is absent, the day column stays visible.
	    if(datepicker!=null){
	    	ViewGroup child = (ViewGroup) datepicker.getChildAt(0);
	    	if (child.getChildAt(2)!=null) {
	    		child.getChildAt(2).setVisibility(View.GONE);
	    	}
	    }
	    // Set after show, so the dialog first displays the button's current text and switches to
	    // the date format once the date changes.
	    mDateDialog.setTitle(title);  
	}  
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both codes must equal GET_COACH_ERWEIMA; any other result leaves uid and the fields
		// unchanged.
		if(requestCode== GET_COACH_ERWEIMA && resultCode== GET_COACH_ERWEIMA){
			Bundle bundle=data.getExtras();; 
			uid = bundle.getString("uid");
			if(mThread==null){
				mThread = new DataLoader().setDefaultThreadListener(this);
			}
			// The loader is created on the first scan and reused afterwards; net() and suc() below
			// are its callbacks.
			mThread.client(this);
		}
	}

	@Override
	public Object net() {
		// A thrown NetWorkError is shown as a toast on the UI thread and turned into a null
		// result, which suc() skips, so the fields keep their earlier text.
		try {
			return NetWorkGetter.getCoachNameNew(uid);
		} catch (final NetWorkError e) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastUtils2.show(e.message);
				}
			});
			return null;
		}
	}

	@Override
	public void suc(Object o) {
		com.mivilia.vo.Coach coach=(com.mivilia.vo.Coach) o;
		if(coach!=null){
			mEtAddCoachName.setText(coach.coach_name);
			// The ID field gets the scanned uid rather than a value from the response, and save
			// later reads it back as uid.
			mEtAddCoachID.setText(uid);
		}
	}

	/**
	 * Runs the add request off the UI thread. The begin and end button texts and the type number
	 * are URL-encoded with tool.urlCode before sending.
	 */
	class AddCoachThread extends Thread{
		
		@Override
		public void run() {
			try {
				NetWorkError e = NetWorkGetter.add_user_coach(User.getUid()+"", uid, 
						tool.urlCode(et_cocah_begintime.getText().toString()), 
						tool.urlCode(et_cocah_endtime.getText().toString()),
						tool.urlCode((mSpCoachType.getSelectedItemPosition()+1)+""));
				if(e!=null){
					mHandler.sendMessage(mHandler.obtainMessage(0, e.message));
				}else{
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}
		}
	}
	
	private Dialog loadingDialog;

	public void save(View v){
		Log.e(TAG, "mSpCoachType.getSelectedItemPosition()+1"+(mSpCoachType.getSelectedItemPosition()+1));
		// All four fields must have text after trimming; the ID check uses trimmed text, but uid
		// takes the untrimmed value.
		if(mEtAddCoachName.getText().toString().trim().isEmpty() || mEtAddCoachID.getText().toString().trim().isEmpty() || et_cocah_begintime.getText().toString().trim().isEmpty() || et_cocah_endtime.getText().toString().trim().isEmpty()){
			Toast.makeText(this, R.string.cover_coach_add_none_msg, Toast.LENGTH_SHORT).show();
		}else{
			uid = mEtAddCoachID.getText().toString();
			// With no connection nothing is sent, and no dialog or message is shown here.
			if(NetCheckReceiver.isConn(this)){
				showDialog(this);
				new AddCoachThread().start();
			}			
		}
	}
	
	/**
	 * One dialog is created on first use and then reused. A call while it is already showing does
	 * nothing. The dialog can be cancelled with back but not by touching outside.
	 */
	private void showDialog(Context context){
		if(loadingDialog!=null && loadingDialog.isShowing()){
			return;
		}
		if(loadingDialog==null){
			loadingDialog = LoadingDialog.create(context, "");
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.show();
	}
	private void dismissDialog(){
		if(loadingDialog!=null && loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
	}
	
	/**
	 * Keeps its own reference to the label array, so both the closed view and the drop-down rows
	 * read labels by position.
	 */
	private class SpinnerAdapter extends ArrayAdapter<String>{
		
		Context context; 
		String[] items = new String[] {};
		public SpinnerAdapter(final Context context,
	            final int textViewResourceId, final String[] objects) {
	        super(context, textViewResourceId, objects);
	        this.items = objects;
	        this.context = context;
	    }

	    @Override
	    public View getDropDownView(int position, View convertView, ViewGroup parent) {

	        // Drop-down rows are inflated only when none is recycled, and their text is centred at
	        // size 15.
	        if (convertView == null) {
	            LayoutInflater inflater = LayoutInflater.from(context);
	            convertView = inflater.inflate(
	                    android.R.layout.simple_spinner_dropdown_item, parent, false); 
	        }

	        TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
	        Log.e("position", position+"");
	        tv.setText(items[position]);
	        tv.setGravity(Gravity.CENTER);
	        tv.setTextSize(15);
	        return convertView;
	    }

	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {           
	        if (convertView == null) {
	            LayoutInflater inflater = LayoutInflater.from(context);
	            convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false); 
	        }

	        // The closed spinner's text gets a 3-pixel left margin and size 15, applied on every
	        // call, including to recycled views.
	        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	        ll.setMargins(3, 0, 0, 0);
	        TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
	        tv.setText(items[position]);
	        tv.setTextSize(15);
	        tv.setLayoutParams(ll);

	        return convertView;
	    }
	}
	
}
