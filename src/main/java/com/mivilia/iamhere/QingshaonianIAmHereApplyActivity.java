/*
 * Builds a registration form from a server-supplied field list, collects the entered values and
 * uploads them. initViews starts YearCheckThread, which stores the form in applyData and posts
 * message 0 to mHandler; init then adds one row per Format to the LinearLayout ll, after the
 * optional "add" text and top picture. save and getnumber walk applyData.list again with the same
 * offset to read each row, and the save thread's result returns through mHandler as toasts, a
 * payment dialog, or the ticket or QR screens. Image callbacks decode the picked picture,
 * subsample it above max_size KB, and tag the tapped ImageView with the file path that save
 * uploads.
 */
package com.mivilia.iamhere;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.LocalActivityManager;
import android.content.ContentResolver;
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
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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

import com.lornenex.baselib.mvp.presenter.impl.BasePresenter;
import com.lornenex.myticket.MyTicketDetailActivity;
import com.lornenex.supers.DataLoader;
import com.mivilia.AbstractReadImageActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.alipay.OrderPayDetailActivity;
import com.mivilia.focuslink.FocusLink;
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
import com.mivilia.vo.Ad;
import com.mivilia.waika2015.Globals;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;

import app.loading.LoadingDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mivilia.view.wheelview.ScreenInfo;
import com.mivilia.view.wheelview.WheelMain;

public class QingshaonianIAmHereApplyActivity extends AbstractReadImageActivity {	
	/**
	 * Written by YearCheckThread on a background thread and read on the UI thread once message 0
	 * arrives; it stays null until then, which save and notes check before use.
	 */
	Data applyData;
	private final static String TAG="QingshaonianIAmHereAppl";
	/**
	 * Filled from intent extras in initViews; add, when not empty, becomes the first row of the
	 * form and shifts every field row down by one.
	 */
	String add,title,save_url,form_url;
	private CityDataBaseManager cityDbManager;
	List<Ad> ads;
	/**
	 * Static and reassigned to whichever province or city spinner is being set up;
	 * initProvinceSpinner and initCitySpinner fill the spinner it points to at call time, so
	 * callers set it first.
	 */
	private static Spinner areaSpinner;
	/**
	 * Trimmed names chosen in the province and city spinners; save sends these for the
	 * select_province and select_city rows in place of reading the views.
	 */
	private String province = "";
	private String city = "";
	/**
	 * locationCity is the value setSpinnerItemSelectedByValue tries to preselect; while it keeps
	 * its initial empty literal, that call returns at once.
	 */
	private String locationProvince = "";
	private String locationCity = "";
	private SQLiteDatabase database = null;
	WheelMain wheelMain;
	Button show_picker;
	/**
	 * Set only by the date picker's confirm button and sent by save for every date row, so with
	 * several date rows all report the last confirmed date.
	 */
	private String baoming_birth;
	/**
	 * Last URL-encoded input text found by getnumber; it keeps its earlier value when no field
	 * matches.
	 */
	private String str;
	private String versions;
	/**
	 * pcode is written by the province spinner with the selected province code and again by the
	 * code button with TimetoDataUtil.get(); pecode is the hash built in that button's listener.
	 * Both go with the code request.
	 */
	private String pcode;
	private String pecode;
	private CodeUtils codeUtils;
	private String code2;
	private StringBuffer number;
	private ImageView photoCode;
	private Dialog loadingDialog;
	/**
	 * Size threshold in KB: smaller picture files are decoded in full, files at or above it are
	 * subsampled.
	 */
	int max_size=300;



	@SuppressLint("HandlerLeak")
	Handler mHandler1 = new Handler(){
		public void handleMessage(android.os.Message msg) {
			// Dismissed first so every outcome hides the loading dialog shown before the worker
			// thread started.
			dismissDialog();
			switch (msg.what) {
			case 0:
				init();
				break;
			case 1:mToast.error(QingshaonianIAmHereApplyActivity.this);
				break;
			case 2:mToast.show(QingshaonianIAmHereApplyActivity.this,msg.obj.toString());
				break;
			default:
				break;
			}
		}
	};
	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler(){
		// Handles results of the year check and save threads. A break falls through to finish()
		// below, while a return keeps the screen open. So a plain message (2), a toast-only save
		// result (3), or ticket status -1, 0 or 1 (6) all close the screen.
		public void handleMessage(android.os.Message msg) {
			// Dismissed first for the same reason as in mHandler1.
			dismissDialog();
			switch (msg.what) {
			case 0:
				init();
				return;
			case 1:mToast.error(QingshaonianIAmHereApplyActivity.this);
				return;
			case 2:mToast.show(QingshaonianIAmHereApplyActivity.this,msg.obj.toString());
				  Log.e(TAG, "AImHereActivity1111111111111111");
				break;
			case 3:
				  Log.e(TAG, "AImHereActivity222222222");
					Log.e(TAG, "i.e.order_numberi.e.order_number"+saveResult.e.order_number);
					// saveResult was set by the save thread before it posted this message. A
					// non-empty order number means payment is pending, so the dialog offers to
					// open OrderPayDetailActivity and the return keeps the screen under it.
					if(!tool.isStrEmpty(saveResult.e.order_number)){
						 new AlertDialog.Builder(QingshaonianIAmHereApplyActivity.this)
					       .setTitle("提示")	
					       .setCancelable(false)
					       .setIcon(android.R.drawable.ic_dialog_info)
					       .setMessage(msg.obj.toString())
					       .setPositiveButton("立即付款", (di, index) ->startActivity(new Intent(QingshaonianIAmHereApplyActivity.this,OrderPayDetailActivity.class).putExtra("order_number", saveResult.e.order_number)))
					       .setNegativeButton("稍后付账", null)
					       .show();
						 return;
					}else{
						  Log.e(TAG, "AImHereActivity333333333333");
						mToast.show(QingshaonianIAmHereApplyActivity.this, msg.obj.toString());
					}
				break;
			case 5:mToast.OutOfMemoryError(QingshaonianIAmHereApplyActivity.this);
				return;
			case 6:
				// judge_ticket returns true when it has already shown a toast or opened the
				// ticket, which falls to finish(); false (status 2 or unknown) keeps the screen.
				if(!judge_ticket((TipInfo) msg.obj))
					return;
				break;
			case 8:
				// Status -1 or 2 shows a toast and status 1 opens the QR screen; the boolean
				// result is ignored and this case always keeps the screen open.
				judge_qingshao((Qingshao_add)msg.obj);
				return;
			default:
				return;
			}
			finish();
		}
	};

