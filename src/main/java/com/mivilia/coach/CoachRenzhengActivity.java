/*
 * Runs a coach certification form and submits it to the server. On create it fetches the coach
 * level and specialty dictionaries, which feed a level dialog and a generated row of specialty
 * checkboxes. The user can pick a year from an overlay list and can take or choose a certificate
 * photo, which goes through the cropper and back through onActivityResult. On submit, comment()
 * reads the views and the shared lists, joins the selections into comma-separated strings and
 * posts them with the photo paths. Specialties appear only after the dictionary request has
 * succeeded.
 */
package com.mivilia.coach;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lornenex.cropper.CropperActivity;
import com.lornenex.mycamera.NewCameraActivity;
import com.lornenex.supers.DataLoader;
import com.lornenex.supers.ImageSelectActivity;
import com.mivilia.R;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.teach.TeachLevelShanchang;
import com.mivilia.tool.DataTools;
import com.mivilia.tool.bitmapTool;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.waika2015.Globals;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.AppLogger;

public class CoachRenzhengActivity extends ImageSelectActivity implements ImageSelectActivity.ImageSelectListener {

	private static final String TAG = "CoachRenzhengActivity";
	/**
	 * Parallel to jiaolian_level_canshu: the name at index i belongs to the id at index i. This
	 * list also ends with one extra cancel entry that has no id.
	 */
	private List<String> jiaolian_level;
	private List<String> jiaolian_level_canshu;
	/**
	 * Specialty names, kept parallel to jiaolian_shanchang_canshu. jiaolian_shanchang_list holds
	 * the ids checked at the last submit.
	 */
	private List<String> jiaolian_shanchang;
	private List<String> jiaolian_shanchang_canshu;
	private List<String> jiaolian_shanchang_list;
	/**
	 * Institutions gathered by comment(). The list is cleared right after the request starts, so
	 * repeated submits do not pile up entries.
	 */
	List<String> renzheng_jigou_list = new ArrayList<String>();
	private TextView mJiaoliaLevel;
	private TextView quxiao_year_choose;
	/**
	 * Maps an upload field name to a local image path. Entries are only ever put here, so a key
	 * keeps its last path until it is overwritten.
	 */
	final Map<String, String> files = new HashMap<String, String>();
	String add_jiaolian_zhengjian_pic;
	String touxiang;
	private LinearLayout mJiaolianShanchangList;
	private CheckBox checkBox1, checkBox2;
	private ListView listview_year;
	private ListYearAdapter adapter;
	private TeachLevelShanchang teachLevelShanchang;
	private String uid;
	ImageSelectActivity.ImageSelectListener imageSelectListener;
	/**
	 * Measured in kilobytes, because setPicToView_lijing compares it with the file length divided
	 * by 1024.
	 */
	int max_size = 250;
	/**
	 * Stays empty until a level is picked in the dialog; it is then sent URL-encoded as the level
	 * id.
	 */
	private String mJiaolianLevelCanShu="";
	/**
	 * Builds a new list of 101 entries on every call, so list position 0 is 1950 and position 100
	 * is 2050.
	 */
	private List<String> getYears() {
		List<String> years = new ArrayList<>();
		for (int i = 1950; i <= 2050; i++) {
			years.add("" + i);
		}
		return years;
	}
	
