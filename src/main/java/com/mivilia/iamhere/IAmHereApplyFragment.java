/*
 * Builds a sign-up form at run time from a list of field descriptions fetched from the server,
 * then submits it. A background thread loads the form into formData and posts to mHandler, and
 * mHandler's message codes drive every UI result. init() inflates one row per field into the ll
 * container after zero to two header views, so field i sits at child i+start; save(), getnumber()
 * and click_type_url() rely on that mapping to read values back. Province and city spinners are
 * filled from a local city database, and image rows are filled from camera or gallery results in
 * onActivityResult. save() checks required fields, splits the values into text pairs and file
 * paths, and hands them to a save thread whose server answer comes back through mHandler.
 */
package com.mivilia.iamhere;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.LocalActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.lornenex.myticket.MyTicketDetailActivity;
import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.alipay.OrderPayDetailActivity;
import com.mivilia.homepage_menu.ActivityFragment;
import com.mivilia.homepage_menu.AddMenuButton;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.CodeUtils;
import com.mivilia.tool.NMD5;
import com.mivilia.tool.TimetoDataUtil;
import com.mivilia.tool.mToast;
import com.mivilia.tool.stringTool;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.util.MiPictureHelper;
import com.mivilia.util.TakePhotoUtil;
import com.mivilia.vo.Ad;
import com.mivilia.waika2015.Globals;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mivilia.view.wheelview.WheelMain;
import com.mivilia.view.wheelview.ScreenInfo;

import logging.AppLogger;

import app.loading.LoadingDialog;

public class IAmHereApplyFragment extends ActivityFragment {
	private static final String TAG = "IAmHereApplyFragment";
	/**
	 * Set by setArguments(Intent) from the launching intent's extras; form_url and save_url are
	 * the endpoints for the load and save threads, and add, when non-empty, becomes the first
	 * header view in ll.
	 */
	String title, form_url ,save_url, add, uid;
	WheelMain wheelMain;
	LocalActivityManager mlam;
	ImageView top, bottom, img;
	/**
	 * Written by FormLoadThread and read on the UI thread once message 0 arrives; it stays null
	 * until the load succeeds, which notes() and save() check before using it.
	 */
	Data formData;
	/**
	 * Written by the save thread before it posts a message; handler case 3 reads
	 * saveResult.e.order_number from it afterwards.
	 */
	IAmHereSave saveResult;
	List<Ad> ads;

	Button show_picker;

	/**
	 * Static "current" spinner shared by several methods: init() points it at the province or city
	 * row before filling that row, the province listener repoints it at the city row, and save()
	 * reassigns it while reading rows.
	 */
	private static Spinner spinner;
	/**
	 * province and city hold the trimmed names chosen in the spinners and are sent as-is by
	 * save(); pcode first holds the selected province code, but the code button's click handler
	 * overwrites it with a time value.
	 */
	private String province = "",city = "",pcode;
	private String pecode;
	/**
	 * Holds the last date confirmed in any date picker dialog; save() sends this one value for
	 * every date row.
	 */
	private String baoming_birth;

    private String locationProvince="",locationCity="";

    private SQLiteDatabase db;
	private CityDataBaseManager cityDbManager;

	/**
	 * Result of the last getnumber() call; it keeps its earlier value when no input row matches.
	 */
	private String str;