	/**
	 * Does nothing when no dialog has been created yet or it is already hidden.
	 */
	private void dismissDialog() {
		if (loadingDialog != null) {
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}

	}


	@Override
	protected BasePresenter createPresenter() {
		// This screen uses no presenter, so the base class gets null.
		return null;
	}

	@Override
	protected int attachLayoutRes() {
		return R.layout.iamhere_apply;
	}

	@Override
	protected void initViews() {
		// Extras are read once here; versions is sent with the ad request and the code request.
		title=getIntent().getStringExtra("title");
		form_url=getIntent().getStringExtra("form_url");
		save_url=getIntent().getStringExtra("save_url");
		add=getIntent().getStringExtra("add");
		versions = tool.getVersionName(this);
		Log.e("IAmHereApplyFragment", "IAmHereApplyFragment");
		AddMenuButton.add(this);
		// The form is requested only when connected; otherwise ll stays empty and applyData null,
		// so save and notes only show the loading toast.
		if(NetCheckReceiver.isConn(this)){
			showDialog(this);
			new YearCheckThread().start();
		}
		// The bottom ad loads on its own path; suc keeps the list for bottom() and shows and
		// stores the first entry only when the list is not empty.
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

			@Override
			public Object net() {
				return NetWorkGetter.getBiDongAd("ticket_apply_bottom_ad",versions);
			}

			@Override
			public void suc(Object obj) {
				ads = (List<Ad>) obj;
				if(ads.size()>0){
					ImageView bottom_ad=(ImageView) findViewById(R.id.bottom_ad);
					xutilsBitmap.downImgAndMatchWidth(bottom_ad, ads.get(0).ad_file, 0);
					Globals.ad = ads.get(0);
				}
			}

		}).client(this);
		MobclickAgent.onEvent(this, "young_register");
	}
	/**
	 * Stores the tapped ImageView in img so the image callbacks draw into it and tag it with the
	 * file path; request code 0 matches their first branch.
	 */
	public void click_img(View v){
		img=(ImageView) v;
		showFromWhere(0);
	}
	
	/**
	 * Opens the first loaded ad; only the WAP_uid action passes ad_action_text, every other action
	 * passes an empty string. It reads ads set by the ad loader's suc.
	 */
	public void bottom(View v){
		if(ads.get(0).ad_action.equalsIgnoreCase("WAP_uid"))
			FocusLink.focus_link(this, ads.get(0).ad_action,ads.get(0).ad_action_id,ads.get(0).ad_action_text);
		else
			FocusLink.focus_link(this, ads.get(0).ad_action,ads.get(0).ad_action_id,"");
	}
	/**
	 * Sends the verification-code request for a code row. The value tag names the input whose text
	 * is sent and the url tag is the endpoint, both set in init. The error text stays empty only
	 * on success, which starts the thread and returns without a toast.
	 */
	public void click_type_url(View view){
		String value=view.getTag(R.id.value).toString();
		String url=view.getTag(R.id.url).toString();
		String err="";
		if(tool.isStrEmpty(url))
			err="未定义操作";
		else if(tool.isStrEmpty(value))
			err="未定义操作参数";
		else{
			String key_value="";
			LinearLayout ll=(LinearLayout) findViewById(R.id.ll);
			int start=0;
			// Each check adds one, as init() and save() do, so having both the "add" text and a
			// top picture gives an offset of 2.
			if(!tool.isStrEmpty(add)) start++;
			if(applyData.tip_info!=null&&!tool.isStrEmpty(applyData.tip_info.baoming_top_picUrl)) start++;
			// Only input and textarea rows are checked. err doubles as the matched field's label,
			// so an empty err after the loop means no match; e.g. a match labelled 手机号 with blank
			// text ends as 手机号不能为空.
			for (int i = 0; i < applyData.list.size(); i++) {
				Format temp=applyData.list.get(i);
				if(temp.type.equalsIgnoreCase("input")){
					EditText et=(EditText) ll.getChildAt(i+start).findViewById(R.id.et);
					if(temp.name.equalsIgnoreCase(value)){
						key_value=tool.urlCode(et.getText().toString());
						err=temp.name_cn;
						break;
					}
				}else if(temp.type.equalsIgnoreCase("textarea")){
					EditText et=(EditText) ll.getChildAt(i+start).findViewById(R.id.et);
					if(temp.name.equalsIgnoreCase(value)){
						key_value=tool.urlCode(et.getText().toString());
						err=temp.name_cn;
						break;
					}
				}
			}
			if(tool.isStrEmpty(err))
				err="未找到对应参数";
			else if(tool.isStrEmpty(key_value))
				err+="不能为空";
			else {
				if(NetCheckReceiver.isConn(this)){
					showDialog(this);
					// pcode and pecode were computed in the code button's listener just before
					// this call.
					new click_type_url(url,key_value,pcode,pecode,versions).start();
				}
				return;
			}
		}
		mToast.show(this, err);		
	}

 
	/**
	 * Background request for a verification code; a null result posts 1, and a returned or thrown
	 * NetWorkError posts its message as 2.
	 */
	class click_type_url extends Thread{
		public String pcode;
		public String pecode;
		public String versions;
		public click_type_url(String url,String param,String pcode,String pecode,String versions) {
			super();
			this.url = url;
			this.param = param;
			this.pcode = pcode;
			this.pecode = pecode;
			this.versions = versions;
		}
		public String url,param;
		@Override
		public void run() {
			try {
				NetWorkError netError = NetWorkGetter
						.iamhere_type_url(url, param,pcode,pecode,versions);
				if (netError != null) {
					mHandler1.sendMessage(mHandler1.obtainMessage(2,
							netError.message));
				} else {
					mHandler1.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler1.sendMessage(mHandler1.obtainMessage(2, e.message));
			}
		}
	}
	
	/**
	 * Fetches the form definition for the current user and stores it in applyData before posting
	 * 0, so init reads the new data; a null result posts 1 and an error posts its message as 2.
	 */
	class YearCheckThread extends Thread{
		@Override
		public void run() {
			try {
				applyData=NetWorkGetter.year_check(User.getUidString());
				if(applyData!=null){
					mHandler.sendEmptyMessage(0);
				}else
					mHandler.sendEmptyMessage(1);
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}
		}
	}
	
	/**
	 * Returns true only for status 1, after opening QingshaoErweimaActivity with the uid. Status
	 * -1 toasts; status 2 toasts, makes ll not clickable and falls into default; null or any other
	 * status returns false.
	 */
	boolean judge_qingshao(Qingshao_add qingshao){
		if(null!=qingshao)
			switch (qingshao.user_status) {
			case -1:mToast.show(this,qingshao.user_status_message);
				break;
			case 1:
				Intent intent=new Intent(this,QingshaoErweimaActivity.class);
				intent.putExtra("uid", qingshao.uid);
				startActivity(intent);
				return true;
			case 2:mToast.show(this,qingshao.user_status_message);
				LinearLayout ll=(LinearLayout) findViewById(R.id.ll);
				ll.setClickable(false);
			default:
				break;
			}
		return false;
	}
	
	/**
	 * Status -1 and 0 share the toast path. Case 2 falls into default, so it returns false and the
	 * caller keeps the activity open.
	 */
	boolean judge_ticket(TipInfo i){
		if(null!=i)
			switch (i.apply_status) {
			case -1:
			case 0:mToast.show(this,i.apply_message);
				return true;
			// Opens the ticket detail screen with the ticket name and id.
			case 1:
				Log.e("111111111111", "11111111111111111-----"+i.user_ticket_id);
				Intent intent=new Intent(this,MyTicketDetailActivity.class);
				intent.putExtra("title", i.ticket_name);
				intent.putExtra("user_ticket_id", i.user_ticket_id);
				startActivity(intent);
				return true;
			case 2:mToast.show(this,i.apply_message);
			default:
				break;
			}
		return false;
	}

	/**
	 * top and bottom are the header and footer pictures init adds; img is the picture row last
	 * tapped.
	 */
	ImageView top,bottom,img;
	/**
	 * Path of the picture last handled; request 1 in onActivityResult reads it, so it must be set
	 * before that request starts.
	 */
	private String temp_path;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created for the parent activity, then replaced by one owned by this activity when there
		// is no parent; dispatchCreate and dispatchResume pass the lifecycle on to it.
		mlam=new LocalActivityManager(getParent(), true);
		if(getParent()==null)
			mlam=new LocalActivityManager(this, true);
	    mlam.dispatchCreate(savedInstanceState);
	}
	LocalActivityManager mlam;
	@Override
	public void onResume() {
		super.onResume();
	    mlam.dispatchResume();
	}
	/**
	 * Request 0 carries a picked image Uri, request 1 a picture already at temp_path. Both decode,
	 * subsample when large, write the result to a file, show a small preview in img and tag img
	 * with the path for save.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Bitmap mBitmap = null;
		if (requestCode == 0 && resultCode == RESULT_OK) {
			if(data==null) return;
			//先得到在android目录下的照片   
			Uri mImageCaptureUri = data.getData(); 
			
			ContentResolver cr = getContentResolver();
			//加载图片
			try {	
				// The picked image's file size decides whether to subsample. When getRealPathFromURI
				// cannot resolve the Uri to a file path, the size counts as 0.
				String realPath=getRealPathFromURI(mImageCaptureUri);
				File file=new File(realPath==null?"":realPath);
				//判断文件大小（判断文件用getRealPathFromURI方法）
				long len=file.length()/1024;
				if(len<max_size){
					InputStream in=cr.openInputStream(mImageCaptureUri);
					try {
						mBitmap = BitmapFactory.decodeStream(in);
					} finally {
						closeStream(in);
					}
				}else{
					Log.e("加载超大图片", "========");
					Log.e("文件大小",setFileSize(len*1024));
					// Logs the expected ratio as a percent, e.g. 300 × 0.95 / 600 × 100 = 47.5%.
					Log.e("预计压缩比",max_size*0.95/len*100+"%");
					//数据压缩
					BitmapFactory.Options options=new BitmapFactory.Options();
					options.inPreferredConfig = Bitmap.Config.RGB_565;
		        	options.inPurgeable = true;
		        	options.inInputShareable = true;
		        	options.inJustDecodeBounds = false;
					// The divisor is 95% of max_size: 1200 KB gives 1200 / 285 = 4.2, cut to 4,
					// while 300 to 569 KB gives 1, which decodes at full size.
					options.inSampleSize =(int) (len/(max_size*0.95));
					InputStream in=cr.openInputStream(mImageCaptureUri);
					try {
						mBitmap = BitmapFactory.decodeStream(in,null,options);
					} finally {
						closeStream(in);
					}
				}
				
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				mBitmap=null;
			}   
			
			// An undecodable image toasts and stops here, so img keeps its earlier picture and
			// tag.
			if(mBitmap==null){
				mToast.cannotLoadPic(this);
				return;
			}
			try {
				tool.creatRootFile();
				long dataTake = Calendar.getInstance().getTimeInMillis();
				// A file named by the current time in milliseconds under the SD path; temp_path
				// points at it and becomes img's tag below.
				String jpegName=tool.getSDPath()+"/lornenex/weibo/"+ dataTake+".jpg";
				temp_path = jpegName;
				tool.saveFile(mBitmap, jpegName);
				Log.e("实际大小",setFileSize(new File(temp_path).length()));
					mBitmap.recycle();
					System.gc();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			//加载截取图片
			BitmapFactory.Options opt1=new BitmapFactory.Options();
			opt1.inPreferredConfig = Bitmap.Config.RGB_565;
			opt1.inPurgeable = true;
			opt1.inInputShareable = true;
			opt1.inJustDecodeBounds = false;
			// The preview sample size is the shorter side divided by 80, e.g. 800 × 600 gives 600
			// / 80 = 7.
			opt1.inSampleSize =Math.min(mBitmap.getWidth(),mBitmap.getHeight())/80;
			img.setImageBitmap(BitmapFactory.decodeFile(temp_path,opt1));
			// save reads this tag for img rows as the file to upload.
			img.setTag(temp_path);
		} else if (requestCode == 1 && resultCode == RESULT_OK) {
			// An empty temp_path means no picture path was stored before this request, so a hint
			// is shown instead.
			if(tool.isStrEmpty(temp_path)){
				mToast.show(this, getResources().getString(R.string.please_try_close_useless));
				return;
			}
			//加载超大图片
			File file=new File(temp_path);
			long len=file.length()/1024;
			// Unlike request 0, the result overwrites the same file at temp_path instead of
			// creating a new one.
			if(len>=max_size){
			Log.e("加载超大图片", "========");
			Log.e("文件大小",setFileSize(len*1024));
			Log.e("预计压缩比",max_size*0.95/len*100+"%");
			//数据压缩
			BitmapFactory.Options options=new BitmapFactory.Options();
	    	options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inPurgeable = true;
			options.inInputShareable = true;
			options.inJustDecodeBounds = false;
			options.inSampleSize =(int) (len/(max_size*0.95));
			mBitmap = BitmapFactory.decodeFile(temp_path, options);
			}else mBitmap = BitmapFactory.decodeFile(temp_path);
			if(mBitmap==null){
				mToast.cannotLoadPic(this);
				return;
			}
			
			try {
					tool.saveFile(mBitmap, temp_path);
					Log.e("实际大小",setFileSize(new File(temp_path).length()));
						mBitmap.recycle();
						System.gc();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			//加载截取图片
			BitmapFactory.Options opt1=new BitmapFactory.Options();
			opt1.inPreferredConfig = Bitmap.Config.RGB_565;
			opt1.inPurgeable = true;
			opt1.inInputShareable = true;
			opt1.inJustDecodeBounds = false;
			opt1.inSampleSize =Math.min(mBitmap.getWidth(),mBitmap.getHeight())/80;
			img.setImageBitmap(BitmapFactory.decodeFile(temp_path,opt1));
			img.setTag(temp_path);
		}
	}

	@Override
	public void onGetToImage(int requestCode, File file, Uri uri) {
		if (requestCode == 0) {
			long len=file.length()/1024;
			Bitmap mBitmap;
			if(len>=max_size){
				Log.e("加载超大图片", "========");
				Log.e("文件大小",setFileSize(len*1024));
				Log.e("预计压缩比",max_size*0.95/len*100+"%");
				//数据压缩
				BitmapFactory.Options options=new BitmapFactory.Options();
				options.inPreferredConfig = Bitmap.Config.RGB_565;
				options.inPurgeable = true;
				options.inInputShareable = true;
				options.inJustDecodeBounds = false;
				options.inSampleSize =(int) (len/(max_size*0.95));
				mBitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
			}else mBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
			// Set before the null check, so an undecodable file still becomes temp_path while img
			// keeps its old picture and tag.
			temp_path = file.getAbsolutePath();
			if(mBitmap==null){
				mToast.cannotLoadPic(this);
				return;
			}
			//加载截取图片
			BitmapFactory.Options opt1=new BitmapFactory.Options();
			opt1.inPreferredConfig = Bitmap.Config.RGB_565;
			opt1.inPurgeable = true;
			opt1.inInputShareable = true;
			opt1.inJustDecodeBounds = false;
			opt1.inSampleSize =Math.min(mBitmap.getWidth(),mBitmap.getHeight())/80;
			img.setImageBitmap(BitmapFactory.decodeFile(temp_path,opt1));
			img.setTag(temp_path);
		}
	}
	
	/**
	 * Rebuilds the form and returns early when judge_qingshao opens the QR screen. Children are
	 * added in a fixed order: optional add text, optional top picture, one row per Format (a
	 * placeholder for unknown types), optional agreement row, submit row, optional bottom ad.
	 * save, getnumber and click_type_url rely on this order.
	 */
	void init(){
		if(judge_qingshao(applyData.qingshao))
			return;
	
		LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
		// Cleared so a second message 0 rebuilds the form instead of appending to it.
		ll.removeAllViews();
		LayoutInflater inflater=LayoutInflater.from(this);

		if (!tool.isStrEmpty(add)) {
			TextView textView = new TextView(this);
			textView.setText(add);
			textView.setTextSize(16);
			ll.addView(textView);
		}
		if(applyData.tip_info!=null) ((TextView)findViewById(R.id.title)).setText(applyData.tip_info.title);//标题字段添加
		// 加顶部图片
		if(applyData.tip_info!=null && !tool.isStrEmpty(applyData.tip_info.baoming_top_picUrl)){
			top=new ImageView(this);
			top.setScaleType(ImageView.ScaleType.CENTER_CROP);
			top.setImageResource(R.drawable.new_jiaodian);
			ll.addView(top);
			xutilsBitmap.downImgAndMatchWidth(top, applyData.tip_info.baoming_top_picUrl, 0);
		}
		for (int i = 0; i < applyData.list.size(); i++) {
			final Format temp=applyData.list.get(i);
			Log.e("ChangeTXThread.list", "内容为"+applyData.list.get(i).toString());
			View item=null;
			// areaSpinner is set before initProvinceSpinner because that method fills whichever
			// spinner the field points to. The preselected position is the index of the type_more
			// entry whose key_value equals value.
			if (temp.type.equalsIgnoreCase("input")&& temp.name.equals("select_province")) {
				item = inflater.inflate(R.layout.iamhere_apply_spinner, null);
				((TextView)item.findViewById(R.id.title)).setText(temp.name_cn+":");
				areaSpinner = (Spinner) item.findViewById(R.id.spinner1);
		        initProvinceSpinner();
		        for (int k = 0; k < temp.type_more.size(); k++) {
		        		if(temp.type_more.get(k).key_value.equalsIgnoreCase(temp.value)){
		        			areaSpinner.setSelection(k);
		        			break;
		        		}
		        }
		        // The name tag lets the province listener find the city spinner through
		        // findViewWithTag("select_city").
		        areaSpinner.setTag(temp.name);
			}else if (temp.type.equalsIgnoreCase("input")&& temp.name.equals("select_city")) {
				item = inflater.inflate(R.layout.iamhere_apply_spinner, null);
				((TextView)item.findViewById(R.id.title)).setText(temp.name_cn+":");
				areaSpinner = (Spinner) item.findViewById(R.id.spinner1);
				// Fills the city list using the pcode last stored by the province spinner.
				initCitySpinner(pcode);
			        for (int j = 0; j < temp.type_more.size(); j++) {
			        		if(temp.type_more.get(j).key_value.equalsIgnoreCase(temp.value)){
			        			areaSpinner.setSelection(j);
			        			break;
			        		}
		        }
			        areaSpinner.setTag(temp.name);
			}else if(temp.type.equalsIgnoreCase("input")){
				item = inflater.inflate(R.layout.iamhere_apply_input, null);
				((TextView)item.findViewById(R.id.title)).setText(temp.name_cn+":");
				EditText et = (EditText) item.findViewById(R.id.et);
				// setMaxEms limits the field's width in ems, not the number of characters typed.
				et.setMaxEms(temp.max_size);
				et.setText(temp.value);
				et.setTag(temp.name);
				et.setSingleLine(true);
				et.getText().toString();
			}else if(temp.type.equalsIgnoreCase("textarea")){
				item = inflater.inflate(R.layout.iamhere_apply_textarea, null);
				((TextView)item.findViewById(R.id.title)).setText(temp.name_cn+":");
				EditText et = (EditText) item.findViewById(R.id.et);
				et.setMaxEms(temp.max_size);
				et.setText(temp.value);
				et.setTag(temp.name);
			}else if(temp.type.equalsIgnoreCase("radio")){
				item = inflater.inflate(R.layout.iamhere_apply_rg, null);
				((TextView)item.findViewById(R.id.title)).setText(temp.name_cn+":");
				RadioGroup rg=(RadioGroup) item.findViewById(R.id.rg);
				// An empty value defaults to the first option, so one radio starts checked; this
				// reads type_more entry 0.
				if(tool.isStrEmpty(temp.value)){
					temp.value=temp.type_more.get(0).key_value;
				}
				for (int j = 0; j < temp.type_more.size(); j++) {
					RadioButton radio = (RadioButton) inflater.inflate(R.layout.iamhere_apply_rg_line, null);
					radio.setText(temp.type_more.get(j).key_name);
					// Giving each radio its index as id lets save turn the checked id straight
					// back into the type_more entry.
					radio.setId(j);
					if(temp.type_more.get(j).key_value.equalsIgnoreCase(temp.value)){
						radio.setChecked(true);
					}
					radio.setTag(temp.type_more.get(j).key_value);
					rg.addView(radio);
				}
				rg.setTag(temp.name);
			}else if(temp.type.equalsIgnoreCase("select")){
				item = inflater.inflate(R.layout.iamhere_apply_spinner, null);
				((TextView)item.findViewById(R.id.title)).setText(temp.name_cn+":");
				Spinner spinner = (Spinner) item.findViewById(R.id.spinner1);
				List<String> list = new ArrayList<String>();
				for (int j = 0; j < temp.type_more.size(); j++) {
					list.add(temp.type_more.get(j).key_name);
				}
				// The spinner shows key_name labels; save maps the selected position back to the
				// same type_more entry's key_value.
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				// 建立Adapter并且绑定数据源
				spinner.setAdapter(adapter);
				for (int j = 0; j < temp.type_more.size(); j++) {
					if(temp.type_more.get(j).key_value.equalsIgnoreCase(temp.value)){
						spinner.setSelection(j);
						break;
					}
				}
				spinner.setTag(temp.name);
			}else if(temp.type.equalsIgnoreCase("date")){
				item = inflater.inflate(R.layout.iamhere_apply_datepicker, null);
				((TextView)item.findViewById(R.id.title)).setText(temp.name_cn+":");
				show_picker = (Button) item.findViewById(R.id.show_picker);
				// Opens a wheel date dialog set to today; confirming stores the date in
				// baoming_birth and shows it on the button, and cancelling changes nothing.
				show_picker.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						LayoutInflater inflater = LayoutInflater.from(QingshaonianIAmHereApplyActivity.this);
						final View timepickerview=inflater.inflate(R.layout.timepicker, null);
				        ScreenInfo d = new ScreenInfo(QingshaonianIAmHereApplyActivity.this);//获取宽、高用  
				        wheelMain = new WheelMain(timepickerview);
				        wheelMain.screenheight= d.getHeight();//设置日期控件的大小  
						Calendar c = Calendar.getInstance();
						int year = c.get(Calendar.YEAR);
						int month = c.get(Calendar.MONTH);
						int day = c.get(Calendar.DAY_OF_MONTH);
						wheelMain.initDateTimePicker(year, month, day);
						new AlertDialog.Builder(QingshaonianIAmHereApplyActivity.this).setTitle("选择时间").setView(timepickerview).setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								 baoming_birth=wheelMain.getTime();
								Log.e(TAG, "wheelMain.getTime()99999999999"+wheelMain.getTime());
								show_picker.setText(wheelMain.getTime());
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {

							}
						}).show();
					}
				});
				/*
				 * @1 设置日期 2 显示提示框 并且选择确定取消
				 */
				show_picker.setTag(temp.name);
			}else if(temp.type.equalsIgnoreCase("checkbox")){
				item = inflater.inflate(R.layout.iamhere_apply_checkbox, null);
				((TextView)item.findViewById(R.id.title)).setText(temp.name_cn);
				LinearLayout cb = (LinearLayout) item.findViewById(R.id.checkbox_group);
				for (int j = 0; j < temp.type_more.size(); j++) {
					CheckBox checkBox = (CheckBox) inflater.inflate(R.layout.iamhere_apply_checkbox_line, null);
					checkBox.setText(temp.type_more.get(j).key_name);
					// The box is checked when its key_value is one of value's comma-separated entries.
					if(("," + temp.value + ",").contains("," + temp.type_more.get(j).key_value + ",")){
						checkBox.setChecked(true);
					}
					// Each box is tagged with the row's starting value; save reads checked state
					// by child index, which matches the type_more index.
					checkBox.setTag(temp.value);
					cb.addView(checkBox);
				}
				cb.setTag(temp.name);
			}else if(temp.type.equalsIgnoreCase("code")){
				item = inflater.inflate(R.layout.iamhere_apply_code, null);
				((TextView)item.findViewById(R.id.title)).setText(temp.name_cn+":");
				EditText et = (EditText) item.findViewById(R.id.et);
				et.setMaxEms(temp.max_size);
				et.setTag(temp.name);
				// The button's label comes from name_type; its value and url tags are what
				// click_type_url reads.
				Button getcode=(Button)item.findViewById(R.id.btn) ;
				getcode.setText(temp.name_type);
					getcode.setTag(R.id.value,temp.value);
					getcode.setTag(R.id.url,temp.type_url);
				versions = tool.getVersionName(getParent());
				getcode.setOnClickListener(new View.OnClickListener() {
			
					@Override
					public void onClick(View v) {
						// getnumber returns the URL-encoded text of the input named by the value
						// tag. pecode is MD5 of MD5(flipped text) joined with NMD5.slat and the
						// time from zhuanhuan(pcode); click_type_url then checks the field and
						// sends the request.
						String string  =getnumber(v);	
						Log.e("string=======", string+"");
						pcode = TimetoDataUtil.get();
						String time = TimetoDataUtil.zhuanhuan(pcode);
						Log.e("pcode", pcode);
						Log.e("time=======", time);
						String firstPecode = stringTool.getFlipString2(string);
						NMD5.getInstance();  
						 firstPecode = NMD5.encode(firstPecode);	
						Log.e("firstPecode======", firstPecode);
					     NMD5.getInstance();  
						 pecode = NMD5.encode(firstPecode+NMD5.slat+time);
						 Log.e("pecode", pecode);
						click_type_url(v);
		
					}
				});
			}else if(temp.type.equalsIgnoreCase("img")){
				item = inflater.inflate(R.layout.iamhere_apply_img, null);
				((TextView)item.findViewById(R.id.title)).setText(temp.name_cn+":");
				// Tapping the picture routes through click_img so the result lands in this row's
				// ImageView.
				item.findViewById(R.id.img).setOnClickListener(new View.OnClickListener() {					
					@Override
					public void onClick(View v) {
						click_img(v);
					}
				});
			}else
				item = new View(this);
			item.setId(i);
			ll.addView(item);
		}
		// Added only when tip_text is set; save then requires the apply_agree box to be checked.
		if(applyData.tip_info!=null && !tool.isStrEmpty(applyData.tip_info.tip_text)){
			View view = inflater.inflate(R.layout.iamhere_apply_agree, null);
			view.findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					notes(v);
				}
			});
			ll.addView(view);
		}
		View view = inflater.inflate(R.layout.iamhere_apply_finish, null);
		view.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				save(v);
			}
		});
		ll.addView(view);
		// The bottom ad comes after all field rows, so it never shifts the offset used by save.
		if(applyData.tip_info!=null && !tool.isStrEmpty(applyData.tip_info.ad_fileUrl)){
			bottom=new ImageView(this);
			bottom.setImageResource(R.drawable.new_jiaodian);
			ll.addView(bottom);
			xutilsBitmap.downImgAndMatchWidth(bottom, applyData.tip_info.ad_fileUrl, 0, 0);
		}
	}
	
	 /**
	  * Finds the input row whose name matches the button's value tag, using the same header offset
	  * as save. The loop does not stop at a match, so the last matching input decides str.
	  */
	 public String getnumber(View v){
		String value=v.getTag(R.id.value).toString();
		LinearLayout ll=(LinearLayout) findViewById(R.id.ll);
		int start=0;
		// The offset counts one per header present, as save() does, so child lookups from this
		// method land on the same row save() uses for the same field.
		if(!tool.isStrEmpty(add)) start++;
		if(applyData.tip_info!=null&&!tool.isStrEmpty(applyData.tip_info.baoming_top_picUrl)) start++;
		for (int i = 0; i < applyData.list.size(); i++) {
			Format temp=applyData.list.get(i);
			if(temp.type.equalsIgnoreCase("input")){
				EditText et=(EditText) ll.getChildAt(i + start).findViewById(R.id.et);
				if(temp.name.equalsIgnoreCase(value)){
					Log.e(TAG, "验证码里的value值---------------"+"name"+value);
					Log.e(TAG, "验证码里的value值对应的输入框是哪个 ---------------"+"temp.name"+temp.name);
					Log.e(TAG, "ll.getChildAt(i + start);"+ll.getChildAt(i + start).toString());
					Log.e(TAG, "电话号码 ---------------"+temp.name+et.getText().toString());
					str=tool.urlCode(et.getText().toString());
					Log.e(TAG, "str ---------------"+temp.name+str);
						}	
			}
						
		}
		return str;		
	}
	 
	/**
	 * Reads cities of one province from the bundled database, each with its CitySort as code.
	 * Query errors are swallowed and leave the list partial or empty. Selection stores the trimmed
	 * name in city, then locationCity is preselected.
	 */
	public void initCitySpinner(String pcode) {  
	    cityDbManager = new CityDataBaseManager(this);  
	    //打开数据库  
	    cityDbManager.openDatabase();  
	    database = cityDbManager.getDatabase();  
	    List<CityItem> cityDatas = new ArrayList<CityItem>();  
	    String sql="select * from T_City where ProID=?";  
	    try {  
	        // The province code is bound as a query argument, not joined into the SQL text.
	        Cursor cursor = database.rawQuery(sql, new String[]{pcode});  
	        while (cursor.moveToNext()) {  
	            String citySort = cursor.getString(cursor.getColumnIndex("CitySort"));  
	            String cityName = cursor.getString(cursor.getColumnIndex("CityName"));  
	            CityItem cityData = new CityItem();  
	            cityData.setName(cityName);  
	            cityData.setPcode(citySort);  
	            cityDatas.add(cityData);  
	        }  
	        cursor.close();  
	        
	    } catch (Exception e) {  
	    }  
	    //关闭数据库  
	    cityDbManager.closeDatabase();  
	    database.close();  
	    CitySpinnerAdapter adapter = new CitySpinnerAdapter(this, cityDatas);  
	    areaSpinner.setAdapter(adapter);  
	    areaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> p, View v, int pos, long id) {
				city = ((CityItem)p.getItemAtPosition(pos)).getName().trim();
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}});
	    setSpinnerItemSelectedByValue(areaSpinner,locationCity);  
	}  
	
	/**
	 * Lists every province from T_Province with ProSort as its code. Choosing one stores the name
	 * and code, then reloads the city spinner with that code.
	 */
	private void initProvinceSpinner(){
		//实例化DatabaseManager  
	    cityDbManager = new CityDataBaseManager(this);  
	    //打开数据库  
	    cityDbManager.openDatabase();  
	    // 获取内置数据库实例  
	    database = cityDbManager.getDatabase();  
	      
	    List<CityItem> cityProvinceDatas = new ArrayList<CityItem>();  
	    // 拼装SQL语句  
	    String sql="select * from T_Province";  
	    try {  
	        // 查询获得游标  
	        Cursor cursor = database.rawQuery(sql, null);  
	        while (cursor.moveToNext()) {  
	            String citySort = cursor.getString(cursor.getColumnIndex("ProSort"));  
	            String cityName = cursor.getString(cursor.getColumnIndex("ProName"));  
	            CityItem cityData = new CityItem();  
	            cityData.setName(cityName);  
	            cityData.setPcode(citySort);  
	            cityProvinceDatas.add(cityData);  
	        }  
	        cursor.close();  
	    } catch (Exception e) {  
	    }  
	    //关闭数据库  
	    cityDbManager.closeDatabase();  
	    database.close();	
	    CitySpinnerAdapter adapter = new CitySpinnerAdapter(this, cityProvinceDatas);  
	    areaSpinner.setAdapter(adapter);  	    
	    areaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> p, View v, int pos, long id) {
				province = ((CityItem)p.getItemAtPosition(pos)).getName().trim();
				pcode = ((CityItem)p.getItemAtPosition(pos)).getPcode();
				// Every province change reloads the city list into the select_city row's spinner,
				// when the form has one.
				Spinner citySpinner = ((LinearLayout) findViewById(R.id.ll)).findViewWithTag("select_city");
				if (citySpinner != null) {
					// After this line areaSpinner refers to the city spinner, which
					// initCitySpinner fills.
					areaSpinner = citySpinner;
					initCitySpinner(pcode);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}});
	}
	  /** 
     * 根据值, 设置spinner默认选中
     */  
    public static void setSpinnerItemSelectedByValue(Spinner spinner,  String value){
        if(value=="") return; 
	    	// The count comes from areaSpinner's adapter and the items from spinner;
	    	// initCitySpinner passes areaSpinner itself, so both come from one adapter. The first
	    	// item whose trimmed name equals value is selected.
	    	SpinnerAdapter adapter =  areaSpinner.getAdapter(); 
	         int cnt = adapter.getCount();  
	         //遍历所有省和市  
	         for(int i=0; i<cnt; i++){  
	             if(((CityItem)spinner.getItemAtPosition(i)).getName().trim().equals(value)){
	                     spinner.setSelection(i, true);
	                 break;  
	             }  
	         }   
     }

	/**
	 * Lets other code pass image results into this activity's handling.
	 */
	public void handActivityResult(int requestCode, int resultCode, Intent data) {
		onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Checks agreement and required fields, gathers each row's value by walking applyData.list
	 * with the header offset, then starts the save thread. Text goes into nameValuePairs and image
	 * paths into files.
	 */
	public void save(View v){
		boolean baomingshunli = true;
		if(applyData==null){
			mToast.loading(this);
			return;
		}
		// The agreement row exists only when tip_text is set, so the checkbox is looked up only
		// then.
		if(applyData.tip_info!=null && !tool.isStrEmpty(applyData.tip_info.tip_text)){
			CheckBox cb=(CheckBox) findViewById(R.id.apply_agree);
			if(!cb.isChecked()){
				mToast.show(this, "您需要勾选"+((TextView)findViewById(R.id.agree)).getText().toString());
				return;		
			}
		}
		final Map<String,String> nameValuePairs=new HashMap<String, String>();
		Map<String,String> files=new HashMap<String, String>();
		LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
		int dis=0;//补偿偏高处，else中计算补出的视图
		if(!tool.isStrEmpty(add)) dis++;
		if(applyData.tip_info!=null&&!tool.isStrEmpty(applyData.tip_info.baoming_top_picUrl)) dis++;
		// Each Format in applyData.list maps to child i+dis of ll; dis counts the optional "add"
		// text and top picture that init() put before the fields. Entries of a type init() does
		// not draw get an empty placeholder child, so the mapping holds for every later row.
		br:for (int i = 0; i < applyData.list.size(); i++) {
			Format temp=applyData.list.get(i);
			View item=ll.getChildAt(i+dis);
			String key_value="";
			String file_value="";
			if(temp.type.equalsIgnoreCase("select")){
				areaSpinner = (Spinner) item.findViewById(R.id.spinner1);
				// The spinner position indexes type_more, matching the order init used to build
				// the list.
				key_value=temp.type_more.get(areaSpinner.getSelectedItemPosition()).key_value;
				key_value=tool.urlCode(key_value);
			}else if(temp.type.equalsIgnoreCase("textarea")){
				EditText et=(EditText) item.findViewById(R.id.et);
				key_value=et.getText().toString();
				key_value=tool.urlCode(key_value);
			}else if(temp.type.equalsIgnoreCase("radio")){
				RadioGroup rg=(RadioGroup) item.findViewById(R.id.rg);
				// The checked id is used as an index into type_more; init() gives each radio the
				// id j of its type_more entry, so the two stay in step. With nothing checked the
				// id is -1 and the row counts as empty.
				if(rg.getCheckedRadioButtonId()>=0){
					key_value=temp.type_more.get(rg.getCheckedRadioButtonId()).key_value;
					key_value=tool.urlCode(key_value);
				}
			}else if(temp.type.equalsIgnoreCase("input") && !temp.name.equals("select_city") && !temp.name.equals("select_province")){
				EditText et=(EditText) item.findViewById(R.id.et);
				key_value=et.getText().toString();
				key_value=tool.urlCode(key_value);
			}else if(temp.type.equalsIgnoreCase("input")&& temp.name.equals("select_city")){
				areaSpinner = (Spinner) item.findViewById(R.id.spinner1);
				// Sent as the raw city name, without the URL encoding other rows get.
				key_value=city;
				Log.e("spinner", province);
			}else if(temp.type.equalsIgnoreCase("input")&& temp.name.equals("select_province")){
				areaSpinner = (Spinner) item.findViewById(R.id.spinner1);
				key_value=province;
				Log.e("spinner", key_value);
			}else if(temp.type.equalsIgnoreCase("date")){
				Button button = (Button) item.findViewById(R.id.show_picker);
				// Uses the date last confirmed in the picker, unencoded.
				key_value=baoming_birth;
				Log.e("datePicker", key_value+"");
			}else if(temp.type.equalsIgnoreCase("checkbox")){
				LinearLayout cb_group = (LinearLayout) item.findViewById(R.id.checkbox_group);
				// E.g. type_more values a, b, c with a and c checked build "a,c,", the trailing
				// comma is cut, and "a,c" is URL-encoded.
				String nqs="";
				for (int j = 0; j < temp.type_more.size(); j++) {
					if(((CheckBox)cb_group.getChildAt(j)).isChecked())
						nqs+=(temp.type_more.get(j).key_value+",");
				}
				if(nqs.length()!=0)
					nqs=tool.urlCode(nqs.substring(0, nqs.length()-1));
				key_value=nqs;
			}else if(temp.type.equalsIgnoreCase("code")){
				EditText et=(EditText) item.findViewById(R.id.et);
				key_value=et.getText().toString();
				key_value=tool.urlCode(key_value);
			}else if(temp.type.equalsIgnoreCase("img")){
				// The tag is the path set by the image callbacks; an untouched picture row has no
				// tag and counts as empty.
				Object imgTag=item.findViewById(R.id.img).getTag();
				file_value=imgTag==null?"":imgTag.toString();
			}else{
				// Rows of other types are neither validated nor sent.
				continue;
			}
			// The first required field that has neither text nor file stops the whole submit after
			// its toast.
			if(temp.is_select && tool.isStrEmpty(key_value) && tool.isStrEmpty(file_value)){
				baomingshunli = false;
				mToast.show(this, applyData.list.get(i).name_cn+getResources().getString(R.string.new_order_not_null));
				break br;
			}
			// Empty values are left out; field names are URL-encoded as keys too.
			if(!tool.isStrEmpty(key_value))
				nameValuePairs.put(tool.urlCode(temp.name), key_value);
			else if(!tool.isStrEmpty(file_value))
				files.put(tool.urlCode(temp.name), file_value);
		}
		if (baomingshunli) {
			// Without a connection nothing is sent and no message is shown.
			if(NetCheckReceiver.isConn(this)){
				showDialog(this);
				new save(nameValuePairs,files).start();
			}
		}
		}


	  /**
	   * Creates the dialog once and reuses it; when it is already showing the call returns, so
	   * repeated taps do not stack dialogs.
	   */
	  private void showDialog(Context context){
		if (loadingDialog != null && loadingDialog.isShowing())
			return;
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(context, "");
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false); // 设置点击屏幕Dialog不消失
		}
		loadingDialog.show();
	  }
	
	/**
	 * Written by the save thread and read by mHandler case 3 for the order number.
	 */
	IAmHereSave saveResult;
	/**
	 * Uploads the gathered form and reports back through mHandler.
	 */
	class save extends Thread{
		Map<String, String> nameValuePairs;
		Map<String, String> files;
		public save(Map<String, String> nameValuePairs,Map<String,String> files) {
			super();
			this.nameValuePairs = nameValuePairs;
			this.files = files;
		}
		@Override
		public void run() {
			super.run();
			try {
				saveResult=NetWorkGetter.qingshao_iamhere_save(nameValuePairs, files);
				Log.e("qingshao_iamhere_save", "qingshao_iamhere_save");
				new Type();
				// saveResult and saveResult.e may be null here, so the log falls back to empty text.
				Log.e("支付订单号_erro",""+(saveResult!=null&&saveResult.e!=null?saveResult.e.error:""));
				// Checked in order: a qingshao result with non-zero status posts 8, else ticket
				// info posts 6, else error info posts 3 with its message. When all are null no
				// message is posted and the loading dialog stays.
				if(saveResult!=null){
					if(saveResult.qingshao!=null && saveResult.qingshao.user_status!=0){
						mHandler.sendMessage(mHandler.obtainMessage(8, saveResult.qingshao));
						Log.e("888888888", "88888888");
						}else if(saveResult.t!=null){
						mHandler.sendMessage(mHandler.obtainMessage(6, saveResult.t));
						Log.e("666666666666", "66666666");
						}else if(saveResult.e!=null){
						mHandler.sendMessage(mHandler.obtainMessage(3,saveResult.e.message));
						Log.e("3333333333", "333333333333");
					}else
						return;
				}else{
					// A null result posts 1, which toasts and keeps the screen open.
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2,e.message));
			}
		}
	}
	
	/**
	 * Shows the agreement: tip_text as title and xieyi as body. When xieyi_url is set, an extra
	 * button opens that page in a WebView inside a new dialog.
	 */
	public void notes(View v){
		if(applyData==null){
			mToast.loading(this);
			return;
		}
		AlertDialog.Builder b=new AlertDialog.Builder(this);
		b.setTitle(applyData.tip_info.tip_text);
		b.setMessage(applyData.tip_info.xieyi);
		if(!tool.isStrEmpty(applyData.tip_info.xieyi_url)){
			b.setPositiveButton("查看完整版", new DialogInterface.OnClickListener() {			
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					WebView webView = new WebView(QingshaonianIAmHereApplyActivity.this);
					webView.loadUrl(applyData.tip_info.xieyi_url);
					new AlertDialog.Builder(QingshaonianIAmHereApplyActivity.this).setView(webView).show();
				}
			});
		}
		b.setNegativeButton("关闭", new DialogInterface.OnClickListener() {			
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
		b.create().show();
	}

	/**
	 * Close errors are only printed, so a failed close does not stop image loading.
	 */
	private static void closeStream(InputStream in) {
		try {
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Resolves a content Uri to a file path through the MediaStore DATA column of the first row
	 * returned by managedQuery.
	 */
	public String getRealPathFromURI(Uri contentUri) {
		String[] proj = { MediaStore.Images.Media.DATA };//"_data" 
		Cursor cursor = managedQuery(contentUri, proj, null, null, null); 
		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA); 
		cursor.moveToFirst(); 
		return cursor.getString(column_index); 
	}
	
	/**
	 * Formats a byte count with at most two decimals: 512000 bytes is under 1 MB and gives 500KB,
	 * while 1572864 bytes gives 1.5M.
	 */
	public static String setFileSize(long size){  
        DecimalFormat df = new DecimalFormat("###.##");  
        float f ;  
        if((float)size / (float)(1024 *1024) < 1){   
            f = (float)size / (float)1024;  
            return (new StringBuilder(String.valueOf((df.format(new Float(f).doubleValue())))).append("KB")).toString();  
        }else{  
            f = (float)size / (float)(1024 * 1024);  
            return (new StringBuilder(String.valueOf((df.format(new Float(f).doubleValue())))).append("M")).toString();  
        }  
    } 

}
