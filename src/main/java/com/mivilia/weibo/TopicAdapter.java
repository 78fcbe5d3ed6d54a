/*
 * Binds a list of Topic objects to list rows, showing each topic's date, author, text, pictures,
 * reply and forward counts, an optional quoted root topic and an optional voice clip. getView
 * fills a recycled row through ViewHolder and wires clicks that open other activities, start
 * delete requests or start voice playback. Deletes, bitmap downloads and voice preparation run on
 * worker threads, and their results come back as Message codes to MHandler. MHandler runs on the
 * thread that created the adapter and dismisses the shared loading dialog before acting. Playback
 * state lives in playing and playListVoice, and each change to it redraws the list so the right
 * button shows stop.
 */
package com.mivilia.weibo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.mivilia.MulitPointTouchListener;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.community.CommunityReleaseActivity;
import com.mivilia.community.CommunityWeiboActivity;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.photobig.BitmapUtil;
import com.mivilia.photobig.PhotoBigActivity;
import com.mivilia.tool.linktext.LinkText;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.vo.Topic;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import app.loading.LoadingDialog;
import app.dialog.LoadingDialogManager;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 话题列表
 * 
 */
public class TopicAdapter extends BaseAdapter {
	/**
	 * When false, the adapter works in a single-topic mode. New holders hide avatar and username,
	 * the delete button and the row and avatar clicks are not wired, and only the quoted topic's
	 * voice button gets a listener.
	 */
	boolean inList = true;
	/**
	 * Read only when a signed-in user taps someone else's avatar: true opens the topic's detail
	 * screen instead of the author's user center.
	 */
	boolean other=false;

	/**
	 * Written by the pohot_big worker thread; the previous bitmap reference is dropped before each
	 * download.
	 */
	Bitmap photo_big;
	/**
	 * Nine picture slot ids; ViewHolder looks them up in this order, so photo_list index i matches
	 * slot i.
	 */
	int[] id = new int[] { R.id.pic1, R.id.pic2, R.id.pic3, R.id.pic4, R.id.pic5, R.id.pic6, R.id.pic7, R.id.pic8, R.id.pic9 };
	MHandler mHandler = new MHandler(this);
	/**
	 * One player shared by every row; play and stop both synchronize on it so preparation and
	 * stopping never overlap.
	 */
	MediaPlayer mp = new MediaPlayer();
	/**
	 * Position of the row whose clip is active, or -1 when idle; getView compares it with each
	 * row's position to choose the stop or play icon.
	 */
	int playing = -1;
	/**
	 * True when the active clip is the row's own voice, false when it is the quoted root topic's;
	 * together with playing it decides which of the two buttons shows stop.
	 */
	boolean playListVoice = true;
	List<Topic> list;
	Activity activity;
	LayoutInflater mInflater;

