/*
 * Shows one reporter's post: time, text, name, avatar, a square content image or video thumbnail
 * and an optional voice clip, and loads the post's comments on a background thread. onCreate reads
 * the AuthorItem extra, init binds the views, then MyThread asks NetWorkGetter to fill newBoBao
 * and report through MyBoBaoCommentListener. The listener copies the comment list and posts FINISH
 * or LIST_NULL to mHandler, whose main-thread code sets the like and comment counts and, on
 * FINISH, builds the comment rows. One MediaPlayer field, mp, is shared by the voice clicks and
 * the video thumbnail click.
 */
package com.mivilia.bobao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivilia.R;
import com.mivilia.cover.RoundImageView;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.screenTool;
import com.mivilia.tool.xutilsBitmap;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 获取记者名字、图片
 */
public class BoBaoCommentActivity extends Activity implements View.OnClickListener{
	private ImageView iv_bobao_back;
	private ImageView iv_bobao_commentnumber;//评论的图片；
	private TextView  tv_bobao_commentnumber;//评论的数字；
	
	private ImageView iv_bobao_prisenumber;//赞的图片；
	private TextView tv_bobao_prisenumber;//赞的数字；
	
	private ImageView iv_bobao_content_img;
	private RoundImageView iv_bobao_head_img;
	
	private TextView tv_bobao_comment_time;
	private TextView tv_bobao_comment_content;
	private TextView tv_bobao_comment_name;
	
	private LinearLayout ll_bobao_content;
	private LinearLayout ll_bobao_comment_all;
	
	private RelativeLayout rl_bobao_video;
	private ImageView iv_bobao_video_img;
	private ImageView ib_bobao_video_btn;
	
	/**
	 * Display width in pixels, read before init because init sizes the content, video and voice
	 * views from it.
	 */
	private int screenWidth;
	/**
	 * Read from the "authorItem" intent extra; supplies the texts, image, video and voice paths
	 * and the two ids sent with the comment request.
	 */
	private AuthorItem authorItem;
	private Thread childThread;
	
	/**
	 * Written on the network thread by the listener and read on the main thread by addComment
	 * after the FINISH message arrives.
	 */
	private ArrayList<CommentPerson> commentList;
	/**
	 * Message codes that mHandler switches on.
	 */
	private final int FINISH = 1;
	private final int LIST_NULL = 2;
	
	private ProgressBar pb_bobao_comment;
	
	/**
	 * Runs on the network thread; finish and listNull both take list_data from newBoBao before
	 * posting, so the handler sees the list already in place.
	 */
	public class MyBoBaoCommentListener implements BoBaoGetListener{
		@Override
		public void finish() {
			Log.e("MyBoBaoCommentListener----finish", "MyBoBaoCommentListener----finish");
			Message msg = Message.obtain();
			msg.what = FINISH;
			commentList = newBoBao.list_data;
			mHandler.sendMessage(msg);
		}
		
		@Override
		public void listNull() {
			Log.e("MyBoBaoCommentListener----listNull", "MyBoBaoCommentListener----listNull");
			Message msg = Message.obtain();
			msg.what = LIST_NULL;
			commentList = newBoBao.list_data;
			mHandler.sendMessage(msg);
		}

