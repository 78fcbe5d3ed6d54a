/*
 * Screen for posting a question or an answer with a title, text, a cover picture, a video and
 * extra pictures shown in a grid. Picture and video sources are picked from dialogs behind
 * permission requests, and each outside screen reports back through onActivityResult by request
 * code: photos go through the cropper into setPicToView_lijing, videos into setVideoData. Extra
 * pictures live both in list and as child views of the grid ll, in the same order, so one index
 * addresses both. comment sends the text and files_lijing on a background DataLoader step, and
 * only a reply with error "0" leads to uploadPics, which sends each listed picture against the
 * returned teach id and closes the screen.
 */
package com.mivilia.teach;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.baselib.mvp.activitys.ActivityHelper;
import com.lornenex.baselib.mvp.activitys.PermissionCallback;
import com.lornenex.cropper.CropperActivity;
import com.lornenex.mycamera.NewCameraActivity;
import com.lornenex.supers.DataLoader;
import com.lornenex.supers.ImageSelectActivity;
import com.mivilia.R;
import com.mivilia.community.weiborelease.pic9;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.skill.SkillMediaActivity;
import com.mivilia.tool.PermissionUtils;
import com.mivilia.tool.ToastUtils;
import com.mivilia.tool.bitmapTool;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.util.TakePhotoUtil;
import com.mivilia.waika2015.Globals;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.AppLogger;
import session.SessionUtil;

public class AskAddActivity extends ImageSelectActivity implements ImageSelectActivity.ImageSelectListener, PermissionUtils.PermissionGrant{
	/**
	 * Reply of the ask or answer request; set in comment's suc and read by uploadPics for the id
	 * and type the pictures attach to.
	 */
	Teach teach;
	String bitmapFilePath;
	private static final String TAG = "AskAddActivity";
	public String is_share;
	String ask_id,is_answer;
	/**
	 * Files for the main request, reused across submits: comment removes video_pic when the cover
	 * has no tag, but only overwrites video_file when video_path is not null.
	 */
	final Map<String, String> files_lijing = new HashMap<String, String>();
	LayoutInflater mInflater;
	
	/**
	 * Filled from the video picker or the recorder's _data extra and set to "" by clear;
	 * setVideoData checks it as a readable file.
	 */
	String video_path;  //视频数据
	String pic_path1;//新增图片
	String answer_uid="";
	String type;
	
	/**
	 * Used as the request code for the expert list; onActivityResult recognizes that reply by
	 * comparing the result code with this value.
	 */
	final static int SELECT = 1111;
	final static int GET_VIDEO = 101;
	final static int CAMERA_ZOOM_LIJING = 103;
	final static int CAMERA_GET_LIJING = 104;
	final static int CAMERA_MAKE_LIJING = 108;
	private static final int REQUEST_CODE_TAKE_VIDEO = 0x04;

	/**
	 * Set by uploadPics before its background work; once true, comment's background step sends
	 * nothing.
	 */
	boolean is_photo= false;
	
	FixGridLayout ll;	
	Map<String,String> files_pic;
	boolean is_for= true;
	/**
	 * current_pic counts pictures added through add_img and is lowered in delete; add_pic only
	 * warns when it equals max_pic.
	 */
	int max_pic=8,current_pic=0;
	
	//获取是否为第一次加载视频图片界面
	boolean is_video_pic=false;

	/**
	 * Selected pictures in grid order; index i here matches child i of ll, which delete relies on.
	 */
	List<pic9> list = new ArrayList();

