/*
 * Registers a coach account. The screen gathers personal details, a verification code, a teaching
 * year, a level, specialties, certifying bodies, a country, a birth date and two images, then
 * posts them all in one request. On creation it picks a country-name array by locale and fetches
 * the level and specialty lists, turning the specialties into checkboxes built at run time.
 * Pickers for country, level, year and birth date write their choices into text views or into the
 * fields cid and mJiaolianLevelCanShu, which comment() later reads. The certificate photo comes
 * from a camera or gallery intent, passes through a cropper and is downsampled if large; its file
 * path is stored as the ImageView's tag, and the avatar path is read the same way from the
 * inherited icon's tag.
 */
package com.mivilia.usercenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lornenex.cropper.CropperActivity;
import com.lornenex.Super.DefaultThread;
import com.lornenex.Super.DefaultThread.DefaultThreadListener;
import com.lornenex.supers.ImageSelectActivity;
import com.lornenex.supers.ImageSelectActivity.ImageSelectListener;
import com.lornenex.mycamera.NewCameraActivity;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.R;
import com.mivilia.teach.TeachLevelShanchang;
import com.mivilia.tool.CountryTool;
import com.mivilia.tool.bitmapTool;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.view.wheelview.ScreenInfo;
import com.mivilia.view.wheelview.WheelMain;
import com.mivilia.view.wheelview.widget.MyAlertDialog;
import com.mivilia.waika2015.Globals;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TeachJiaoLianZhuCeActivity extends ImageSelectActivity implements ImageSelectListener,OnClickListener {

	private EditText mETRealname;
	private CheckBox mCbRenZhengJiGou1;
	private CheckBox mCbRenZhengJiGou2;
	private EditText mETRenZhengJiGou;
	private EditText mETUserClub;
	private EditText mETUserIntro;
	private EditText mETPhoneNumber;
	private EditText mETYanZhengMa;

	private TextView mTVZhiJiaoNianFen;
	private TextView mTVComment;
	private TextView mTVJiaoLianLevel;
	private EditText mEtIdcard;
	private TextView mTvBirth;
	private Button mBtYanZhengMa;

	/**
	 * Level display names; after the fetch it also holds a trailing cancel entry, so it is one
	 * longer than jiaolian_level_canshu.
	 */
	private List<String> jiaolian_level;
	/**
	 * Level ids, index-aligned with jiaolian_level; the chosen one is copied into
	 * mJiaolianLevelCanShu.
	 */
	private List<String> jiaolian_level_canshu;
	private List<String> jiaolian_shanchang;
	/**
	 * Specialty ids, index-aligned with jiaolian_shanchang and with the checkboxes added to
	 * mLLJiaoLianShanchangList.
	 */
	private List<String> jiaolian_shanchang_canshu;
	/**
	 * Ids of the ticked specialties, rebuilt on each submit.
	 */
	private List<String> jiaolian_shanchang_list;
	private TeachLevelShanchang teachLevelShanchang;
	private TextView mTvCountry;
	private String[] country;
	private String[] countryID;
	private ListView mLvCountryList;
	private TextView mTvCancle;
	private AlertDialog dialog;
	private CountryTool countryTool;
	private ListCountryAdapter countryAdapter;
	/**
	 * Sex code sent to the server: "1" for the man button, "2" for the woman button, set in
	 * comment().
	 */
	private String mSex = "1";
	private String mTouXiangPath;
	private String mJianLianZhengJianPath;
	/**
	 * Upload map from form key to local file path, filled in comment() with the avatar and
	 * certificate paths.
	 */
	private final Map<String, String> files = new HashMap<String, String>();
	private EditText mETJianLianCardNumber;
	/**
	 * Certifying bodies gathered on each submit from the two checkboxes and the free-text field.
	 */
	private List<String> renzheng_jigou_list = new ArrayList<String>();
	/**
	 * Stays empty until a level is picked, and is sent as is even when empty.
	 */
	private String mJiaolianLevelCanShu = "";
	private RadioButton mRBMan;
	private RadioButton mRBWoman;
	private ImageView mIVJiaoLianZhengJian;
	private RelativeLayout mRLChooseYearsLayout;
	private ListYearAdapter adapter;
	private ListView mLVYearList;
	private TextView mCancleChooseYear;
	private WheelMain wheelMain;
	/**
	 * Pattern used to parse the wheel's time string back into a Date when the birthday is checked.
	 */
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private LinearLayout mLLJiaoLianShanchangList;
	/**
	 * Country id sent on submit; it keeps "0" until a row in the country list is tapped.
	 */
	private String cid = "0";
	/**
	 * Checked in setPicToView_lijing: while null, the picked certificate image goes straight into
	 * mIVJiaoLianZhengJian.
	 */
	ImageSelectListener imageSelectListener;
	/**
	 * Size threshold in kilobytes above which a cropped image is decoded with a sample size and
	 * saved back over its file.
	 */
	int max_size = 250;

	/**
	 * Binds the views, loads the country arrays, creates the level and specialty lists, starts
	 * their fetch and wires the click listeners. The lists must exist before
	 * getJiaoLianLevelAndShangChang runs, because its callback appends to them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_teach_jiao_lian_zhu_ce);
		MobclickAgent.onEvent(this,"Certified_Coach");
		Log.e("TeachJiaoLianZhuCeActivity", "TeachJiaoLianZhuCeActivity");

		countryTool = new CountryTool();

		// English locales get the English names; every other language gets the Chinese array.
		// countryID is shared by both, so a list position maps to the same id either way.
		Locale locale = getResources().getConfiguration().locale;
		if (locale.getLanguage().equalsIgnoreCase("en")) {
			country = countryTool.getCountrysEN();
		}else {
			country = countryTool.getCountrysZH();
		}
		countryID = countryTool.getCountrysID();


		initView();

		jiaolian_level = new ArrayList<String>();
		jiaolian_level_canshu = new ArrayList<String>();
		jiaolian_shanchang = new ArrayList<String>();
		jiaolian_shanchang_canshu = new ArrayList<String>();
		jiaolian_shanchang_list = new ArrayList<String>();

		getJiaoLianLevelAndShangChang();

		mTVComment.setOnClickListener(this);

		adapter = new ListYearAdapter();
		mLVYearList.setAdapter(adapter);

		mTVZhiJiaoNianFen.setOnClickListener(this);
		mTVJiaoLianLevel.setOnClickListener(this);
		mBtYanZhengMa.setOnClickListener(this);
		mCancleChooseYear.setOnClickListener(this);
		mTvCountry.setOnClickListener(this);
		mTvBirth.setOnClickListener(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Reports the resumed page to the analytics library; onPause reports the matching pause.
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Loads the coach levels and specialties. The listener's net() performs the request and suc()
	 * receives the returned object, casts it to TeachLevelShanchang and copies the names and ids
	 * into the parallel lists.
	 */
	private void getJiaoLianLevelAndShangChang() {

		new DefaultThread()
		.setDefaultThreadListener(new DefaultThreadListener() {

			@Override
			public void suc(Object object) {
				teachLevelShanchang = (TeachLevelShanchang) object;

				for (int i = 0; i < teachLevelShanchang.data.jiaolian_level.size(); i++) {
					jiaolian_level.add(teachLevelShanchang.data.jiaolian_level.get(i).dict_name);
					jiaolian_level_canshu.add(teachLevelShanchang.data.jiaolian_level.get(i).dict_id);
				}
				// A cancel entry goes after the server levels. chooseJianlianLevel treats indexes
				// below the size of jiaolian_level_canshu as levels and the last index as cancel.
				jiaolian_level.add("取消");


				for (int i = 0; i < teachLevelShanchang.data.jiaolian_shanchang.size(); i++) {
					jiaolian_shanchang.add(teachLevelShanchang.data.jiaolian_shanchang.get(i).dict_name);
					jiaolian_shanchang_canshu.add(teachLevelShanchang.data.jiaolian_shanchang.get(i).dict_id);
				}
				// jiaolian_level always holds at least the cancel entry at this point, so get(0)
				// has an element even when the server sends no levels.
				if (jiaolian_level != null) {
					Log.e("jiaolian_level", jiaolian_level.get(0));
				}

				if (jiaolian_shanchang != null && !jiaolian_shanchang.isEmpty()) {
					Log.e("jiaolian_shanchang", jiaolian_shanchang.get(0));
				}

				// One weighted checkbox per specialty, with view id equal to its index. comment()
				// later reads child i of the layout as the box for
				// jiaolian_shanchang_canshu.get(i), so the boxes must stay in this order.
				for (int i = 0; i < jiaolian_shanchang.size(); i++) {

					LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(0,  LinearLayout.LayoutParams.WRAP_CONTENT,1);
					CheckBox cb = new CheckBox(TeachJiaoLianZhuCeActivity.this);  
					cb.setId(i);
					cb.setButtonDrawable(R.drawable.jidi_new_checkbox);
					cb.setText(jiaolian_shanchang.get(i));
					cb.setLayoutParams(ll);
					mLLJiaoLianShanchangList.addView((CheckBox) cb);
				}
			}

			@Override
			public Object net() {

				return NetWorkGetter.get_jiaolian_level_shanchang("");
			}
		})
		.client(this);
	}

	@SuppressLint("CutPasteId")
	private void initView() {

		mTVComment = (TextView) findViewById(R.id.tv_comment);
		mETRealname = (EditText) findViewById(R.id.et_realname);

		mRBMan = (RadioButton) findViewById(R.id.rg_man);
		mRBMan.setSelected(true);
		mRBWoman = (RadioButton) findViewById(R.id.rg_woman);

		mETPhoneNumber = (EditText) findViewById(R.id.phone_number);
		mETYanZhengMa = (EditText) findViewById(R.id.et_yanzhengma);
		mBtYanZhengMa = (Button) findViewById(R.id.btn_get_yanzhengma);

		mTVZhiJiaoNianFen = (TextView) findViewById(R.id.tv_zhijiaonianfen);
		icon = (ImageView) findViewById(R.id.iv_add_touxiang);

		mIVJiaoLianZhengJian = (ImageView) findViewById(R.id.iv_add_jiaolian_zhengjian);

		mETJianLianCardNumber = (EditText) findViewById(R.id.et_jiaolian_card_number);

		mCbRenZhengJiGou1 = (CheckBox) findViewById(R.id.checkBox1);
		mCbRenZhengJiGou2 = (CheckBox) findViewById(R.id.checkBox2);
		mETRenZhengJiGou = (EditText) findViewById(R.id.et_renzhengjigou);

		mTVJiaoLianLevel = (TextView) findViewById(R.id.tv_jiaolian_level);

		mLLJiaoLianShanchangList = (LinearLayout) findViewById(R.id.ll_jiaolian_shanchang_list);


		mETUserClub = (EditText) findViewById(R.id.et_user_club);
		mETUserIntro = (EditText) findViewById(R.id.et_intro);

		mLVYearList = (ListView) findViewById(R.id.lv_listview_year);
		mRLChooseYearsLayout = (RelativeLayout) findViewById(R.id.rl_choose_year);
		mCancleChooseYear = (TextView) findViewById(R.id.quxiao_year_choose);

		mTvCountry = (TextView) findViewById(R.id.tv_country);
		mEtIdcard = (EditText) findViewById(R.id.et_idcard);
		mTvBirth = (TextView) findViewById(R.id.tv_birth);

	}

	/**
	 * Requests a verification code for the URL-encoded phone number and shows the server's message
	 * from the returned NetWorkError. The number is not checked for emptiness here.
	 */
	public void getYanZhengMa(){

		new DefaultThread()
		.setDefaultThreadListener(new DefaultThreadListener() {

			@Override
			public void suc(Object object) {
				NetWorkError netWorkError = (NetWorkError) object;
				mToast.show(TeachJiaoLianZhuCeActivity.this, netWorkError.message);
			}

			@Override
			public Object net() {
				return NetWorkGetter.get_yanzhengma(tool.urlCode(mETPhoneNumber.getText().toString()), "", "", "");
			}
		})
		.client(this);
	}

	/**
	 * Routes each registered view to its picker or action. The avatar and certificate images are
	 * not in this switch; they use add_touxiang and add_jiaolian_zhengjian.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.tv_comment :
			comment();
			break;

			case R.id.btn_get_yanzhengma :
			getYanZhengMa();
			break;

			case R.id.tv_country :
			chooseCountry();
			break;

			case R.id.tv_birth :
			chooseBirthday();
			break;

			case R.id.tv_zhijiaonianfen :
			chooseYears();
			break;
			case R.id.tv_jiaolian_level :
			chooseJianlianLevel();
			break;

			case R.id.quxiao_year_choose :
			cancleChooseYear();
			break;

			default :
			break;
		}
	}

	/**
	 * Shows a wheel date picker that opens on today. Save writes the chosen date to mTvBirth only
	 * if it is not after today; otherwise a toast is shown and the field is left unchanged.
	 */
	private void chooseBirthday() {
		View timepickerview1 = LayoutInflater.from(this).inflate(R.layout.timepicker,null);
		ScreenInfo screenInfo1 = new ScreenInfo(this);
		wheelMain = new WheelMain(timepickerview1);
		wheelMain.screenheight = screenInfo1.getHeight();

		Calendar calendar1 = Calendar.getInstance();
		final int year1 = calendar1.get(Calendar.YEAR);
		int month1 = calendar1.get(Calendar.MONTH);
		int day1 = calendar1.get(Calendar.DAY_OF_MONTH);

		wheelMain.initDateTimePicker(year1, month1, day1);

		MyAlertDialog dialog = new MyAlertDialog(this)
			.builder()
			.setTitle(getResources().getString(R.string.register_select_the_date_of_birth))
			.setView(timepickerview1)
			.setNegativeButton(getResources().getString(R.string.cancle), new OnClickListener() {

				@Override
				public void onClick(View v) {

				}
			})
			.setPositiveButton(getResources().getString(R.string.save), new OnClickListener() {

				@Override
				public void onClick(View v) {
					Date date;
					try {
						date = dateFormat.parse(wheelMain.getTime());

						Log.e("date.getYear()", "" + (date.getYear() + 1900));
						Log.e("Calendar.getInstance().get(Calendar.YEAR))", "" + Calendar.getInstance().get(Calendar.YEAR));

						Log.e("date.getMonth()", "" + date.getMonth());
						Log.e("Calendar.getInstance().get(Calendar.MONTH))", "" + Calendar.getInstance().get(Calendar.MONTH));

						Log.e("wheelMain.mDay", "" + wheelMain.mDay);
						Log.e("Calendar.getInstance().get(Calendar.DAY_OF_MONTH))", "" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH));


		                 if ((date.getYear() + 1900) < Calendar.getInstance().get(Calendar.YEAR)) {
        					mTvBirth.setText(wheelMain.getTime());
       					}else if ((date.getYear() + 1900) == Calendar.getInstance().get(Calendar.YEAR)) {
       						if (date.getMonth() < Calendar.getInstance().get(Calendar.MONTH)) {
								mTvBirth.setText(wheelMain.getTime());
							}else if (date.getMonth() == Calendar.getInstance().get(Calendar.MONTH)) {
								if ((wheelMain.mDay) <= (Calendar.getInstance().get(Calendar.DAY_OF_MONTH))) {
									mTvBirth.setText(wheelMain.getTime());
								}else {
	       							Toast.makeText(TeachJiaoLianZhuCeActivity.this, "出生年月不能大于当前时间", Toast.LENGTH_SHORT).show();
								}
							}else {
       							Toast.makeText(TeachJiaoLianZhuCeActivity.this, "出生年月不能大于当前时间", Toast.LENGTH_SHORT).show();
							}
        				}else {
        					Toast.makeText(TeachJiaoLianZhuCeActivity.this, "出生年月不能大于当前时间", Toast.LENGTH_SHORT).show();
        				}

					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
			});
			dialog.show();
		}

		/**
		 * Opens a dialog listing the country names. A tap stores the matching countryID entry in
		 * cid, shows the name and closes the dialog; the cancel text closes it without changes.
		 */
		private void chooseCountry() {

			View view = LayoutInflater.from(this).inflate(R.layout.teach_zhuce_country_list, null);
			dialog = new AlertDialog.Builder(this).setView(view).show();
			mLvCountryList = (ListView) view.findViewById(R.id.lv_country_list);
			mTvCancle = (TextView) view.findViewById(R.id.tv_country_cancle);

			countryAdapter = new ListCountryAdapter();
			mLvCountryList.setAdapter(countryAdapter);

			mLvCountryList.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					cid = countryID[position];
					mTvCountry.setText(country[position]);
					Log.e("xuanzedeguoji***********4444444444444444444************", cid);
					dialog.dismiss();
				}
			});

			mTvCancle.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}

		private void cancleChooseYear() {
			mRLChooseYearsLayout.setVisibility(View.GONE);
		}

		/**
		 * Lists the levels plus the trailing cancel entry. A tap below the id count selects that
		 * level, and the last index only dismisses the dialog.
		 */
		private void chooseJianlianLevel() {


			final String[] array = jiaolian_level.toArray(new String[jiaolian_level.size()]);

			new AlertDialog.Builder(this).setItems(array, new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					// The expression yields 0 for any real level index and 4 for the cancel index.
					// For example, with three server levels, which 0 to 2 map to case 0 and which
					// 3 maps to case 4.
					switch (which < jiaolian_level_canshu.size() ? 0 : 4) {
						case 0 :
						mTVJiaoLianLevel.setText(array[which]);
						mJiaolianLevelCanShu = jiaolian_level_canshu.get(which);
						break;
						case 1 :
						mTVJiaoLianLevel.setText(array[which]);
						mJiaolianLevelCanShu = jiaolian_level_canshu.get(which);
						break;

						case 2 :
						mTVJiaoLianLevel.setText(array[which]);
						mJiaolianLevelCanShu = jiaolian_level_canshu.get(which);
						break;

						case 3 :
						mTVJiaoLianLevel.setText(array[which]);
						mJiaolianLevelCanShu = jiaolian_level_canshu.get(which);
						break;

						case 4 :
						dialog.dismiss();
						break;

						default :
						break;
					}
				}
			}).show();
		}


		/**
		 * Shows the inline year list instead of a dialog. A tap writes the year into the
		 * teaching-year field and hides the layout again.
		 */
		private void chooseYears() {
			// Hides the keyboard before the year list covers the form, but only when the
			// window's soft input mode is unspecified.
			if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
			}
			mRLChooseYearsLayout.setVisibility(View.VISIBLE);
			// getYears() has 101 entries, so this scrolls to index 50, the year 2000.
			mLVYearList.setSelection(getYears().size()/2);

			mLVYearList.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

					TextView viewById = (TextView) findViewById(R.id.tv_zhijiaonianfen);
					viewById.setText(getYears().get(position));
					mRLChooseYearsLayout.setVisibility(View.GONE);
				}
			});
		}

		/**
		 * Validates the form and submits the registration. It checks in order: a sex button is
		 * checked, eight text fields are non-empty, the avatar tag is set, then the certificate
		 * tag is set. Any failure shows the same toast and stops there; only after all pass does
		 * it build the lists and start the upload.
		 */
		private void comment() {

//当性别为“男”时

		if (mRBMan.isChecked()) {
			mSex = "1";
		}else if(mRBWoman.isChecked()){
			mSex = "2";
		}else {
			Toast.makeText(this, "请完善必填信息", Toast.LENGTH_SHORT).show();
			return;
		}

		// The teaching year and birth date are text views filled by the pickers, so they count as
		// empty until a choice has been made.
		if (tool.isStrEmpty(mETRealname.getText().toString().trim())
			|| tool.isStrEmpty(mETPhoneNumber.getText().toString().trim())
			|| tool.isStrEmpty(mETYanZhengMa.getText().toString().trim())
			|| tool.isStrEmpty(mTvCountry.getText().toString().trim())
			|| tool.isStrEmpty(mEtIdcard.getText().toString().trim())
			|| tool.isStrEmpty(mTvBirth.getText().toString().trim())
			|| tool.isStrEmpty(mTVZhiJiaoNianFen.getText().toString().trim())
			|| tool.isStrEmpty(mETJianLianCardNumber.getText().toString().trim())
			) {
			Toast.makeText(this, "请完善必填信息", Toast.LENGTH_SHORT).show();
	}else{
		// The image tags hold local file paths set when an image is chosen; a null tag means no
		// image has been picked yet.
		if (icon.getTag() == null || icon.getTag() == "") {
			Toast.makeText(this, "请完善必填信息", Toast.LENGTH_SHORT).show();
	}else{
		mTouXiangPath = icon.getTag().toString();
		files.put("touxiang_pic", mTouXiangPath);
		Log.e("param-----", files.toString());

		if (mIVJiaoLianZhengJian.getTag() == null || mIVJiaoLianZhengJian.getTag() == "") {
			Toast.makeText(this, "请完善必填信息", Toast.LENGTH_SHORT).show();
	}else{
		mJianLianZhengJianPath = mIVJiaoLianZhengJian.getTag().toString();
		files.put("jiaolian_card_photo", mJianLianZhengJianPath);
		Log.e("param-----", files.toString());
		// Both lists are cleared first so repeated submits don't carry over entries from an
		// earlier attempt.
		renzheng_jigou_list.clear();
		jiaolian_shanchang_list.clear();
		if (mCbRenZhengJiGou1.isChecked()) {
			renzheng_jigou_list.add("中高协");
		}
		if (mCbRenZhengJiGou2.isChecked()) {
			renzheng_jigou_list.add("PGA");
		}
		if (!tool.isStrEmpty(mETRenZhengJiGou.getText().toString())) {
			renzheng_jigou_list.add(mETRenZhengJiGou.getText().toString());
		}

		// Maps each ticked checkbox back to its specialty id by index.
		for (int i = 0; i < jiaolian_shanchang.size(); i++) {
			View childAt = mLLJiaoLianShanchangList.getChildAt(i);
			if (childAt instanceof CheckBox) {
				if (((CheckBox) mLLJiaoLianShanchangList.getChildAt(i)).isChecked()) {
					jiaolian_shanchang_list.add(jiaolian_shanchang_canshu.get(i));
					Log.e("教练擅长", jiaolian_shanchang_canshu.get(i));
				}
			}
		}

		// Sends the files and URL-encoded fields. On a result it shows the server message and
		// finishes the activity, whatever that message says.
		new DefaultThread()
		.setDefaultThreadListener(new DefaultThreadListener() {

			@Override
			public void suc(Object object) {
				NetWorkError netWorkError = (NetWorkError) object;
				mToast.show(TeachJiaoLianZhuCeActivity.this, netWorkError.message);
				TeachJiaoLianZhuCeActivity.this.finish();
			}

			@Override
			public Object net() {
				// List.toString gives "[a, b]", and substring drops the brackets, leaving "a, b"
				// sent as one comma-separated string. An empty list gives "[]", which becomes "".
				return NetWorkGetter.jiaolian_reg_action(
						files, 
						tool.urlCode(mETRealname.getText().toString()),
						tool.urlCode(mSex),
						tool.urlCode(mETPhoneNumber.getText().toString()),
						tool.urlCode(mETYanZhengMa.getText().toString()),
						tool.urlCode(mTVZhiJiaoNianFen.getText().toString()),
						tool.urlCode(mETJianLianCardNumber.getText().toString()),
						tool.urlCode(mJiaolianLevelCanShu),
						tool.urlCode(renzheng_jigou_list.toString().substring(1,renzheng_jigou_list.toString().length()-1)),
						tool.urlCode(jiaolian_shanchang_list.toString().substring(1,jiaolian_shanchang_list.toString().length()-1)),
						"",
						tool.urlCode(mETUserClub.getText().toString()),
						tool.urlCode(mETUserIntro.getText().toString()),
						tool.urlCode(cid),
						tool.urlCode(mEtIdcard.getText().toString()),
						tool.urlCode(mTvBirth.getText().toString()));

			}
		})
		.client(this);
	}
	}
	}
	}


	/**
	 * Feeds the country dialog from the locale-selected name array, reusing the year-item layout
	 * and its view holder pattern.
	 */
	class ListCountryAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return country.length;
		}

		@Override
		public Object getItem(int position) {
			return country[position];
		}
		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder_Country holder;
			if (convertView == null) {
				holder = new ViewHolder_Country();
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_year_item, null);
				holder.mTv = (TextView) convertView.findViewById(R.id.tv_choose_year_item);
				convertView.setTag(holder);
			}else {
				holder = (ViewHolder_Country) convertView.getTag();
			}
			holder.mTv.setText(country[position]);
			return convertView;
		}
	}

	class ViewHolder_Country{
		public TextView mTv;
	}

	/**
	 * Builds a new list of the years 1950 to 2050 inclusive, 101 strings, on each call. The year
	 * adapter and the click handler both rely on the same index order.
	 */
	private List<String> getYears() {

		List<String> yearsList = new ArrayList<String>();
		for (int i = 1950; i <= 2050; i++) {
			yearsList.add(i + "");
		}
		return yearsList;
	}

	/**
	 * Adapter for the inline year list. Its positions match getYears(), so the click handler can
	 * read the year by position.
	 */
	class ListYearAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return getYears().size();
		}

		@Override
		public Object getItem(int position) {
			return getYears().get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_year_item, null);
				holder.mTv = (TextView) convertView.findViewById(R.id.tv_choose_year_item);
				convertView.setTag(holder);
			}else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.mTv.setText(getYears().get(position));
			return convertView;
		}
	}

	class ViewHolder{
		public TextView mTv;//用来显示年份的
	}

	/**
	 * Empty callback from the parent's image selection; the avatar result is instead read from
	 * icon's tag on submit.
	 */
	@Override
	public void OnImageSelectOut(String path, Bitmap image) {

	}

	/**
	 * Passes the click to the parent class's onClick, not to this class's switch, so the parent
	 * runs its own image selection for the avatar.
	 */
	public void add_touxiang(View v){
		super.onClick(v);
	}

 /**
  * Handles the certificate photo flow: a camera or gallery result is sent to the cropper, and the
  * cropper's result is decoded into the certificate view. Every other request code goes to the
  * parent, after which the avatar path in icon's tag, if any, is copied to Globals.video_path.
  */
 @Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	if (resultCode == Activity.RESULT_OK) {
		switch (requestCode) {
			// Crop result: setPicToView_lijing reads the image path from the intent's extras.
			case CAMERA_ZOOM_LIJING :
			if (data != null) {
				Log.e("caocao----", "caocao-----");
				setPicToView_lijing(data);
			}
			break;
			case CAMERA_GET_LIJING :
			Log.e("CAMERA_GET_LIJING", "CAMERA_GET_LIJING");
			if (data != null)
				startPhotoZoom_lijing(data.getData());
				break;
				// The camera screen's data URI is passed to the cropper as a string path, while
				// the gallery case passes the Uri itself.
				case CAMERA_MAKE_LIJING :
				if (data != null)
					startPhotoZoom1_lijing(data.getData().toString());
				break;
				default :
				super.onActivityResult(requestCode, resultCode, data);

				String path = (String) icon.getTag();
				if (!TextUtils.isEmpty(path)) {
					Globals.video_path = path;
					Log.e("video_pic_path-------", path);
				}
			break;

		}

	}
}

