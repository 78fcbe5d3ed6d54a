/*
 * Screen for posting a skill entry: a video, a picture, a count and text, followed by a wait until
 * the upload finishes. commit checks Globals.IS_UPLOADING and Wi-Fi. skill_commit then validates
 * the input, fills the skill_add URL template, sets Globals.json to "567", starts
 * SkillUploadService and an UploadWaitThread, and shows a busy overlay. The thread polls the
 * shared Globals.json until the service writes "123", then messages MHandler, which calls stopAnim
 * on the main thread. Globals.pic_path holds the video file path and Globals.video_path the
 * picture path; onActivityResult and upload1 fill them.
 */
package com.mivilia.skill;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.State;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lornenex.baselib.mvp.presenter.impl.BasePresenter;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.Method;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.waika2015.Globals;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;

import logging.AppLogger;

/**发表技巧
 */
public class SkillUploadActivity extends ImageSelectActivitySkill{
	private static final String IMAGE_UNSPECIFIED = "image/*";
	private static final int PHOTO_GRAPH = 1;// 拍照  
    private static final int PHOTO_ZOOM = 2; // 缩放 
	
	HashMap<String, String> files = new HashMap<String, String>();
	private EditText mEtContent, mEtNumber;
	private Button mBtnCommit;
	ImageView mIvUpload1;
	private ImageView mIvAnim;
	private RelativeLayout rl_background;
	private AnimationDrawable animationDrawable;
	private Bitmap videoFrame;
	private String skill_id;
	/**
	 * Created in initViews on the main thread, so the wait thread's message makes stopAnim run on
	 * the main thread.
	 */
	private MHandler mHandler; // 主线程handler
	private MHandler mHanlder;
	private UploadWaitThread waitThread;
	private final static int REQUEST_CODE_TAKE_VIDEO = 4; // 录像
	private String bitmapFilePath = null;
	private static final String TAG="SkillUploadActivity";
	
	/**
	 * Formats a byte count with 1024-based units: KB below 1 MB and M from 1 MB up, with at most
	 * two decimals. Example: 524288 bytes gives mb 0.5, so kb is 512 and the result is "512KB";
	 * 1572864 bytes gives mb 1.5 and "1.5M".
	 */
	public static String setFileSize(long size){
		DecimalFormat df = new DecimalFormat("###.##");
		float kb=0.0f;
		float mb=(float) ((float) (size) / (float) (1024 * 1024));
		if (mb < 1) {
			kb = (float) ((float) (size) / (float) (1024));
			return df.format(new Float(kb).doubleValue()) + "KB";
		} else {
			return df.format(new Float(mb).doubleValue()) + "M";
		}
	}
	
	/**
	 * The recorder's result comes back to onActivityResult under REQUEST_CODE_TAKE_VIDEO, which
	 * reads the recorded file path from it.
	 */
	private void videoMethod(){
		//打开录像界面
		Intent intent = new Intent(SkillUploadActivity.this,
				SkillMediaActivity.class);
		startActivityForResult(intent, REQUEST_CODE_TAKE_VIDEO);
	}
	/**
	 * Copied from the launching Intent's "from" extra; onResume reads it once and clears it, so
	 * only the first resume after launch restores the upload state.
	 */
	private boolean from;
	