	/**
	 * Opens any app that can pick a video from external media; the reply arrives as GET_VIDEO, and
	 * a missing app only shows a toast.
	 */
	private void getVideoFormXC() {
		try{
			final Intent videoIntent = new Intent(Intent.ACTION_PICK,null);
			videoIntent.setDataAndType(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
			startActivityForResult(videoIntent, GET_VIDEO);
		}catch(ActivityNotFoundException e) {
			mToast.show(this, "没有找到相关程序");
		}
	}

	/**
	 * Size in kilobytes at or above which a cropped picture is decoded at reduced scale.
	 */
	int max_size = 250;
	/**
	 * Reads the cropper's "data" extra as a file path, decodes it and hands the bitmap on; a null
	 * extras bundle ends quietly.
	 */
	private void setPicToView_lijing(final Intent picdata) {
		Bundle extras = picdata.getExtras();
		if(extras == null) {
			return;
		}
		final Bitmap bm;
		String Image_data = extras.getString("data");
		AppLogger.debug( TAG, "Image_data"+Image_data);
		ContentResolver cr = AskAddActivity.this.getContentResolver();
		// Kilobytes, truncated by integer division; a missing file has length 0 and takes the
		// plain decode path.
		long file_size = new File(Image_data).length() / 1024;
		if(file_size>=max_size){
			AppLogger.debug( TAG, "加载超大图片========");
			AppLogger.debug( TAG, "文件大小"+setFileSize(file_size*1024));
			AppLogger.debug( TAG, "预计压缩比"+max_size*0.95/file_size*100+"%");
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inPurgeable = true;
			options.inInputShareable = true;
			options.inJustDecodeBounds = false;
			// Example: a 1000 KB file gives 1000 / 237.5 = 4.2, cast to 4, so each side is decoded
			// at about a quarter; a 250 KB file gives 1, meaning no scaling.
			options.inSampleSize = (int)(file_size/(max_size*0.95));
			bm = BitmapFactory.decodeFile(Image_data, options);
			// bitmapTool.savePic receives the reduced bitmap together with the original path
			// Image_data, the same path later used as the view tag or passed to the listener.
			bitmapTool.savePic( bm, Image_data);
		}else{
			bm = BitmapFactory.decodeFile(Image_data);
		}

	    // A failed decode leaves the cover view and the picture grid unchanged.
	    if(bm != null) {
			//将bitmap传递到具体页面
			View view = findViewById(R.id.add_video_pic111);
			ImageSelectActivity.ImageSelectListener imageSelectListener = this.imageSelectListener;
			// With no listener the bitmap becomes the cover of add_video_pic111 and its path
			// becomes the view's tag, which comment and video_pic112 read to tell whether a cover
			// exists.
			if (imageSelectListener == null) {
				if (view instanceof ImageView) {
					ImageView icon = (ImageView) view;
					icon.setImageBitmap(bm);
				} else {
					view.setBackgroundDrawable(new BitmapDrawable(bm));
				}
				view.setTag(Image_data);
			} else {
				imageSelectListener.OnImageSelectOut(Image_data, bm);
			}
	    }
	}

	/**
	 * Listener callback: wraps path and bitmap in a pic9 and appends it to the grid through
	 * add_img.
	 */
	@Override
	public void OnImageSelectOut(String path, Bitmap img){
		pic9 wp1 = new pic9();
		wp1.path = path;
		wp1.img = img;
		add_img(wp1);
	}

	/**
	 * Sends each listed picture as its own request with a one-entry map under teach_pic, using the
	 * id and type from teach, which comment's reply must already have set.
	 */
	public void uploadPics(){
		is_photo=true;
		new DataLoader().setDefaultThreadListener(
			new DataLoader.DataCallback() {

				@Override
				public Object net() {
					// Runs on DataLoader's background step; a fresh map per picture keeps one file
					// per call.
					for(int j=0;j<list.size();j++){
						files_pic=new HashMap<String, String>();
						pic_path1 = list.get(j).path;
						AppLogger.debug( TAG, "pic_path1"+pic_path1);
						files_pic.put("teach_pic", pic_path1);
						NetWorkGetter.pic_add(teach.id, teach.type, files_pic);
					}
					AppLogger.debug( TAG, "1111111");
					// The screen closes after the loop whatever each pic_add call returned; suc is
					// empty, so nothing else follows.
					finish();
					return null;
				}

				@Override
				public void suc(Object t) {}
			}).client(AskAddActivity.this, false);
	}
	
	/**
	 * Every grid cell is added here, which also sets is_video_pic.
	 */
	void addView(View view){
		is_video_pic=true;
		AppLogger.debug( TAG, "addViewlllllllladdViewlllllll");
		ll.addView(view);
	}
	
	/**
	 * Once photo permission is granted, runs the base class's onClick for the button, makes this
	 * activity the listener so results reach OnImageSelectOut, and warns when the count equals
	 * max_pic; the warning comes after onClick has already run.
	 */
	public void add_pic(final View v) {//添加图片
		requestPhotoPermissions(new PermissionCallback() {
			@Override
			public void onGet() {
				onClick(v);
				AskAddActivity.this.setImageSelectListener(AskAddActivity.this);
				if (AskAddActivity.this.current_pic == AskAddActivity.this.max_pic) {
					mToast.show(AskAddActivity.this, "已达到最大限制");
				}
			}

			@Override
			public void notGet() {
				// A refusal is passed to ActivityHelper.discard with the callback itself.
				ActivityHelper.discard(this);
			}
		});
	}
	
	public void add_vidoe(View view) {//视频说明
		requestPhotoPermissions(	new AskAddSecondCallback(this,view));
	}
	
	public void add_vidoe2(View view) {//视频说明
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Index 0 records and 1 picks a stored video; 2, cancel, matches no case and only
		// dismisses.
		String []items = new String[]{"录像", "本地视频上传", "取消"};
		builder.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
					case 0:
						videoMethod();
						break;
					case 1:
						getVideoFormXC();
						break;
				}
				dialog.dismiss();
			}
		}).create().show();
	}

	/******** 录像模块 *********/
	private void videoMethod(){
		// Request code 0 is the value onPermissionGranted checks before opening the recorder.
		PermissionUtils.requestPermission(AskAddActivity.this, 0, this);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Relays the system result to PermissionUtils with this activity as the PermissionGrant,
		// which is how onPermissionGranted is reached.
		PermissionUtils.requestPermissionsResult(AskAddActivity.this, requestCode, permissions,
				grantResults, AskAddActivity.this);
	}
	@Override
	public void onPermissionGranted(int requestCode) {
		if (requestCode == 0) {
			Intent intent = new Intent(AskAddActivity.this, SkillMediaActivity.class);
			// The recorder's reply comes back as REQUEST_CODE_TAKE_VIDEO, and its _data extra
			// becomes video_path.
			startActivityForResult(intent, REQUEST_CODE_TAKE_VIDEO);
		}
	}




	/**
	 * Resolves the picked video's content Uri to a file through TakePhotoUtil and shows it via
	 * setVideoData; the log line reads getData first.
	 */
	private void setVideoFromXC(Intent videoData) {
		Log.i(TAG, "setVideoFromXC: video=" + videoData.getData().toString());
		video_path = TakePhotoUtil.getPhotoFile(this, videoData).getAbsolutePath();
		setVideoData();
	}


	/**
	 * Without an SD card only a toast is shown; otherwise the root folder is created before
	 * NewCameraActivity starts, and its reply arrives as CAMERA_MAKE_LIJING.
	 */
	void camera_make_lijing(){
		AppLogger.debug( TAG, "小明拍照啊小明拍照啊");
		if (!tool.hashSDCard()) {
			mToast.show(AskAddActivity.this, getResources().getString(R.string.confirm_sdcard_normal));
			return;
		}else {
			tool.creatRootFile();
			Intent intent = new Intent(AskAddActivity.this, NewCameraActivity.class);
			startActivityForResult(intent,CAMERA_MAKE_LIJING);
		}
	}
	
	/**
	 * Gallery pick for the cover picture; the chosen Uri goes to the cropper from
	 * onActivityResult.
	 */
	void camera_get_lijing(){
	    try {
	   	  Intent innerIntent = new Intent(Intent.ACTION_PICK,null);   		
	        innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI , "image/*");
	        startActivityForResult(innerIntent, CAMERA_GET_LIJING);
	    } catch(ActivityNotFoundException e) {
	    	mToast.show(this, "没有找到相关程序");
	    }		
	}
	
	/**
	 * After confirmation, and only while NetCheckReceiver reports a connection, drops every grid
	 * picture, resets the count and empties video_path, then shows the empty-video label again;
	 * with no connection the confirm does nothing, and the cover picture is not touched.
	 */
	public void clear(	View v){
		new AlertDialog.Builder(this)
		.setTitle(getResources().getString(R.string.prompt))//标题
		.setIcon(android.R.drawable.ic_dialog_info)//图标
		.setMessage(getResources().getString(R.string.ok_delete))//信息
		.setPositiveButton(getResources().getString(R.string.ok), new AlertDialog.OnClickListener() {//确定
			public void onClick(DialogInterface dialog, int which) {//响应事件
				if (NetCheckReceiver.isConn(AskAddActivity.this)) {
					current_pic=0;
					ll.removeAllViews();
					list.clear();
					video_path = "";
					mToast.show(AskAddActivity.this, "视频文件已删除");
					findViewById(R.id.textView1).setVisibility(View.VISIBLE);
					findViewById(R.id.realative_vidoe_text).setVisibility(View.GONE);
				}
			}
		}).setNegativeButton(getResources().getString(R.string.cancle),null).show();
	}
	
	/**
	 * Inflates a teach_addimg cell showing the bitmap, appends the entry to list and the cell to
	 * ll in the same order, then counts it.
	 */
	public void add_img(final pic9 wp) {
		AppLogger.debug( TAG, "add_img----pic9add_img----pic9");
		View gview =  mInflater.inflate(R.layout.teach_addimg, null);
		ImageView icon = (ImageView) gview.findViewById(R.id.icon);
		icon.setImageBitmap(wp.img);
		list.add(wp);
		// Keyed on the new size: from 4 to 8 pictures the main add_pic button is gone and add_pic1
		// to add_pic4 are shown one after another, e.g. the fifth picture hides add_pic1 and shows
		// add_pic2; other sizes leave the buttons as they are.
		if (list.size() == 4) {
			AppLogger.debug( TAG, "11111111111111");
			findViewById(R.id.add_pic).setVisibility(View.GONE);
			findViewById(R.id.add_pic1).setVisibility(View.VISIBLE);
			findViewById(R.id.add_pic2).setVisibility(View.INVISIBLE);
			findViewById(R.id.add_pic3).setVisibility(View.INVISIBLE);
			findViewById(R.id.add_pic4).setVisibility(View.INVISIBLE);
		}else if(list.size() == 5){
			AppLogger.debug( TAG, "2222222222222222222");
			findViewById(R.id.add_pic).setVisibility(View.GONE);
			findViewById(R.id.add_pic1).setVisibility(View.INVISIBLE);
			findViewById(R.id.add_pic2).setVisibility(View.VISIBLE);
		}else if(list.size() == 6){
			AppLogger.debug( TAG, "33333333333333333");
			findViewById(R.id.add_pic).setVisibility(View.GONE);
			findViewById(R.id.add_pic2).setVisibility(View.INVISIBLE);
			findViewById(R.id.add_pic3).setVisibility(View.VISIBLE);
		}else if(list.size() == 7){
			AppLogger.debug( TAG, "44444444444444444");
			findViewById(R.id.add_pic).setVisibility(View.GONE);
			findViewById(R.id.add_pic3).setVisibility(View.INVISIBLE);
			findViewById(R.id.add_pic4).setVisibility(View.VISIBLE);
		}else if (list.size() == 8) {
			AppLogger.debug( TAG, "555555555555555555555");
			findViewById(R.id.add_pic).setVisibility(View.GONE);
			findViewById(R.id.add_pic4).setVisibility(View.INVISIBLE);
		}
		addView(gview);
		current_pic++;
	}

	/**
	 * Sent to the cropper as fixedaspectratio by both zoom methods.
	 */
	boolean fixedaspectratio()
	{
		return false;
    }
    
    /**
     * Crops a gallery Uri with a 220 by 220 ratio hint; the reply comes back as
     * CAMERA_ZOOM_LIJING.
     */
    public void startPhotoZoom_lijing(Uri data) {
    	AppLogger.debug( TAG, "小明2222222222小明222222222222");
    	Intent intent = new Intent(this,CropperActivity.class);
         intent.putExtra("aspectX", 220);
         intent.putExtra("aspectY", 220);
         intent.putExtra("Uri", data);
         intent.putExtra("fixedaspectratio",fixedaspectratio());
         intent.putExtra("image_fromalbum",true);
         startActivityForResult(intent, CAMERA_ZOOM_LIJING);
    }
    
    /**
     * Crops a camera result given as a path string, sent without aspect extras; the reply also
     * comes back as CAMERA_ZOOM_LIJING.
     */
    public void startPhotoZoom1_lijing(String path) {
    	AppLogger.debug( TAG, "小明111111111小明111111111");
    	Intent intent =     new Intent(this,CropperActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("image_fromalbum",false);
        intent.putExtra("fixedaspectratio",fixedaspectratio());
        startActivityForResult(intent, CAMERA_ZOOM_LIJING);
    }
    
	@Override
	public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
		// Cancelled or failed results skip every branch below.
		if(resultCode == RESULT_OK){
			switch (requestCode) {
				case CAMERA_MAKE_LIJING:
					if(data == null) {
						return;
					}
					// The camera's data Uri is turned into a string and handed to the cropper as
					// its path extra.
					startPhotoZoom1_lijing(data.getData().toString());
					break;
				case CAMERA_GET_LIJING:
					AppLogger.debug( TAG, "CAMERA_GET_XIAOMINGCAMERA_GET_XIAOMING");
					if(data == null) {
						return;
					}
					startPhotoZoom_lijing(data.getData());
					break;
				case CAMERA_ZOOM_LIJING:
					if(data != null) {
						AppLogger.debug( TAG, "caocao----caocao-----");
						setPicToView_lijing(data);
					}
					break;
				case GET_VIDEO:
					setVideoFromXC(data);
					break;
				case REQUEST_CODE_TAKE_VIDEO:
					// The recorder returns the file path under the _data extra.
					video_path = data.getExtras().getString("_data"); //拍摄的视频数据
					setVideoData();
					break;
				default:
					// Unknown request codes go to the base class first; afterwards the tag of
					// icon, the add_pic1 view taken in onCreate, is copied to Globals.video_path
					// when non-empty.
					super.onActivityResult(requestCode, resultCode, data);
					String video_pic_path =  (String) icon.getTag();
					if (!TextUtils.isEmpty(video_pic_path)) {
						Globals.video_path = video_pic_path;
						AppLogger.debug( TAG, "video_pic_path-------"+video_pic_path);
					}
					break;
			}
		}
		//选择专家
		if(resultCode ==AskAddActivity.SELECT ) {
			AppLogger.debug( TAG, "SLECT回来了SLECT回来了");
			answer_uid = data.getExtras().getString("uid");
			String name = data.getExtras().getString("realname");
			((TextView)findViewById(R.id.textview_choose)).setText(name);
		}
	}

	/**
	 * An unreadable path stops here with a toast and leaves the labels as they were.
	 */
	private void setVideoData() {
		if (!new File(video_path).canRead()) {
			ToastUtils.toast(AskAddActivity.this,"视频文件获取异常");
			return;
		}
		// A non-empty path swaps the textView1 label for the realative_vidoe_text row.
		if(!(tool.isStrEmpty(video_path))) {
			findViewById(R.id.textView1).setVisibility(View.GONE);
			findViewById(R.id.realative_vidoe_text).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.textView1).setVisibility(View.VISIBLE);
			findViewById(R.id.realative_vidoe_text).setVisibility(View.GONE);
		}
		AppLogger.debug( TAG, "xiaoming_bobao_video_path" + video_path);
	}
	/**
	 * Opens TeachExpertListActivity in select_exper mode; the choice returns through the SELECT
	 * branch of onActivityResult.
	 */
	public void select_exper(View view){
		Intent intent = new Intent(this, TeachExpertListActivity.class);
		intent.putExtra("type", "select_exper");
		startActivityForResult(intent, AskAddActivity.SELECT);
	}


	/** The granted photo permission of video_pic111 goes on to the cover menu. */
	static void forwardVideoPic111Click(AskAddActivity activity, View view) {
		activity.video_pic112(view);
	}

	/** The granted photo permission of add_vidoe goes on to the video menu. */
	static void forwardAddVideoClick(AskAddActivity activity, View view) {
		activity.add_vidoe2(view);
	}

	//添加视频说明视频图片
	public void video_pic111(View view) {
		requestPhotoPermissions(new AskAddFirstCallback(this,view));
	}
	
	//添加视频说明视频图片
	public void video_pic112(final View view) {
		// The menu depends on whether the cover view already has a path tag: without one it offers
		// camera, gallery or cancel; with one, delete is inserted at index 2 and cancel moves to
		// 3.
		AlertDialog.Builder builder;
		ImageView video_pic = (ImageView) findViewById(R.id.add_video_pic111);
		if (video_pic.getTag() == null) {
			String[] items = new String[] { "拍照", "从手机相册选择", "取消" };
			builder = new AlertDialog.Builder(this).
					setItems(items, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item) {
							switch (item) {
								case  0:
									camera_make_lijing();
									break;
								case 1:
									camera_get_lijing();
									break;
								case 2:
									dialog.dismiss();
									break;
							}
						}
					});
		} else {
			String[] items = new String[] { "拍照", "从手机相册选择", "删除","取消" };
			builder = new AlertDialog.Builder(this).
					setItems(items, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item) {
							switch (item) {
								case  0:
									camera_make_lijing();
									break;
								case 1:
									camera_get_lijing();
									break;
								case 2:
									// Delete clears the bitmap or background and the tag, so the
									// next comment call drops video_pic; it then loads url through
									// xutilsBitmap when url is set, and applies local_id when it
									// is not -1.
									View view = findViewById(R.id.add_video_pic111);
									if (view != null) {
										if (view instanceof ImageView) {
											ImageView icon = (ImageView) view;
											icon.setImageBitmap(null);
										} else {
											view.setBackgroundDrawable(null);
										}
										view.setTag(null);
										if (!tool.isStrEmpty(url)) {
											xutilsBitmap.downImg((ImageView) view, url, R.drawable.loads);  
										}
										if (local_id != -1) {
											if (view instanceof ImageView) {
												ImageView icon = (ImageView) view;
												icon.setImageResource(local_id);
											} else {
												view.setBackgroundResource(local_id);
											}
										}
									}
									break;
								case 3:
									dialog.dismiss();
									break;
							}
						}
					});
		}
		builder.show();
	}
	
	/**
	 * Collects title, content, cover path, video path and share flag on the UI thread, then sends
	 * them on DataLoader's background step.
	 */
	public void comment(View v){
		String title = ((EditText)findViewById(R.id.edit_title)).getText().toString();
		String content = ((EditText)findViewById(R.id.comment_edit)).getText().toString();
		Log.i(TAG, "comment: title="+title);
		Log.i(TAG, "comment: content="+content);

		View imageView = findViewById(R.id.add_video_pic111);
		Object bitmapPath = imageView.getTag();
		if (bitmapPath != null) {
			bitmapFilePath = bitmapPath.toString();
			files_lijing.put("video_pic", bitmapFilePath);
		} else {
			files_lijing.remove("video_pic");
		}
		if (video_path != null) {
			files_lijing.put("video_file", video_path);
		}

		CheckBox checkBox = (CheckBox) findViewById(R.id.checkBox_share);
		// Share flag, Y or N, sent only by ask_add.
		if(checkBox.isChecked()){
			is_share="Y";
		} else {
			is_share="N";
		}

		new DataLoader().setDefaultThreadListener(
			new DataLoader.DataCallback() {

				@Override
				public Object net() {
					AppLogger.debug( TAG, "bbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbb");
					// Once is_photo is set by uploadPics this step sends nothing and returns null.
					if (!is_photo) {
						// A type of "add" in any letter case posts a new question to answer_uid;
						// any other type posts an answer to ask_id with type passed along. Title
						// and content are encoded by tool.urlCode first.
						if(type.equalsIgnoreCase("add")) {
							AppLogger.debug( TAG, "addadd");
							return NetWorkGetter.ask_add(answer_uid, SessionUtil.getUid(), files_lijing, tool.urlCode(title),tool.urlCode(content), is_share);
						}
						else{
							return NetWorkGetter.answer_add(ask_id, SessionUtil.getUid(), tool.urlCode(title),tool.urlCode(content),type,files_lijing);
						}
					}
					AppLogger.debug( TAG, "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
					return null;
				}
				@Override
				public void suc(Object t) {
					// The reply's message is shown in every case; only error "0" continues to the
					// picture uploads, which read teach for the target id.
					teach = (Teach) t;
					AppLogger.debug( TAG, "id------"+teach.id);
					AppLogger.debug( TAG, "type"+teach.type);
					mToast.show(AskAddActivity.this, teach.message);
					if(!TextUtils.equals(teach.error, "0"))return;
					AppLogger.debug( TAG, "list.size("+list.size());
					AppLogger.debug( TAG, "8888888888888"+list.toString());
					uploadPics();
				}
			}
		).client(this);
	}

	public void delete (View view){
		// The tapped button's parent is the grid cell, so its index in ll is also the entry's
		// index in list.
		int i=ll.indexOfChild((View) view.getParent());
		AppLogger.debug( "i-------", i+"");
		new AlertDialog.Builder(this)
		.setTitle(getResources().getString(R.string.prompt))//标题
		.setIcon(android.R.drawable.ic_dialog_info)//图标
		.setMessage(getResources().getString(R.string.ok_delete))//信息
		.setPositiveButton(getResources().getString(R.string.ok), new AlertDialog.OnClickListener() {//确定 
			public void onClick(DialogInterface dialog, int which) {//响应事件
				// current_pic drops only for entries with a non-empty path, then the cell and the
				// entry are removed at the same index.
				if (!tool.isStrEmpty(list.get(i).path)) {
					current_pic--;
				}
				ll.removeViewAt(i);
				list.remove(i);
				ll.invalidate();

				// Buttons are reset for the new size: 3 shows add_pic again and hides add_pic1 to
				// add_pic4; 4 to 8 show the matching numbered button; sizes below 3 return without
				// change.
				if (list.size() == 3) {
					AppLogger.debug( TAG, "000000-----000000000---------");
					findViewById(R.id.add_pic).setVisibility(View.VISIBLE);
					findViewById(R.id.add_pic1).setVisibility(View.GONE);
					findViewById(R.id.add_pic2).setVisibility(View.GONE);
					findViewById(R.id.add_pic3).setVisibility(View.GONE);
					findViewById(R.id.add_pic4).setVisibility(View.GONE);
				}

				if (list.size()==4) {
					AppLogger.debug( TAG, "1111111-----111111---------");
					findViewById(R.id.add_pic).setVisibility(View.GONE);
					findViewById(R.id.add_pic1).setVisibility(View.VISIBLE);
					findViewById(R.id.add_pic2).setVisibility(View.INVISIBLE);
					findViewById(R.id.add_pic3).setVisibility(View.INVISIBLE);
				}else if (list.size()==5) {
					AppLogger.debug( TAG, "222222222------2222222222------");
					findViewById(R.id.add_pic).setVisibility(View.GONE);
					findViewById(R.id.add_pic1).setVisibility(View.INVISIBLE);
					findViewById(R.id.add_pic2).setVisibility(View.VISIBLE);
					findViewById(R.id.add_pic3).setVisibility(View.INVISIBLE);
				}else if(list.size()==6){
					AppLogger.debug( TAG, "33333333-----333333333-------");
					findViewById(R.id.add_pic).setVisibility(View.GONE);
					findViewById(R.id.add_pic2).setVisibility(View.INVISIBLE);
					findViewById(R.id.add_pic3).setVisibility(View.VISIBLE);
				}else if (list.size()==7) {
					AppLogger.debug( TAG, "444444444------44444444-----");
					findViewById(R.id.add_pic).setVisibility(View.GONE);
					findViewById(R.id.add_pic2).setVisibility(View.INVISIBLE);
					findViewById(R.id.add_pic3).setVisibility(View.INVISIBLE);
					findViewById(R.id.add_pic4).setVisibility(View.VISIBLE);
					return;
				}else if (list.size()==8){
					AppLogger.debug( TAG, "55555555555----5555555555------");
					findViewById(R.id.add_pic).setVisibility(View.GONE);
					findViewById(R.id.add_pic2).setVisibility(View.INVISIBLE);
					findViewById(R.id.add_pic3).setVisibility(View.INVISIBLE);
				}else{
					return;
				}
				// Reached only for sizes 4, 5, 6 and 8; size 7 returned above after showing
				// add_pic4.
				findViewById(R.id.add_pic4).setVisibility(View.INVISIBLE);
			}
		}).setNegativeButton(getResources().getString(R.string.cancle),null).show();
	}

	/**
	 * Read by setPicToView_lijing to choose between the cover view and the listener.
	 */
	ImageSelectListener imageSelectListener;
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		Log.e(TAG, "onCreate: " + getClass().getName());
		setContentView(R.layout.ask_add);
		ask_id = getIntent().getStringExtra("ask_id");
		type=getIntent().getStringExtra("type");
		is_answer = getIntent().getStringExtra("is_answer");
		if(is_answer.equalsIgnoreCase("N")){	
			findViewById(R.id.table_share).setVisibility(View.VISIBLE);
		}else{
			findViewById(R.id.table_share).setVisibility(View.GONE);
		}
		
		if(type.equalsIgnoreCase("add")){
			findViewById(R.id.tablew_jieda).setVisibility(View.VISIBLE);
			findViewById(R.id.view2).setVisibility(View.VISIBLE);
			findViewById(R.id.table_coach).setVisibility(View.VISIBLE);
		}else{
			findViewById(R.id.tablew_jieda).setVisibility(View.GONE);
			findViewById(R.id.view2).setVisibility(View.GONE);
			findViewById(R.id.table_coach).setVisibility(View.GONE);
		}
		// icon is the add_pic1 view whose tag the default result branch reads.
		icon = (ImageView) findViewById(R.id.add_pic1);
		setImageSelectListener(this);
		mInflater = LayoutInflater.from(this);
		ll = (FixGridLayout) findViewById(R.id.ll);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		AppLogger.debug( TAG, "dm.widthPixels"+dm.widthPixels);
		AppLogger.debug( TAG, "dm.heightPixels"+dm.heightPixels);

		// Cells are 265 by 210 only on displays at least 1400 by 2540 pixels; a 1080 by 1920
		// display gets 180 by 150.
		if (dm.widthPixels >= 1400 && dm.heightPixels>=2540) {
			ll.setmCellHeight(210);
			ll.setmCellWidth(265);
		} else {
			ll.setmCellHeight(150);
			ll.setmCellWidth(180);
		}
	}

}
