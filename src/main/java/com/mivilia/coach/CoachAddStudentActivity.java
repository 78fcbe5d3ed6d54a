/*
 * Form for adding a student, or a coach, by ID with optional name, phone and a teaching period,
 * and for filling it from a scanned QR code. The launching intent's type picks the mode and must
 * be present, since onCreate, submit and submitData call equals on it: "coach" reads coach_uid and
 * submits every field through user_add, while "add" reads user_type, hides the name, phone and
 * period rows and submits only the ID through player_much_add. In "add" mode a user_type of "1"
 * changes the labels to coach wording. For a scan, scanQR asks for photo permissions and opens the
 * scanner; onActivityResult takes the returned uid, getStuInfo fetches that profile and
 * setStudentInfo copies it into the fields. The period buttons open a year-and-month picker whose
 * choice becomes the button text that submitData sends.
 */
package com.mivilia.coach;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lornenex.baselib.mvp.activitys.ActivityHelper;
import com.lornenex.baselib.mvp.activitys.PermissionCallback;
import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.bean.QRStudentInfoBean;
import com.mivilia.info.ResultInfo;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.waika2015.WaikaInputPlayterScanActivity;

import java.util.Calendar;

/**
 * 教练 - 添加学员
 */
public class CoachAddStudentActivity extends DefaultActivity implements
		View.OnClickListener {

	private ImageView mIvAddStudentQR, mIvResetIcon;
	private ImageView mIvBack;

	private EditText mEtStudentName, mEtStudentID, mEtStudentTel;
	private Button mBtnBeginTime, mBtnEndTime, mBtnSubmit;
	/**
	 * Used as the request code, and the scanner must also return it as the result code for
	 * onActivityResult to accept the scan.
	 */
	public static final int GET_STUDENT_ERWEIMA = 20;
	private CustomerDatePickerDialog mDateDialog;
	/**
	 * Both ids stay "0" until the coach intent extra or a QR scan supplies them.
	 */
	private String coach_uid = "0";
	private String uid = "0";
	/**
	 * Set only in "add" mode; when non-empty, initView hides the name, phone and period rows.
	 */
	private String userType;
	private DataLoader scanQRThread, addStuThread;
	private NetWorkError workError;
	private QRStudentInfoBean studentInfoBean;
	private RelativeLayout name,tel,timeTeach;

	public CoachAddStudentActivity() {
		scanQRThread = new DataLoader();
		addStuThread = new DataLoader();
	}

	/**
	 * 对控件中的数据进行赋值
	 *
	 * @param target Button控件
	 */
	private void chooseData(View target) {

		// Only called from the two period buttons, so the cast holds; the button's text is used as
		// the dialog title.
		final Button b = (Button) target;
		String title = b.getText().toString();
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);

		// Starts at the current year and month with day 1; months from DatePicker are zero-based,
		// so picking March (monthOfYear 2) writes "<year>-3".
		mDateDialog = new CustomerDatePickerDialog(this,new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
								  int dayOfMonth) {

				b.setText(year + "-" + (monthOfYear + 1));

			}
		}, year, month, 1);
		mDateDialog.show();

		// Searched only after show(), when the dialog's view tree has been built.
		DatePicker mDatePicker = findDatePicker((ViewGroup) mDateDialog.getWindow().getDecorView());

		// 隐藏日的选择列,只保留年和月
		if (mDatePicker!=null){
			// Hides the third child of the picker's first child, the day column in the layouts
			// this targets; if that index is empty it looks one level deeper under the first
			// grandchild, and does nothing if neither exists.
			View dayView = ((ViewGroup) mDatePicker.getChildAt(0)).getChildAt(2);
			ViewGroup rl = (ViewGroup) mDatePicker.getChildAt(0);
			if (dayView != null){
				rl.getChildAt(2).setVisibility(View.GONE);
			}else{
				View nestedDayView = ((ViewGroup) rl.getChildAt(0)).getChildAt(2);
				if (nestedDayView != null){
					nestedDayView.setVisibility(View.GONE);
				}
			}
		}
		mDateDialog.setTitle(title);


	}


	//递归获取当前dialog的DatePicker
	private DatePicker findDatePicker(ViewGroup group) {
		// Depth-first search that returns the first DatePicker found, or null when the tree has
		// none.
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




	private void getStuInfo() {
		scanQRThread.setDefaultThreadListener(new DataLoader.DataCallback() {
			@Override
			public Object net() {
				return NetWorkGetter.user_erweima(uid);
			}

			@Override
			public void suc(Object obj) {
				// Any server message is shown, then setStudentInfo fills the fields only when the
				// returned error code is 0.
				studentInfoBean = (QRStudentInfoBean) obj;
				if (!tool.isStrEmpty(studentInfoBean.message)) {
					Toast.makeText(CoachAddStudentActivity.this,
							studentInfoBean.message, Toast.LENGTH_SHORT).show();
				}
				setStudentInfo();
			}

		}).client(this);
	}

	private void initView() {
		mIvBack = (ImageView) findViewById(R.id.mIvBack);

		mIvAddStudentQR = (ImageView) findViewById(R.id.mIvAddStudentQR);
		mIvResetIcon = (ImageView) findViewById(R.id.mIvResetIcon);
		mEtStudentName = (EditText) findViewById(R.id.mEtStudentName);
		mEtStudentID = (EditText) findViewById(R.id.mEtStudentID);
		mEtStudentTel = (EditText) findViewById(R.id.mEtStudentTel);
		mBtnBeginTime = (Button) findViewById(R.id.mBtnBeginTime);
		mBtnEndTime = (Button) findViewById(R.id.mBtnEndTime);
		mBtnSubmit = (Button) findViewById(R.id.mBtnSubmit);
		timeTeach = (RelativeLayout)findViewById(R.id.time_teach);
		tel = (RelativeLayout)findViewById(R.id.tel);
		name = (RelativeLayout)findViewById(R.id.name);
		if (!tool.isStrEmpty(userType)){
			timeTeach.setVisibility(View.GONE);
			tel.setVisibility(View.GONE);
			name.setVisibility(View.GONE);
		}

	}

	private void scanQR() {
		requestPhotoPermissions(new PermissionCallback() {
			@Override
			public void notGet() {
				// Passes the callback object itself, not the activity, to the helper.
				ActivityHelper.discard(this);
			}

			@Override
			public void onGet() {
				Intent intent = new Intent(CoachAddStudentActivity.this,
						WaikaInputPlayterScanActivity.class);
				// The scanner's answer comes back through onActivityResult with this request code.
				startActivityForResult(intent, GET_STUDENT_ERWEIMA);
			}
		});
	}

	private void setListener() {
		mIvBack.setOnClickListener(this);
		mIvAddStudentQR.setOnClickListener(this);
		mIvResetIcon.setOnClickListener(this);
		mBtnBeginTime.setOnClickListener(this);
		mBtnEndTime.setOnClickListener(this);
		mBtnSubmit.setOnClickListener(this);
	}

	/**
	 * 提交
	 */
	private void submit() {

		// Name is required only in "coach" mode; an empty ID fails in "add" mode, while in "coach"
		// mode it passes if a phone is given. For example, an empty ID with a phone number in
		// "coach" mode is sent on.
		if (tool.isStrEmpty(mEtStudentName.getText().toString())
				&& getIntent().getType().equals("coach")) {
			Toast.makeText(CoachAddStudentActivity.this, "请输入学员姓名",
					Toast.LENGTH_LONG).show();
			return;
		}
		if (tool.isStrEmpty(mEtStudentID.getText().toString())){
			if (getIntent().getType().equals("add")){
				mToast.show(CoachAddStudentActivity.this,"学员ID不能为空");
				return;
			}else{
				if (tool.isStrEmpty(mEtStudentTel.getText().toString())) {
					Toast.makeText(CoachAddStudentActivity.this,
							"学员ID和学员电话至少填写一项", Toast.LENGTH_LONG).show();
					return;
				}
			}
		}
		submitData();
	}

	private void submitData() {
		if (getIntent().getType().equals("coach")) {
			addStuThread.setDefaultThreadListener(new DataLoader.DataCallback() {
				@Override
				public Object net() {
					return NetWorkGetter.user_add(
							tool.urlCode(mEtStudentID.getText().toString()),
							tool.urlCode(coach_uid),
							tool.urlCode(mBtnBeginTime.getText().toString()),
							tool.urlCode(mBtnEndTime.getText().toString()),
							tool.urlCode(mEtStudentName.getText().toString()),
							tool.urlCode(mEtStudentTel.getText().toString()));
				}

				@Override
				public void suc(Object obj) {
					workError = (NetWorkError) obj;
					// The server message is shown whether or not the add succeeded.
					if (!tool.isStrEmpty(workError.message)) {
						Toast.makeText(CoachAddStudentActivity.this,
								workError.message, Toast.LENGTH_LONG).show();
					}
					// An error string ending in "0", such as "0", counts as success; result code 1
					// tells the caller to refresh, and any other value keeps the form open.
					if (workError.error.endsWith("0")) {
						setResult(1);
						finish();
					}
				}
			}).client(this);
		}else if (getIntent().getType().equals("add")){
			new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
				@Override
				public Object net() {
					// Sends the current user's uid, the entered ID and userType; name, phone and
					// period are not sent in this mode.
					return NetWorkGetter.player_much_add(User.getUidString(),
							tool.urlCode(mEtStudentID.getText().toString()),
							userType);
				}

				@Override
				public void suc(Object obj) {
					ResultInfo resultInfo = (ResultInfo) obj;
					mToast.show(CoachAddStudentActivity.this,resultInfo.message);
					// Finishes after showing the message, whatever the outcome.
					finish();
				}
			}).client(this);

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Extras must contain "uid"; that uid replaces any earlier one and triggers the profile
		// fetch.
		if (requestCode == GET_STUDENT_ERWEIMA
				&& resultCode == GET_STUDENT_ERWEIMA) {
			uid = data.getExtras().getString("uid");
			getStuInfo();
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.mIvBack) {// 返回
			finish();

		} else if (id == R.id.mIvAddStudentQR) {// 二维码
			scanQR();

		} else if (id == R.id.mIvResetIcon) {// 清空姓名
			mEtStudentName.setText("");

		} else if (id == R.id.mBtnBeginTime || id == R.id.mBtnEndTime) {// 选择时间
			chooseData(v);

		} else if (id == R.id.mBtnSubmit) {// 提交
			submit();

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coach_add_student);
		Intent intent = getIntent();
		if (intent.getType().equals("add")){
			userType = getIntent().getStringExtra("user_type");
			Log.e("拿到的user_type",userType);
		}else if (intent.getType().equals("coach")){
			coach_uid = getIntent().getStringExtra("coach_uid");
			Log.e("拿到的coach_uid",coach_uid);
		}
		initView();
		// In "add" mode user_type must be present, because equals is called on it here and it is
		// logged above.
		if (intent.getType().equals("add") && userType.equals("1")){
			((TextView)findViewById(R.id.title)).setText("添加教练");
			((TextView)findViewById(R.id.tv_yuanmima11)).setText("教练姓名");
			((TextView)findViewById(R.id.tv_yuanmima111)).setText("教练ID");
			((TextView)findViewById(R.id.tishi)).setText("点击扫描二维码添加教练信息");
		}
		setListener();

	}

	/**
	 * Date dialog whose title tracks the spinners, showing the year and the month (plus one)
	 * joined by two string resources.
	 */
	class CustomerDatePickerDialog extends DatePickerDialog {

		public CustomerDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
			super(context, callBack, year, monthOfYear, dayOfMonth);
		}

		@Override
		public void onDateChanged(DatePicker view, int year, int month, int day) {
			super.onDateChanged(view, year, month, day);
			// mDateDialog is this same dialog, since chooseData assigns it before show(), so the
			// title updates as the user scrolls.
			mDateDialog.setTitle(year + getResources().getString(R.string.bmw_textView14) + (month + 1) + getResources().getString(R.string.bmw_textView15));
		}
	}

	protected void setStudentInfo() {
		// A non-zero error leaves the form unchanged; on success the ID field gets the scanned
		// user's uid.
		if (studentInfoBean.error == 0) {
			mEtStudentName.setText(studentInfoBean.data.realname);
			mEtStudentID.setText(studentInfoBean.data.uid);
			mEtStudentTel.setText(studentInfoBean.data.mobile);
		}
	}


}
