/*
 * Shows one teaching video's details: it plays the video inside the screen and lists its paged
 * comments, with replies and new comments. net(n) asks for page n of the video detail, and
 * suc(result, n) gets the parsed Teach. Page 1 becomes the whole record and runs init(), which
 * checks the network, starts the player and fills the list header. Later pages append comments.
 * The embedded player is created in onCreate and prepared once in startPlay. It is paused and
 * restarted through the mResumed and mPlayOnResume flags in onPause and onResume, then stopped and
 * released in onDestroy.
 */
package com.mivilia.teach;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.loading.LoadingDialog;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.supers.DataLoader;
import com.lornenex.view.mListView;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.bitmapTool;
import com.mivilia.tool.mToast;
import com.mivilia.tool.phoneTool;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

//视频列表-xianqing
/**
 * 此类完成了UI，数据正常显示，视频播放功能
 * 但还有优化空间
 */
public class TeachVideoDetailActivity extends XListViewActivity{
	private static final String TAG = "TeachVideoDetailActivit";
	/**
	 * Starts at 0, so the first back press always gives a gap far above 1500 ms and shows the
	 * toast instead of closing.
	 */
	private long mExitTime = 0;		// 记录第一次点击时的时间

	MediaPlayer mPlayer;
	SurfaceView mSurfaceView;
	Teach teach;
	/**
	 * video_id comes from the intent extra "vidoe_id". comment_pid and uid are split out of a
	 * tapped view's tag in pinglun.
	 */
	String video_id,comment_pid,uid,str;
	TeachCommentListAdapter comment_adapter;
	private RelativeLayout header;
	private Dialog loadingDialog;
	String path;
	MediaPlayer.OnPreparedListener mPreparedListener;
	SurfaceHolder.Callback mCallback;
	Controller mController;
	Controller.ControlOper mPlayerControl;
	private RelativeLayout mCoverBanner;//顶部和底部的覆盖层
	private RelativeLayout mRlCommentRootview;//整个评论界面
	//横屏时为true，竖屏时为false
	boolean isLandscape = false;
	/**
	 * mResumed is true only between onResume and onPause. mPlayOnResume marks that playback must
	 * start at the next onResume.
	 */
	private boolean mResumed;
	private boolean mPlayOnResume;
	//发表评论时不附带文件
	final Map<String, String> files_none = new HashMap<>();

	@Override
	public Object net(int n) {
		// The page number n is passed straight to the request, so page 1 returns the full detail
		// and higher pages return more comments.
		return NetWorkGetter.teach_video_detail(video_id,n); //加载数据
	}

	/**
	 * 初始化相关信息
	 * 1、SurfaceView监听
	 */
	private void initListeners() {
		// Only surfaceCreated does work. The MediaPlayer exists before the surface does, so its
		// display can only be attached once the holder is ready.
		mCallback = new SurfaceHolder.Callback() {

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {

			}

			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				mPlayer.setDisplay(holder);
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int widht, int height) {

			}
		};

		// The controller is bound only after preparation, because duration and position are valid
		// only once the player is prepared. Playback then starts at once in the foreground, or on
		// the next resume otherwise.
		mPreparedListener = mp -> {
			// 设置MediaPlayer
			mController.setMediaPlayer(mPlayerControl);
			// 设置Controller
			mController.setAnchorView((FrameLayout)findViewById(R.id.surfacecontainer));
			if (mResumed) {
				mPlayer.start();
			} else {
				mPlayOnResume = true;
			}
		};