	@SuppressWarnings({"deprecation", "unused" })
	private void setPicToView_lijing(Intent picdata) {
		// The cropper's result carries the image file path as the "data" string extra.
		Bundle extras = picdata.getExtras();
		if (extras != null) {
			String Image_data = extras.getString("data");// 图片地址

			AppLogger.log(TAG, "Image_data" + Image_data);
			Bitmap b = null;
			getContentResolver();
			// Integer kilobytes. A file that does not exist has length 0 and takes the plain
			// decode branch.
			long size = new File(Image_data).length() / 1024L;
			if (size >= max_size)// 加载超大图时
			{
				AppLogger.log(TAG, "加载超大图片========");
				AppLogger.log(TAG, "文件大小" + setFileSize(size*1024));

				// Only logged. For a 1000 KB file it is 250*0.95/1000*100 = 23.75.
				double ab = max_size * 0.95 / (double) size * 100;
				AppLogger.log(TAG, "预计压缩比" + ab + "%");

				BitmapFactory.Options opts = new BitmapFactory.Options();
				opts.inPreferredConfig = Bitmap.Config.RGB_565;
				// //
				// Config.RGB_565更加节省内存，默认的是ARGB_8888具有透明度，但对于没有透明度要求的图片具有冗余。
				opts.inPurgeable = true;
				opts.inInputShareable = true;
				opts.inJustDecodeBounds = false;
				// This is the truncated ratio of size to 237.5 KB. For 1000 KB, 4.21 becomes 4,
				// quartering the width and height. For 400 KB, 1.68 becomes 1, so there is no
				// downsampling, but the bitmap is still passed to savePic.
				opts.inSampleSize = (int) ((double) size / (max_size * 0.95));
				// /缩放比（例如：inSampleSize＝4即宽高均为1/4）

				b = BitmapFactory.decodeFile(Image_data, opts);

				bitmapTool.savePic(b, Image_data);

			} else {
				b = BitmapFactory.decodeFile(Image_data);
			}
			// A failed decode shows nothing. Otherwise the path goes into the view's tag, which
			// decides the delete option and the upload in comment().
			if (b != null) {
				if (imageSelectListener == null) {
					if (this.findViewById(R.id.add_jiaolian_zhengjian) instanceof ImageView)
						((ImageView) this.findViewById(R.id.add_jiaolian_zhengjian)).setImageBitmap(b);
					else
						((ImageView) this.findViewById(R.id.add_jiaolian_zhengjian)).setBackgroundDrawable(new BitmapDrawable(b));
					((ImageView) this.findViewById(R.id.add_jiaolian_zhengjian)).setTag(Image_data);
				} else {
					imageSelectListener.OnImageSelectOut(Image_data, b);
				}
			}
		}
	}