	@Override
	protected BasePresenter createPresenter() {
		return null;
	}
	@Override
	protected int attachLayoutRes() {
		return R.layout.skill_uploadphoto;
	}
	@Override
	protected void initViews() {
		// getExtras() must be non-null here; the launching Intent has to carry skill_id and from,
		// or this line throws a NullPointerException.
		skill_id=getIntent().getExtras().getString("skill_id");
		mEtContent=(EditText)findViewById(R.id.et_jiqiao_content);
		mEtNumber=(EditText)findViewById(R.id.et_jiqiao_diuqiunumber);
		mBtnCommit=(Button)findViewById(R.id.btn_jiqiao_commit);
		mIvUpload1=(ImageView)findViewById(R.id.iv_jiqiao_upload1);
		// icon and local_id are inherited from ImageSelectActivitySkill; icon is the picture slot
		// whose tag onActivityResult reads as the picture path.
		icon=(ImageView)findViewById(R.id.iv_jiaqiao_upload2);
		mIvAnim=(ImageView)findViewById(R.id.iv_anim);
		local_id = R.drawable.jiqiao_uoload2;
		rl_background=(RelativeLayout) findViewById(R.id.rl_background);
		waitThread= new UploadWaitThread();
		mHandler = new MHandler();
		from=getIntent().getExtras().getBoolean("from");
	}
	/**
	 * Refuses a new post while the service has Globals.IS_UPLOADING set. Off Wi-Fi it asks for
	 * confirmation, and only the positive button goes on to skill_commit.
	 */
	public void commit(View v){
		
			//判断是否正在上传视频文件
			if (Globals.IS_UPLOADING) {
				mToast.show(this, getResources().getString(R.string.video_is_uploading));
				
			} else {
				//判断是否是wifi网络
				if (!chechWifi()) {
					//不是wifi网络提示
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										skill_commit();
										dialog.dismiss();
									}
								});
					builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.setTitle("提示");
					builder.setMessage(getResources().getString(
							R.string.is_not_wifi));
					builder.create();
					builder.show();
					
				} else {
					//是wifi网络
					skill_commit();
				}
			}
	}
	/** 上传技巧function */
	public void skill_commit() {
		String content=mEtContent.getText().toString();
		String number=mEtNumber.getText().toString();
		if(TextUtils.isEmpty(content)){
			content="";
		}
		// The count field is required; the text may be empty and is then sent as an empty string.
		if(TextUtils.isEmpty(number)){
			mToast.show(this, getResources().getString(R.string.no_none_skill));
			return;
		}
		// Globals.pic_path holds the chosen video file; without it nothing is sent.
		if (TextUtils.isEmpty(Globals.pic_path)) {
			mToast.show(this, "请上传视频文件");
			return;
		}

		files.put("video", Globals.pic_path);
		if (TextUtils.isEmpty(Globals.video_path)) {
			files.put("pic", Globals.video_path);
		}
		mToast.show(this, "亲,视频已上传,上传视频需要一定时间，您可以继续浏览其他界面");
		String url = new Method().skill_add;
		// Each %_..._% placeholder in the skill_add template is replaced in turn. Only the text
		// goes through tool.urlCode; skill_id, the uid and the count are inserted as typed.
		url=url.replace("%_SKILL_ID_%", skill_id);
		url=url.replace("%_UID_%", User.getUid()+"");
		String view_content=tool.urlCode(content);
		url=url.replace("%_NAME_%", view_content);
		url=url.replace("%_DIAN_QIU_%", number);
		//标记为上传中，等待线程据此轮询
		Globals.json = "567";
		// The service reads url, pic and video under these keys. Globals.json was set to "567"
		// just above, before the wait thread starts, because that thread stops on "123", the value
		// a finished earlier upload leaves behind.
		Intent intent =new Intent(SkillUploadActivity.this, SkillUploadService.class).putExtra("url", url).putExtra("pic", Globals.video_path).putExtra("video", Globals.pic_path).putExtra("msg", "11");
		startService(intent);
		// Polling starts here; the overlay shown by startAnim stays until this thread's message
		// reaches stopAnim.
		new UploadWaitThread().start();
		startAnim();
	}
	
	/**
	 * Locks every input and shows the animated overlay while an upload runs. The AnimationDrawable
	 * is taken once from mIvAnim's drawable and then reused, so that drawable must be an
	 * AnimationDrawable.
	 */
	public void startAnim(){
		icon.setClickable(false);
		mIvUpload1.setClickable(false);
		mBtnCommit.setClickable(false);
		mEtContent.setEnabled(false);
		mEtNumber.setEnabled(false);
		mIvAnim.setVisibility(View.VISIBLE);
		if (animationDrawable == null) {
			animationDrawable = (AnimationDrawable) mIvAnim.getDrawable();
		}
		animationDrawable.start();
		rl_background.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Re-enables the inputs, resets both image slots to their placeholder drawables and empties
	 * the fields. The overlay is hidden only if the animation is still running.
	 */
	public void stopAnim() {
		icon.setClickable(true);
		mEtContent.setEnabled(true);
		mEtNumber.setEnabled(true);
		mIvUpload1.setClickable(true);
		mBtnCommit.setClickable(true);
		mIvUpload1.setImageResource(R.drawable.jiqiao_upload1);
		((ImageView) icon).setImageResource(R.drawable.jiqiao_uoload2);
		mEtContent.setText("");
		mEtNumber.setText("");
		if (animationDrawable != null && animationDrawable.isRunning()) {
			animationDrawable.stop();
			mIvAnim.setVisibility(View.GONE);
			rl_background.setVisibility(View.GONE);
		}
	}
	/**
	 * Returns true only when the Wi-Fi network's state is CONNECTED; any other state, including
	 * CONNECTING, counts as not on Wi-Fi.
	 */
	public boolean chechWifi() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		State wifi = manager.getNetworkInfo(
				ConnectivityManager.TYPE_WIFI).getState();
		if (wifi == State.CONNECTED) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Cleared by finish and onDestroy so a running UploadWaitThread stops polling and sends no
	 * message to a closing screen; volatile so that thread sees the change.
	 */
	private volatile boolean uploadLocal = true;
	
	@Override
	protected void onDestroy() {
		uploadLocal = false;
		super.onDestroy();
	}
	
	@Override
	public void finish() {
		uploadLocal = false;
		super.finish();
	}
	
	@Override
	protected void onResume() {
		// Runs only on the first resume after a launch with from set. While the service still
		// reports an upload ("567" and IS_UPLOADING), the stored thumbnails and the overlay are
		// restored; otherwise the form is reset.
		if(from){
			from=false;
			if (Globals.json != null && Globals.json.equals("567") && Globals.IS_UPLOADING) {
				if(Globals.videoBitmap!=null){
					mIvUpload1.setImageBitmap(Globals.videoBitmap);	
				}
				if(Globals.picBitmap!=null){
					((ImageView) icon).setImageBitmap(Globals.picBitmap);
				}
				startAnim();
			} else {
				stopAnim();
			}
		}
		super.onResume();
	}

	@Override
	protected void onStop() {
		// type is inherited; onStop sets it to 0 and onActivityResult sets it to 1.
		type=0;
		super.onStop();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		type=1;
		// Any result other than RESULT_OK is ignored, including by the superclass handler called
		// below.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {

			case REQUEST_CODE_TAKE_VIDEO:
				// The recorder returns the file path under the MediaStore DATA column key; it
				// becomes the video to upload.
				Globals.pic_path = data.getExtras().getString(
						MediaStore.Images.ImageColumns.DATA);
				AppLogger.log("SkillUploadActivity", "Globals.pic_path"+ Globals.pic_path);
				AppLogger.log("SkillUploadActivity", "bitmap缩略图");
				mIvUpload1=(ImageView)findViewById(R.id.iv_jiqiao_upload1);
				Globals.videoBitmap = getVideoThumbnail(Globals.pic_path);
				if(mIvUpload1 instanceof ImageView){
					mIvUpload1.setImageBitmap(Globals.videoBitmap);
				}else{
					mIvUpload1.setBackgroundDrawable(new BitmapDrawable(Globals.videoBitmap));
				}
				// Drops the unrotated frame once the rotated thumbnail exists; the thumbnail
				// itself stays in Globals.videoBitmap for onResume.
				if (Globals.videoBitmap != null) {
					videoFrame = null;
				}
				break;
			}
			// The superclass handles picture results; after it runs, a non-empty tag on icon is
			// taken as the picture path for the upload.
			super.onActivityResult(requestCode, resultCode, data);
			String path=(String)icon.getTag();
			if(!(TextUtils.isEmpty(path))){
				Globals.video_path=path;
			}
		}
	}
	
	/**
	 * 取视频首帧并旋转90度作为缩略图, 失败返回null
	 */
	public Bitmap getVideoThumbnail(String path) {
		AppLogger.log(TAG, "hdfdf"+path);
		MediaMetadataRetriever media = new MediaMetadataRetriever();
		try {
			media.setDataSource(path);
			// getFrameAtTime() with no time returns a representative frame. A null frame makes
			// getWidth throw, and the RuntimeException catch turns that into a null result.
			videoFrame = media.getFrameAtTime();
			
			Matrix matrix = new Matrix();
			matrix.reset();
			// Rotating by 90 degrees swaps the sides: a 640x480 frame yields a 480x640 bitmap,
			// filtered because the last argument is true.
			matrix.setRotate(90);
			Bitmap bit = Bitmap.createBitmap(videoFrame, 0, 0,
					videoFrame.getWidth(), videoFrame.getHeight(), matrix, true);
			return bit;
			
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (RuntimeException e) {
			e.printStackTrace();
		} finally {
			// The retriever is released on every path, including after a successful return.
			try {
		        media.release();
			} catch (RuntimeException e) {
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
		}
		}
		return null;
	}

	class MHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			// The message content is ignored; any message ends the busy state.
			SkillUploadActivity.this.stopAnim();
			super.handleMessage(msg);
		}
	}

	class UploadWaitThread extends Thread {

		@Override
		public void run() {
			
			// Checks every 100 ms. The loop ends when the service writes "123" or when uploadLocal
			// goes false, and only in the first case is the handler messaged. Globals.json must be
			// non-null when this runs.
			while (!Globals.json.equals("123")) {
				if(!uploadLocal){
					break;
				}
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			AppLogger.log("SkillUploadActivity", "停止线程");
			if(uploadLocal){
				mHandler.sendEmptyMessage(0);
			}
		}
		
	}
	
	/**
	 * Offers recording or picking a stored file; the third item only dismisses the dialog.
	 */
	public void upload1(View v){
		String[] strings = { "录像",  "本地视频上传", "取消" };
		new AlertDialog.Builder(this).setItems(strings,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						if (which == 0) {
							videoMethod();
						}
						else if(which == 1){
								// Takes whichever entry File.listFiles returns first, which has no
								// defined order. A missing or empty folder only shows a hint and
								// leaves Globals.pic_path unchanged.
								String filepath=tool.getSDPath()+"/lornenex/video";
								File file_path=new File(filepath);
								File[] files=file_path.listFiles();
								if(files != null && files.length>0){
									Globals.pic_path=files[0].getAbsolutePath();
								}else{
									mToast.show(SkillUploadActivity.this, "请确保sd卡下/lornenex/video中有上传视频");
								}
								
						}
						dialog.dismiss();
					}
				}).create().show();
	
	}
}