		// Adapts mPlayer for the Controller. Buffer percent is always 0, full screen is always
		// false and is a no-op, and pausing and seeking in both directions are always allowed.
		mPlayerControl = new Controller.ControlOper() {

			@Override
			public boolean isPlaying() {
				return mPlayer.isPlaying();
			}

			@Override
			public boolean isFullScreen() {
				return false;
			}

			@Override
			public int getDuration() {
				return mPlayer.getDuration();
			}

			@Override
			public int getCurPosition() {
				return mPlayer.getCurrentPosition();
			}

			@Override
			public int getBufPercent() {
				return 0;
			}

			@Override
			public void fullScreen() {

			}

			@Override
			public void start() {
				mPlayer.start();
			}

			@Override
			public void seekTo(int pos) {
				mPlayer.seekTo(pos);
			}

			@Override
			public void pause() {
				mPlayer.pause();
			}

			@Override
			public boolean canSeekForward() {
				return true;
			}

			@Override
			public boolean canSeekBackward() {
				return true;
			}

			@Override
			public boolean canPause() {
				return true;
			}
		};

	}
	/**
	 * 点击SurfaceView
	 */
	private void onTouchEvent() {
		// Only acts in portrait. It tints and shows the cover layer, then drops all pending
		// handler messages, so each tap restarts the 3000 ms delay before message 1.
		if (!isLandscape) {
			mCoverBanner.setBackgroundColor(Color.parseColor("#CC000000"));
			mCoverBanner.setVisibility(View.VISIBLE);
			//竖屏时显示覆盖层，3秒后发送消息1
			mHandler.removeCallbacksAndMessages(null);
			mHandler.sendEmptyMessageDelayed(1, 3000);
		}
	}

	/**
	 * 释放播放器资源
	 */
	private void releaseMediaPlayer() {
		// The controller's handler callbacks are removed first, then the player is stopped and
		// released. After release, mPlayer can't be used again.
		if (mController != null)
			mController.removeHandlerCallback();
		if (mPlayer != null) {
			mPlayer.stop();
			mPlayer.release();
		}
	}

	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Every message closes the loading dialog first, whatever its what code.
			dismissDialog();
			switch (msg.what) {
			case 7:
				// Message 7 is sent by downImg after the cover bitmap is fetched. A non-null
				// video_pic uses that bitmap with corner radius 0, and otherwise a placeholder
				// image is shown.
				if(teach.video_pic != null){
					BitmapDrawable bDrawable = new BitmapDrawable(bitmapTool.toRoundCorner(teach.teach_video_detail_bitmap, 0));
					((ImageView)findViewById(R.id.video_pic)).setBackgroundDrawable(bDrawable);
				}else{
					((ImageView)findViewById(R.id.video_pic)).setImageResource(R.drawable.teach_index_new_video_load);
				}
				break;
			}
		}
	};
	
	//图片加载
	class downImg extends Thread{
		@Override
		public void run(){
			super.run();
			// An empty video_pic skips both the download and message 7. The fetch runs on this
			// thread, and the ImageView is only touched through mHandler on the main thread.
			if(!tool.isStrEmpty(teach.video_pic)){
				teach.teach_video_detail_bitmap = tool.getBitmap(teach.video_pic);
				mHandler.sendEmptyMessage(7);
			}
		}
	}
	
	@Override
	public void onBackPressed(){
		// Two presses within 1500 ms close the screen. For example, presses at t and t+1000 finish
		// it, while a second press at t+2000 only shows the toast again and resets mExitTime.
		if((System.currentTimeMillis() - mExitTime) > 1500){
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			mExitTime = System.currentTimeMillis();
		}else{
	        finish();
		}
	}
	
	//发表评论
	public void fabu_new(View v){
		// net() builds the request from the edit text, URL-encoded, and the comment_pid that
		// pinglun set. suc() gets the parsed result.
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			@Override
			public Object net() {
				Log.e(TAG, "video_id!=null"+(video_id!=null)+"");
				Log.e(TAG, "uid!=null"+uid);
				Log.e(TAG, "comment_pid!=null"+comment_pid);
				Log.e(TAG, "files_none!=null"+(files_none!=null)+"");
				Log.e(TAG, "((EditText)findViewById(R.id.comment_content_edit)).getText().toString()!=null"+(((EditText)findViewById(R.id.comment_content_edit)).getText().toString()!=null)+"");
				// A guest sends uid "0", and a logged-in user sends User.getUidString().
				if(User.user == null)
					return NetWorkGetter.video_comment_add(video_id, comment_pid,"0", tool.urlCode(((EditText)findViewById(R.id.comment_content_edit)).getText().toString()), files_none);
				else
					return NetWorkGetter.video_comment_add(video_id, comment_pid,User.getUidString(), tool.urlCode(((EditText)findViewById(R.id.comment_content_edit)).getText().toString()), files_none);
			}
			
			@Override
			public void suc(Object result) {
				// The result is cast to Teach, and its message is shown before the keyboard closes
				// and the input bar is hidden.
				mToast.show(TeachVideoDetailActivity.this, ((Teach)result).message);
				phoneTool.closeInput(TeachVideoDetailActivity.this);
				findViewById(R.id.comment_input).setVisibility(View.GONE);
			}
		}).client(TeachVideoDetailActivity.this);
	}

	@Override
	public void init() {
		// Runs after page 1 arrives and again on each onResume once teach is loaded, so everything
		// below must be safe to repeat.
		getIntent().getExtras();
		//视频地址
		path = teach.video_file;
		ConnectivityManager connMng = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = connMng.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobile = connMng.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// Wi-Fi plays at once, mobile data asks first, and with no connection nothing plays.
		if (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED) {
			Toast.makeText(this, "当前为WiFi网络，请放心观看", Toast.LENGTH_SHORT).show();
			startPlay();
			// WIFI
		} else if((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED)){
			// "开启WiFi" opens system settings and finishes this screen. "继续观看" starts playback.
			new AlertDialog.Builder(this).setTitle("WiFi未连接，建议在WiFi网络下观看，土豪随意")
		    .setNegativeButton("开启WiFi", (dialog,which)->{
		    	//跳转到设置界面
		    	startActivity(new Intent(Settings.ACTION_SETTINGS));
		    	finish();
				dialog.dismiss();
		    })
		    .setPositiveButton("继续观看", (dialog,which)->{
		    	startPlay();
				dialog.dismiss();
		    }).show();
			// 手机流量
		}else{
			Toast.makeText(this, "没有网络连接", Toast.LENGTH_SHORT).show();
		}
		xutilsBitmap.downImg((TeachRoundImageView)findViewById(R.id.comment_input).findViewById(R.id.icon), User.getTouxiangUrl(), 0);
		// The header is inflated once and reused. It is added to the list only while
		// comment_adapter is still null, on the first init, so repeat calls don't stack headers.
		if(header == null)
			header = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.teach_video_detail_header, null);
		header.setOnClickListener(null);
		
		if(comment_adapter == null){
			lv.addHeaderView(header);
		}
		// The comment adapter is rebuilt on every init from teach.comment_list.
		comment_adapter = new TeachCommentListAdapter(teach.comment_list, this);
		lv.setAdapter(comment_adapter);
		((TextView)header.findViewById(R.id.video_name)).setText(teach.video_name);//视频名称
		((TextView)header.findViewById(R.id.video_teach_expert)).setText(teach.video_teach_expert);//老师头衔
		((TextView)header.findViewById(R.id.video_addtime)).setText(teach.video_addtime);//添加时间
		((TextView)header.findViewById(R.id.video_intro)).setText("　　　　　"+teach.video_intro);//简介

		// The related-videos section, with its title, divider and list, is hidden when alike_list
		// is null or empty.
		if(teach.alike_list == null || teach.alike_list.size() == 0){
			header.findViewById(R.id.relative_xiangguan).setVisibility(View.GONE);
			header.findViewById(R.id.view33).setVisibility(View.GONE);
			header.findViewById(R.id.mListView).setVisibility(View.GONE);
		}else{
			header.findViewById(R.id.relative_xiangguan).setVisibility(View.VISIBLE);
			header.findViewById(R.id.view33).setVisibility(View.VISIBLE);
			header.findViewById(R.id.mListView).setVisibility(View.VISIBLE);
		}
		TypeListAdapter adater = new TypeListAdapter(this, teach.alike_list, this);
		((mListView)header.findViewById(R.id.mListView)).setAdapter(adater);
		((mListView)header.findViewById(R.id.mListView)).setOnItemClickListener((parent, view, position, id) -> {
			// This screen closes and a fresh one opens with the same "vidoe_id" extra that
			// onCreate reads.
			finish();
			startActivity(new Intent(TeachVideoDetailActivity.this, TeachVideoDetailActivity.class).putExtra("vidoe_id", teach.alike_list.get(position).video_id));
		});
	}
	
	public void pinglun(View v){
		// The tag must be "pid,uid". For example, "12,34" gives comment_pid "12" and uid "34". A
		// tag with no comma makes indexOf return -1, and substring(0, -1) throws.
		str = v.getTag().toString();
		comment_pid = str.substring(0, str.indexOf(","));
		uid = str.substring(str.indexOf(",")+1, str.length());
		Log.e("comment_pid-------", comment_pid);
		Log.e("uid-------", uid);
		findViewById(R.id.comment_input).setVisibility(View.VISIBLE);
		InputMethodManager imm =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
        // Toggling shows the soft keyboard when it is hidden, so the user can type the reply.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);  
	}
	/**
	 * 第三方播放器播放视频
	 */
	public void play_video(View v){
		// Hands the video URL to whatever external app handles video/mp4, apart from the embedded
		// player.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri uri = Uri.parse(teach.video_file);
		intent.setDataAndType(uri, "video/mp4");
		startActivity(intent);
	}
	public void startPlay(){
		// An empty path only shows a toast. The mController null check makes setup run once: the
		// controller is built before prepareAsync so that mPreparedListener can bind it when
		// preparation finishes later. An exception is only printed, and mController stays set, so
		// later calls do not retry.
		if("".equals(path)){
			mToast.show(TeachVideoDetailActivity.this,getResources().getString(R.string.video_link_unuse));
		}else if(mController == null){
			try{
				mController = new Controller(this, mPlayer, this, path,mSurfaceView);
				mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
	            mPlayer.setDataSource(this, Uri.parse(path));
	            mPlayer.setOnPreparedListener(mPreparedListener);
	            mPlayer.prepareAsync();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		//监听屏幕旋转变换(隐藏标题栏和评论列表)
		boolean isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
		if(isPortrait) {
			mCoverBanner.setVisibility(View.VISIBLE);
			mRlCommentRootview.setVisibility(View.VISIBLE);
			isLandscape = false;
		}else{
			mCoverBanner.setVisibility(View.GONE);
			mRlCommentRootview.setVisibility(View.GONE);
			isLandscape = true;

		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		releaseMediaPlayer();
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Records whether the video was playing, so onResume restarts only what was playing.
		mResumed = false;
		if(mPlayer != null){
			mPlayOnResume = mPlayer.isPlaying();
			mPlayer.pause();
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		mResumed = true;
		// init is only run here once teach has loaded; before the first page arrives teach is null
		// and init would fail on teach.video_file. This means every resume rebuilds the adapter;
		// the player is set up only once.
		if(teach != null) init();
		if(mPlayer != null && mPlayOnResume) {
			mPlayOnResume = false;
			try {
				// Playback continues where onPause left it, or starts if preparation finished
				// while the screen was in the background.
				mPlayer.start();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}

		}
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Shows the controller once startPlay has built it. Returning false leaves the event
		// unconsumed.
		super.onTouchEvent(event);
		if (mController != null) {
			mController.show();
		}
		return false;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The views, listeners and player are all set up before super.onCreate and client(), so
		// the first suc finds mPlayer, lv and the banners ready.
		Log.e(TAG, "onCreate: "+getClass().getName() );
		setContentView(R.layout.teach_video_detail);
		lv = (XListView) findViewById(R.id.xListView1);
		video_id = getIntent().getStringExtra("vidoe_id");
		Log.e(TAG, "onCreate");
		mCoverBanner = (RelativeLayout) findViewById(R.id.cover_banner);
		mRlCommentRootview = (RelativeLayout) findViewById(R.id.rl_comment_rootview);
		initListeners();
		mSurfaceView = (SurfaceView) findViewById(R.id.surfaceview);
		// Registered after initListeners because mCallback is only built there.
		mSurfaceView.getHolder().addCallback(mCallback);

		mPlayer = new MediaPlayer();
		super.onCreate(savedInstanceState);
		client();
	}
	public void add_video(View v){
		// Guests are sent to LoginActivity. Logged-in users open the comment screen with
		// comment_pid "0" and their uid.
		if (User.user == null){
			startActivity(new Intent(this, LoginActivity.class));
		}else {
			startActivity(new Intent(this, TeachAddVideoCommentActivity.class).putExtra("video_id", video_id).putExtra("comment_pid", "0").putExtra("uid",User.getUidString()));
		}
	}

	/**
	 * dialog初始化
	 */
	private void showDialog(Context context) {
		// Does nothing while the dialog is showing. The dialog is created once and reused, and it
		// can be cancelled with back but not by touching outside it.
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
	 * 关闭dialog
	 */
	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void suc(final Object result, int n) {
		// n == 1 replaces the whole record. Any other n is a further comment page.
		Teach b = (Teach)result;
		if(n == 1){
			teach = b;
			init();
			if(teach.comment_list == null) return;
			// Pull-to-load-more is turned on only when the first page has comments. A null list
			// returns before this step.
			if(teach.comment_list.size() == 0){
				lv.setPullLoadEnable(false);
			}else{
				lv.setPullLoadEnable(true);
			}
		}else{
	        // An empty later page steps local_page back and turns off loading more. A full page
	        // steps it forward, appends the comments and copies the detail fields.
	        if(b.comment_list == null || b.comment_list.size() == 0)  {
	        	local_page--;
	        	lv.setPullLoadEnable(false);
	        	return;
	        }   
	        local_page++;
	        teach.comment_list.addAll(b.comment_list);
	        teach.video_id=b.video_id;
	        teach.video_name=b.video_name;
	        teach.video_teach_expert=b.video_teach_expert;
	        teach.uid=b.uid;
	        teach.video_file=b.video_file;
	        teach.video_pic=b.video_pic;
	        teach.video_intro=b.video_intro;
	        teach.video_is_free=b.video_is_free;
	        teach.video_money=b.video_money;
	        teach.video_viewnum=b.video_viewnum;
	        teach.video_addtime=b.video_addtime;
	        teach.realname=b.realname;
          // Refreshes the list after the comments are appended, provided an adapter was built.
          if(comment_adapter!=null)  comment_adapter.notifyDataSetChanged();        
        }
	}
}
