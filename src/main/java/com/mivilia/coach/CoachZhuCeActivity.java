/*
 * Coach registration screen that collects personal details, a head photo and a certificate photo,
 * coaching year, level, city, country, birthday, certifying bodies and teaching specialties, then
 * posts them all in one request along with the two image file paths. On creation it loads country
 * name and ID arrays by locale, draws a picture captcha and fetches the level, specialty and city
 * dictionaries; the specialty checkboxes are built from that response into four two-column rows.
 * The year, level, city, country and birthday pickers write their choice into display views and
 * into fields such as cid, cityId and mJiaolianLevelCanShu, which comment() reads on submit.
 * Requesting an SMS code first checks the typed captcha and encodes it with the app version. The
 * certificate photo goes from the camera or gallery to a cropper, and its file path is kept in the
 * image view's tag.
 */
package com.mivilia.coach;

import android.annotation.SuppressLint;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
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
import com.lornenex.mycamera.NewCameraActivity;
import com.lornenex.supers.ImageSelectActivity;
import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.teach.TeachLevelShanchang;
import com.mivilia.tool.CodeUtils;
import com.mivilia.tool.CountryTool;
import com.mivilia.tool.GetVersionsTools;
import com.mivilia.tool.NMD5;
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
import java.util.Map;

import logging.AppLogger;

/**
 * Extends the image-select base activity. The head photo view icon is handled through
 * super.onClick and the superclass result handler, while the certificate photo uses the request
 * codes and crop handling defined below.
 */
public class CoachZhuCeActivity extends ImageSelectActivity implements ImageSelectActivity.ImageSelectListener{
	private TextView mTitle;//顶部标题
	private TextView mTVComment; // 提交
	private EditText mETRealname; // 真实姓名
	private RadioButton mRBMan; // 男
	private RadioButton mRBWoman; // 女
	private EditText mETPhoneNumber; // 手机号
	private EditText mETYanZhengMa; // 验证码
	private TextView mTVZhiJiaoNianFen; // 执教年份
	private ImageView mIVJiaoLianZhengJian; // 教练证件(用于存前面的图片)
	private EditText mETJianLianCardNumber; // 教练证书底下的证书编号
	private EditText mETRenZhengJiGou;  //认证机构
	private TextView mTVJiaoLianLevel; // 教练证书的级别
	private TextView mTvAtCity; // 教练证书的执教的城市
	private LinearLayout mLLJiaoLianShanchangList; // 教练证书的教练擅长的手动拼接
	private LinearLayout mLLJiaoLianShanchangList2; // 教练证书的教练擅长的手动拼接
	private LinearLayout mLLJiaoLianShanchangList3; // 教练证书的教练擅长的手动拼接
	private LinearLayout mLLJiaoLianShanchangList4; // 教练证书的教练擅长的手动拼接
	private CheckBox mCbRenZhengJiGou1;
	private CheckBox mCbRenZhengJiGou2;
	private EditText mETUserClub; // 俱乐部
	private EditText mETUserIntro; // 自我介绍
	private ListView mLVYearList; // 选择年份的弹出窗的listView
	private RelativeLayout mRLChooseYearsLayout; // 选择年份的页面布局
	private TextView mCancleChooseYear; // 选择年份界面的取消
	private Button mBtYanZhengMa; // 获取验证码的按钮
	/**
	 * Server code for sex: "1" for the man button, "2" for the woman button; comment() rewrites it
	 * on every submit.
	 */
	private String mSex = "1"; // 性别
	/**
	 * When non-null, a cropped certificate image is passed to this listener instead of being shown
	 * in mIVJiaoLianZhengJian and tagged.
	 */
	ImageSelectActivity.ImageSelectListener imageSelectListener;
	/**
	 * jiaolian_level and jiaolian_level_canshu are parallel by index, except that the level list
	 * gets one extra cancel label at its end.
	 */
	private List<String> jiaolian_level; // 教练级别
	private List<String> jiaolian_level_canshu; // 教练级别的服务器需要的参数
	/**
	 * Specialty names; index i matches jiaolian_shanchang_canshu at i and the checkbox built for
	 * it in row i / 2.
	 */
	private List<String> jiaolian_shanchang; // 教练擅长
	private List<String> jiaolian_shanchang_canshu; // 教练擅长的服务器需要的参数
	/**
	 * Rebuilt by comment() from the checked specialty boxes; it holds IDs, not names.
	 */
	private List<String> jiaolian_shanchang_list; // 教练擅长的服务器需要的参数
	private ListYearAdapter adapter; // 用于加载年份数据的适配器
	/**
	 * Maps the upload field names touxiang_pic and jiaolian_card_photo to local file paths; filled
	 * in comment() just before the request.
	 */
	private final Map<String, String> files = new HashMap<String, String>(); // 上传的文件
	private String mTouXiangPath; // 教练头像的路径 文件
	private String mJianLianZhengJianPath; // 教练证件的路径 文件
	/**
	 * Cleared and refilled on each submit from the two checkboxes and the free-text field, then
	 * joined with commas.
	 */
	private List<String> renzheng_jigou_list = new ArrayList<String>(); //認證機構的集合
	/**
	 * Empty until a level is picked, so submitting without a level sends an empty value.
	 */
	private String mJiaolianLevelCanShu = ""; // 用于存教练级别参数
	private TeachLevelShanchang teachLevelShanchang;  //封装教练等级和教练擅长的实体类
	private WheelMain wheelMain; // 生日控件
	/**
	 * Parses the birthday picker text; the same yyyy-MM-dd string is shown and sent.
	 */
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private TextView mTvCountry; //选择国家
	private TextView mTvCancle;
	private ListView mLvCountryList;
	private AlertDialog dialog;
	/**
	 * country and countryID are parallel arrays: a pick at position p shows country[p] and stores
	 * countryID[p] in cid.
	 */
	private String [] country;
	private String [] countryID;
	/**
	 * Country ID sent on submit; "0" until a country is picked.
	 */
	private String cid = "0";
	/**
	 * City ID sent on submit; empty until a city is picked.
	 */
	private String cityId = "";
	private CountryTool countryTool;
	private ListCountryAdapter countryAdapter;
	private ListCityAdapter cityAdapter;
	private EditText mEtIdcard;
	private TextView mTvBirth;
	private boolean iszh;
	//验证码
	private EditText photoCodeEdittext;
	private CodeUtils codeUtils;
	private ImageView photoCode;
	/**
	 * code2, versions and pecode are set by getYanZhengMa before the SMS request and read later by
	 * its net() callback.
	 */
	private String code2;
	private String versions;
	private String pecode;
	private String photecode;
	/**
	 * 选择年份列表的适配器
	 */
	class ListYearAdapter extends BaseAdapter{
		@Override
		public int getCount() {
			// Each call builds a fresh 101-entry list from getYears(), so the count, the item and
			// the row text all index the same 1950 to 2050 range.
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
		public View getView(int position, View convertView,ViewGroup parent) {
			ViewHolder viewHolder;
			View view;
			// Reuses a recycled row through its holder, so the layout is inflated only for new
			// rows.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_year_item, null);
				viewHolder.mTv = (TextView) view.findViewById(R.id.tv_choose_year_item);
				view.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
				view = convertView;
			}
			viewHolder.mTv.setText(getYears().get(position));
			return view;
		}
	}

