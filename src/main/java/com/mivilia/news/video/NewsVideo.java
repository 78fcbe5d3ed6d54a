/*
 * A frame layout that shows a video's thumbnail and, when tapped, swaps it for an inline VideoView
 * that plays the video. init inflates the child layout, finds the thumbnail, video and controller
 * views, and wires the tap. If either URL is empty it adds nothing and the frame stays blank. The
 * tap reads the URL stored on this instance, so each frame plays its own video.
 */
package com.mivilia.news.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.mivilia.R;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;

public class NewsVideo extends FrameLayout{

	ImageView icon;
	VideoView video;
	MediaController mc;
	
	Bitmap arc_video_pic;
	String arc_video_picUrl="";
	/**
	 * Per instance, so each thumbnail plays the URL passed to its own init call.
	 */
	String arc_video_url = "";
	/**
	 * Bound to the looper of the thread that builds the view. Message 0 needs arc_video_pic set
	 * first; it then shows that bitmap and makes the thumbnail tappable.
	 */
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			  if(msg.what == 0){
				  icon.setImageBitmap(arc_video_pic);
				  icon.setClickable(true);
			  }
		};
	};
	public NewsVideo(Context context) {
		super(context);
	}
	public NewsVideo(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public NewsVideo(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public void init(Activity activity,String arc_video_picUrl,String arc_video_url){
		this.arc_video_picUrl = arc_video_picUrl;
		this.arc_video_url = arc_video_url;

		// Both URLs must be non-empty, or icon, video and mc stay null.
		if(!tool.isStrEmpty(arc_video_url) && !tool.isStrEmpty(arc_video_picUrl)){
			LayoutInflater inflater = LayoutInflater.from(activity);
			View view = inflater.inflate(R.layout.news_video, null);
			// Every call that passes the check adds another inflated child, so calling init twice
			// stacks two copies.
			addView(view);
			icon= (ImageView) view.findViewById(R.id.icon);
	        video = (VideoView) view.findViewById(R.id.video);
	        mc = (MediaController) view.findViewById(R.id.mediaController1);
			
			icon.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Log.e("video_view", 100+","+50);
					// Hides the thumbnail and reveals the video in its place before playback
					// starts.
					icon.setVisibility(View.GONE);
					video.setVisibility(View.VISIBLE);
					Log.e("news_video", NewsVideo.this.arc_video_url);
					// Reads the URL passed to this instance.
					video.setVideoURI(Uri.parse(NewsVideo.this.arc_video_url));
					video.requestFocus();
					video.start();
					v.getLayoutParams().height=50;
					v.getLayoutParams().width=100;
					// Registered after start; it only logs once the player reports it is prepared.
					video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			            public void onPrepared(MediaPlayer mp) {
			            	Log.e("news_video", "准备完成");
			            }
			        });
				}
			});
			// Starts loading the thumbnail into icon, passing the loads drawable.
			xutilsBitmap.downImgAndMatchWidth(icon, arc_video_picUrl, R.drawable.loads);
		}
	}
	
}
