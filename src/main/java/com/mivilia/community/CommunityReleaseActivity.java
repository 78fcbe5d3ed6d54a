/*
 * Composes and publishes a community post: the user types up to 1000 characters and may attach
 * pictures from the camera or album, a voice recording and names picked from a user list. Picker,
 * camera, recorder and user-list results come back through onActivityResult under request codes 0
 * to 3. Picture results are compressed into the app's picture folder, their thumbnails kept in
 * list and the picture row redrawn by set_pic9. Publishing runs the text and voice upload on
 * PublishThread, which reports to the main thread through MHandler; on success the post's tid is
 * stamped on each picture and the pictures are handed to uploadPic. Backing out instead saves the
 * text and launch extras as a numbered draft in shared preferences and deletes the local picture
 * copies.
 */
package com.mivilia.community;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.UserlistActivity;
import com.mivilia.community.draft.PreferencesTool;
import com.mivilia.community.weiborelease.pic9;
import com.mivilia.community.weiborelease.uploadPic;
import com.mivilia.network.DownLoadData;
import com.mivilia.network.Method;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.mToast;
import com.mivilia.tool.stringTool;
import com.mivilia.tool.tool;
import com.mivilia.util.MiPictureHelper;
import com.mivilia.util.TakePhotoUtil;
import com.mivilia.vo.Topic;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import logging.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

import app.loading.LoadingDialog;

/**
 * Launch extras read in onCreate: title, cls, totid, roottid, type (defaulting to "first"),
 * jianghu, "@" and topic.
 */
public class CommunityReleaseActivity extends Activity {
	private static final String TAG = "CommunityReleaseActivit";
	private Uri inputUri;
	private File inputFile;
	
	TableRow picRow;
	/**
	 * When true, publishing adds a fixed fuid field to the request.
	 */
	boolean jianghu = false;
	int totid;
	int roottid;
	/**
	 * "first" is sent unchanged; any other value is replaced at publish time by "both" or "reply"
	 * depending on the checkbox.
	 */
	String type;
	String title = "";
	Button record;
	TextView limit;
	EditText contentEdit;
	Topic topic;
	/**
	 * If set, this screen is opened with topic after a successful publish; otherwise the screen
	 * only closes.
	 */
	Class<?> cls;
	/**
	 * Attached pictures in slot order; each path points to a compressed copy in the app's folder
	 * and img holds its thumbnail. The list is full when its size equals the picture row's child
	 * count.
	 */
	List<pic9> list = new ArrayList<pic9>();
	/**
	 * An empty string means no voice is attached; the recorder result sets it, along with the
	 * length in milliseconds in recordTimeLong.
	 */
	String recordFilePath = "";
	int recordTimeLong = 0;
	MHandler mHandler = new MHandler(this);
	
	/**
	 * Holds the activity only through a weak reference, so queued publish results don't keep a
	 * closed screen alive; what 0 means success, and any other what shows msg.obj as a toast.
	 */
	static class MHandler extends Handler{
		WeakReference<CommunityReleaseActivity> mActivity;
		
		 MHandler(CommunityReleaseActivity activity){
			mActivity = new WeakReference<CommunityReleaseActivity>(activity);
		}
		