	class ViewHolder {
		public TextView mTv;
	}
	
	/**
	 * 选择国家列表的适配器
	 */
	class ListCountryAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// The count follows the locale-chosen name array; the click handler indexes countryID
			// at the same position.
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
			ViewHolder_Country viewHolder;
			View view;
			if (convertView == null) {
				viewHolder = new ViewHolder_Country();
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_year_item, null);
				viewHolder.mTv = (TextView) view.findViewById(R.id.tv_choose_year_item);
				view.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder_Country) convertView.getTag();
				view = convertView;
			}
			viewHolder.mTv.setText(country[position]);
			return view;  
		}
		
	}
	/**
	 * 选择城市
	 */
	class ListCityAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// Returns 0 until the dictionary response has a non-empty city list, so a city dialog
			// opened before then is empty.
			if(teachLevelShanchang!=null&&teachLevelShanchang.data!=null&&teachLevelShanchang.data.jiaolian_zhijiao_city!=null&&teachLevelShanchang.data.jiaolian_zhijiao_city.size()>0)
			return teachLevelShanchang.data.jiaolian_zhijiao_city.size();
			else return 0;
		}
		@Override
		public Object getItem(int position) {
			if(teachLevelShanchang.data.jiaolian_zhijiao_city!=null&&teachLevelShanchang.data.jiaolian_zhijiao_city.size()>0)
			return teachLevelShanchang.data.jiaolian_zhijiao_city.get(position);
			else return null;
		}
		@Override
		public long getItemId(int position) {
			return 0;
		}
		@Override
		public View getView(int position, View convertView,ViewGroup parent) {
			ViewHolder_City viewHolder;
			View view;
			if (convertView == null) {
				viewHolder = new ViewHolder_City();
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_year_item, null);
				viewHolder.mTv = (TextView) view.findViewById(R.id.tv_choose_year_item);
				view.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder_City) convertView.getTag();
				view = convertView;
			}
			// Shows the city name; the click handler in chooseJianlianAtCity reads the ID from the
			// same position.
			viewHolder.mTv.setText(teachLevelShanchang.data.jiaolian_zhijiao_city.get(position).dict_name);
			return view;
		}
	}

	class ViewHolder_Country {
		public TextView mTv;
	}
	class ViewHolder_City {
		public TextView mTv;
	}
	/**
	 * 教练入驻
	 */
	private static final String TAG = "CoachZhuCeActivity"; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coach_zhu_ce);
		// Records an analytics event for opening this screen.
		MobclickAgent.onEvent(CoachZhuCeActivity.this, "Certified_Coach");
		AppLogger.log(TAG, "TeachJiaoLianZhuCeActivityTeachJiaoLianZhuCeActivity");
		countryTool = new CountryTool();
		// Only an English locale gets English country names; every other language uses the Chinese
		// list. Both lists share one ID array.
		if (this.getResources().getConfiguration().locale.getLanguage()
				.equalsIgnoreCase("en")) {
			country = countryTool.getCountrysEN();
		} else {
			country = countryTool.getCountrysZH();
		}
		countryID = countryTool.getCountrysID();
		// initView must run first, because the lines after it use photoCode, mLVYearList and the
		// click targets it looks up.
		initView();
		jiaolian_level = new ArrayList<String>();
		jiaolian_level_canshu = new ArrayList<String>();
		jiaolian_shanchang = new ArrayList<String>();
		jiaolian_shanchang_canshu = new ArrayList<String>();
		jiaolian_shanchang_list = new ArrayList<String>();
		codeUtils = CodeUtils.getInstance();
		// Draws the first captcha; getYanZhengMa compares the input against getCode() of this same
		// codeUtils instance.
		Bitmap bitmap = codeUtils.createBitmap();
		photoCode.setImageBitmap(bitmap);
		// Called after the four lists are created, because suc() appends to them.
		getJiaoLianLevelAndShangChang();
		mTVComment.setOnClickListener(this);
		adapter = new ListYearAdapter();
		mLVYearList.setAdapter(adapter);
		mTVZhiJiaoNianFen.setOnClickListener(this);
		mTVJiaoLianLevel.setOnClickListener(this);
		mTvAtCity.setOnClickListener(this);
		mBtYanZhengMa.setOnClickListener(this);
		mCancleChooseYear.setOnClickListener(this);
		mTvCountry.setOnClickListener(this);
		mTvBirth.setOnClickListener(this);
		photoCode.setOnClickListener(this);
	}
	
	@SuppressLint("CutPasteId")
	private void initView() {
		mTitle = (TextView) findViewById(R.id.title);
		mTVComment = (TextView) findViewById(R.id.tv_comment);
		mETRealname = (EditText) findViewById(R.id.et_realname);
		mRBMan = (RadioButton) findViewById(R.id.rg_man);
		// Marks the man button as selected, but comment() reads isChecked(), not this selected
		// state.
		mRBMan.setSelected(true);
		mRBWoman = (RadioButton) findViewById(R.id.rg_woman);
		mETPhoneNumber = (EditText) findViewById(R.id.phone_number);
		mETYanZhengMa = (EditText) findViewById(R.id.et_yanzhengma);
		mBtYanZhengMa = (Button) findViewById(R.id.btn_get_yanzhengma);
		mTVZhiJiaoNianFen = (TextView) findViewById(R.id.tv_zhijiaonianfen);
		// icon is the head photo view; comment() reads its tag as the photo's file path.
		icon = (ImageView) findViewById(R.id.iv_add_touxiang);
		mIVJiaoLianZhengJian = (ImageView) findViewById(R.id.iv_add_jiaolian_zhengjian);
		mETJianLianCardNumber = (EditText) findViewById(R.id.et_jiaolian_card_number);
		mCbRenZhengJiGou1 = (CheckBox) findViewById(R.id.checkBox1);
		mCbRenZhengJiGou2 = (CheckBox) findViewById(R.id.checkBox2);
		mETRenZhengJiGou = (EditText) findViewById(R.id.et_renzhengjigou);
		mTVJiaoLianLevel = (TextView) findViewById(R.id.tv_jiaolian_level);
		mTvAtCity = (TextView) findViewById(R.id.tv_at_city);
		mLLJiaoLianShanchangList = (LinearLayout) findViewById(R.id.ll_jiaolian_shanchang_list);
		mLLJiaoLianShanchangList2 = (LinearLayout) findViewById(R.id.ll_jiaolian_shanchang_list2);
		mLLJiaoLianShanchangList3 = (LinearLayout) findViewById(R.id.ll_jiaolian_shanchang_list3);
		mLLJiaoLianShanchangList4 = (LinearLayout) findViewById(R.id.ll_jiaolian_shanchang_list4);
		mETUserClub = (EditText) findViewById(R.id.et_user_club);
		mETUserIntro = (EditText) findViewById(R.id.et_intro);
		mLVYearList = (ListView) findViewById(R.id.lv_listview_year);
		mRLChooseYearsLayout = (RelativeLayout) findViewById(R.id.rl_choose_year);
		mCancleChooseYear = (TextView) findViewById(R.id.quxiao_year_choose);
		mTvCountry = (TextView) findViewById(R.id.tv_country);
		mEtIdcard = (EditText) findViewById(R.id.et_idcard);
		mTvBirth = (TextView) findViewById(R.id.tv_birth);
		photoCode = (ImageView) findViewById(R.id.photocode);
		photoCodeEdittext = (EditText) findViewById(R.id.edit_photo_code);
	}
	
	/**
	 * 获取教练级别和教练擅长
	 */
	private void getJiaoLianLevelAndShangChang() {
		// net() fetches the level, specialty and city dictionaries; suc() stores the result, fills
		// the lists and builds the specialty checkboxes.
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			@Override
			public Object net() {
				return NetWorkGetter.get_jiaolian_level_shanchang("");
			}
			@Override
			public void suc(Object object) {
				teachLevelShanchang = (TeachLevelShanchang)object;
				// The server title replaces the layout title only when it is non-empty.
				if (!tool.isStrEmpty(teachLevelShanchang.data.title)) {
					mTitle.setText(teachLevelShanchang.data.title);
				}
				for (int i = 0; i < teachLevelShanchang.data.jiaolian_level.size(); i++) {
					jiaolian_level.add(teachLevelShanchang.data.jiaolian_level.get(i).dict_name);
					jiaolian_level_canshu.add(teachLevelShanchang.data.jiaolian_level.get(i).dict_id);
				}
				// A cancel label is appended after the levels, so it has no matching entry in
				// jiaolian_level_canshu.
				jiaolian_level.add("取消");
				for (int i = 0; i < teachLevelShanchang.data.jiaolian_shanchang.size(); i++) {
					jiaolian_shanchang.add(teachLevelShanchang.data.jiaolian_shanchang.get(i).dict_name);
					jiaolian_shanchang_canshu.add(teachLevelShanchang.data.jiaolian_shanchang.get(i).dict_id);
				}
				
				if (jiaolian_level != null) {
					AppLogger.log(TAG, "jiaolian_level" + jiaolian_level.get(0));
				}
				if (jiaolian_shanchang != null) {
					AppLogger.log(TAG, "jiaolian_shanchang" + jiaolian_shanchang.get(0));
				}
				// Lays specialties out two per row: indices 0–1 go to row one, 2–3 to row two, 4–5
				// to row three and 6–7 to row four, and index 8 or more gets no checkbox. With
				// five entries, rows one and two hold two boxes each, row three holds one, and row
				// four is not made visible.
				for (int i = 0; i < jiaolian_shanchang.size(); i++) {
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
							0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
					CheckBox checkBox = new CheckBox(CoachZhuCeActivity.this);
					checkBox.setId(i);
					checkBox.setButtonDrawable(R.drawable.jidi_new_checkbox);
					checkBox.setText(jiaolian_shanchang.get(i));
					// Width 0 with weight 1 makes the two boxes in a row share its width equally.
					checkBox.setLayoutParams(layoutParams);
					if (i < 2) {
						mLLJiaoLianShanchangList.setVisibility(View.VISIBLE);
						mLLJiaoLianShanchangList.addView(checkBox);
					} else if (i < 4) {
						mLLJiaoLianShanchangList2.setVisibility(View.VISIBLE);
						mLLJiaoLianShanchangList2.addView(checkBox);
					} else if (i < 6) {
						mLLJiaoLianShanchangList3.setVisibility(View.VISIBLE);
						mLLJiaoLianShanchangList3.addView(checkBox);
					} else if (i < 8) {
						mLLJiaoLianShanchangList4.setVisibility(View.VISIBLE);
						mLLJiaoLianShanchangList4.addView(checkBox);
					}
				}
			}
		}).client(CoachZhuCeActivity.this);
	}
	
	@Override
	public void onClick(View view) {
		// Dispatches by view ID. A click on the captcha image redraws it, which changes the code
		// getYanZhengMa checks against.
		int id = view.getId();
		if (id == R.id.tv_comment) {
			comment();//提交
		} else if (id == R.id.tv_zhijiaonianfen) {
			chooseYears();
		} else if (id == R.id.tv_jiaolian_level) {
			chooseJianlianLevel();// 选择教练级别的列表
		} else if (id == R.id.tv_at_city) {
			chooseJianlianAtCity();
		} else if (id == R.id.btn_get_yanzhengma) {
			getYanZhengMa();
		} else if (id == R.id.quxiao_year_choose) {
			cancleChooseYear();
		} else if (id == R.id.tv_country) {
			chooseCountry();//选择国家
		} else if (id == R.id.tv_birth) {
			chooseBirthday(); //选择生日
		} else if (id == R.id.photocode) {
			Bitmap bitmap = codeUtils.createBitmap();
			photoCode.setImageBitmap(bitmap);
		}
	}

	/**
	 * Hides the year overlay without changing the shown year.
	 */
	private void cancleChooseYear() {
		mRLChooseYearsLayout.setVisibility(View.GONE);
	}
	
	/**
	 *  选择教练所在城市
	 */
	private void chooseJianlianAtCity() {
		// Reuses the country list layout for cities; the dialog, mLvCountryList and mTvCancle
		// fields are overwritten by whichever picker opened last.
		View view = LayoutInflater.from(CoachZhuCeActivity.this).inflate(R.layout.teach_zhuce_country_list, null);
		dialog = new AlertDialog.Builder(CoachZhuCeActivity.this).setView(view).show();
		mLvCountryList = (ListView) view.findViewById(R.id.lv_country_list);
		mTvCancle = (TextView) view.findViewById(R.id.tv_country_cancle);
		cityAdapter = new ListCityAdapter();
		mLvCountryList.setAdapter(cityAdapter);
		mLvCountryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Stores the ID for submit and shows the name from the same entry.
				cityId = teachLevelShanchang.data.jiaolian_zhijiao_city.get(position).dict_id;
				mTvAtCity.setText(teachLevelShanchang.data.jiaolian_zhijiao_city.get(position).dict_name);
				AppLogger.log(TAG,"执教所在城市***********66666666666************"+cityId+mTvAtCity.getText().toString());
				dialog.dismiss();
			}
		});
		mTvCancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	
	/**
	 * 选择国家
	 */
	private void chooseCountry() {
		View view = LayoutInflater.from(CoachZhuCeActivity.this).inflate(R.layout.teach_zhuce_country_list, null);
		dialog = new AlertDialog.Builder(CoachZhuCeActivity.this).setView(view).show();
		mLvCountryList = (ListView) view.findViewById(R.id.lv_country_list);
		mTvCancle = (TextView) view.findViewById(R.id.tv_country_cancle);
		countryAdapter = new ListCountryAdapter();
		mLvCountryList.setAdapter(countryAdapter);
		mLvCountryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position p indexes both parallel arrays: the name shown and the ID sent.
				cid = countryID[position];
				mTvCountry.setText(country[position]);
				AppLogger.log(TAG,"xuanzedeguoji***********4444444444444444444************"+cid);
				dialog.dismiss();
			}
		});
		mTvCancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	/**
	 * 选择生日
	 */
	private void chooseBirthday() {
		// Builds a wheel date picker that starts at today's date, sized by the screen height.
		View view = LayoutInflater.from(CoachZhuCeActivity.this).inflate(R.layout.timepicker, null);
		ScreenInfo screenInfo = new ScreenInfo(CoachZhuCeActivity.this);
		wheelMain = new WheelMain(view);
		wheelMain.screenheight = screenInfo.getHeight();
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is 0-based, and is passed to the picker as is.
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DATE);
		wheelMain.initDateTimePicker(year, month, day);
		// Cancel does nothing in its handler; only Save writes mTvBirth.
		MyAlertDialog alert = new MyAlertDialog(CoachZhuCeActivity.this).builder()
				.setTitle(getResources().getString(R.string.register_select_the_date_of_birth)).setView(view).setNegativeButton(getResources().getString(R.string.cancle), new View.OnClickListener() {
					public void onClick(View v) {
					}
				});
				alert.setPositiveButton(getResources().getString(R.string.save), new View.OnClickListener() {
					public void onClick(View v) {
						try {
							// Parses the wheel text; if parsing fails, the ParseException is
							// printed and mTvBirth is left unchanged.
							Date date = dateFormat.parse(wheelMain.getTime());
							AppLogger.log(TAG,"date.getYear()"+(date.getYear()+1900));
							AppLogger.log(TAG,"Calendar.getInstance().get(Calendar.YEAR))"+(Calendar.getInstance().get(Calendar.YEAR)));
							AppLogger.log(TAG,"date.getMonth()"+date.getMonth());
							AppLogger.log(TAG,"Calendar.getInstance().get(Calendar.MONTH))"+(Calendar.getInstance().get(Calendar.MONTH)));
							AppLogger.log(TAG,"wheelMain.mDay"+wheelMain.mDay);
							AppLogger.log(TAG,"Calendar.getInstance().get(Calendar.DAY_OF_MONTH))"+(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
							// Date.getYear() counts years since 1900, so adding 1900 gives the
							// calendar year, and getMonth() is 0-based like Calendar.MONTH. A year
							// before the current one is accepted outright; a later year is
							// rejected.
							if((date.getYear()+1900)>=Calendar.getInstance().get(Calendar.YEAR)){
								if((date.getYear()+1900)!=Calendar.getInstance().get(Calendar.YEAR)){
									Toast toast = Toast.makeText(CoachZhuCeActivity.this, "出生年月不能大于当前时间",Toast.LENGTH_SHORT);
									toast.show();
									return;
								}else if(date.getMonth()<Calendar.getInstance().get(Calendar.MONTH)){
									mTvBirth.setText(wheelMain.getTime());
								}else if(date.getMonth()==Calendar.getInstance().get(Calendar.MONTH)){
									// In the current month, the picked day (wheelMain.mDay) must
									// not be after today: on the 10th, picking the 10th is
									// accepted and picking the 11th shows the toast.
									if(wheelMain.mDay<=Calendar.getInstance().get(Calendar.DAY_OF_MONTH)){
										mTvBirth.setText(wheelMain.getTime());
									}else{
										Toast toast = Toast.makeText(CoachZhuCeActivity.this, "出生年月不能大于当前时间",Toast.LENGTH_SHORT);
										toast.show();
										return;
									}
								}else{
									// In the current year, a later month is rejected.
									Toast toast = Toast.makeText(CoachZhuCeActivity.this, "出生年月不能大于当前时间",Toast.LENGTH_SHORT);
									toast.show();
									return;
								}
							}else{
								mTvBirth.setText(wheelMain.getTime());
							}
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
				}).show();
	}

	/**
	 * 展示选择执教年份的列表
	 */
	private void chooseYears() {
		// The keyboard is toggled with HIDE_NOT_ALWAYS only when the window's soft input mode is
		// unspecified; other modes leave it as is.
		int currentSoftInputMode = getWindow().getAttributes().softInputMode;
				if (currentSoftInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED) {

					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.toggleSoftInput(0, 
							InputMethodManager.HIDE_NOT_ALWAYS);
				}
				mRLChooseYearsLayout.setVisibility(View.VISIBLE);
				List<String> years = getYears();
				// getYears() has 101 entries (1950 to 2050), so 101 / 2 = 50 scrolls the list to
				// 2000.
				mLVYearList.setSelection(years.size() / 2);
				mLVYearList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
						// Looks the year view up again by ID; it is the same view as
						// mTVZhiJiaoNianFen.
						TextView tv = (TextView) findViewById(R.id.tv_zhijiaonianfen);
						tv.setText(getYears().get(position));
						mRLChooseYearsLayout.setVisibility(View.GONE);
					}
				});
	}
	
	/**
	 * 选择教练级别
	 */
	private void chooseJianlianLevel() {
		// Copies the level names, including the trailing cancel label, for the dialog items.
		String[] jiaolian_levels = (String[]) jiaolian_level.toArray(new String[jiaolian_level.size()]);
		new AlertDialog.Builder(CoachZhuCeActivity.this).setItems(jiaolian_levels,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Indexes 0 to 3 show the chosen name and then store the parameter at the
						// same index; 4 only dismisses; any higher index returns without change.
						switch (which) {
						case 1:
							mTVJiaoLianLevel.setText(jiaolian_levels[which]);
							break;
						case 0:
							mTVJiaoLianLevel.setText(jiaolian_levels[which]);
							break;
						case 2:
							mTVJiaoLianLevel.setText(jiaolian_levels[which]);
							break;
						case 3:
							mTVJiaoLianLevel.setText(jiaolian_levels[which]);
							break;
						case 4:
							dialog.dismiss();
							return;
						default:
							return;
						}
						// Reached only from cases 0 to 3, so which indexes jiaolian_level_canshu
						// directly.
						mJiaolianLevelCanShu = jiaolian_level_canshu.get(which);
					}
				}).show();
	}
	/**
	 * 验证验证码
	 */
	public void getYanZhengMa() {
		// Empty input shows a prompt and sends nothing.
		String pcode = photoCodeEdittext.getText().toString().trim();
		AppLogger.log(TAG, "pcode" + pcode);
		// 1.为空判断 2.不为空，进行校验。
		if (!(pcode == null || TextUtils.isEmpty(pcode))) {
			// 获得真正的校验码
			String beforeCode = codeUtils.getCode();
			AppLogger.log(TAG, "beforeCode" + beforeCode);
			// The typed captcha must match the drawn one, ignoring case; a mismatch shows an error
			// toast and stops before any request.
			if (beforeCode.equalsIgnoreCase(pcode)) {
				// 校验
				versions = GetVersionsTools.getVersions(this.getApplicationContext());
				// code2 is the captcha and the app version joined by a slash.
				code2 = beforeCode + "/" + versions;
				AppLogger.log(TAG, versions + "版本高阿发伯" + versions);
				AppLogger.log(TAG, code2 + "版本高阿发伯asdfasfa" + code2);
				NMD5 nMD5 = NMD5.getInstance();
				String md5 = nMD5.encode(beforeCode);
				NMD5 nMD51 = NMD5.getInstance();
				// pecode is nMD51.encode applied to (encode of the captcha, then nMD51.slat, then
				// the version), so the captcha is encoded twice.
				String temp2 = md5 + nMD51.slat + versions;
				pecode = nMD51.encode(temp2);
				AppLogger.log(TAG, "pecode" + pecode);
			} else {
				mToast.show(getApplication(), "验证码错误");
				return;
			}
			// net() reads the phone number from its field when it runs, URL-encodes it and sends
			// it with code2, pecode and versions; the server message is shown as a toast.
			new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
				@Override
				public Object net() {
					return NetWorkGetter.get_yanzhengma(tool.urlCode(mETPhoneNumber.getText().toString()),  code2,pecode,versions);
				}
				@Override
				public void suc(Object object) {
					mToast.show(CoachZhuCeActivity.this, ((NetWorkError) object).message);
				}
			}).client(this);
		} else {
			mToast.show(getApplication(), "请输入验证码");
		}
	}

	/**
	 * 返回当前年份表示的集合
	 * @return
	 */
	private List<String> getYears() {
		// Returns the years 1950 to 2050 inclusive as strings, 101 entries, fixed rather than tied
		// to the current year.
		List<String> years = new ArrayList<String>();
		for (int i = 1950; i <= 2050; i++) {
			years.add(i + "");
		}
		return years;
	}
	
	/**
	 * 查分性别将性别赋值给mSex，并异步提交数据
	 */
	private void comment() {
		// A sex button must be checked; otherwise submit stops with the complete-required-fields
		// toast.
		if (mRBMan.isChecked()) {
			mSex = "1";
		} else if (mRBWoman.isChecked()) {
			mSex = "2";
		} else {
			Toast.makeText(this, "请完善必填信息", Toast.LENGTH_SHORT).show();
			return;
		}
		// Name, phone, SMS code, country, ID card, birthday, coaching year and certificate number
		// are required after trimming; level, city, club, intro and certifying bodies are not
		// checked here.
		if (tool.isStrEmpty(mETRealname.getText().toString().trim())
				|| tool.isStrEmpty(mETPhoneNumber.getText().toString().trim())
				|| tool.isStrEmpty(mETYanZhengMa.getText().toString().trim())
				|| tool.isStrEmpty(mTvCountry.getText().toString().trim())
				|| tool.isStrEmpty(mEtIdcard.getText().toString().trim())
				|| tool.isStrEmpty(mTvBirth.getText().toString().trim())
				|| tool.isStrEmpty(mTVZhiJiaoNianFen.getText().toString().trim())
				|| tool.isStrEmpty(mETJianLianCardNumber.getText().toString().trim())) {
			Toast.makeText(this, "请完善必填信息", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// The head photo path comes from the icon tag; without a tag, submit stops.
		if (icon.getTag() == null || icon.getTag() == "") {
			Toast.makeText(this, "请完善必填信息", Toast.LENGTH_SHORT).show();
			return;
		}
		// Paths go into files under fixed field names; put overwrites the entries from a previous
		// submit.
		mTouXiangPath = icon.getTag().toString();
		files.put("touxiang_pic", mTouXiangPath);
		AppLogger.log(TAG, "param" + "-----" + files.toString());
		// The certificate view's tag is set in setPicToView_lijing and cleared by the delete
		// option, so a deleted photo blocks submit until a new one is picked.
		if (mIVJiaoLianZhengJian.getTag() == null || mIVJiaoLianZhengJian.getTag() == "") {
			Toast.makeText(this, "请完善必填信息", Toast.LENGTH_SHORT).show();
			return;
		}
		mJianLianZhengJianPath = mIVJiaoLianZhengJian.getTag().toString();
		files.put("jiaolian_card_photo", mJianLianZhengJianPath);
		AppLogger.log(TAG, "param" + "-----" + files.toString());

		// Both lists are cleared first so that repeated submits do not accumulate entries.
		renzheng_jigou_list.clear();
		jiaolian_shanchang_list.clear();
		// Each checked box adds its fixed body name; non-empty free text is appended as one more
		// entry.
		if (mCbRenZhengJiGou1.isChecked()) {
			renzheng_jigou_list.add("中高协");
		}
		if (mCbRenZhengJiGou2.isChecked()) {
			renzheng_jigou_list.add("PGA");
		}
		if (!tool.isStrEmpty(mETRenZhengJiGou.getText().toString())) {
			renzheng_jigou_list.add(mETRenZhengJiGou.getText().toString());
		}

		// 面授教练——教学擅长的参数的实现，每行两个选项
		for (int i = 0; i < jiaolian_shanchang.size(); i++) {
			// Maps index i back to its row and column with the same two-per-row split used when
			// building: the row's child at i minus 0, 2, 4 or 6. The instanceof check skips
			// positions that hold no checkbox.
			if (i < 2) {
				if (mLLJiaoLianShanchangList.getChildAt(i) instanceof CheckBox) {
					if (((CheckBox) mLLJiaoLianShanchangList.getChildAt(i)).isChecked()) {
						jiaolian_shanchang_list.add(jiaolian_shanchang_canshu.get(i));
						AppLogger.log(TAG, "教练擅长" + jiaolian_shanchang_canshu.get(i));
					}
				}
			} else if (i < 4) {
				if (mLLJiaoLianShanchangList2.getChildAt(i - 2) instanceof CheckBox) {
					if (((CheckBox) mLLJiaoLianShanchangList2.getChildAt(i - 2))
							.isChecked()) {
						jiaolian_shanchang_list.add(jiaolian_shanchang_canshu.get(i));
						AppLogger.log(TAG, "教练擅长2" + jiaolian_shanchang_canshu.get(i));
					}
				}
			} else if (i < 6) {
				if (mLLJiaoLianShanchangList3.getChildAt(i - 4) instanceof CheckBox) {
					if (((CheckBox) mLLJiaoLianShanchangList3.getChildAt(i - 4)).isChecked()) {
						jiaolian_shanchang_list.add(jiaolian_shanchang_canshu.get(i));
						AppLogger.log(TAG, "教练擅长3" + jiaolian_shanchang_canshu.get(i));
					}
				}
			} else if (i < 8) {
				if (mLLJiaoLianShanchangList4.getChildAt(i - 6) instanceof CheckBox) {
					if (((CheckBox) mLLJiaoLianShanchangList4.getChildAt(i - 6)).isChecked()) {
						jiaolian_shanchang_list.add(jiaolian_shanchang_canshu.get(i));
						AppLogger.log(TAG, "教练擅长4" + jiaolian_shanchang_canshu.get(i));
					}
				}
			}
		}
		// Joined here, before the request starts, so a second submit cannot change them under it.
		final String renzheng_jigou = renzheng_jigou_list.toString().substring(1,renzheng_jigou_list.toString().length()-1);
		// Both joins strip the brackets from List.toString(): ["a", "b"] gives "a, b", and an
		// empty list gives an empty string.
		final String shanchang = jiaolian_shanchang_list.toString().substring(1,jiaolian_shanchang_list.toString().length()-1);
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			@Override
			public Object net() {
				// Every text value is URL-encoded, and form fields are read at the moment net()
				// runs.
				return NetWorkGetter.jiaolian_reg_action( files,
						tool.urlCode(mETRealname.getText().toString()),
						tool.urlCode(mSex), 
						tool.urlCode(mETPhoneNumber.getText().toString()), 
						tool.urlCode(mETYanZhengMa.getText().toString()), 
						tool.urlCode(mTVZhiJiaoNianFen.getText().toString()), 
						tool.urlCode(mETJianLianCardNumber.getText().toString()), 
						tool.urlCode(mJiaolianLevelCanShu), // 教练级别
						tool.urlCode(renzheng_jigou),
						tool.urlCode(shanchang),
						tool.urlCode(cityId),
						tool.urlCode(mETUserClub.getText().toString()), // 俱乐部
						tool.urlCode(mETUserIntro.getText().toString()), // 自我介绍
						tool.urlCode(cid),
						tool.urlCode(mEtIdcard.getText().toString()),
						tool.urlCode(mTvBirth.getText().toString()));
			}
			@Override
			public void suc(Object object) {
				// Shows the server message and finishes the activity, whatever that message says.
				mToast.show(CoachZhuCeActivity.this, ((NetWorkError) object).message);
				finish();
			}
		}).client(this);
	}
	
	/**
	 * 教练头像的监听设置
	 */
	public void add_touxiang(View view) {
		// Calls the superclass onClick directly, skipping this class's onClick dispatch, so the
		// head photo goes through the inherited selection flow.
		super.onClick(view);
	}

	/**
	 * 上传教练证件并显示教练证件图片
	 */
	public void add_jiaolian_zhengjian(View v) {
		AlertDialog.Builder alertDialog;
		// The menu offers a delete option only when a certificate path tag is set.
		if (mIVJiaoLianZhengJian.getTag() == null) {
			String[] items = { "拍照", "从手机相册选择", "取消" };
			alertDialog = new AlertDialog.Builder(this).setItems(items,new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
					case 0: {// 拍照
						camera_make_lijing();
					}
						break;
					case 1:// 相册
						camera_get_lijing();
						break;
					case 2:
						dialog.dismiss();
						break;
					}

				}
			});
		} else {
			String[] items = { "拍照", "从手机相册选择", "删除", "取消" };
			alertDialog = new AlertDialog.Builder(this).setItems(items,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							switch (which) {
							// 拍照
							case 0: {
								camera_make_lijing();
							}
								break;
							// 相册
							case 1:
								camera_get_lijing();
								break;
							// 删除
							case 2: {

								if (mIVJiaoLianZhengJian != null) {
									if (mIVJiaoLianZhengJian instanceof ImageView) {
										mIVJiaoLianZhengJian
												.setImageBitmap(null);
									} else {
										mIVJiaoLianZhengJian
												.setBackgroundDrawable(null);
									}
									// Clearing the tag makes comment() reject submit until a new
									// image is picked.
									mIVJiaoLianZhengJian.setTag(null);
									// After clearing, shows the url image if there is one, then
									// the local_id resource if it is not -1.
									if (!tool.isStrEmpty(url)) {
										xutilsBitmap.downImg(
												mIVJiaoLianZhengJian, url,
												R.drawable.loads);
									}
									if (local_id != -1) {
										if (mIVJiaoLianZhengJian instanceof ImageView) {
											mIVJiaoLianZhengJian.setImageResource(local_id);
										} else {
											mIVJiaoLianZhengJian
													.setBackgroundResource(local_id);
										}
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
					});
		}
		alertDialog.show();
	}

	// 相册、拍照和裁剪的请求码
	static final int CAMERA_GET_LIJING = 1014;
	static final int CAMERA_MAKE_LIJING = 1018;
	static final int CAMERA_ZOOM_LIJING = 1013;
	
	/**
	 *  图片获取和展示的方法
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled results are ignored for every request code, including the ones the superclass
		// handles.
		if (resultCode != RESULT_OK)
			return;
		switch (requestCode) {
		// Crop result: its extras carry the cropped file path.
		case CAMERA_ZOOM_LIJING:////crop
			if (data == null) {
				return;
			}
			AppLogger.log(TAG, "caocao----caocao-----");
			setPicToView_lijing(data);
			break;
		case CAMERA_GET_LIJING:// //camera  gallery
			AppLogger.log(TAG, "CAMERA_GET_LIJING" + "CAMERA_GET_LIJING");
			if (data == null) {
				return;
			}
			// Gallery result: the content URI goes to the cropper.
			startPhotoZoom_lijing(data.getData());
			break;
		case CAMERA_MAKE_LIJING://照相
			if (data == null) {
				return;
			}
			// Camera result: the data URI's string is passed to the cropper as a path.
			startPhotoZoom1_lijing(data.getData().toString());
			break;
		// Other codes go to the superclass; afterwards a non-empty icon tag is copied to
		// Globals.video_path.
		default:
			super.onActivityResult(requestCode, resultCode, data);
			String path = (String) icon.getTag();
			if (!TextUtils.isEmpty(path)) {
				Globals.video_path = path;
				AppLogger.log(TAG, "video_pic_path" + "-------" + path);
			}
			break;
		}
	}
	/**
	 * Reads the cropped file path from the data extra and decodes it, downsampling large files,
	 * then either shows and tags the image or hands it to the listener.
	 */
	private void setPicToView_lijing(Intent picdata) {
		Bitmap bitmap = null;
		String path = null;
		Bundle extras = picdata.getExtras();
		if (extras != null) {
			path = extras.getString("data");
			AppLogger.log(TAG, "Image_data" + path);
			getContentResolver();
			File file = new File(path);
			// s is the file size in whole kilobytes, compared with max_size (250).
			long s = file.length() / 1024;
			if (s >= max_size) {
				AppLogger.log(TAG, "加载超大图片========");
				int sampleSize = 1;
				
				AppLogger.log(TAG, "文件大小" + ImageSelectActivity.setFileSize(s * 1024));
				AppLogger.log(TAG, "预计压缩比"+ (max_size* 0.95d) / (s * 1d) * 100 + "%");
				final BitmapFactory.Options options = new BitmapFactory.Options();
				options.inPreferredConfig = Bitmap.Config.RGB_565;// 设置默认解码方式，默认为ARGB_8888，使用setPixel设置颜色的时候用ARGB_4444或者RGB_565
				options.inPurgeable = true;// 同时设置才会有效
				options.inInputShareable = true;// 当系统内存不够时候图片自动被回收
				options.inJustDecodeBounds = false;// 设置为true的话只获取图片的大小不获取图片的内容
				// sampleSize = s / (0.95 × 250) = s / 237.5, truncated: 1000 KB gives 4, 600 KB
				// gives 2, and 250 KB gives 1, which decodes at full size. The decoded bitmap is
				// then written back over the same path.
				sampleSize = (int) (s*1d / ((max_size*0.95d)));
				options.inSampleSize = sampleSize;
				bitmap = BitmapFactory.decodeFile(path, options);//
				// 保存压缩的图片
				bitmapTool.savePic(bitmap,path);
			} else {
				// Files under max_size are decoded without downsampling.
				bitmap = BitmapFactory.decodeFile(path);
			}
			//做头像显示方式
			if (bitmap != null) {
					// With no listener, the bitmap is shown and the path is stored as the tag that
					// comment() uploads.
					if (imageSelectListener == null) {	
							if (mIVJiaoLianZhengJian instanceof ImageView) {
								mIVJiaoLianZhengJian.setImageBitmap(bitmap);
							} else {
								mIVJiaoLianZhengJian.setBackgroundDrawable(new BitmapDrawable(bitmap));
							}
							mIVJiaoLianZhengJian.setTag(path);
					} else {
						imageSelectListener.OnImageSelectOut(path, bitmap);
					}
				 
			}
		}
	}
	public  void startPhotoZoom_lijing(Uri  Uri){//图片的裁剪
		AppLogger.log(TAG, "李明------222222--------李明------222222--------");
		Intent   myintent=new Intent(this, CropperActivity.class);
		// Passes a 220:220 aspect and the source URI; image_fromalbum true marks a gallery source.
		myintent.putExtra("aspectX", 220);  
		myintent.putExtra("aspectY", 220);
		myintent.putExtra("Uri", Uri);
		myintent.putExtra("fixedaspectratio", fixedaspectratio());
		myintent.putExtra("image_fromalbum", true);
		startActivityForResult(myintent,CAMERA_ZOOM_LIJING);
	}
	
	public  void startPhotoZoom1_lijing(String  Uri){
		AppLogger.log(TAG, "李明------111111--------李明------111111--------");
		Intent   myintent=new Intent(this, CropperActivity.class);
		// The camera variant passes the path string with image_fromalbum false and no aspect
		// values.
		myintent.putExtra("path", Uri);
		myintent.putExtra("image_fromalbum", false);
		myintent.putExtra("fixedaspectratio", fixedaspectratio());
		startActivityForResult(myintent,CAMERA_ZOOM_LIJING);
	}
	
	void camera_get_lijing() {
		try {
			// Picks a JPEG from external images; if no app can handle the intent, a toast is shown
			// instead.
			Intent intent = new Intent(Intent.ACTION_PICK, null);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/jpeg");
			startActivityForResult(intent, CAMERA_GET_LIJING);
		} catch (ActivityNotFoundException e) {
			mToast.show(CoachZhuCeActivity.this, "没有找到相关程序");
		}
	}
	
	void camera_make_lijing() {
		AppLogger.log(TAG, "拍照拍照拍照拍照拍照拍照拍照");
		// Needs an SD card; without one, a toast is shown and the camera is not started.
		if (!tool.hashSDCard()) {
			mToast.show(CoachZhuCeActivity.this, getResources().getString(R.string.confirm_sdcard_normal));
			return; 
		}
		// Creates the app's root folder before the camera activity starts.
		tool.creatRootFile();
		Intent intent = new Intent(CoachZhuCeActivity.this, NewCameraActivity.class);
		startActivityForResult(intent, CAMERA_MAKE_LIJING);
	}

	/**
	 * Empty implementation of the listener interface.
	 */
	@Override
	public void OnImageSelectOut(String path, Bitmap bitmap) {
		
	}

	/**
	 * Sent to the cropper as the fixedaspectratio extra; false here.
	 */
	boolean fixedaspectratio() {
		return false;
	}
	
	/**
	 * Size threshold in kilobytes above which a cropped image is downsampled.
	 */
	int max_size = 250;
	@Override
	protected void onResume() {
		super.onResume();
		// Pairs analytics session tracking with the call in onPause.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