	private String code2;
	private CodeUtils codeUtils;
	private EditText etcode;
	private StringBuffer number;
	private File outputFile;
	private ImageView photoCode;
	DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Every message closes the loading dialog first, so each background result, success or
			// error, ends the spinner shown by showDialog().
			dismissDialog();
			switch (msg.what) {
			// The form loaded and formData is non-null, so the rows can be built.
			case 0:
				init();
				break;
			case 1:
				mToast.error(getMyActivity());
				break;
			// msg.obj carries the text of a NetWorkError, either thrown or returned by a worker
			// thread.
			case 2:
				mToast.show(getMyActivity(), msg.obj.toString());
				break;
			case 3:
				// Without an order number the message is only shown and the activity may close;
				// with one, a dialog offers payment through OrderPayDetailActivity.
				if (tool.isStrEmpty(saveResult.e.order_number)){
					mToast.show(getMyActivity(), msg.obj.toString());
					// Only finishes when getActivity() is null.
					if (getActivity()==null)
					getMyActivity().finish();
				}else{
					// The save thread sends code 3 only when saveResult.e is non-null, so reading
					// e.order_number in this branch cannot meet a null e.
					new AlertDialog.Builder(getMyActivity())
							.setTitle("提示")
							.setCancelable(false)
							.setIcon(android.R.drawable.ic_dialog_info)
							.setMessage(msg.obj.toString())
							.setPositiveButton("立即付款", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int i) {
									// The order number comes from the shared saveResult field as
									// it stands when the button is pressed.
									getMyActivity().startActivity(new Intent(getMyActivity(),
											OrderPayDetailActivity.class).putExtra("order_number",saveResult.e.order_number));
								}
							}).setNegativeButton("稍后付账",null)
							.show();
				}
				break;
			case 5:
				mToast.OutOfMemoryError(getMyActivity());
				break;

			// The save answer carried ticket info; the activity closes when judge_ticket reports
			// that it has fully handled the status.
			case 6:
				if (judge_ticket((TipInfo) msg.obj))
					getMyActivity().finish();
				break;
			// Code 8 is sent only for a non-null Qingshao_add whose user_status is non-zero.
			case 8:
				judge_qingshao((Qingshao_add) msg.obj);
				break;
			default:
				break;
			}
		}
	};

	private Dialog loadingDialog;

	/**
	 * Hides the shared loading dialog only when it exists and is visible, so extra calls are
	 * harmless.
	 */
	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	// 使用SQLiteDatabase操作数据
	private void initProvinceSpinner() {
		// Opens the city database, reads every T_Province row into a CityItem (ProName as name,
		// ProSort as code) and fills the static spinner with them.
		cityDbManager = new CityDataBaseManager(getMyActivity());
		cityDbManager.openDatabase();
		db = cityDbManager.getDatabase();

		List<CityItem> listProvince = new ArrayList<CityItem>();
		// Any query or column error is swallowed, which leaves the spinner with whatever rows were
		// read before the failure, possibly none.
		try {
				Cursor c1 = db.rawQuery("select * from T_Province", null);
				while (c1.moveToNext()) {
					String ProSort = c1.getString(c1.getColumnIndex("ProSort"));
					String ProName = c1.getString(c1.getColumnIndex("ProName"));
					CityItem itemProvince = new CityItem();
					itemProvince.setName(ProName);
					itemProvince.setPcode(ProSort);
					listProvince.add(itemProvince);
				}
				c1.close();
		}catch (Exception e){
		}
		// The database is closed before the adapter is built, so the list must be fully copied
		// into CityItem objects by this point.
		cityDbManager.closeDatabase();
		db.close();

        // This binds to whatever the static spinner points at when the call is made; init() sets
        // it to the province row's spinner just before calling.
        CitySpinnerAdapter provinceList = new CitySpinnerAdapter(getMyActivity(),listProvince);
		spinner.setAdapter(provinceList);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View arg1,
                                       int i, long arg3) {
				// Selecting a province stores its name and code, then rebuilds the select_city
				// row's spinner, when the form has one, for that code.
				province = ((CityItem)adapterView.getItemAtPosition(i)).getName().trim();
				pcode = ((CityItem)adapterView.getItemAtPosition(i)).getPcode();
				// The city row is found by its "select_city" tag because that row may be created
				// after this listener is installed; if the form has no such row, only the province
				// name and code are stored.
				Spinner citySpinner = ((LinearLayout) getMyActivity().findViewById(R.id.ll)).findViewWithTag("select_city");
				if (citySpinner != null) {
					spinner = citySpinner;
					initCitySpinner(pcode);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	/**
	 * Picks KB under one megabyte and M otherwise, with at most two decimals; for example 512000
	 * bytes gives 0.49 MB, so it reports 512000/1024 = "500KB", and 1572864 bytes gives "1.5M".
	 */
	public static String setFileSize(long lens) { // 设置文件大小格式
		DecimalFormat df = new DecimalFormat("###.##");
		float f = ((float) lens / (float) (1024 * 1024));
		if (f < 1.0) {
			float f2 = ((float) lens / (float) (1024));
			return df.format(new Float(f2).doubleValue()) + "KB";
		} else {
			return df.format(new Float(f).doubleValue()) + "M";
		}
	}
	

	/**
	 * Selects the first item whose trimmed CityItem name equals value and fires the selection
	 * listener; nothing changes when no item matches.
	 */
	public static void setSpinnerItemSelectedByValue(Spinner spinner,
                                                     String value) {
		if (value == "") {
			return;
		} else {

			// The item count is taken from the static spinner's adapter while items are read from
			// the parameter; the only caller passes the static spinner itself, so both refer to
			// the same list.
			SpinnerAdapter apsAdapter = IAmHereApplyFragment.spinner.getAdapter();
			int k = apsAdapter.getCount();
			for (int i = 0; i < k; i++) {

				if (((CityItem)spinner.getItemAtPosition(i)).getName().trim()
						.equals(value)) {
					spinner.setSelection(i, true);// 默认选中项
					break;
				}

			}
		}
	}

	/**
	 * Creates one loading dialog lazily and reuses it; a call while it is already showing does
	 * nothing, so overlapping requests share one dialog.
	 */
	private void showDialog(Context context) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			return;
		}
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(context, "");
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.show();
	}

	/**
	 * Fetches the form description on a worker thread; the result goes into formData, and the
	 * handler receives 0 on success, 1 on a null result and 2 with the error text on NetWorkError.
	 */
	class FormLoadThread extends Thread {

		@Override
		public void run() {
			try {
				formData = NetWorkGetter.iamhere_apply(form_url, uid);
				if (formData != null) {
					mHandler.sendEmptyMessage(0);
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}
		}
	}
	
	/**
	 * Runs only after a successful load; it rebuilds the whole of ll from formData, so calling it
	 * again replaces every row and any values typed so far.
	 */
	void init() {
		// Ticket status is checked before the Qingshao status; either one can end here without
		// building the form, and only the ticket case also finishes the activity.
		if (judge_ticket(formData.tip_info)){
			getMyActivity().finish();
			return;
		}
		if(judge_qingshao(formData.qingshao))
			return;
		LinearLayout ll = (LinearLayout) getMyActivity().findViewById(R.id.ll);
		ll.removeAllViews();

		LayoutInflater li = LayoutInflater.from(getMyActivity());
		View view;
		// Each header view added here, the add text and the top picture, adds one to the offset
		// that the readers compute as start; those readers must test the same two conditions in
		// the same order.
		if (!tool.isStrEmpty(add)) {
			TextView tv = new TextView(getMyActivity());
			tv.setText(add);
			tv.setTextSize(16);
			ll.addView(tv);
		}
		if (formData.tip_info != null && !tool.isStrEmpty(formData.tip_info.baoming_top_picUrl)) {
			top = new ImageView(getMyActivity());
			top.setScaleType(ImageView.ScaleType.CENTER_CROP);
			top.setImageResource(R.drawable.new_jiaodian);
			ll.addView(top);
			xutilsBitmap.downImgAndMatchWidth(top, formData.tip_info.baoming_top_picUrl, 0);
		}

		for (int i = 0; i < formData.list.size(); i++) {
			Format temp = formData.list.get(i);
			AppLogger.debug(TAG ,"ChangeTXThread.list内容为"+formData.list.get(i).toString());
			// Fields of type "input" named select_province or select_city become spinners instead
			// of text boxes; they must be checked before the plain "input" branch below.
			if (temp.type.equalsIgnoreCase("input") && temp.name.equals("select_province")) {
				// 行政区域省的显示
				view = li.inflate(R.layout.iamhere_apply_spinner, null);
				((TextView) view.findViewById(R.id.title)).setText(temp.name_cn
						+ ":");
                spinner = ((Spinner) view.findViewById(R.id.spinner1));
                // The static spinner was just pointed at this row, so initProvinceSpinner fills
                // this row's spinner.
                initProvinceSpinner();

                for ( int k=0 ;k<temp.type_more.size();k++){
                    if(temp.type_more.get(k).key_value.equalsIgnoreCase(temp.value)){
                        spinner.setSelection(k);
                        break;
                    }
                }
                // The tag is set after the adapter so the province listener can later find the
                // city row by its own tag.
                spinner.setTag(temp.name);
            } else if (temp.type.equalsIgnoreCase("input") && temp.name.equals("select_city")) {
				// 行政区域市的显示
				view = li.inflate(R.layout.iamhere_apply_spinner, null);
				((TextView) view.findViewById(R.id.title)).setText(temp.name_cn
						+ ":");
                spinner = ((Spinner) view.findViewById(R.id.spinner1));
                // At this point pcode holds whatever code the province listener last stored, if
                // any; the province listener rebuilds this spinner again once a province is
                // selected.
                initCitySpinner(pcode);
                for ( int k=0 ;k<temp.type_more.size();k++){
                    if(temp.type_more.get(k).key_value.equalsIgnoreCase(temp.value)){
                        spinner.setSelection(k);
                        break;
                    }
                }
                spinner.setTag(temp.name);
            } else if (temp.type.equalsIgnoreCase("input")) {

				view = li.inflate(R.layout.iamhere_apply_input, null);
				((TextView) view.findViewById(R.id.title)).setText(temp.name_cn
						+ ":");

				EditText et = ((EditText) view.findViewById(R.id.et));

				// setMaxEms limits the field's width in ems; it does not cap the number of
				// characters typed.
				et.setMaxEms(temp.max_size);
				et.setText(temp.value);
				et.setTag(temp.name);
				// 无回车
				et.setSingleLine(true);
				et.getText().toString();
			} else if (temp.type.equalsIgnoreCase("textarea")) {
				view = li.inflate(R.layout.iamhere_apply_textarea, null);
				((TextView) view.findViewById(R.id.title)).setText(temp.name_cn
						+ ":");

				EditText et = ((EditText) view.findViewById(R.id.et));
				et.setMaxEms(temp.max_size);
				et.setText(temp.value);
				et.setTag(temp.name);
			} else if (temp.type.equalsIgnoreCase("radio")) {
				view = li.inflate(R.layout.iamhere_apply_rg, null);
				((TextView) view.findViewById(R.id.title)).setText(temp.name_cn
						+ ":");

				RadioGroup rg = ((RadioGroup) view.findViewById(R.id.rg));

				// With no preset value the first option becomes the checked one.
				if (tool.isStrEmpty(temp.value)) {
					temp.value = temp.type_more.get(0).key_value;
				}

				for (int j = 0; j < temp.type_more.size(); j++) {

					RadioButton rb = (RadioButton) li.inflate(
							R.layout.iamhere_apply_rg_line, null);
					rb.setText(temp.type_more.get(j).key_name);
					// Button ids are the option indexes 0..n-1, so save() can use
					// getCheckedRadioButtonId() directly as an index into type_more.
					rb.setId(j);
					if (temp.type_more.get(j).key_value
							.equalsIgnoreCase(temp.value)) {
						rb.setChecked(true);
					}
					rb.setTag(temp.type_more.get(j).key_value);
					rg.addView(rb);
				}
				rg.setTag(temp.name);
			} else if (temp.type.equalsIgnoreCase("select")) {
				view = li.inflate(R.layout.iamhere_apply_spinner, null);
				((TextView) view.findViewById(R.id.title)).setText(temp.name_cn
						+ ":");

				// A local spinner that hides the static field, so select rows never disturb the
				// shared province/city spinner.
				Spinner spinner = (Spinner) view.findViewById(R.id.spinner1);


                List<String> list = new ArrayList<String>();

				for (int j = 0; j < temp.type_more.size(); j++) {

					list.add(temp.type_more.get(j).key_name);

				}

				ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                        getMyActivity(), android.R.layout.simple_spinner_item,
						list);
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner.setAdapter(adapter);

				for (int j = 0; j < temp.type_more.size(); j++) {
					if (temp.type_more.get(j).key_value.equalsIgnoreCase(temp.value)) {
						spinner.setSelection(j);
						break;
					}

				}
				spinner.setTag(temp.name);

			} else if (temp.type.equalsIgnoreCase("date")) {
				view = li.inflate(R.layout.iamhere_apply_datepicker, null);
				((TextView) view.findViewById(R.id.title)).setText(temp.name_cn
						+ ":");

				// The field is reassigned for each date row, so the dialog's confirm button writes
				// its text to the button of the last date row built.
				show_picker = (Button) view.findViewById(R.id.show_picker);
				show_picker.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						LayoutInflater inflater = LayoutInflater
								.from(getMyActivity());
						final View timepickerview = inflater.inflate(
								R.layout.timepicker, null);
						ScreenInfo ts = new ScreenInfo(getMyActivity());
						wheelMain = new WheelMain(timepickerview);

						wheelMain.screenheight = ts.getHeight();

						Calendar calendar = Calendar.getInstance();
						int year = calendar.get(Calendar.YEAR);
						int month = calendar.get(Calendar.MONTH);
						int day = calendar.get(Calendar.DAY_OF_MONTH);
						wheelMain.initDateTimePicker(year, month, day);
						new AlertDialog.Builder(getMyActivity())
								.setTitle("选择时间")
								.setView(timepickerview)
								.setCancelable(false)
								.setPositiveButton("确定",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface arg0,
													int arg1) {
                                                // The picked time goes into one shared field, which
                                                // save() reads for every date row.
                                                baoming_birth = wheelMain.getTime();
                                                AppLogger.debug(TAG,"wheelMain.getTime()99999999999"+wheelMain.getTime());
												show_picker.setText(wheelMain
														.getTime());
											}
										})
								.setNegativeButton("取消",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface arg0,
													int arg1) {
											}
										}).show();
					}
				});
				show_picker.setTag(temp.name);
			} else if (temp.type.equalsIgnoreCase("checkbox")) {
				view = li.inflate(R.layout.iamhere_apply_checkbox, null);
				((TextView) view.findViewById(R.id.title)).setText(temp.name_cn);

				LinearLayout checklineer = (LinearLayout) view
						.findViewById(R.id.checkbox_group);

				for (int j = 0; j < temp.type_more.size(); j++) {
					CheckBox cb = (CheckBox) li.inflate(
							R.layout.iamhere_apply_checkbox_line, null);
					cb.setText(temp.type_more.get(j).key_name);

					// A box is checked when its key_value is one of value's comma-separated entries.
					if (("," + temp.value + ",").contains("," + temp.type_more.get(j).key_value + ",")) {
						cb.setChecked(true);
					}
					// Each checkbox is tagged with the whole preset value string, not with its own
					// option value; save() reads the checked state by position instead.
					cb.setTag(temp.value);
					checklineer.addView(cb);
				}
				checklineer.setTag(temp.name);
			} else if (temp.type.equalsIgnoreCase("code")) {

				view = li.inflate(R.layout.iamhere_apply_code, null);
				((TextView) view.findViewById(R.id.title)).setText(temp.name_cn
						+ ":");
				EditText et = ((EditText) view.findViewById(R.id.et));
				et.setMaxEms(temp.max_size);
				et.setTag(temp.name);
				Button focus = (Button) view.findViewById(R.id.btn);
				focus.setText(temp.name_type);

				// 这个设置得标签里的文字
				focus.setTag(R.id.value, temp.value);
				//这个设置url
				focus.setTag(R.id.url, temp.type_url);
				// Read again here so the code request thread gets a version string even if this
				// runs before onActivityCreated's assignment is used.
				versions = tool.getVersionName(getMyActivity());
				//验证码按钮的监听器，生成pcode和pecode
				focus.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
							// The button's R.id.value tag names the input row whose text is
							// hashed; getnumber returns that row's URL-encoded text.
							String string = getnumber(view);
						AppLogger.debug(TAG, "string======="+string);

							// A fresh time value replaces pcode, including any province code
							// stored there, and is sent with the request as the time component.
							pcode=TimetoDataUtil.get();
						String send_time=TimetoDataUtil.zhuanhuan(pcode);
                        AppLogger.debug(TAG, "pcode"+pcode);
                        AppLogger.debug(TAG, "time======="+send_time);
                        NMD5.getInstance();
                        // Two hashing rounds: first over the flipped field text, then over that
                        // result joined with the salt and the converted send time; the server must
                        // use the same order to check pecode.
                        String firstpecode =NMD5.encode(stringTool.getFlipString2(string));
						AppLogger.debug(TAG, "firstPecode======"+firstpecode);
						NMD5.getInstance();
						pecode=NMD5.encode(firstpecode+NMD5.slat+send_time);
                        AppLogger.debug(TAG, "pecode"+pecode);
						click_type_url(view);

					}


				});

			}else if(temp.type.equalsIgnoreCase("img")){
				view = li.inflate(R.layout.iamhere_apply_img, null);
				((TextView) view.findViewById(R.id.title)).setText(temp.name_cn
						+ ":");
				
				View.OnClickListener ocl = new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						click_img(view);
					}
				};
				
				view.findViewById(R.id.img).setOnClickListener(ocl);
			} else {
				// Unknown field types still get an empty view so that field i stays at child
				// i+start for all later rows.
				view = new View(getMyActivity());
			}
			// Row views take ids equal to their field index; radio buttons inside rows also use
			// small ids starting at 0.
			view.setId(i);
			ll.addView(view);
		}
		// The agreement row with its apply_agree checkbox exists only when tip_text is non-empty,
		// the same condition save() uses before looking that checkbox up.
		if (formData.tip_info!=null && !tool.isStrEmpty(formData.tip_info.tip_text)) {
			view = li.inflate(R.layout.iamhere_apply_agree, null);
			View.OnClickListener ocl = new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					notes(view);
				}
			};
			view.findViewById(R.id.agree).setOnClickListener(ocl);
			ll.addView(view);
		}
		// The submit row follows every field row, so it never shifts the field offsets.
		view = li.inflate(R.layout.iamhere_apply_finish, null);
		View.OnClickListener ocl = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				save(view);
			}
		};
		view.findViewById(R.id.button1).setOnClickListener(ocl);
		ll.addView(view);

		// The bottom picture is added after the field rows, so it does not affect start.
		if (formData.tip_info!=null && !tool.isStrEmpty(formData.tip_info.ad_fileUrl)) {
			bottom = new ImageView(getMyActivity());
			bottom.setImageResource(R.drawable.new_jiaodian);
			ll.addView(bottom);
			xutilsBitmap.downImgAndMatchWidth(bottom, formData.tip_info.ad_fileUrl, 0, 0);
		}

	}

	/**
	 * Fills the static spinner with the T_City rows whose ProID equals pcode; a null or unknown
	 * code yields an empty list, and query errors are swallowed the same way as for provinces.
	 */
	public void initCitySpinner(String pcode) {
		cityDbManager = new CityDataBaseManager(getMyActivity());
		cityDbManager.openDatabase();
		db = cityDbManager.getDatabase();

		List<CityItem> listcity = new ArrayList<CityItem>();
		try {
			String queryCity = "select * from T_City where ProID=?";
				Cursor c2 = db.rawQuery(queryCity, new String[]{pcode});
				while (c2.moveToNext()) {
					String CitySort = c2.getString(c2.getColumnIndex("CitySort"));
					String CityName = c2.getString(c2.getColumnIndex("CityName"));
					CityItem itemCity = new CityItem();
					itemCity.setName(CityName);
					itemCity.setPcode(CitySort);
					listcity.add(itemCity);
				}
				c2.close();
		}catch (Exception e){
				}
		cityDbManager.closeDatabase();
		db.close();
		CitySpinnerAdapter cityList = new CitySpinnerAdapter(
				getMyActivity(), listcity);

		// The adapter goes onto the static spinner, so callers must point it at the city row
		// first, as init() and the province listener do.
		spinner.setAdapter(cityList);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
				city = ((CityItem) arg0.getItemAtPosition(arg2)).getName().trim();

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		// Preselects the city whose name matches locationCity, when it is non-empty and present in
		// the list.
		setSpinnerItemSelectedByValue(spinner, locationCity);

	}

    /***
    param: qingshao   请少  ----信息对象
    return: is_finish true 有返回信息,不需要在继续调用后面的方法
    *****/

	boolean judge_qingshao(Qingshao_add qingshao){
		// Returns true only for status 1, after starting QingshaoErweimaActivity with the uid;
		// statuses -1 and 2 only show the message (2 also makes ll non-clickable), and null or
		// other statuses return false.
		if(qingshao!=null){
			if(qingshao.user_status==-1){
				mToast.show(getMyActivity(), qingshao.user_status_message);
			}else if(qingshao.user_status==1){ // 可以生成请少二维码
				Intent i = new Intent(getMyActivity(),QingshaoErweimaActivity.class);
				i.putExtra("uid", qingshao.uid);
				getMyActivity().startActivity(i);
				return true;
			}else if(qingshao.user_status==2){
				mToast.show(getMyActivity(), qingshao.user_status_message);
				LinearLayout ll = (LinearLayout)getMyActivity().findViewById(R.id.ll);
				ll.setClickable(false);
			}
		}
		return false;
	}

	/**
	 * Returns true for statuses -1 and 0 (message shown) and for 1 (the ticket detail screen is
	 * opened); status 2 shows the message but lets the form continue, and null or other statuses
	 * return false.
	 */
	boolean judge_ticket(TipInfo tipinfo) {
		if (tipinfo != null) {
			if (tipinfo.apply_status == -1 || tipinfo.apply_status == 0) {
				mToast.show(getMyActivity(), tipinfo.apply_message);
				return true;
			} else if (tipinfo.apply_status == 1) { // 打开已领取的券
				Intent t = new Intent(getMyActivity(),
						MyTicketDetailActivity.class);
				t.putExtra("title", tipinfo.ticket_name);
				t.putExtra("user_ticket_id", tipinfo.user_ticket_id);
				getMyActivity().startActivity(t);
				return true;
			} else if (tipinfo.apply_status == 2) {
				mToast.show(getMyActivity(), tipinfo.apply_message);
			}
		}
		return false;
	}

	/**
	 * Handles the code button: checks its url and field-name tags, reads the matching input or
	 * textarea row's text, and only when that text is non-empty and the network is up starts the
	 * request thread behind the loading dialog.
	 */
	public void click_type_url(View v) {
		String click_value = v.getTag(R.id.value).toString(); // 取得TAG里的参数名
		final String url = v.getTag(R.id.url).toString(); // 取得TAG里的url
		
		if (tool.isStrEmpty(url)) { //地址为空直接就提示错误，不发送消息
			mToast.show(getMyActivity(), "未定义操作");
			return;
		}
		if (tool.isStrEmpty(click_value)) {
			mToast.show(getMyActivity(), "未定义操作参数");
			return;
		}

		final LinearLayout ll = (LinearLayout) getMyActivity().findViewById(R.id.ll);
		String value = "";
		String name_cn = "";
		// Uses the same header-view count as init(), so ll.getChildAt(i + start) is field i's row.
		int start = 0; // ll中表单项之前的视图数
		if (!tool.isStrEmpty(add)) {
			start++;
		}
		if (formData.tip_info != null && !tool.isStrEmpty(formData.tip_info.baoming_top_picUrl)) { //同上
			start++;
		}

		for (int i = 0; i <formData.list.size(); i++) {

            Format temp = formData.list.get(i);
			EditText et = null;
			if (temp.type.equalsIgnoreCase("input")) {  // 若ll中对应的位置的内容是输入框并且其名字等于参数名，就取其内容
				et = (EditText) ll.getChildAt(i + start).findViewById(R.id.et);
				if (temp.name.equalsIgnoreCase(click_value)) {
					value = tool.urlCode(et.getText().toString());
					name_cn = temp.name_cn;
					break;
				}
			} else if (temp.type.equalsIgnoreCase("textarea")) {
				et = (EditText) ll.getChildAt(i + start).findViewById(R.id.et);
				if (temp.name.equalsIgnoreCase(click_value)) {
					value = tool.urlCode(et.getText().toString());
					name_cn = temp.name_cn;
					break;
				}
			} 
		}

		if (tool.isStrEmpty(name_cn)) {
			mToast.show(getMyActivity(), "未找到对应参数");
			return;
		} else if (tool.isStrEmpty(value)){
			mToast.show(getMyActivity(), name_cn + "不能为空");
			return;
		}
		
		// With no connection it returns silently; the connection check is left to report that.
		if (!NetCheckReceiver.isConn(getMyActivity())) {
			return;
		}
		
		showDialog(getMyActivity());
		// pcode and pecode are the values just computed in the button's click handler, which runs
		// before this method.
		new click_type_url (url, value, pcode, pecode, versions).start();
	}
	
	
	/**
	 * Sends one field value to the code url; a returned NetWorkError posts its message as code 2,
	 * a null return posts code 1, and a thrown NetWorkError posts code 2.
	 */
	class click_type_url extends Thread {
		public String url ,param, pcode, pecode, v;
		
		public click_type_url(String u ,String pa,String pc,String pe,String ve){
			url = u;
			param = pa;
			pcode = pc;
			pecode = pe;
            v = ve;
		}
		@Override
		public void run() {
			try {
				NetWorkError netError = NetWorkGetter.iamhere_type_url(url, param, pcode, pecode, v);
				if (netError!=null) {
					mHandler.sendMessage(mHandler.obtainMessage(2, netError.message));
				}else{
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}
		}
	}

	/**
	 * Shows a photo menu for the tapped image row; a non-empty tag means a picture is already
	 * attached, so a delete item is inserted at position 2 and cancel moves to 3.
	 */
	public void click_img(final View v) {
		// Remembers the tapped view in a shared field; onActivityResult puts the picked picture
		// into this view, so only one image request can be pending at a time.
		img = (ImageView) v;
		String[] items;
		DialogInterface.OnClickListener ocl ;
		Object value = v.getTag(); //图片路径，非空时菜单中可删除
		if (value == null || tool.isStrEmpty(value.toString())) {
			items = new String[]{
					getMyActivity().getResources().getString(R.string.photograph),
					getMyActivity().getResources().getString(R.string.choose_from_phonealbum),
					getMyActivity().getResources().getString(R.string.cancle)
			};

			ocl = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int position) {
					switch (position) {
						case 0:
							camera_make();
							break;
						case 1:
							camera_get();
							break;
						case 2:
							dialogInterface.dismiss();
							break;
						default:
							break;
					}
				}
			};
		} else {
			items = new String[]{
					getMyActivity().getResources().getString(R.string.photograph),
					getMyActivity().getResources().getString(R.string.choose_from_phonealbum),
					getMyActivity().getResources().getString(R.string.delete),
					getMyActivity().getResources().getString(R.string.cancle)
			};
			ocl = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int position) {
					switch (position) {
						case 0:
							camera_make();
							break;
						case 1:
							camera_get();
							break;
						case 2:
							// Deleting clears the tag to "", which save() treats as no picture.
							v.setTag("");
							((ImageView) v).setImageResource(R.drawable.iamhere_apply_img);
							break;
						case 3:
							dialogInterface.dismiss();
							break;
						default:
							break;
					}
				}
			};
		}

		new AlertDialog.Builder(getMyActivity())
				.setItems(items, ocl)
				.show();
	}

	private String temp_path;
	/**
	 * Starts a gallery pick with request code 0; temp_path is set here but replaced in
	 * onActivityResult with a new copy path.
	 */
	void camera_get() {
		long t = Calendar.getInstance().getTimeInMillis();
		tool.creatRootFile();
		temp_path = tool.getSDPath() + "/lornenex/iamhere/" + t + ".jpg";
		
		try {
			Intent i = new Intent(Intent.ACTION_PICK, null);
			i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					"image/*");
			// Uses the fragment's activity field to start the request when it is set, otherwise
			// the fragment's own startActivityForResult.
			if (activity == null) {
				startActivityForResult(i, 0);
			} else {
				activity.startActivityForResult(i, 0);
			}
		} catch (ActivityNotFoundException e) {
			mToast.show(getMyActivity(),R.string.activity_not_found);
		}
	}

	private File inputFile;
	private Uri inputUri;
	
	/**
	 * Creates an empty target file under the app's picture folder and asks the camera to write
	 * there, using request code 1; onActivityResult reads the picture back from temp_path.
	 */
	void camera_make() {
		long t = Calendar.getInstance().getTimeInMillis();
		tool.creatRootFile();
		temp_path = tool.getSDPath() + "/lornenex/iamhere/" + t + ".jpg";
		
		inputFile = new File(temp_path);
		inputFile.getParentFile().mkdirs();
		if (!inputFile.exists()) {
			try {
				inputFile.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

		// The file is passed as a content URI with read and write grants so the camera app may
		// write to it.
		inputUri = TakePhotoUtil.getFileUriV7(getContext(), inputFile);
		i.putExtra(MediaStore.EXTRA_OUTPUT, inputUri);
		TakePhotoUtil.grantPermissions(getContext(), i, inputUri, true);
		if (activity == null) {
			startActivityForResult(i, 1);
		} else {
			activity.startActivityForResult(i, 1);
		}
	}

	private String versions;
	/**
	 * Uploads the collected pairs and files on a worker thread and stores the answer in saveResult
	 * before posting.
	 */
	class save extends Thread {
		Map<String, String> nameValuePairs, files;

		public save(Map<String, String> nvps, Map<String, String> fs) {
			nameValuePairs = nvps;
			files = fs;
		}

		@Override
		public void run() {
			super.run();
			try {

				saveResult = NetWorkGetter.iamhere_save(save_url, nameValuePairs,
						files, uid);
				new Type();
				if (saveResult != null && saveResult.e != null) {
					AppLogger.debug(TAG,"支付订单号_erro"+saveResult.e.error);
				}
				// Result priority: a non-zero Qingshao status goes to code 8, then ticket info to
				// code 6, then an error object to code 3 with its message; a null answer posts
				// code 1.
				if (saveResult != null) {
					Qingshao_add qingshao = saveResult.qingshao;
					if(qingshao!=null && qingshao.user_status!=0){
						mHandler.sendMessage(mHandler.obtainMessage(8, qingshao));
					}else{
						TipInfo tipInfo = saveResult.t;
						if (tipInfo != null){
							mHandler.sendMessage(mHandler.obtainMessage(6,tipInfo));
						}else {
							NetWorkError netError = saveResult.e;
							if (netError == null) {
								// With no Qingshao status, no ticket info and no error object, no
								// message is posted at all.
								return;
							}
							mHandler.sendMessage(mHandler.obtainMessage(3,
									netError.message));
						}
					}
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}
		}
	}

	/**
	 * Reads the DATA column of the first row for the URI through the activity's managed cursor.
	 */
	public String getRealPathFromURI(Uri uri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = getMyActivity().managedQuery(uri, proj, null, null, null);
		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	/**
	 * Returns the URL-encoded text of the input row whose name equals the view's R.id.value tag;
	 * if several match, the last one wins, and if none match the earlier str is returned.
	 */
	public String getnumber(View v){

		String value = v.getTag(R.id.value).toString();
		final LinearLayout ll = (LinearLayout) getActivity().findViewById(R.id.ll);

		int start = tool.isStrEmpty(add) ? 0 : 1;
		if (formData.tip_info != null && !tool.isStrEmpty(formData.tip_info.baoming_top_picUrl)) {
			start++;
		}

		for (int i = 0; i < formData.list.size(); i++) {
            // list 从零开始，ll中表单项排在前面start个视图之后

			Format temp = formData.list.get(i);
            EditText et = null;
			if (temp.type.equalsIgnoreCase("input")) {
				et = ((EditText) ll.getChildAt(i+start).findViewById(R.id.et));
				if (temp.name.equalsIgnoreCase(value)) {
                    AppLogger.debug(TAG,"验证码里的value值"+"---------------"+"name"+value);
                    AppLogger.debug(TAG,"验证码里的value值对应的输入框是哪个 "+"---------------"+"temp.name"+temp.name);
                    AppLogger.debug(TAG, "ll.getChildAt(i + start);"+ll.getChildAt(i + start).toString());
                    AppLogger.debug(TAG,"电话号码 "+"---------------"+temp.name+et.getText().toString());
					str = tool.urlCode(et.getText().toString());
                    AppLogger.debug(TAG,"str "+"---------------"+temp.name+str);
				}
			}
		}
		return str;
	}



	/**
	 * Shows the agreement text; the "full version" button appears only when xieyi_url is set and
	 * opens that page in a web view inside a second dialog.
	 */
	public void notes(View v) {
		if (formData == null) {
			mToast.loading(getMyActivity());
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(getMyActivity());
		builder.setTitle(formData.tip_info.tip_text);
		builder.setMessage(formData.tip_info.xieyi);
		if(!tool.isStrEmpty(formData.tip_info.xieyi_url)){
			builder.setPositiveButton("查看完整版", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					dialogInterface.dismiss();
					
					WebView wv = new WebView(getMyActivity());
					wv.loadUrl(formData.tip_info.xieyi_url);
					
					new AlertDialog.Builder(getMyActivity())
					.setView(wv)
					.show();
				}
			});
		}
		builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				arg0.dismiss();
			}
		});
		builder.create().show();
	}

	/**
	 * Collects every field row's value, stops at the first required field that is empty, and
	 * otherwise uploads text values as pairs and image paths as files.
	 */
	public void save(View v) {
		if (formData == null) {
			mToast.loading(getMyActivity());
			return;
		} else if (formData.tip_info!=null && !tool.isStrEmpty(formData.tip_info.tip_text)) { //有协议提示
			// When an agreement row exists, submission is refused until its checkbox is ticked,
			// and the toast names the agreement text.
			if (!((CheckBox) getMyActivity().findViewById(R.id.apply_agree))
					.isChecked()) {
				String value = ((TextView) getMyActivity()
						.findViewById(R.id.agree)).getText().toString();
				mToast.show(getMyActivity(), "您需要勾选"+value);
				return;
			} //判断勾选，没有勾选不会往下走
		}
		final Map<String, String> nameValuePairs = new HashMap<String, String>(); // 创建nameValuePairs
		final Map<String, String> files = new HashMap<String, String>(); // 创建files
		final LinearLayout ll = (LinearLayout) getMyActivity().findViewById(R.id.ll); // 获取 ll
		int start = 0;
		if (!tool.isStrEmpty(add)) {
			start++;
		}
		if (formData.tip_info!=null && !tool.isStrEmpty(formData.tip_info.baoming_top_picUrl)) {
			start++;
		}
		for (int i = 0; i < formData.list.size(); i++) {
			final Format temp = formData.list.get(i); //获取每行信息
			String value = "";  //输入的值 可以是数字 名字 或者 类型
            String imgva = "";
            // Form rows sit in ll after `start` header views, so list index i maps to child
            // i+start; init() adds an empty placeholder view for rows of unknown type, so this
            // mapping holds for every later row.
            View tempLine = ll.getChildAt(i+start);
			RadioGroup rg;
			if (temp.type.equalsIgnoreCase("select")) {  // 下拉
				spinner = ((Spinner) tempLine.findViewById(R.id.spinner1));
				// The selected spinner position indexes type_more because the adapter was built
				// from type_more in the same order.
				value = temp.type_more.get(spinner.getSelectedItemPosition()).key_value;
				value = tool.urlCode(value);
			} else if (temp.type.equalsIgnoreCase("textarea")) {  //文本
				EditText et = ((EditText) tempLine.findViewById(R.id.et));
				value = et.getText().toString();
				value = tool.urlCode(value);
			} else if (temp.type.equalsIgnoreCase("radio")) { // 单选项
				rg = (RadioGroup) tempLine.findViewById(R.id.rg);
				// A negative id means no button is checked, which leaves value empty.
				if (rg.getCheckedRadioButtonId() >= 0) {
					value = temp.type_more.get(rg.getCheckedRadioButtonId()).key_value;
					value = tool.urlCode(value);
				}
			} else if (temp.type.equalsIgnoreCase("input") && (!temp.name.equals("select_city")&&!temp.name.equals("select_province"))) { //输入框收货人信息之类的
				EditText et = ((EditText) tempLine.findViewById(R.id.et));
                value = et.getText().toString();
				value = tool.urlCode(value);
			}else if (temp.type.equalsIgnoreCase("input") && temp.name.equals("select_city")) {
				spinner = ((Spinner) tempLine.findViewById(R.id.spinner1));
				// Province and city send the names stored by the spinner listeners, not
				// URL-encoded.
				value = city;
                AppLogger.debug(TAG,"spinner"+province);
			} else if (temp.type.equalsIgnoreCase("input") && temp.name.equals("select_province")) {
				spinner = ((Spinner) tempLine.findViewById(R.id.spinner1));
				value = province;
                AppLogger.debug(TAG,"spinner"+province);
			}else if (temp.type.equalsIgnoreCase("date")) {
				Button show_picker = (Button) tempLine.findViewById(R.id.show_picker);
				// Every date row gets the same shared baoming_birth value, which may be null if no
				// date was confirmed.
				value = baoming_birth;
                AppLogger.debug(TAG,"datePicker"+baoming_birth);
			} else if (temp.type.equalsIgnoreCase("checkbox")) { // 多选
                LinearLayout checklineer = (LinearLayout) tempLine.findViewById(R.id.checkbox_group);
                // Checked options are joined with commas and the trailing comma is dropped:
                // checking options with key values a and c gives "a,c," and then "a,c" before
                // encoding.
                for (int j = 0; j < temp.type_more.size(); j++) {
                    if(((CheckBox) checklineer.getChildAt(j)).isChecked()){
                        value += temp.type_more.get(j).key_value+",";
                    }
                }
				if(value.length()!=0)
					value = tool.urlCode(value.substring(0, value.length()-1));

			}else if(temp.type.equalsIgnoreCase("code")){ //把验证码里的内容填入

				EditText et = ((EditText) tempLine.findViewById(R.id.et));
				value = tool.urlCode(et.getText().toString());
			}else if(temp.type.equalsIgnoreCase("img")){
				// The img view's tag is the saved picture path set in onActivityResult, or ""
				// after delete; with no picture chosen the tag is null and the row counts as empty.
				Object imgTag = tempLine.findViewById(R.id.img).getTag();
				imgva = imgTag == null ? "" : imgTag.toString();
			}
			// is_select marks a required field; a required row fails only when both its text value
			// and its image path are empty.
			if (temp.is_select && tool.isStrEmpty(value) && tool.isStrEmpty(imgva)) {
				mToast.show(getMyActivity(),
						formData.list.get(i).name_cn
								+ getMyActivity().getResources().getString(R.string.new_order_not_null));
				return;
			}

			// A row contributes at most one entry: a text value takes precedence, otherwise an
			// image path goes into files; empty optional rows are omitted.
			if(!tool.isStrEmpty(value)){ //然后填充nameValuePairs
				nameValuePairs.put(tool.urlCode(temp.name), value);
			}else if(!tool.isStrEmpty(imgva)){
				files.put(tool.urlCode(temp.name), imgva);
			}
		}

		if (!NetCheckReceiver.isConn(getMyActivity())) {
			return;
		}
		showDialog(getMyActivity());
		new save( nameValuePairs , files).start(); // 开始上传（save）
	}

	int max_size = 300;

	/**
	 * Request 0 (gallery) decodes the picked file and saves a copy; request 1 (camera) re-encodes
	 * the captured file in place. Both then show a small preview in img and record its path in the
	 * tag for save(); any other request or a non-OK result returns early.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent i) {
		super.onActivityResult(requestCode, resultCode, i);

		Bitmap bt = null;
		BitmapFactory.Options options = null;

		if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
			if (i == null){
				return;
			}
			Uri uri = i.getData();
			AppLogger.debug(TAG,"相册选择的uri:"+uri);

			String realPath;
			String[] proj = { MediaStore.Images.Media.DATA };
			// The picture's file path is taken from the DATA column when the query returns a
			// cursor, otherwise through MiPictureHelper.
			Cursor cursor = getContext().getContentResolver().query(uri, proj, null, null, null);
			if (cursor!=null) {
				cursor.moveToFirst();
				realPath = cursor.getString(cursor.getColumnIndex(proj[0]));//realPath 是照片的绝对路径
				cursor.close();
			}else{
				realPath = MiPictureHelper.getPath(getContext(), uri);
			}

			long fileSize = new File(realPath).length();	// 获取相片大小并看是否需要压缩
			long rawSize = fileSize / 1024;

			// Files of max_size KB or more are decoded subsampled; for example a 1200 KB file
			// gives inSampleSize 1200 / 285 = 4.21, cut to 4, and a 300 KB file gives 1.05, cut to
			// 1.
			if (rawSize >= max_size) { // 需要压缩
				AppLogger.debug(TAG,"加载大图片========");
				AppLogger.debug(TAG,"文件大小"+setFileSize(1024 *rawSize));
				AppLogger.debug(TAG,"预计压缩比"+ ((double)max_size * 0.95 / (double)rawSize * 100.0) + "%");
				options = new BitmapFactory.Options();
				options.inPreferredConfig = Bitmap.Config.RGB_565; //加载压缩法，先生成小图，判断大小 进行二次加载
				options.inPurgeable = true; // 声明该位图可被回收
				options.inInputShareable = true; // 传递信息给系统回收之前存储像素
				options.inJustDecodeBounds = false;
				options.inSampleSize = (int) ((double)rawSize / (max_size * 0.95));
				bt = BitmapFactory.decodeFile(realPath, options); // 加载压缩

			}else{
				bt = BitmapFactory.decodeFile(realPath);

			}
	
			if (bt == null) { 
				mToast.cannotLoadPic(getMyActivity());
				return;
			}
			
			try {
				tool.creatRootFile();
				long t = Calendar.getInstance().getTimeInMillis();
				// The gallery picture is re-saved as a new file named by the current millis, so
				// the original in the gallery is left untouched.
				temp_path = tool.getSDPath() + "/lornenex/weibo/" + t + ".jpg";
				tool.saveFile(bt, temp_path);
				AppLogger.debug(TAG,"实际大小"+setFileSize(new File(temp_path).length()));
				bt.recycle();
				System.gc();
			} catch (IOException e) {
				e.printStackTrace();
				mToast.cannotLoadPic(getMyActivity());
				return;
	
			}
			options = new BitmapFactory.Options();
		} else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			//保存文件
			if (tool.isStrEmpty(temp_path)) {
				mToast.show(getMyActivity(),getMyActivity().getResources().getString(R.string.please_try_close_useless));
				return;
			}
			long fileSize = new File(temp_path).length();	// 获取相片大小并看是否需要压缩
			long rawSize = fileSize / 1024;

			if (rawSize >= max_size) { // 需要压缩
				AppLogger.debug(TAG,"加载大图片========");
				AppLogger.debug(TAG,"文件大小"+setFileSize(1024 *rawSize));
				AppLogger.debug(TAG,"预计压缩比"+ ((double)max_size * 0.95 / (double)rawSize * 100.0) + "%");
				options = new BitmapFactory.Options();
				options.inPreferredConfig = Bitmap.Config.RGB_565; //加载压缩法，先生成小图，判断大小 进行二次加载
				options.inPurgeable = true; // 声明该位图可被回收
				options.inInputShareable = true; // 传递信息给系统回收之前存储像素
				options.inJustDecodeBounds = false;
				options.inSampleSize = (int) ((double)rawSize / (max_size * 0.95));
				bt = BitmapFactory.decodeFile(temp_path, options); // 加载压缩
			}else{
				bt = BitmapFactory.decodeFile(temp_path);
			}

			if (bt == null) {
				mToast.cannotLoadPic(getMyActivity());
				return;
			}

			try {
				// The camera file is overwritten with the decoded, possibly subsampled bitmap; a
				// write failure is only logged and the preview still proceeds.
				tool.saveFile(bt, temp_path);
				AppLogger.debug(TAG,"实际大小"+setFileSize(new File(temp_path).length()));
				bt.recycle();
				System.gc();
			} catch (IOException e) {
				e.printStackTrace();

			}
			options = new BitmapFactory.Options();
		} else {
			return;
		}
		options.inPreferredConfig = Bitmap.Config.RGB_565; // 加载压缩法，先生成小图，判断大小
															// 进行二次加载
		options.inPurgeable = true; // 声明该位图可被回收
		options.inInputShareable = true; // 传递信息给系统回收之前存储像素
		options.inJustDecodeBounds = false;
		// The preview sample size is the bitmap's shorter side divided by 80; for example 960x1280
		// gives 12, and sides under 80 give 0, which BitmapFactory treats as 1.
		options.inSampleSize = Math.min(bt.getWidth(), bt.getHeight()) / 80; // 这个比例多少，按照80
																				// 算压缩比例
		img.setImageBitmap(BitmapFactory.decodeFile(temp_path, options));
		// The tag holds the saved file path that save() sends as this row's file.
		img.setTag(temp_path);
	}

	/**
	 * Copies the launch extras into fields and returns this for chaining; it must run before
	 * onActivityCreated, which uses title and starts loading form_url.
	 */
	public IAmHereApplyFragment setArguments(Intent i) {
		title = i.getStringExtra("title");
		form_url = i.getStringExtra("form_url");
		save_url = i.getStringExtra("save_url");
		add = i.getStringExtra("add");
		uid = i.getStringExtra("uid");
		return this;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
        AppLogger.debug(TAG,"IAmHereApplyFragment"+TAG);
		// The local activity manager is bound to the parent activity when there is one, otherwise
		// to the host activity itself.
		mlam = new LocalActivityManager(getMyActivity().getParent(), true);
		if (getMyActivity().getParent()==null)
			mlam = new LocalActivityManager(getMyActivity(), true);
		mlam.dispatchCreate(savedInstanceState);
		versions = tool.getVersionName(getActivity());

		AddMenuButton.add(getMyActivity());
		((TextView) getMyActivity().findViewById(R.id.event_blog_subject))
				.setText(title);

		// The form is requested only when the network is up; without it formData stays null and
		// notes() and save() show the loading toast.
		if (NetCheckReceiver.isConn(getMyActivity())) {
			showDialog(getMyActivity());
			new FormLoadThread().start();
		}
		
		// 广告数据
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			@Override
			public Object net() {
				// Runs on the loader's worker side and fetches the bottom-ad list for this screen
				// with the app version.
				return NetWorkGetter.getBiDongAd("ticket_apply_bottom_ad",versions);
			}
			
			@Override
			public void suc(Object result) {
				// Only the first ad is shown in bottom_ad and kept in Globals.ad; an empty list
				// changes nothing.
				ads = (List<Ad>) result;
				if (ads.size() > 0) {
					xutilsBitmap.downImgAndMatchWidth((ImageView)getMyActivity().findViewById(R.id.bottom_ad), ads.get(0).ad_file, 0);
					Globals.ad = ads.get(0);
				}
			}
		}).client(getMyActivity());
		// Records one analytics event each time the screen is created.
		MobclickAgent.onEvent(getMyActivity(),"young_register");

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated layout supplies ll, the title view and the bottom_ad image that later code
		// looks up through the activity.
		return inflater.inflate(R.layout.iamhere_apply, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		// mlam is created in onActivityCreated, which precedes onResume in the fragment lifecycle,
		// so it is non-null here.
		mlam.dispatchResume();
	}
}