		@Override
		public void error(final String msg) {
			// Called from the network thread, so the spinner is hidden and the Toast shown on the
			// main thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					pb_bobao_comment.setVisibility(View.GONE);
					Toast.makeText(BoBaoCommentActivity.this, msg,
							Toast.LENGTH_LONG).show();
				}
			});
		}
	}
	
	/**
	 * Null whenever no clip is loaded; the voice click handler tests it to decide between starting
	 * and stopping.
	 */
	private MediaPlayer mp; // 录音播放器
	/**
	 * The view whose animation belongs to the clip now playing, so its frames can be reset when
	 * playback switches or stops.
	 */
	private ImageView playingVoice_;
	/**
	 * Filled by NetWorkGetter; the handler later reads arc_ding and comment_count from it as the
	 * like and comment counts.
	 */
	private NewBoBao newBoBao = new NewBoBao();
	/**
	 * Keeps the network request off the main thread; the listener it passes carries the results
	 * back.
	 */
	class MyThread extends Thread{
		@Override
		public void run() {
			NetWorkGetter.get_newBobao_comment(authorItem.bobao_id, authorItem.bobao_arc_id, 
					newBoBao,new MyBoBaoCommentListener());
		}
	}
	
	/**
	 * 视频播放
	 * 
	 * @param videoPath
	 */
	private void playVideo(String videoPath) {
		Intent start = new Intent(Intent.ACTION_VIEW);

		String type ="";
		if (videoPath.toLowerCase().endsWith(".mp4")) {
			type = "mp4";
		} else if (videoPath.toLowerCase().endsWith(".3gp")) {
			type = "3gp";
		} else if (videoPath.toLowerCase().endsWith(".mov")) {
			type = "mov";
		} else if (videoPath.toLowerCase().endsWith(".wmv")) {
			type = "wmv";
		}
			
		start.setDataAndType(Uri.parse(videoPath), "video/" + type);
		startActivity(start);
	}
	
	/**
	 * 播放开始
	 * 
	 * @param path
	 * @param img
	 */
	private void startPlaying(String path, final ImageView img) {
		// A new player is created on every start; any previous one is released first through
		// stopPlaying.
		stopPlaying();
		mp = new MediaPlayer();// 声音播放器
		//开始动画，播放结束后停止并选中第0帧
		final AnimationDrawable anim =(AnimationDrawable)img.getBackground();
		anim.start();
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {  
			  
            @Override  
            public void onCompletion(MediaPlayer mp) 
            {  
            	anim.stop();  
            	anim.selectDrawable(0);  
            	// Setting the resource again swaps in a fresh drawable at its first frame for the
            	// next click.
            	img.setBackgroundResource(R.anim.gif_ani);
            }  
        });  
		try {
			mp.setDataSource(path);
			// prepareAsync() buffers a remote path off the UI thread; playback starts once the
			// player is prepared.
			mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer player) {
					player.start();
				}
			});
			mp.prepareAsync();
		} catch (IOException e) {
			e.printStackTrace();
			anim.stop();  
        	img.setBackgroundResource(R.anim.gif_ani);
			mp.release();
			mp = null;
		}
	}
	
	/**
	 * With mp already null it does nothing, so callers can run it before any player exists.
	 */
	public void stopPlaying() {
		if (mp != null) {
			mp.release();
			mp = null;
		}
	}
	
	/**
	 * Built during field initialisation on the main thread, so the no-argument Handler constructor
	 * ties it to the main looper and handleMessage may touch views.
	 */
	MHandler mHandler = new MHandler(this);
    /**
     * Set by the MHandler constructor to point back at this activity.
     */
    private WeakReference<BoBaoCommentActivity> mActivity;
	
	 class MHandler extends Handler {
			public MHandler(BoBaoCommentActivity mActivity){
				super();
				BoBaoCommentActivity.this.mActivity = 
			      new WeakReference<BoBaoCommentActivity>(mActivity);
			}
			
			@Override
			public void handleMessage(final Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case FINISH:
					Log.e("FINISH----------", "FINISH333333333333333");
					pb_bobao_comment.setVisibility(View.GONE);
					addComment();
					ll_bobao_comment_all.setVisibility(View.VISIBLE);
					tv_bobao_prisenumber.setText(newBoBao.arc_ding);
					tv_bobao_commentnumber.setText(newBoBao.comment_count);
					break;
					
				case LIST_NULL:
					Log.e("LIST_NULL----------", "LIST_NULL333333333333333");
					Log.e("newBoBao.arc_dingyyyyyyyyyyyyy", newBoBao.arc_ding);
					tv_bobao_prisenumber.setText(newBoBao.arc_ding);
					tv_bobao_commentnumber.setText(newBoBao.comment_count);
					pb_bobao_comment.setVisibility(View.GONE);
					break;
					default:
						break;
				}
			}
		}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bobao_comment_new_list_line);
		authorItem = (AuthorItem) getIntent().getSerializableExtra("authorItem");
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		init();
		childThread = new MyThread();
		childThread.start();
	}
	
	public void init(){
		tv_bobao_prisenumber = (TextView) findViewById(R.id.tv_bobao_prisenumber);

		iv_bobao_commentnumber = (ImageView) findViewById(R.id.iv_bobao_commentnumber);
		tv_bobao_commentnumber = (TextView) findViewById(R.id.tv_bobao_commentnumber);
		iv_bobao_prisenumber = (ImageView) findViewById(R.id.iv_bobao_prisenumber);
		
		iv_bobao_content_img = (ImageView) findViewById(R.id.iv_bobao_content_img);
		iv_bobao_head_img = (RoundImageView) findViewById(R.id.iv_bobao_head_img);
		
		tv_bobao_comment_time = (TextView) findViewById(R.id.tv_bobao_comment_time);
		tv_bobao_comment_content = (TextView) findViewById(R.id.tv_bobao_comment_content);
		tv_bobao_comment_name = (TextView) findViewById(R.id.tv_bobao_comment_name);
		
		ll_bobao_comment_all = (LinearLayout) findViewById(R.id.ll_bobao_comment_all);
		
		iv_bobao_back = (ImageView) findViewById(R.id.iv_bobao_back);
		ll_bobao_content = (LinearLayout) findViewById(R.id.ll_bobao_content);
		pb_bobao_comment = (ProgressBar) findViewById(R.id.pb_bobao_comment);
		
		if (authorItem != null) {
			tv_bobao_comment_time.setText(authorItem.auth_time);
			tv_bobao_comment_content.setText(authorItem.content);
			tv_bobao_comment_name.setText(authorItem.authorName);
		}
		
		
		
		iv_bobao_back.setOnClickListener(this);
		iv_bobao_commentnumber.setOnClickListener(this);
		iv_bobao_prisenumber.setOnClickListener(this);
		
		xutilsBitmap.downImg(iv_bobao_head_img, authorItem.authorHead,
				R.drawable.round_icon_load);
		
		// Without a video path the content image is shown if there is one; with a video path the
		// content block is hidden and the video thumbnail block shown in its place.
		if (TextUtils.isEmpty(authorItem.bobao_arc_video)) {
			if (!TextUtils.isEmpty(authorItem.newsImag)) {
				xutilsBitmap.downImgAndMatchWidth(iv_bobao_content_img,
						authorItem.newsImag, 0);

				// Integer division happens first, e.g. a width of 1000 gives 1000 / 3 = 333, times
				// 2 = 666; the height copies the width, making the image square.
				iv_bobao_content_img.getLayoutParams().width = screenWidth / 3 * 2;
				iv_bobao_content_img.getLayoutParams().height = iv_bobao_content_img
						.getLayoutParams().width;
				iv_bobao_content_img.requestLayout();
			}
		} else {
			ll_bobao_content.setVisibility(View.GONE);
			rl_bobao_video = (RelativeLayout) findViewById(R.id.rl_bobao_video);
			rl_bobao_video.setVisibility(View.VISIBLE);
			iv_bobao_video_img = (ImageView) findViewById(R.id.iv_bobao_video_img);
			iv_bobao_video_img.getLayoutParams().width = screenWidth / 3 * 2;
			iv_bobao_video_img.getLayoutParams().height = iv_bobao_video_img
					.getLayoutParams().width;
			iv_bobao_video_img.requestLayout();
			ib_bobao_video_btn = (ImageView) findViewById(R.id.ib_bobao_video_btn);
			xutilsBitmap
					.downImg(iv_bobao_video_img, authorItem.newsImag,
							R.drawable.bobao_video_jiaodian);

			iv_bobao_video_img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					playVideo(authorItem.bobao_arc_video);
					// Creates a player only when none exists so stopPlaying has one to release; the
					// net effect is that any voice player is released and mp ends as null.
					if (mp == null)
					mp = new MediaPlayer();// 声音播放器
					stopPlaying();
				}
			});
			ib_bobao_video_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					playVideo(authorItem.bobao_arc_video);
				}
			});
		}

		if (!TextUtils.isEmpty(authorItem.bobao_arc_voice)) {
			LinearLayout ll_bobao_voice = (LinearLayout) findViewById(R.id.ll_bobao_voice);
			ll_bobao_voice.setVisibility(View.VISIBLE);
			TextView tv_bobao_voice = (TextView) 
					ll_bobao_voice.findViewById(R.id.tv_bobao_voice);
			
				final ImageView iv_bobao_voice = (ImageView) 
						ll_bobao_voice.findViewById(R.id.iv_bobao_voice);
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)iv_bobao_voice.getLayoutParams();
				// The left margin is a sixth of the screen minus 20dp, e.g. 1080 / 6 = 180 minus
				// 60 px at a density of 3 gives 120.
				lp.leftMargin = (int) (screenWidth/6-screenTool.dp2px(BoBaoCommentActivity.this, 20));
				iv_bobao_voice.setLayoutParams(lp);
				iv_bobao_voice.requestLayout();
				tv_bobao_voice.setText(authorItem.bobao_arc_voice_timelong);
				ll_bobao_voice.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Taken before stopping so the animation drawn for this view can be
						// stopped afterwards.
						Drawable playingTag = iv_bobao_voice.getBackground();
						// 停止声音并且动画移除
						if (mp != null && mp.isPlaying()) {
							stopPlaying();// 停止声音
							if (playingVoice_ == null || playingVoice_ != iv_bobao_voice) {
								Drawable playingTag2 = playingVoice_.getBackground();
							
								// 停止
								if (playingTag2 instanceof AnimationDrawable) {
									AnimationDrawable animPlaying = (AnimationDrawable) playingTag2;
									animPlaying.stop();
									animPlaying.selectDrawable(0);
	
									playingVoice_
											.setBackgroundResource(R.anim.gif_ani);
								}
	
								// 开始
								iv_bobao_voice
										.setBackgroundResource(R.anim.gif_ani);
								iv_bobao_voice.setTag(R.anim.gif_ani);
								startPlaying(authorItem.bobao_arc_voice, iv_bobao_voice);// 开始播放
								playingVoice_ = iv_bobao_voice;
								return;
							}
							playingVoice_ = null;
							// 停止
							if (playingTag instanceof AnimationDrawable) {
								AnimationDrawable animPlaying = (AnimationDrawable) playingTag;
								animPlaying.stop();
								animPlaying.selectDrawable(0);

								iv_bobao_voice
										.setBackgroundResource(R.anim.gif_ani);
							}
							return;
						}
	
						// 开始
						iv_bobao_voice.setBackgroundResource(R.anim.gif_ani);
						iv_bobao_voice.setTag(R.anim.gif_ani);
						Log.e("path-----", authorItem.bobao_arc_voice);
						startPlaying(authorItem.bobao_arc_voice, iv_bobao_voice);// 开始播放
						playingVoice_ = iv_bobao_voice;
					}
				});
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.iv_bobao_back:
			finish();
			break;
		}
	}
	
	/**
	 * Appends one inflated row per CommentPerson, then a 1dp gray divider; the container is not
	 * cleared, so every call adds rows below earlier ones.
	 */
	public void addComment(){
		for(int i = 0; i < commentList.size(); i++){
			View comment_item = View.inflate(this,R.layout.bobao_comment_item, null);
			ImageView head = (ImageView) comment_item.findViewById(R.id.iv_comment_head);
			TextView content = (TextView) comment_item.findViewById(R.id.tv_comment_content);
			TextView name = (TextView) comment_item.findViewById(R.id.tv_comment_name);
			TextView time = (TextView) comment_item.findViewById(R.id.tv_comment_time);
			CommentPerson cp = commentList.get(i);
			content.setText(cp.comment_content);
			name.setText(cp.realname);
			time.setText(cp.comment_time);
			xutilsBitmap.downImg(head, cp.touxiang, R.drawable.loads);
			ll_bobao_comment_all.addView(comment_item);
		}
		View line = new View(this);
		line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int)screenTool.dp2px(this, 1)));
		line.setBackgroundColor(Color.GRAY);
		ll_bobao_comment_all.addView(line);
	}

	/**
	 * Opens BoBaoBigPhotoActivity with the content image path under the "pic" extra.
	 */
	public void big_pic(View v){
		Intent intent = new Intent(this, BoBaoBigPhotoActivity.class);
		intent.putExtra("pic", authorItem.newsImag);
		startActivity(intent);
	}

	@Override
	protected void onPause() {
		childThread.interrupt();
		stopPlaying();
		super.onPause();
	}
}