	/**
	 * Leaves inList true and other false; the completion listener sets playing to -1 and redraws
	 * so the finished row shows play again.
	 */
	public TopicAdapter(Activity activity, List<Topic> list) {
		this.list = list;
		this.activity = activity;

		mInflater = LayoutInflater.from(activity);
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				playing = -1;
				notifyDataSetChanged();
			}
		});
		inList = true;
	}

	/**
	 * Same as the first constructor but takes the display mode from the caller; other stays false.
	 */
	public TopicAdapter(Activity activity, List<Topic> list, boolean inList) {
		this.list = list;
		this.activity = activity;

		mInflater = LayoutInflater.from(activity);
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				playing = -1;
				notifyDataSetChanged();
			}
		});
		this.inList = inList;
	}
	 /**
	  * Like the other constructors, this one's completion listener resets playing and redraws the
	  * list so the play icon returns.
	  */
	 public TopicAdapter(Activity activity, List<Topic> list, boolean inList,boolean other) {
		 this.list = list;
		 this.activity = activity;
		 
		 mInflater = LayoutInflater.from(activity);
		 mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			 public void onCompletion(MediaPlayer mp) {
				 playing = -1;
				 notifyDataSetChanged();
			 }
		 });
		 this.inList = inList;
		 this.other=other;
	 }

	/**
	 * Called by the handler before every message is handled, so any worker result closes the
	 * spinner opened by showDialog.
	 */
	private void dismissDialog(){
		if(this.loadingDialog != null && this.loadingDialog.isShowing()){
			this.loadingDialog.dismiss();
		}
	}
	/**
	 * The dialog is created once and reused. A call while it is showing returns early, so
	 * overlapping requests share one spinner. Back can cancel it, but a touch outside cannot.
	 */
	private void showDialog(Context context){
		if(this.loadingDialog != null && this.loadingDialog.isShowing()){
			return;
		}
		if(this.loadingDialog == null){
			this.loadingDialog = LoadingDialog.create(context, "");
			this.loadingDialog .setCancelable(true);
			this.loadingDialog.setCanceledOnTouchOutside(false);
		}
		LoadingDialogManager.getInstance().show(context, loadingDialog);
	}
	/**
	 * Called from the handler on the main thread after a delete succeeds. index is looked up from
	 * the deleted topic's tid when the reply arrives.
	 */
	void delete(int index, String obj) {
		list.remove(index);
		notifyDataSetChanged();
		mToast.show(activity, obj);
	}

	/**
	 * Linear search returning the first row with this tid, or -1 when no row has it.
	 */
	private int indexOfTid(int tid) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).tid == tid)
				return i;
		}
		return -1;
	}

	/**
	 * A null list yields zero rows instead of failing.
	 */
	public int getCount() {
		if (list != null)
			return list.size();
		else
			return 0;
	}
	public Object getItem(int arg0) {
		return list.get(arg0);
	}
	public long getItemId(int arg0) {
		return 0;
	}
	public View getView(final int position, View convertView, ViewGroup arg2) {
		View v;
		ViewHolder mholder;
		// Recycled rows carry their ViewHolder in the view tag, so the view lookups run only when
		// a row is first inflated.
		if (convertView == null) {
			// 通过LayoutInflater实例化布局
			v = mInflater.inflate(R.layout.personcenter_list_line, null);
			mholder = new ViewHolder(v);
			v.setTag(mholder);
		} else {
			v = convertView;
			mholder = (ViewHolder) v.getTag();
		}
		final Topic topic = list.get(position);

		mholder.dateline.setText(topic.dateline);
		// Shown only in list mode on the signed-in user's own topic. Every other case sets GONE
		// explicitly because a recycled row may still carry a visible button from an earlier
		// topic.
		if (inList && User.user != null && User.getUid() == topic.uid) {
			mholder.x.setVisibility(View.VISIBLE);
			mholder.x.setOnClickListener(v1 -> LoadingDialogManager.getInstance().show(activity, new AlertDialog.Builder(activity).setMessage(
					activity.getResources().getString(R.string.ok_delete))
					.setTitle(activity.getResources().getString(R.string.prompt))
					.setPositiveButton(activity.getResources().getString(R.string.confirm), (dialog, whichButton) -> {
						showDialog(activity);
						// Passes the tid so the handler can find the row when the reply arrives.
						// The network call runs on a worker thread.
						new delete(list.get(position).tid, position).start();
					})
					.setNegativeButton(activity.getResources().getString(R.string.cancle), null).create()));
		} else {
			mholder.x.setVisibility(View.GONE);
		}
		if (inList)
			xutilsBitmap.downImg(mholder.touxiang, topic.touxiangUrl, R.drawable.loads);
		getWeiboListPhotoListView.getView(activity, topic, mholder, true);

		mholder.username.setText(topic.username);
		LinkText.old(mholder.content, topic.content, inList);
		 if(inList){
			 mholder.content.setEllipsize(TextUtils.TruncateAt.END); 
			 mholder.content.setMaxLines(10);
		 } 
		// The duration's dot becomes an apostrophe and a double quote is appended, so "1.30" is
		// shown as 1'30".
		mholder.voice.setText((topic.voice_timelong.replace(".", "'")) + "\"");
		// Hides the counts block when both counts are zero, so a topic with 0 replies and 0
		// forwards shows no counts.
		if (topic.replys == 0 && topic.forwards == 0) {
			mholder.reply_forward.setVisibility(View.GONE);
		} else {
			mholder.reply_forward.setVisibility(View.VISIBLE);
			mholder.replys.setText(topic.replys + "");
			mholder.forwards.setText(topic.forwards + "");
		}
		if (inList) {
			// The listener reads list.get(position) at click time, so it passes whatever topic
			// sits at that position when tapped.
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					Intent intent = new Intent();
					intent.setClass(activity, CommunityWeiboActivity.class);
					intent.putExtra("topic", list.get(position));
					activity.startActivity(intent);
				}
			});

			// Signed-out users are sent to login, and tapping one's own avatar does nothing.
			// Otherwise other picks the topic's detail screen or the author's user center, which
			// receives uid as a string.
			mholder.touxiang.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					Intent intent = null;
					if(User.user == null){
						intent = new Intent();
						intent.setClass(activity, LoginActivity.class);
					}else{
						if(list.get(position).uid == User.getUid()){
							return;
						}
						if (other) {
							intent=new Intent();
							intent.setClass(activity, CommunityWeiboActivity.class);
							intent.putExtra("topic", list.get(position));
						}else {
							if(User.getUid() == list.get(position).uid){
								return;
							}
							intent = new Intent();
							intent.setClass(activity, UserCenterActivity.class);
							intent.putExtra("uid", list.get(position).uid + "");
							intent.putExtra("name", list.get(position).username);
						}
					}
					activity.startActivity(intent);
				}
			});
		}

		// The voice line is hidden when tool.isStrEmpty reports the duration empty or the duration
		// is "0".
		if (tool.isStrEmpty(topic.voice_timelong) || topic.voice_timelong.equalsIgnoreCase("0")) {
			mholder.void_line.setVisibility(View.GONE);
		} else {
			mholder.void_line.setVisibility(View.VISIBLE);

			// Stop appears here only when this row is playing its own clip; a row playing its
			// quoted clip keeps play on this button.
			if (playing == position && playListVoice) {
				mholder.voice_play.setBackgroundResource(R.drawable.topic_voice_play_stop);
				mholder.voice_play.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg0) {
						stop();
					}
				});
			} else {
				mholder.voice_play.setBackgroundResource(R.drawable.topic_voice_play_play);
				mholder.voice_play.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg0) {
						// Without a connection the tap is ignored, with no message shown.
						if (NetCheckReceiver.isConn(activity))
							play(position, true);
					}
				});
			}
		}

		// When roottid is 0 the topic's own tid is sent as the root, so replying to topic 42 with
		// roottid 0 sends totid 42 and roottid 42.
		mholder.comment.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent intent = null;
				if(User.user == null){
					intent = new Intent();
					intent.setClass(activity, LoginActivity.class);
				}else{
					intent = new Intent();
					intent.setClass(activity, CommunityReleaseActivity.class);
					intent.putExtra("title", "评论");
					intent.putExtra("totid", list.get(position).tid);
					Log.e("列表页发出的tid", list.get(position).tid+"");
					if(list.get(position).roottid!=0){
						intent.putExtra("roottid", list.get(position).roottid);
					}else{
						intent.putExtra("roottid", list.get(position).tid);
					}
					intent.putExtra("type", "reply");
					intent.putExtra("cls", CommunityWeiboActivity.class);
					intent.putExtra("topic", list.get(position));
				}
				activity.startActivity(intent);
			}
		});

		// The quoted-topic view is inflated into the root row once and then reused from child 0 on
		// later binds; its holder sits in the child's tag.
		if (topic.root_topic != null) {
			mholder.root.setVisibility(View.VISIBLE);
			TopicAdapter.ViewHolder root_mholder;
			if (mholder.root.getChildCount() == 0) {
				View rootView = mInflater.inflate(R.layout.personcenter_list_line_reply, null);
				root_mholder = new ViewHolder(rootView);
				rootView.setTag(root_mholder);
				mholder.root.addView(rootView);
			} else {
				View root = mholder.root.getChildAt(0);
				root_mholder = (ViewHolder) root.getTag();
			}
			root_mholder.username.setText(topic.root_topic.username);
			LinkText.old(root_mholder.content, topic.root_topic.content, inList);
			 if(inList){
				 root_mholder.content.setEllipsize(TextUtils.TruncateAt.END); 
				 root_mholder.content.setMaxLines(10);
			 }
			
			if (!inList) {
				root_mholder.content.setAutoLinkMask(1);
			}
			// The quoted topic's picture flag is the inverse of the mode, unlike the main topic,
			// which always passes true.
			getWeiboListPhotoListView.getView(activity, topic.root_topic, root_mholder, !inList);
			root_mholder.voice.setText((topic.root_topic.voice_timelong.replace(".", "'")) + "\"");
			// The quoted clip counts as absent when its duration text is "null" or "0".
			if (topic.root_topic.voice_timelong.equalsIgnoreCase("null") || topic.root_topic.voice_timelong.equalsIgnoreCase("0")) {
				root_mholder.void_line.setVisibility(View.GONE);
			} else {
				root_mholder.void_line.setVisibility(View.VISIBLE);
				// Only single-topic mode wires the quoted clip's button; in list mode it gets no
				// listener here.
				if (!inList) {
					if (playing == position && playListVoice == false) {
						root_mholder.voice_play.setBackgroundResource(R.drawable.topic_voice_play_stop);
						root_mholder.voice_play.setOnClickListener(new View.OnClickListener() {
							public void onClick(View arg0) {
								stop();
							}
						});
					} else {
						root_mholder.voice_play.setBackgroundResource(R.drawable.topic_voice_play_play);
						root_mholder.voice_play.setOnClickListener(new View.OnClickListener() {
							public void onClick(View arg0) {
								if (NetCheckReceiver.isConn(activity))
									play(position, false);
							}
						});
					}
				}
			}
		} else {
			// The quoted view is removed, not just hidden, so a later topic with a root topic
			// inflates a fresh one.
			mholder.root.removeAllViews();
			mholder.root.setVisibility(View.GONE);
		}

		return v;
	}

	/**
	 * Records which row and clip are active and redraws so the button flips to stop at once. The
	 * clip is then prepared on a worker thread. The check inside the lock drops a start when a
	 * later play or a stop has changed playing meanwhile, so tapping row 2 and then row 5 quickly
	 * plays only row 5. Failures are only logged.
	 */
	void play(final int position, boolean is_true) {
		playListVoice = is_true;
		playing = position;
		update();
		new Thread() {
			public void run() {
				synchronized (mp) {
					if (playing != position)
						return;
					Uri uri;
					try {
						// Picks the row's own clip or its quoted topic's clip from the flag set by
						// the tap.
						if (playListVoice)
							uri = Uri.parse(list.get(playing).voice);
						else
							uri = Uri.parse(list.get(playing).root_topic.voice);
						Log.d("play", uri.toString());
						// The player is reset first so setDataSource always runs in the idle state.
						mp.reset();
						mp.setDataSource(activity.getBaseContext(), uri);
						mp.prepare();
						// Starts only after preparation succeeded.
						mp.start();
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (SecurityException e) {
						e.printStackTrace();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}.start();
	}

	/**
	 * Shows the bitmap in a fullscreen dialog with MulitPointTouchListener attached to the image
	 * view.
	 */
	void showBig1(final Bitmap bitmap) {
		Matrix matrix = new Matrix();
		Log.e("photo_big",bitmap.getWidth()+","+bitmap.getHeight());
		View view = LayoutInflater.from(activity).inflate(R.layout.photo_big, null);
		final ImageView imageView = (ImageView)view.findViewById(R.id.imageView1);
		imageView.setImageBitmap(bitmap);
		imageView.setOnTouchListener(new MulitPointTouchListener());
		Dialog builder = new Dialog(activity,R.style.Dialog_Fullscreen);
		builder.setContentView(view);
		LoadingDialogManager.getInstance().show(activity, builder);
	}

	/**
	 * Fetches a bitmap off the main thread into photo_big and then posts what 0, or what 5 on
	 * OutOfMemoryError so the handler shows the memory toast.
	 */
	class pohot_big extends Thread {
		String url;

		public pohot_big(String url) {
			Log.d("photo_big", url);
			this.url = url;
		}

		@Override
		public void run() {
			super.run();
			try {
				if (photo_big != null) {
					photo_big = null;
				}
				photo_big = tool.getBitmap(url);
				mHandler.sendEmptyMessage(0);
			} catch (OutOfMemoryError e) {
				mHandler.sendEmptyMessage(5);
			}
		}
	}

	/**
	 * Shows the URL in a web view inside a dialog, with zoom and built-in zoom controls enabled
	 * and the page starting zoomed out.
	 */
	void showBig2(String url) {
		Log.d("photo_big", url);
		LinearLayout  layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		
		WebView webView = new WebView(activity);
		
		webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		webView.loadUrl(url);
		
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		
		layout.addView(webView);
		AlertDialog builder = new AlertDialog.Builder(activity).setView(layout).create();
		LoadingDialogManager.getInstance().show(activity, builder);
	}

	/**
	 * Reached from handler message 3. It shows the spinner, then downBitmap posts what 4 with the
	 * bitmap, which the handler hands to showBigPhoto, or what 5 when memory runs out.
	 */
	void startDownBitmap(String url) {
		showDialog(activity);
		new downBitmap(url).start();
	}

	class downBitmap extends Thread {
		String url;
		public downBitmap(String url) {
			this.url = url;
		}
		@Override
		public void run() {
			super.run();
			try {
				Message msg = mHandler.obtainMessage();
				msg.what = 4;
				msg.obj = tool.getBitmap(url);
				mHandler.sendMessage(msg);
			} catch (OutOfMemoryError e) {
				mHandler.sendEmptyMessage(5);
			}
		}
	}

	/**
	 * Takes the same lock as play, so it waits for a preparation in progress. reset returns the
	 * player to idle for the next play, and playing -1 turns every row back to the play icon.
	 */
	void stop() {
		synchronized (mp) {
			// A clip whose preparation failed was never started, so stop() is not allowed.
			try {
				mp.stop();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
			mp.reset();
			playing = -1;
		}
		update();
	}

	void update() {
		notifyDataSetChanged();
	}

	/**
	 * Saves the bitmap as photo.png through BitmapUtil and then opens PhotoBigActivity with no
	 * extras.
	 */
	void showBigPhoto(Bitmap bitmap) {
		Intent intent = new Intent();
		intent.setClass(activity, PhotoBigActivity.class);
		BitmapUtil.saveBmpToSd(bitmap, "photo.png", 100);
		activity.startActivity(intent);
	}

	/**
	 * Passes the URL itself to PhotoBigActivity under the "bitmap" extra.
	 */
	void showBigPhoto(String url) {
		Intent intent = new Intent();
		intent.setClass(activity, PhotoBigActivity.class);
		intent.putExtra("bitmap", url);
		activity.startActivity(intent);
	}

	/**
	 * Built both for a full row and for the quoted-topic layout inflated inside it. It reads
	 * inList and id from the adapter, so it is an inner class.
	 */
	public class ViewHolder {
		TextView dateline;
		ImageView x;
		RelativeLayout reply_forward;
		RelativeLayout void_line;
		TextView forwards, replys, content,  username, voice;
		ImageView touxiang, photo;
		Button comment;
		ImageButton voice_play;
		TableRow root;
		List<ImageView> photo_list;
		RelativeLayout function;
		View piclist;
		public ViewHolder(View view) {
			dateline = (TextView) view.findViewById(R.id.topic_dateline);
			x = (ImageView) view.findViewById(R.id.x);
			reply_forward = (RelativeLayout) view.findViewById(R.id.communitycenter_info);
			void_line = (RelativeLayout) view.findViewById(R.id.topic_voice_line);
			forwards = (TextView) view.findViewById(R.id.topic_forwards);
			replys = (TextView) view.findViewById(R.id.topic_replys);
			content = (TextView) view.findViewById(R.id.topic_content);
			username = (TextView) view.findViewById(R.id.topic_username);
			touxiang = (ImageView) view.findViewById(R.id.topic_touxiang);
			photo = (ImageView) view.findViewById(R.id.topic_photo_small);
			voice = (TextView) view.findViewById(R.id.topic_voice);
			comment = (Button) view.findViewById(R.id.personcenter_list_line_comment);
			voice_play = (ImageButton) view.findViewById(R.id.topic_voice_play);
			root = (TableRow) view.findViewById(R.id.topic_root);
			function = (RelativeLayout) view.findViewById(R.id.relativeLayout3);

			// In single-topic mode the avatar, when the layout has one, and the username are
			// hidden for every holder built.
			if (!inList) {
				if (touxiang != null)
					touxiang.setVisibility(View.GONE);
				username.setVisibility(View.GONE);
			}
			this.photo_list = new ArrayList<>();
			for (int i = 0; i < id.length; i++) {
				this.photo_list.add((ImageView) view.findViewById(id[i]));
			}
			this.piclist = view.findViewById(R.id.piclist);
		}
			
	}
	/**
	 * Runs delete_topic off the main thread and treats a returned or a thrown NetWorkError the
	 * same. A null result posts what 1 with the connection-error text. Error "0" posts what 2 with
	 * the server message, the click position and the tid. Error "1" posts what 1 with the server
	 * message.
	 */
	class delete extends Thread {
		int tid, i;
		public delete(int tid, int i) {
			this.tid = tid;
			this.i = i;
		}
		@Override
		public void run() {
			NetWorkError errorCode = null;
			try {
				errorCode = NetWorkGetter.delete_topic(tid);
			} catch (NetWorkError e)
			{
				errorCode = e;
			}
			Message msg = mHandler.obtainMessage();
			if (errorCode == null) {
				msg.what = 1;
				msg.obj = activity.getResources().getString(R.string.link_server_error);
			} else if (errorCode.error.equalsIgnoreCase("0")) {
				msg.what = 2;
				msg.obj = errorCode.message;
				msg.arg1 = i;
				msg.arg2 = tid;
			} else if (errorCode.error.equalsIgnoreCase("1")) {
				msg.what = 1;
				msg.obj = errorCode.message;
			}

			mHandler.sendMessage(msg);
		}
	}
	
	/**
	 * Created lazily by showDialog and shared by the delete and bitmap download flows.
	 */
	private Dialog loadingDialog;
	/**
	 * Holds the adapter through a weak reference, so queued messages do not keep it alive; once
	 * the adapter is collected, messages are ignored.
	 */
	static class MHandler extends Handler {
		WeakReference<TopicAdapter> mActivity;
		MHandler(TopicAdapter activity) {
			mActivity = new WeakReference<TopicAdapter>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			TopicAdapter act = mActivity.get();
			if (act == null) return;
			act.dismissDialog();
			switch (msg.what) {
			case 1:
				mToast.show(act.activity, msg.obj.toString());
				break;
			case 2:
				// The row is found again by tid rather than by the click position. If the topic is
				// no longer in the list, the server message is only shown as a toast.
				int index = act.indexOfTid(msg.arg2);
				if (index >= 0)
					act.delete(index, msg.obj.toString());
				else
					mToast.show(act.activity, msg.obj.toString());
				break;
			case 3:
				act.startDownBitmap(msg.obj.toString());
				break;
			case 4:
				act.showBigPhoto((Bitmap) msg.obj);
				break;
			case 5:
				mToast.OutOfMemoryError(act.activity);
				break;
			}
		}
	}
}