	/**
	 * 教练认证教练等级选择对话框
	 */
	public void ChooseJianlianLevel(View view) {
		// Built at click time, so before the dictionary request succeeds the dialog has no items.
		final String[] array = jiaolian_level.toArray(new String[jiaolian_level.size()]);
		new AlertDialog.Builder(this).setItems(array, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// The last position is the cancel item and dismisses. Every other position is a
				// server level and sets the text.
				if (which == array.length - 1) {
					dialog.dismiss();
					return;
				}
				mJiaoliaLevel.setText(array[which]);
				// Valid because names and ids were appended in the same order in suc().
				mJiaolianLevelCanShu =jiaolian_level_canshu.get(which);
			}

		}).show();
	}
	/**
	 * 
	 * @param view
	 *
	 * 上传教练证件照对话框
	 *
	 */
	public void add_jiaolian_zhengjian(View view) {
		AlertDialog.Builder dialog;
		// A null tag means no certificate photo is set yet, so the menu has three items. Otherwise
		// it has four, with delete at index 2.
		if (((ImageView) findViewById(R.id.add_jiaolian_zhengjian)).getTag() == null) {
			dialog = new AlertDialog.Builder(this).setItems(new String[] { "拍照", "从手机相册选择", "取消" }, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (which == 0) {
						camera_make_lijing();
					} else if (which == 1) {
						camera_get_lijing();
					} else if (which == 2) {
						dialog.dismiss();
					}
				}
			});
		} else {
			dialog = new AlertDialog.Builder(this).setItems(new String[] { "拍照", "从手机相册选择", "删除", "取消" }, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (which == 0) {
						camera_make_lijing();
					} else if (which == 1) {
						camera_get_lijing();
					} else if (which == 2) {
						// Clearing the tag stops comment() from adding the photo. The view is then
						// reloaded from the inherited url (with R.drawable.loads as placeholder)
						// or from local_id when they are set.
						if ((ImageView) findViewById(R.id.add_jiaolian_zhengjian) != null) {
							if (findViewById(R.id.add_jiaolian_zhengjian) instanceof ImageView)
								((ImageView) findViewById(R.id.add_jiaolian_zhengjian)).setImageBitmap(null);
							else
								((ImageView) findViewById(R.id.add_jiaolian_zhengjian)).setBackgroundDrawable(null);
							((ImageView) findViewById(R.id.add_jiaolian_zhengjian)).setTag(null);
							if (!tool.isStrEmpty(url))
								xutilsBitmap.downImg((ImageView) findViewById(R.id.add_jiaolian_zhengjian), url, R.drawable.loads);
							if (local_id != -1) {
								if (findViewById(R.id.add_jiaolian_zhengjian) instanceof ImageView)
									((ImageView) icon).setImageResource(local_id);
								else
									((ImageView) findViewById(R.id.add_jiaolian_zhengjian)).setBackgroundResource(local_id);
							}
						}
					} else if (which == 3) {
						dialog.dismiss();
					}
				}
			});
		}
		dialog.show();
	}

	public void add_touxiang(View view) {
		// The avatar flow is handled by the superclass. Its result returns through the default
		// branch of onActivityResult.
		super.onClick(view);
		
	}

	/**
	 * Request codes for this activity's own intents. onActivityResult passes any other code to the
	 * superclass.
	 */
	final static int CAMERA_ZOOM_LIJING = 1013;
	final static int CAMERA_GET_LIJING = 1014;
	final static int CAMERA_MAKE_LIJING = 1018;

	/**
	 * 从相册选取
	 */
	void camera_get_lijing() {
		try {
			Intent picintent;
			// The picked image's Uri comes back under CAMERA_GET_LIJING and is sent to the
			// cropper.
			picintent = new Intent(Intent.ACTION_PICK, null);
			picintent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
			startActivityForResult(picintent, CAMERA_GET_LIJING);
		} catch (ActivityNotFoundException e) {
			mToast.show(this, "没有找到相关程序");
		}
	}

	/**
	 * 拍照
	 */
	void camera_make_lijing() {

		AppLogger.log(TAG, "张三拍照啊张三拍照啊");
		// Needs external storage. Otherwise it shows a toast and launches nothing.
		if (!tool.hashSDCard()) {
			mToast.show(this, getResources().getString(R.string.confirm_sdcard_normal));
			return;
		}
		tool.creatRootFile();
		Intent lp = new Intent(this, NewCameraActivity.class);
		// The camera's result data Uri is passed as a string path to the cropper under
		// CAMERA_MAKE_LIJING.
		startActivityForResult(lp, CAMERA_MAKE_LIJING);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coach_renzheng);
		MobclickAgent.onEvent(this, "Certified_Coach");

		// Used by both the dictionary request and the submit request.
		uid = getIntent().getStringExtra("uid");
		
		AppLogger.log(TAG, "TeachJiaolianRenzhengActivityTeachJiaolianRenzhengActivity"); 
		checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
		checkBox2 = (CheckBox) findViewById(R.id.checkBox2); 
		// The inherited icon field is the avatar view. Its tag holds the avatar path that is read
		// at submit and in onActivityResult.
		icon = (ImageView) findViewById(R.id.add_touxiang);
		listview_year=(ListView) findViewById(R.id.listview_year);
		adapter = new ListYearAdapter();
		listview_year.setAdapter(adapter);
		mJiaolianShanchangList = (LinearLayout) findViewById(R.id.ll_jiaolian_shanchang_list);
		jiaolian_level = new ArrayList<String>();
		jiaolian_level_canshu = new ArrayList<String>();
		jiaolian_shanchang = new ArrayList<String>();
		jiaolian_shanchang_canshu = new ArrayList<String>();
		jiaolian_shanchang_list = new ArrayList<String>();
		mJiaoliaLevel = (TextView) findViewById(R.id.jiaolian_level);
		quxiao_year_choose=(TextView) findViewById(R.id.quxiao_year_choose);
		quxiao_year_choose.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				findViewById(R.id.rl_choose_year).setVisibility(View.GONE);
			}
		});
		// net() performs the request, and suc() receives its result to fill the lists and build
		// the checkbox row.
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			
			@Override
			public Object net() {
				return NetWorkGetter.get_jiaolian_level_shanchang(uid);
			}
			
			@Override
			public void suc(Object object) {
				teachLevelShanchang = (TeachLevelShanchang) object;
				for (int i = 0; i < teachLevelShanchang.data.jiaolian_level.size(); i++) {
					jiaolian_level.add(teachLevelShanchang.data.jiaolian_level.get(i).dict_name);
					jiaolian_level_canshu.add(teachLevelShanchang.data.jiaolian_level.get(i).dict_id);
				}
				// Added after every server level, so its index is always size-1, which is the
				// index the level dialog treats as cancel.
				jiaolian_level.add("取消");
				for (int i = 0; i < teachLevelShanchang.data.jiaolian_shanchang.size(); i++) {
					jiaolian_shanchang.add(teachLevelShanchang.data.jiaolian_shanchang.get(i).dict_name);
					jiaolian_shanchang_canshu.add(teachLevelShanchang.data.jiaolian_shanchang.get(i).dict_id);
				}
				// The level list always holds at least the cancel entry. The specialty list may be
				// empty, so it is logged whole.
				AppLogger.log(TAG, "jiaolian_level"+jiaolian_level.get(0));
				AppLogger.log(TAG, "jiaolian_shanchang"+jiaolian_shanchang);
				for (int i = 0; i < jiaolian_shanchang.size(); i++) {
					// Each specialty adds three children (a 50dp spacer, the checkbox and another
					// spacer), which gives the 3*i+1 layout read at submit.
					TextView tv=new TextView(CoachRenzhengActivity.this);
					tv.setWidth(DataTools.dip2px(CoachRenzhengActivity.this, 50));
					TextView tv2=new TextView(CoachRenzhengActivity.this);
					tv2.setWidth(DataTools.dip2px(CoachRenzhengActivity.this, 50));
					CheckBox checkBox = new CheckBox(CoachRenzhengActivity.this);
					checkBox.setId(i); 
					checkBox.setButtonDrawable(R.drawable.jidi_new_checkbox);  
					checkBox.setText(jiaolian_shanchang.get(i));
					mJiaolianShanchangList.addView(tv);
					mJiaolianShanchangList.addView(checkBox);
					mJiaolianShanchangList.addView(tv2); 

				}
			}
		}).client(this);
	}

	/**
	 * 调整教练图片剪切大小
	 */
	public void startPhotoZoom_lijing(Uri uri) {
		AppLogger.log(TAG, "张三2222222222张三222222222222");
		// Cropper entry for gallery images, which passes the Uri. The crop result returns as
		// CAMERA_ZOOM_LIJING.
		Intent intent = new Intent(this, CropperActivity.class);
		intent.putExtra("aspectX", 220);
		intent.putExtra("aspectY", 220);
		intent.putExtra("Uri", uri);
		intent.putExtra("fixedaspectratio", fixedaspectratio());
		intent.putExtra("image_fromalbum", true);
		startActivityForResult(intent, CAMERA_ZOOM_LIJING);
	}

	/**
	 * 调整教练图片剪切大小
	 */
	public void startPhotoZoom1_lijing(String uri) {
		AppLogger.log(TAG, "张三111111111张三111111111");
		// 调用自己提供的裁剪图片
		Intent intent = new Intent(this, CropperActivity.class);
		// Cropper entry for camera output, which passes a path string instead of a Uri.
		intent.putExtra("path", uri);
		intent.putExtra("image_fromalbum", false);
		intent.putExtra("fixedaspectratio", fixedaspectratio());
		startActivityForResult(intent, CAMERA_ZOOM_LIJING);
	}

	public void choose_year(View view) {
		((InputMethodManager) getSystemService("input_method")).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		findViewById(R.id.rl_choose_year).setVisibility(View.VISIBLE);
		listview_year.setSelection(getYears().size()/2);
		listview_year.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				((TextView)findViewById(R.id.tv_zhijiaonianfen)).setText(getYears().get(position));
				findViewById(R.id.rl_choose_year).setVisibility(View.GONE);
			}
		});
	}
	/**
	 * 是否进行图片比例自动剪裁
	 * 
	 * @return
	 */
	boolean fixedaspectratio() {
		// Sent as the cropper's fixedaspectratio extra from both crop entry points.
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Non-OK results are dropped for every request code, including those meant for the
		// superclass.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case CAMERA_ZOOM_LIJING:// 裁剪返回
				if (data != null) {
					AppLogger.log(TAG, "caocao----caocao-----");
					setPicToView_lijing(data);
				}
				break;
			case CAMERA_GET_LIJING:// 取本地图片
				AppLogger.log(TAG, "CAMERA_GET_LIJINGCAMERA_GET_LIJING");
				if (data == null)
					return;
				startPhotoZoom_lijing(data.getData());
				break;
			case CAMERA_MAKE_LIJING:
				if (data == null)
					return;
				startPhotoZoom1_lijing(data.getData().toString());
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
				// After the superclass handles its result, a non-empty avatar tag path is copied
				// into Globals.video_path.
				String video_pic_path = (String) icon.getTag();
				if(!TextUtils.isEmpty(video_pic_path)){
					Globals.video_path = video_pic_path ;
					AppLogger.log(TAG, "video_pic_path-------" + video_pic_path);
				}
				break;
			}
		}
	}

	public void comment(View view) {
		// Rebuilt from the checkboxes on every submit, so earlier selections do not carry over.
		jiaolian_shanchang_list.clear();
		// The checkbox of specialty i sits at child 3*i+1, between its two spacers.
		for (int i = 0; i < jiaolian_shanchang.size(); i++) {
			if (mJiaolianShanchangList.getChildAt(3 * i + 1) instanceof CheckBox) {
				if (((CheckBox) mJiaolianShanchangList.getChildAt(3 * i + 1)).isChecked()) {
					jiaolian_shanchang_list.add(jiaolian_shanchang_canshu.get(i));	
					AppLogger.log(TAG, "教练擅长"+jiaolian_shanchang_canshu.get(i));
				}
			}
		}
		// List.toString gives "[a, b]", and substring(1, length-1) removes the brackets to leave
		// "a, b". An empty list gives "[]", which becomes "".
		AppLogger.log(TAG, "jiaolian_shanchang_list.toString().substring(0, jiaolian_shanchang_list.toString().length())"+jiaolian_shanchang_list.toString().substring(1, jiaolian_shanchang_list.toString().length()-1));
		// The tag is set only by setPicToView_lijing and cleared by delete, so only a currently
		// shown photo is uploaded.
		if (((ImageView) findViewById(R.id.add_jiaolian_zhengjian)).getTag() != null && ((ImageView) findViewById(R.id.add_jiaolian_zhengjian)).getTag() != "") {
			add_jiaolian_zhengjian_pic = ((ImageView) findViewById(R.id.add_jiaolian_zhengjian)).getTag().toString();
			files.put("jiaolian_card_photo", add_jiaolian_zhengjian_pic);
		}
		if (icon.getTag() != null && icon.getTag() != "") {
			touxiang = icon.getTag().toString();
			files.put("touxiang_pic", touxiang);
			AppLogger.log(TAG, "param-----" + files.toString());
		}
		// Institutions come from the two fixed checkboxes and the optional free-text field, in
		// that order.
		if (checkBox1.isChecked()) {
			renzheng_jigou_list.add("中高协");
		}
		if (checkBox2.isChecked()) {
			renzheng_jigou_list.add("PGA");
		}
		if (!tool.isStrEmpty(((EditText)findViewById(R.id.et_renzhengjigou)).getText().toString())) {
			renzheng_jigou_list.add(((EditText)findViewById(R.id.et_renzhengjigou)).getText().toString());
		}
		AppLogger.log(TAG, "renzheng_jigou_list.toString().substring(0, renzheng_jigou_list.toString().length())"+renzheng_jigou_list.toString().substring(1, renzheng_jigou_list.toString().length()-1));
		// With both boxes checked and the text X, this becomes the two fixed labels followed by X,
		// separated by ", ".
		final String renzheng_jigou = renzheng_jigou_list.toString().substring(1, renzheng_jigou_list.toString().length()-1);
		final String shanchang = jiaolian_shanchang_list.toString().substring(1, jiaolian_shanchang_list.toString().length()-1);

		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

			@Override
			public void suc(Object object) {
				NetWorkError mNetWorkError;
				mNetWorkError = (NetWorkError) object;
				mToast.show(CoachRenzhengActivity.this, mNetWorkError.message);
				finish();
			}

			@Override
			public Object net() {
				
				// Runs through DataLoader and reads the view texts when it executes. Every text
				// value is URL-encoded through tool.urlCode, while files is passed as it is.
				return NetWorkGetter.jiaolian_renzheng_action(files, uid, tool.urlCode(((EditText) findViewById(R.id.et_realname)).getText().toString()),
						tool.urlCode(((TextView) findViewById(R.id.tv_zhijiaonianfen)).getText().toString()), tool.urlCode(mJiaolianLevelCanShu),tool.urlCode(shanchang), 
						tool.urlCode(((EditText) findViewById(R.id.et_jiaolian_card_number)).getText().toString()), tool.urlCode(((EditText) findViewById(R.id.et_intro)).getText().toString()),
						tool.urlCode(renzheng_jigou), tool.urlCode(((EditText) findViewById(R.id.et_user_club)).getText().toString())
						);
			}
		}).client(this);
		// The bodies were joined above, before the request started, so clearing here is safe.
		renzheng_jigou_list.clear();
	} 
	
	/**
	 * Backs the year overlay list, with each row showing getYears().get(position). Every item id
	 * is 0.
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
			ViewHolder holderView;			
			// Reuses recycled rows and keeps the inflated TextView in a ViewHolder tag, so
			// findViewById runs only once per row.
			if (convertView == null) {
				holderView = new ViewHolder();
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_year_item, null);				
				holderView.mTv=(TextView) convertView.findViewById(R.id.tv_choose_year_item);
				convertView.setTag(holderView);
			} else {
				holderView = (ViewHolder) convertView.getTag();
			}
			holderView.mTv.setText(getYears().get(position));
			return convertView;
		}

	}
	class ViewHolder {
		public TextView mTv;
	}

	@Override
	public void OnImageSelectOut(String url, Bitmap b) {
		
	}

}
