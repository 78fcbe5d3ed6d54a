/*
 * Edits or creates a coach certificate record. onCreate fills the form from a Coach passed in the
 * intent. save() checks the name and phone and hands the form values to Set_user_coach, and
 * delete() asks Del_user_coach to remove the record by id. The begin and end buttons open a
 * month-only picker through date(); their text is what date() parses on the next open and what
 * save() submits. Every success callback shows the server message, sets RESULT_OK and closes the
 * screen.
 */
package com.mivilia.cover.coach;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;

import java.util.Calendar;

/**
 * 私教证修改
 *
 */
public class CoverCoachEditActivity extends DefaultActivity{
	/**
	 * Record being edited, or null when the intent carries none. A null record or id 0 means a new
	 * record, and save() then sends coach_id 0.
	 */
	Coach coach ;
	TextView name,phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
 
		setContentView(R.layout.cover_coach_edit);
		name=(TextView) findViewById(R.id.name);
		phone=(TextView) findViewById(R.id.phone );
		
		coach = (Coach) getIntent().getSerializableExtra("coach");
		// For a new record the delete button is hidden, so it is shown only for a non-null coach
		// with a non-zero id.
		if(coach ==null||coach.coach_id==0){
			findViewById(R.id.delete).setVisibility(View.GONE);
		}else{
			name.setText(coach.coach_name);
			// The phone field is filled from coach.coach_phone, and save() sends the field's text.
			phone.setText(coach.coach_phone);
			((Button)findViewById(R.id.begin)).setText(coach.coach_begin_time);
			((Button)findViewById(R.id.end)).setText(coach.coach_end_time);
		}
			 
	}
	@Override
	public void finish(View v) {  
		setResult(RESULT_CANCELED);
		finish();
	}
	 
	/**
	 * 提交/保存
	 * @param v
	 */
	public void save(View v){ 
		String name1 = name.getText().toString();
		Log.e("name", this.name.getText().toString());
		// Name is checked before phone, so when both are empty only the name message appears.
		if(tool.isStrEmpty(name1)){
			mToast.show(this, getResources().getString(R.string.myticket_name_notnull));
			return;
		}  
		if (tool.isStrEmpty(phone.getText().toString())) {
			mToast.show(this, getResources().getString(R.string.phone_no_null));
			return;
		}  
		int coach_id = 0;
		if(coach!=null){
			coach_id = coach.coach_id;
		}
		// Button labels are sent as they stand; an untouched button carries whatever text onCreate
		// or the layout gave it.
		new Set_user_coach(this,new Set_user_coach.CallBack() {
			
			@Override
			public void suc(String message) {
				mToast.show(CoverCoachEditActivity.this, message);
				// RESULT_OK lets the caller tell a save or delete apart from finish(View), which sets
				// RESULT_CANCELED.
				setResult(RESULT_OK);
				finish();
			}
		}, name1,phone.getText().toString(),((Button)findViewById(R.id.begin)).getText().toString() ,((Button)findViewById(R.id.end)).getText().toString(),coach_id);
	}
	
	/**
	 * 删除私教证
	 * @param v
	 */
	public void delete(View v){
 
		// Reads coach.coach_id directly and relies on onCreate hiding the delete button for new
		// records.
		new Del_user_coach(this, new Del_user_coach.CallBack() {
			
			@Override
			public void suc(String message) {
				mToast.show(CoverCoachEditActivity.this, message);
				setResult(RESULT_OK);
				finish();
			}
		}, coach.coach_id);
		

	}
	CustomerDatePickerDialog mDialog;

	public void date(final View v){
	    // The button's own label is the starting point. An empty label or the literal 至今 falls
	    // back to the current year and month.
	    String date=((Button)v).getText().toString();
	    Calendar c = Calendar.getInstance();
	    //实例化DatePickerDialog对象2参数对象设置监听  
	    int year = c.get(Calendar.YEAR);
	    // Calendar months are 0-based, so month is held 1-based here and turned back with month-1
	    // when the dialog is built.
	    int month =c.get(Calendar.MONTH)+1;
	    if (!tool.isStrEmpty(date)&&!date.equalsIgnoreCase("至今")) {
	    	// Expects a label of year digits, the 年 character, month digits, then one trailing
	    	// character. For 2015年3月, n is 4, year parses 2015 and substring(5, 6) gives month 3.
	    	// Other shapes throw NumberFormatException or StringIndexOutOfBoundsException.
	    	int n=date.indexOf("年"); 
	    	year=Integer.parseInt(date.substring(0, n));
	    	month=Integer.parseInt(date.substring(n+1,date.length()-1));;
		} 
	     // Day is fixed at 1 because only year and month are picked.
	     mDialog=new CustomerDatePickerDialog(this,
	            new DatePickerDialog.OnDateSetListener() {
	        // The listener gets a 0-based month, so month+1 writes the 1-based value between two
	        // string resources into the label that date() parses later.
	        @Override
	        public void onDateSet(DatePicker view, int year, int month, int day) {
	            ((Button)v).setText(year+getResources().getString(R.string.bmw_textView14)+(month+1)+getResources().getString(R.string.bmw_textView15));
	        	}
	    	}, year, month-1, 1);
	     //展示出对话框
	     mDialog.show();
	     //隐藏日期选择器中的“日”一栏
	     DatePicker dp = findDatePicker((ViewGroup) mDialog.getWindow().getDecorView());
	     // The view hidden is chosen only by child position: index 2 under the picker's first
	     // child, or, when that slot is absent, index 2 under that first child's own first child.
	     if (dp != null) {
			View item_1 = ((ViewGroup) dp.getChildAt(0)).getChildAt(2);
			ViewGroup child_2 =(ViewGroup) dp.getChildAt(0);
			if (item_1==null) {
		    		child_2 =(ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0);
			}
			View item_2 = ((ViewGroup) child_2).getChildAt(2);
			item_2.setVisibility(View.GONE);
	    	 }
	     // The title starts as the label text and is then kept current by onDateChanged.
	     mDialog.setTitle(date);
	}
	  
	/**
	 * Retitles through the outer mDialog field rather than this, so it assumes it is the dialog
	 * most recently opened by date().
	 */
	class CustomerDatePickerDialog extends DatePickerDialog {
	 
	        public CustomerDatePickerDialog(Context context, OnDateSetListener callBack,
	                int year, int monthOfYear, int dayOfMonth) {
	            super(context, callBack, year, monthOfYear, dayOfMonth);
	         
	        }
	 
	        /**
	         * Month is 0-based here as well, hence month+1 in the title.
	         */
	        @Override
	        public void onDateChanged(DatePicker view, int year, int month, int day) {
	            super.onDateChanged(view, year, month, day);
	            mDialog .setTitle(year+getResources().getString(R.string.bmw_textView14)+(month+1)+getResources().getString(R.string.bmw_textView15));
	        }
	    }
 
	/**
	 * Depth-first search of the view tree that returns the first DatePicker found. It returns null
	 * for a null group or a tree without one.
	 */
	private DatePicker findDatePicker(ViewGroup viewGroup) {
		DatePicker datePicker = null;
		if (viewGroup != null) {
			for (int i = 0, count = viewGroup.getChildCount(); i < count; i++) {
				View child = viewGroup.getChildAt(i);
				if (child instanceof DatePicker) {
					datePicker = (DatePicker) child;
					break;
				}
				if (child instanceof ViewGroup) {
					datePicker = findDatePicker((ViewGroup) child);
					if (datePicker != null) {
						break;
					}
				}
			}
		}
		return datePicker;
	}
	
}