/**
 * Request codes for the certificate image flow: camera capture, crop, and gallery pick.
 */
static final int CAMERA_MAKE_LIJING = 1018, CAMERA_ZOOM_LIJING = 1013,
CAMERA_GET_LIJING = 1014;

/**
 * Opens the certificate image menu. With no image chosen (null tag) it offers camera, gallery and
 * cancel; with one chosen it adds delete, which shifts cancel to index 3.
 */
public void add_jiaolian_zhengjian(View v) {
	if (mIVJiaoLianZhengJian.getTag() == null) {
		new AlertDialog.Builder(this)
			.setItems( new String[] {
				"拍照",
				"从手机相册选择",
				"取消"}, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						case 0:
							camera_make_lijing();
							break;
						case 1:
							camera_get_lijing();
							break;
						case 2:
							dialog.dismiss();
							break;
						default:
						}
					}
				}).show();
	}else{
		new AlertDialog.Builder(this).setItems(new String[] { "拍照", "从手机相册选择",
				"删除","取消" }, new DialogInterface.OnClickListener() {

			public void onClick(
					DialogInterface dialog,
					int which) {
				switch (which) {
				case 0:
					camera_make_lijing();
					break;
				case 1:
					camera_get_lijing();
					break;
				// Delete clears the bitmap and the tag, so comment() again treats the certificate
				// as missing. It then shows the inherited url image or the local_id resource if
				// those are set.
				case 2:
					if (mIVJiaoLianZhengJian != null) {
						if (mIVJiaoLianZhengJian instanceof ImageView) {
							mIVJiaoLianZhengJian
									.setImageBitmap(null);
						} else {
							mIVJiaoLianZhengJian
									.setBackgroundDrawable(null);
						}
						mIVJiaoLianZhengJian.setTag(null);
						if (!tool.isStrEmpty(url)) {
							xutilsBitmap.downImg(
									mIVJiaoLianZhengJian, url,
									R.drawable.loads);
						}
						if (local_id != -1) {
							if (mIVJiaoLianZhengJian instanceof ImageView) {
								mIVJiaoLianZhengJian
										.setImageResource(local_id);
							} else {
								mIVJiaoLianZhengJian
										.setBackgroundResource(local_id);
							}
						}
					}
					break;
				case 3:
					dialog.dismiss();
					break;
				default:
					break;
				}
			}
		}).show();
		}
}

	/**
	 * Launches the app's own camera screen only when tool.hashSDCard() reports storage; otherwise
	 * it shows a toast. It first calls tool.creatRootFile().
	 */
	void camera_make_lijing() {
		Log.e("拍照拍照拍照", "拍照拍照拍照拍照");
        if (!tool.hashSDCard()) {
            mToast.show(this,
                    getResources().getString(R.string.confirm_sdcard_normal));
        } else {
            tool.creatRootFile();
            Intent mintent = new Intent(this, NewCameraActivity.class);
            startActivityForResult(mintent, CAMERA_MAKE_LIJING);
        }
    }

	/**
	 * Asks any gallery app for a JPEG and shows a toast if no app handles the pick intent.
	 */
	void camera_get_lijing() {
		try {
			Intent intent = new Intent(Intent.ACTION_PICK, null);
			intent.setDataAndType(
			        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
			        "image/jpeg");
			startActivityForResult(intent, CAMERA_GET_LIJING);
		} catch (android.content.ActivityNotFoundException e) {
			mToast.show(this, "没有找到相关程序");
		}
	}

	/**
	 * Reads the cropped file path from the "data" extra and decodes it. Files of max_size
	 * kilobytes or more are downsampled and saved back to the same path before use.
	 */
	private void setPicToView_lijing(Intent picdata) {
		Bundle bundle = picdata.getExtras();
		if (bundle != null) {

			String adds = bundle.getString("data");
			Log.e("Image_data", adds);
			getContentResolver();
			File file = new File(adds);
			// Integer division rounds down to whole kilobytes, so a file of 1023 bytes counts as
			// 0.
			long size = file.length() / 1024;
			Bitmap photo = null;
			if (size >= max_size) {
				Log.e("加载超大图片", "========");
				Log.e("文件大小", setFileSize(size * 1024));
				// Logged estimate only. For a 1000 KB file, 250 × 0.95 / 1000 × 100 = 23.75.
				double rate = max_size * 0.95 / size * 100;
				Log.e("预计压缩比", rate + "%");

				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inPreferredConfig = Bitmap.Config.RGB_565;
				options.inPurgeable = true;
				options.inInputShareable = true;
				options.inJustDecodeBounds = false;
				// For a 1000 KB file this is 1000 / 237.5 = 4.2, truncated to 4. A file just over
				// the threshold, such as 250 KB, gives 1, which decodes at full size.
				options.inSampleSize = (int) (size / (max_size * 0.95));
				photo = BitmapFactory.decodeFile(adds, options);
				bitmapTool.savePic(photo, adds);
			} else {
				photo = BitmapFactory.decodeFile(adds);
			}
			// The tag set here is the path that comment() later uploads as jiaolian_card_photo.
			if (photo != null) {
				if (imageSelectListener == null) {
					if (mIVJiaoLianZhengJian instanceof ImageView) {
						mIVJiaoLianZhengJian.setImageBitmap(photo);
					} else {
						mIVJiaoLianZhengJian.setBackgroundDrawable(new BitmapDrawable(photo));
					}
					mIVJiaoLianZhengJian.setTag(adds);
				}else
				imageSelectListener.OnImageSelectOut(adds, photo);

			}
		}
	}

	/**
	 * Sends a camera image to the cropper by path, marked as not from the album, and waits for its
	 * result under CAMERA_ZOOM_LIJING.
	 */
	public void startPhotoZoom1_lijing(String data) {
		Log.e("林小明------111111--------", "林小明------111111--------");

		Intent intent = new Intent(this, CropperActivity.class);
		intent.putExtra("path", data);
		intent.putExtra("image_fromalbum", false);
		intent.putExtra("fixedaspectratio", fixedaspectratio());

		startActivityForResult(intent, CAMERA_ZOOM_LIJING);
	}

	/**
	 * Sends a gallery image to the cropper by Uri with 220 by 220 aspect values, marked as from
	 * the album, under the same crop request code.
	 */
	public void startPhotoZoom_lijing(Uri uri) {
		Log.e("林小明------222222--------", "林小明------222222--------");

		Intent intent = new Intent(this, CropperActivity.class);
		intent.putExtra("aspectX", 220);
		intent.putExtra("aspectY", 220);
		intent.putExtra("Uri", uri);
		intent.putExtra("fixedaspectratio", fixedaspectratio());
		intent.putExtra("image_fromalbum", true);
		startActivityForResult(intent, CAMERA_ZOOM_LIJING);
	}
	/**
	 * Read by both crop launchers to set the cropper's fixedaspectratio extra; it returns false
	 * here.
	 */
	boolean fixedaspectratio() {
		return false;
	}

}