		@Override
		public void handleMessage(android.os.Message msg) {
			CommunityReleaseActivity theActivity = mActivity.get();
			// Results arriving after the screen is gone are dropped.
			if (theActivity == null || theActivity.isDestroyed()) {
				return;
			}
			// The loading dialog is dismissed before either branch runs.
			theActivity.dismissDialog();
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				theActivity.finishRelease();
				break;
			default:
				mToast.show(theActivity, msg.obj.toString());
				break;
			}
		}
	}
	
	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Formats a byte count in KB below 1 MiB and in M otherwise, with up to two decimals: 512000
	 * is 0.488 MiB, so it prints "500KB"; 2621440 prints "2.5M"; exactly 1048576 prints "1M".
	 */
	public static String setFileSize(long path) {   
	    DecimalFormat df = new DecimalFormat("###.##");   
	    float f;
	    if ((float) path / (float) (1024 * 1024) < 1)   
	    {   
	      f = ((path / (float) 1024));   
	      return (df.format(new Float(f).doubleValue()) + "KB");   
	    } else   
	    {   
	      f = (float) path / (float) (1024 * 1024);   
	      return (df.format(new Float(f).doubleValue()) + "M");   
	    }   
	}   
	/**
	 * Size in KB at or above which an image is decoded with subsampling; it is also the target the
	 * sampling factor aims for.
	 */
	int max_size = 300;//单位kb
	private File outputFile;
	/**
	 * Path of the pending camera capture; camera_make sets it, and the camera branch of
	 * onActivityResult reads it and clears it.
	 */
	private String temp_path;
	/**
	 * Creates one dialog lazily and reuses it; a call while it is showing does nothing. Back
	 * cancels it but a touch outside does not, and cancelling it leaves the publish thread
	 * running.
	 */
	private void showDialog(Context mContext) {
		if(loadingDialog!=null && loadingDialog.isShowing()){
			return;
		}
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(mContext,"");
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.show();
	}
	/**
	 * Opens the user's fan list in selection mode under request code 3; the chosen names come back
	 * as resultAt.
	 */
	public void at(View view){//@
		Intent intent = new Intent();
		intent.setClass(this, UserlistActivity.class);
		intent.putExtra("title", getResources().getString(R.string.fans_quan));
		intent.putExtra("uid", User.getUid());
		intent.putExtra("kind", "fensi");
		intent.putExtra("at", true);
		this.startActivityForResult(intent, 3);
	}
	/**
	 * Once pictures exist the menu gains Delete at index 2, which moves Cancel to index 3.
	 */
	public void camera(View view){
		if(list==null){
			mToast.loading(this);
			return;
		}
		if(list.size() == picRow.getChildCount()){//最多9张
			mToast.show(this, getResources().getString(R.string.max_add_9zhangpic));
			return;
		}
		AlertDialog.Builder items = null;
		if(list.size()==0){
			final String[] arrEdit = new String[]{getResources().getString(R.string.photograph),getResources().getString(R.string.choose_from_phonealbum),getResources().getString(R.string.cancle)};     
			items = new AlertDialog.Builder(this)
			.setItems(arrEdit,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int which) {
					switch (which) {
					case 0:
						camera_make();
						break;
					case 1:
						camera_get();
						break;
					case 2:
						dialog.dismiss();
						break;
					}

				};
			});
		}else{
			final String[] arrEdit = new String[]{getResources().getString(R.string.photograph),getResources().getString(R.string.choose_from_phonealbum),getResources().getString(R.string.delete),getResources().getString(R.string.cancle)};     
			items = new AlertDialog.Builder(this)                
			.setItems(arrEdit,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int which) {
					switch (which) {
					case 0:
						camera_make();
						break;
					case 1:
						camera_get();
						break;
					case 2:
						// Removes every picture, not just one; set_pic9 then shows the add icon in
						// the first slot.
						list.clear();
						set_pic9();
						break;
					case 3:
						dialog.dismiss();
						break;
					}

				};
			});
		}
		items.show();
	}
	/**
	 * Picks from external images under request code 0; if no app handles the pick, a toast is
	 * shown instead.
	 */
	void camera_get(){
		try {
			Intent intent = new Intent(Intent.ACTION_PICK, null);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
			startActivityForResult(intent, 0);
		} catch (ActivityNotFoundException e) {
			mToast.show(CommunityReleaseActivity.this,R.string.activity_not_found);
		}
	}
	/**
	 * The camera writes straight into a file named by the current time in milliseconds. The file
	 * is created up front and exposed through a URI from TakePhotoUtil with read and write grants,
	 * so the camera app may write to it. Request code 1.
	 */
	void camera_make(){
	 final Calendar c = Calendar.getInstance();
     final long times = c.getTimeInMillis();
     tool.creatRootFile();
     temp_path = tool.getSDPath() + "/lornenex/weibo/" + times + ".jpg";
     AppLogger.log(TAG, "temp_path" + temp_path);
		// Create our output directory if it doesn't exist
        inputFile = new File(temp_path);
        inputFile.getParentFile().mkdirs();

        // Check if output file exists, create if needed
        if (!inputFile.exists()) {
            try {
            	inputFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		inputUri = TakePhotoUtil.getFileUriV7(this, inputFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, inputUri);
        TakePhotoUtil.grantPermissions(this, intent, inputUri, true);

        this.startActivityForResult(intent, 1);
	}
	/**
	 * Saves a draft: the counter "num" is raised and each field is stored under a key prefixed
	 * with the new number. With num at 2, the keys become "3title", "3extras", "3dateline" and
	 * "3content", and num becomes 3. The extras hold the whole launch intent serialized by
	 * PreferencesTool.
	 */
	public void finish(View view){//退回
		SharedPreferences settings = getSharedPreferences("draftsDit", Context.MODE_PRIVATE);
        int count = settings.getInt("num", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("num", count + 1);
        editor.putString(count + 1 +"title", title);
        Intent dataIntent = getIntent();
        String eventStr = PreferencesTool.Intent2String(dataIntent);
        editor.putString(count + 1 +"extras", eventStr);
        AppLogger.log("CommunityReleaseActivit", "draft"+eventStr);
        Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH) + 1;
		int day = c.get(Calendar.DAY_OF_MONTH);
		int hour = c.get(Calendar.HOUR_OF_DAY);
		int minute = c.get(Calendar.MINUTE);
		// Calendar months start at zero, hence the +1; fields are not zero-padded, so minute 5 is
		// written as "5".
		editor.putString(count + 1 +"dateline", year+"-"+month+"-"+day+" "+hour+":"+minute);
		editor.putString(count + 1 +"content", contentEdit.getText().toString());
		editor.commit();
		// Pictures are not kept with the draft, so their local copies are deleted before closing;
		// the voice file is left in place.
		for (int i = 0; i < list.size(); i++) {
			File file = new File(list.get(i).path);
			if(file.exists()){
				file.delete();
			}
		}
        finish();
	}
	private Dialog loadingDialog;
	/**
	 * Runs on the main thread when MHandler receives message 0.
	 */
	void finishRelease(){
		mToast.show(this, getResources().getString(R.string.publish_success));
		if(cls!=null){
			Intent intent = new Intent();
			intent.putExtra("topic", topic);
			intent.setClass(this, cls);
			this.startActivity(intent);
		}
		this.finish();
	}
	/**
	 * Resolves a content URI to a file path by reading the DATA column of the first row through
	 * managedQuery.
	 */
	public String getRealPathFromURI(Uri contentUri) {  
        String[] proj = { MediaStore.Images.Media.DATA };  
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);  
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);  
        cursor.moveToFirst();  
        return cursor.getString(column_index);  
	}  
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 0 is the album pick, 1 the camera, 2 the recorder, 3 the @ list.
		if (requestCode == 0 && resultCode == RESULT_OK) {
			if(data == null){
				return;
			}
			Uri origUri = data.getData();
            AppLogger.log("CommunityReleaseActivit", "相册选择的uri:"+origUri);
            String[] proj = {MediaStore.Images.Media.DATA};
            // Reads the file path from the DATA column; if the query returns no cursor,
            // MiPictureHelper resolves the path instead.
            Cursor cursor =this.getContentResolver().query(origUri,proj,null,null,null);
            String path;
            if(cursor!=null){
            	 cursor.moveToFirst();
                 path = cursor.getString(cursor.getColumnIndex(proj[0]));
                 cursor.close();
            }else{
            	path = MiPictureHelper.getPath(this,origUri);
            }
			
			pic9 pic = new pic9();
			File file =new File(path);
			Bitmap bitmap = null;
			// Size in whole KB, truncated.
			long fileLength = file.length()/1024;//KB
			AppLogger.log("CommunityReleaseActivit", "相册的路径:" + pic.path  + "<--->" + fileLength);
			if(fileLength>=max_size){
				AppLogger.log("CommunityReleaseActivit", "加载超大图片========");
				AppLogger.log("CommunityReleaseActivit", "文件大小"+setFileSize(fileLength*1024));
				AppLogger.log("CommunityReleaseActivit", "预计压缩比"+max_size*0.95/fileLength*100+"%");
				BitmapFactory.Options opt = new BitmapFactory.Options();
				opt.inPreferredConfig = Bitmap.Config.RGB_565;
				opt.inPurgeable = true;
				opt.inInputShareable = true;
				opt.inJustDecodeBounds = false;
				// The factor is the file size over 95% of max_size, truncated: 1200 KB gives
				// 1200/285 = 4.21, so 4; 300 KB gives 1.
				opt.inSampleSize = (int) (fileLength/(max_size*0.95));
				bitmap = BitmapFactory.decodeFile(path,opt);
			}else{bitmap = BitmapFactory.decodeFile(path);}
			if(bitmap==null){
				mToast.cannotLoadPic(this);
				return;
			}
			try {
				tool.creatRootFile();
				final Calendar c = Calendar.getInstance();
				final long times = c.getTimeInMillis();
				// The decoded image is saved as a new file rather than kept at the album original,
				// so the deletions in finish(View) only touch the app's copies.
				pic.path = tool.getSDPath() + "/lornenex/weibo/" + times + ".jpg";
				tool.saveFile(bitmap, pic.path);
				AppLogger.log("CommunityReleaseActivit", "实际大小"+setFileSize(new File(pic.path).length()));
				// The bitmap is recycled here, but its width and height are still read below to
				// size the thumbnail.
				bitmap.recycle();  
			    System.gc();
			} catch (IOException e) {
				e.printStackTrace();
				mToast.cannotLoadPic(this);
				return;
			}
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inPreferredConfig = Bitmap.Config.RGB_565;
			opt.inPurgeable = true;
			opt.inInputShareable = true;
			opt.inJustDecodeBounds = false;
			// Thumbnail factor is the shorter side over 80: a 1600x1200 bitmap gives 15. Sides
			// under 80 give 0, which the decoder treats as no subsampling.
			opt.inSampleSize = Math.min(bitmap.getWidth(), bitmap.getHeight())/80;
			pic.img = BitmapFactory.decodeFile(pic.path, opt);
			list.add(pic);
			//刷新
			set_pic9();
		}else if(requestCode == 1 && resultCode == RESULT_OK){
			// With no pending capture path, the user is asked to close other apps and the result
			// is ignored.
			if(tool.isStrEmpty(temp_path)){
				mToast.show(this, getResources().getString(R.string.please_try_close_useless));
				return;
			}
			pic9 pic = new pic9();
			pic.path = temp_path;
			File file =new File(pic.path);
			Bitmap bitmap = null;
			long fileLength = file.length()/1024;//KB
			AppLogger.log("CommunityReleaseActivit", "拍照的路径:" + pic.path  + "<--->" + fileLength);
			if(fileLength>=max_size){
				AppLogger.log("CommunityReleaseActivit", "加载超大图片========");
				AppLogger.log("CommunityReleaseActivit", "文件大小"+setFileSize(fileLength*1024));
				AppLogger.log("CommunityReleaseActivit", "预计压缩比"+max_size*0.95/fileLength*100+"%");
				BitmapFactory.Options opt = new BitmapFactory.Options();
				opt.inPreferredConfig = Bitmap.Config.RGB_565;
				opt.inPurgeable = true;
				opt.inInputShareable = true;
				opt.inJustDecodeBounds = false;
				opt.inSampleSize = (int) (fileLength/(max_size*0.95));//设置压缩比,解码到内存大小300kb左右 
				bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(),opt);
			}else{bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());}
			if(bitmap==null){
				mToast.cannotLoadPic(this);
				return;
			}
				ImageView view = (ImageView)findViewById(R.id.imageView1);
				view.setImageBitmap(pic.img);
			try {
				// The recompressed bitmap overwrites the capture file in place. Clearing temp_path
				// afterwards makes a repeated camera result stop at the empty-path check.
				tool.saveFile(bitmap, pic.path);
				AppLogger.log("CommunityReleaseActivit", "实际大小"+setFileSize(new File(pic.path).length()));
				bitmap.recycle();  
			    System.gc();
				temp_path = null;
			} catch (IOException e) {
				e.printStackTrace();
				mToast.cannotLoadPic(this);
				return;
			}
			
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inPreferredConfig = Bitmap.Config.RGB_565;
			opt.inPurgeable = true;
			opt.inInputShareable = true;
			opt.inJustDecodeBounds = false;
			opt.inSampleSize = Math.min(bitmap.getWidth(), bitmap.getHeight())/80;
			pic.img = BitmapFactory.decodeFile(pic.path, opt);
			list.add(pic);
			//刷新
			set_pic9();
		}else if(requestCode == 2){
			if(resultCode == RESULT_OK){
				// 获取录音文件的时长和路径
				recordFilePath = data.getStringExtra("filepath");
				// The duration in milliseconds comes from a MediaPlayer built on the file. If the
				// player can't be created, the duration stays 0. The player is released straight
				// away.
				MediaPlayer mediaPlayer = MediaPlayer.create(this,Uri.parse(recordFilePath));
				recordTimeLong = 0;
				if(mediaPlayer != null){
					recordTimeLong = mediaPlayer.getDuration();
					mediaPlayer.release();
				}
				AppLogger.log("CommunityReleaseActivit", "dataFile" + recordFilePath + ":" + recordTimeLong);
				// The button background shows whether a recording is attached.
				record.setBackgroundResource(R.drawable.release_record_record);
			}else if(resultCode == RESULT_CANCELED){//为0的时候，就是没有录音
				recordFilePath = "";
				recordTimeLong = 0;
				record.setBackgroundResource(R.drawable.release_record_none);
			}
		}else if(requestCode == 3){//@
			if(resultCode == RESULT_OK){
				// The names are appended at the end of the text, while the cursor moves to the old
				// selection end plus the inserted length; a cursor at the end lands right after
				// the insertion.
				String str = data.getStringExtra("resultAt");
				int index = Selection.getSelectionEnd(contentEdit.getText());
				contentEdit.setText(contentEdit.getText().toString()+str);
				Selection.setSelection(contentEdit.getText(), index + str.length());
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.communitycenter_release);
		// Hides the cover banner when this screen is embedded in a parent activity.
		if(getParent()!=null){
			findViewById(R.id.cover_banner).setVisibility(View.GONE);
		}
		title = getIntent().getStringExtra("title");
		((TextView)findViewById(R.id.title)).setText(title);
		cls = (Class<?>) getIntent().getSerializableExtra("cls");
		totid = getIntent().getIntExtra("totid", 0);
		AppLogger.log(TAG, "发布页收到的tid" + totid);
		roottid = getIntent().getIntExtra("roottid", 0);
		type = getIntent().getStringExtra("type");
		if(type == null)
		type  = "first";
		jianghu = getIntent().getBooleanExtra("jianghu", false);
		limit = (TextView) findViewById(R.id.word_num_limit);
		contentEdit = (EditText) findViewById(R.id.release_edit);
		if(type.equalsIgnoreCase("first"))
			contentEdit.setHint("");
		// Prefills the optional "@" extra. The watcher is added afterwards, so this text does not
		// update num.
		String str = getIntent().getStringExtra("@");
		if(str==null){
			str = "";
		}
		int index = Selection.getSelectionEnd(contentEdit.getText());
		contentEdit.setText(contentEdit.getText().toString()+str);
		Selection.setSelection(contentEdit.getText(), index + str.length());
		contentEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Remaining count is 1000 minus the full text length, wherever the edit happened.
				num = 1000 - s.length();
				limit.setText(num + getResources().getString(R.string.words));
				limit.setTextColor(num<0?Color.RED:Color.WHITE);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// Shows the soft keyboard about one second after creation, from a Timer thread. The task
		// cancels its own timer, so it runs once.
		final Timer keyboardTimer = new Timer();
		keyboardTimer.schedule(new TimerTask() {  
	        public void run() {  
	               InputMethodManager inputManager = (InputMethodManager) contentEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE); 
	                inputManager.showSoftInput(contentEdit, 0);  
	                keyboardTimer.cancel();
	        }  
		}, 998);  
		record = (Button)findViewById(R.id.personcenter_list_line_comment);
		topic = (Topic) getIntent().getSerializableExtra("topic");
		picRow = (TableRow) findViewById(R.id.tableRow1);
		// The row spans the screen width and its height is that width divided by the slot count:
		// 1080 px and 6 slots give 180 px.
		picRow.setLayoutParams(new TableRow.LayoutParams(User.screenWidth,User.screenWidth/picRow.getChildCount()));
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Pause and resume are reported to the analytics agent to bracket the session.
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	/**
	 * Handles a tap on a picture slot, whose tag is its index. The tag equal to list size is the
	 * add slot and opens the menu. A lower tag removes that picture and shifts later ones left.
	 * Higher tags, on blank slots, do nothing.
	 */
	public void pic9(View view){
		if( list == null){
			mToast.loading(this);
			return;
		}
		int viewTag=Integer.parseInt(view.getTag().toString());
		if(viewTag==list.size()){
			camera(view);
		}else if(viewTag<list.size()){
			list.remove(viewTag);
			set_pic9();
		}
	}
	/**
	 * Request code 2; the result carries the file path in "filepath".
	 */
	public void record(View view){
		Intent intent = new Intent();
		intent.setClass(this, RecordActivity.class);
		CommunityReleaseActivity.this.startActivityForResult(intent, 2);
	}
	public void release(View view){//发布
		CheckBox checkBox = (CheckBox) findViewById(R.id.checkBox1);
		// For a non-first post with forwarding checked and empty text, the default forwarding text
		// is filled in; setText fires the watcher, so num is updated before the checks below.
		if(!type.equalsIgnoreCase("first") && checkBox.isChecked() && (contentEdit.getText().toString().length()==0)){
			contentEdit.setText(getResources().getString(R.string.transmit_weibo));
		}
		// A negative num means more than 1000 characters.
		if(num<0){
			Toast.makeText(CommunityReleaseActivity.this, getResources().getString(R.string.chaochu_restriction), Toast.LENGTH_LONG).show();
			return;
		}
		// num at 998 or more means at most 2 characters; text made only of spaces is also
		// rejected. num starts at 0 and changes only on edits, so untouched prefilled text passes
		// the length check.
		if(num>=998 || contentEdit.getText().toString().replace(" ", "").length()==0){
			Toast.makeText(CommunityReleaseActivity.this, getResources().getString(R.string.words_few), Toast.LENGTH_LONG).show();
			return;
		}
		// When offline the method returns without showing the dialog or uploading.
		if(NetCheckReceiver.isConn(this)){
			showDialog(this);
			PublishThread thread = new PublishThread();
			thread.start();
		}
	}

	/**
	 * Builds the request and uploads off the main thread; every outcome is reported through
	 * mHandler.
	 */
	class PublishThread extends Thread{
		@Override
		public void run() {
			super.run();
			Map<String, String> map = new HashMap<String, String>();
			map.put("totid", totid+"");//对话的根tid
			map.put("roottid", roottid+"");//回复的根tid
			// For example, type "reply" with the box checked is sent as "both".
			map.put("type", type.equals("first")?type:((CheckBox) findViewById(R.id.checkBox1)).isChecked()?"both":"reply");//是否转发
			AppLogger.log("CommunityReleaseActivit", "type" + map.get("type").toString());
			if(jianghu)
				map.put("fuid", "1899466");//浆湖
			map.put("text", contentEdit.getText().toString());//输入的文本
			// Sent as minutes, a dot, then seconds without padding: 75000 ms gives "1.15", while
			// 65000 ms gives "1.5".
			map.put("voice_timelong", (recordTimeLong/1000/60)+"."+(recordTimeLong/1000%60));
			map.put("uid", User.getUidString());
			map.put("from", "android");
			stringTool.putToken(map);
			try {
				// The voice file is uploaded together with the form fields; the path is empty when
				// nothing was recorded.
				String result = DownLoadData.uploadFile(new Method().add_topic, map, null,recordFilePath);
				// An error code of "0" means the post was accepted.
				if(JsonGet.general(result).error.equals("0")){
					// The success message is posted before the voice file is deleted and the
					// pictures are handed off, so the screen can close while this thread
					// continues.
					mHandler.sendEmptyMessage(0);
					if(recordFilePath!=null){
						File file = new File(recordFilePath);
						if(file.exists()){
							file.delete();
						}//删除录音文件
					}
					JSONObject jObjecttotal=null;
					try {
						jObjecttotal = new JSONObject(result);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// The new post's tid is read from return_data, defaulting to -1.
					jObjecttotal = jObjecttotal.optJSONObject("return_data");
					int num = jObjecttotal.optInt("tid", -1);
					for (int i = 0; i < list.size(); i++) {
						list.get(i).tid = num;
					}
					// Pictures are uploaded separately and tied to the post through the tid set
					// above.
					uploadPic.add(CommunityReleaseActivity.this,list);
				}else{
					// On rejection, what 1 shows the server's message as a toast.
					Message msg = mHandler.obtainMessage();
					msg.what = 1;
					msg.obj = JsonGet.general(result).message;
					mHandler.sendMessage(msg);
				}
			} catch (NetWorkError e) {
				e.printStackTrace();
				// A network error is reported the same way, with its message.
				Message msg = mHandler.obtainMessage();
				msg.what = 1;
				msg.obj = e.message;
				mHandler.sendMessage(msg);
			}
		}
	}
	/**
	 * Characters left, 1000 minus the text length; the watcher writes it and release reads it.
	 */
	int num;
	/**
	 * With 2 pictures and 4 slots, slots 0 and 1 show thumbnails, slot 2 the add icon and slot 3
	 * stays blank. When every slot holds a picture, no add icon is shown.
	 */
	public void set_pic9(){
		for (int i = 0; i < picRow.getChildCount(); i++) {
			if(i<list.size())
				((ImageView)picRow.getChildAt(i)).setImageBitmap((list.get(i)).img);
			else if(i==list.size()){
				((ImageView)picRow.getChildAt(i)).setImageResource(R.drawable.v2_input_top4);
			}else
				((ImageView)picRow.getChildAt(i)).setImageDrawable(null);
			
		}
	}
}
