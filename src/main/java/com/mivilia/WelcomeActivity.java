/*
 * Runs the splash screen. On the first launch it shows a privacy consent overlay, and it runs
 * initData only after the user agrees; on later launches it runs initData at once. initData binds
 * the views, stores screen metrics in User, and starts three background threads: GoThead cleans
 * the cache, LoginThread logs in again with saved credentials, and DThead fetches the welcome ad.
 * These threads post numbered messages to MyHandler, which updates the UI on the main thread, for
 * example showing the ad image or video and a skip countdown. Leaving the screen goes through home
 * or welcom_onclick, which open HomeMainActivity and finish this activity.
 */
package com.mivilia;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.api.utils.JCollectionAuth;

import com.lornenex.supers.DataLoader;
import com.mivilia.community.weiborelease.uploadPic;
import com.mivilia.dengji.DengjiExamResultActivity;
import com.mivilia.dingyue.AppApplication;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.network.DownLoadData;
import com.mivilia.network.DownLoadDataWithCache;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.activityTool;
import com.mivilia.tool.fileTool;
import com.mivilia.tool.imagecache.ImageMemoryCache;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.vo.Ad;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.util.DialogSettings;
import com.module.home_page.ui.activity.HomeMainActivity;
import com.tencent.tauth.Tencent;
import com.widget.CustomVideoView;

import app.loading.LoadingDialog;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import download.Downloader;

import logging.AppLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Action;

public class WelcomeActivity extends AppCompatActivity {
	private static final String TAG = "WelcomeActivity";
	static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
	/**
	 * Created in initData and kept static so other screens can reach the same instance.
	 */
	public static Tencent mTencent;
	/**
	 * Key in the welcome_dir preferences file under which the last ad file URL is stored.
	 */
	static final String url = "url_key";
	static final String welcome_dir = "welcome_dir";
	/**
	 * Name of the preferences file that holds the time of the last cache cleanup.
	 */
	static final String dir = "unixTimeDir";
	/**
	 * Last known ad file URL. initData loads it from preferences, and write updates it so it
	 * always matches the stored value.
	 */
	static String URL;
	static final String  unixTimeKey ="unixTime";
	private RelativeLayout mBack;
	private TextView mEventBlogSubject;
	private Button mShare;
	/**
	 * Loaded by getPassword; the value "1" turns the last argument of the login call to false.
	 */
	private String isChangeUser;
	private String et1;
	private String et2;
	/**
	 * Holds the activity weakly, so queued messages do not keep a closed screen in memory. It is
	 * built on the main thread in initData, so its messages are handled there.
	 */
	static class MyHandler extends Handler {
		private WeakReference<WelcomeActivity> activityWeakReference;
		public MyHandler(WelcomeActivity activity){
			activityWeakReference = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(final Message msg) {
			super.handleMessage(msg);
			WelcomeActivity activity = activityWeakReference.get();
			// Drops the message once the activity is gone, because every case below touches its
			// views.
			if(activity == null || activity.isDestroyed()) {
				return;
			}
			// Every message also closes the loading dialog, whatever its code.
			activity.dismissDialog();
			switch (msg.what) {
				case 1:
					mToast.error(activity);
					break;
				case 2:
					mToast.show(activity,msg.obj.toString());
					break;
				case 3:
					if(activity.mBack==null || msg.obj==null)return;
					activity.mBack.setBackgroundDrawable(new BitmapDrawable((Bitmap) msg.obj));
					break;
				case 4:
					mToast.OutOfMemoryError(activity);
					break;
				case 5:
					activity.mShare.setVisibility(View.GONE);
					// ad.version_color is expected as hex digits without the hash, so "ff0000"
					// becomes "#ff0000".
					activity.mEventBlogSubject.setTextColor(Color.parseColor("#" + activity.ad.version_color));
					if(!tool.isStrEmpty(activity.ad.jiance_code)) activity.miaoZhenMonitor();
					break;
				case 6:
					// Message 6 follows DThead's write, so URL already holds the new ad file URL
					// here.
					GlideUtils.loadImageView(activity,URL, activity.iv_welcome_page);
					// An image-only ad uses welcom_onclick on tap. A video ad leaves the screen
					// and opens the ad target directly.
					if(TextUtils.isEmpty(activity.ad.video_url)) {
						activity.iv_welcome_page.setOnClickListener((v) -> activity.welcom_onclick(v));
					} else {
						activity.iv_welcome_page.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								activity.finish();
								activity.home(v);
								FocusLink.focus_link(activity, activity.ad.ad_action, activity.
										ad.ad_action_id,activity.ad.ad_action_text);
							}
						});
						// The cache file takes the last path segment of the video URL, e.g.
						// "a/b/clip.mp4" is cached as cacheDir/clip.mp4.
						String name = activity.ad.video_url;
						String[] split = name.split("/");
						// A URL made only of slashes splits into an empty array; it is skipped.
						if (split == null || split.length == 0) {
							return;
						}
						File file = new File(activity.getCacheDir().getAbsolutePath() + "/" + split[split.length - 1]);
						if (file.exists()) {
							// If the video is already cached, it plays from the local file instead
							// of the network.
							activity.ad.video_url = file.getAbsolutePath();
						} else {
							// cache the video for the next start
							new Thread(new Runnable() {
								@Override
								public void run() {
									// The download goes to a .tmp file and is renamed only after
									// it finishes, so the exists check above never sees a partial
									// file. This launch still streams from the remote URL.
									File tmp = new File(file.getAbsolutePath() + ".tmp");
									try {
										try (FileOutputStream outputStream = new FileOutputStream(tmp)) {
											new Downloader().download(activity.ad.video_url, outputStream);
										}
										if (!tmp.renameTo(file)) tmp.delete();
									} catch (Exception e) {
										tmp.delete();
										e.printStackTrace();
									}
								}
							}).start();
						}
						activity.videoPlayer.setVisibility(View.VISIBLE);
						activity.videoPlayer.setVideoURI(Uri.parse(activity.ad.video_url));
						activity.videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mp) {
								// Loops the video until the user leaves.
								mp.seekTo(0);
								mp.start();
							}
						});
						activity.videoPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
							@Override
							public boolean onInfo(MediaPlayer mp, int what, int extra) {
								// The still image stays as a placeholder until the first video
								// frame is drawn, then it is cleared.
								if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
									activity.iv_welcome_page.setImageBitmap(null);
								}

								return true;
							}
						});
						activity.videoPlayer.start();
					}

					if(!TextUtils.isEmpty(activity.ad.video_time_re)) {
						try {
							activity.tvTiaoguo.setVisibility(View.VISIBLE);
							// intervalRange emits 0 to videoTime, one value per second. For "5"
							// the label counts 5, 4, ... 0, and then the completion action runs. A
							// non-numeric value ends in the empty catch, and no timer starts.
							int videoTime = Integer.parseInt(activity.ad.video_time_re);
							Observable.intervalRange(0, videoTime + 1, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
								activity.tvTiaoguo.setText("跳过 " + (videoTime-aLong));
							}, throwable -> {
							},new Action() {
								@Override
								public void run() throws Exception {
									// When the countdown ends, an image ad moves on by itself, but
									// only while the screen is resumed. A video ad instead makes
									// the label a tap target for home.
									activity.tvTiaoguo.setText("正在跳转");
									if(TextUtils.isEmpty(activity.ad.video_url)) {
										if(activity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED)activity.home(activity.tvTiaoguo);
									}else {
										activity.tvTiaoguo.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												activity.home(v);
											}
										});
									}
								}
							});

						} catch (Exception e) {

						}
					}

					break;
				case 7:
					activity.loginSuccess();
					break;
				case 8:
					mToast.show(activity,msg.obj.toString());
					break;
				case 9:
					mToast.show(activity,msg.obj.toString());
					break;
				default:
					break;
			}
		}
	}
	private SharedPreferences sp;
	
	private Thread go = null;
	private ImageView iv_welcome_page;
	private MyHandler handler;
	/**
	 * ImmersionBar is set up before super.onCreate so the status bar style applies from the first
	 * frame.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.transparent)
				.statusBarDarkFont(false, 0.0f).init();
		super.onCreate(savedInstanceState);
		AppLogger.debug(TAG, "com.mivilia.WelcomeActivity.java ----onCreate()----");
		setContentView(R.layout.welcome);
		videoPlayer=findViewById(R.id.myVideoPlayer);
		tvTiaoguo=findViewById(R.id.tvTiaoguo);
		DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
		// This local file, share_date, holds the first-run flag isOne. It is separate from the
		// user file held in the sp field.
		SharedPreferences sp = getSharedPreferences("share_date", Context.MODE_PRIVATE);
		if(sp.getBoolean("isOne",true)) {
			// On the first run, setAuth(false) is called before consent is shown.
			JCollectionAuth.setAuth(this,false);

			// The offsets passed to the two spans index into the text produced from the context
			// field. If that HTML changes, they must change too.
			SpannableString spannableStringBuilder = new SpannableString(Html.fromHtml(context));
			// character ranges of the two policy links in the text
			spannableStringBuilder.setSpan(new ClickableSpan() {
				@Override
				public void onClick(@NonNull View view) {
					// xieyi is empty until the DataLoader request below returns.
					FocusLink.focus_link(WelcomeActivity.this, "DZGolfWebView",xieyi,"");
				}
			}, 57,63, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableStringBuilder.setSpan(new ClickableSpan() {
				@Override
				public void onClick(@NonNull View view) {
					FocusLink.focus_link(WelcomeActivity.this, "DZGolfWebView",yonghu,"");
				}
			}, 64,70, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			((TextView) findViewById(R.id.tvYinsi)).setMovementMethod(LinkMovementMethod.getInstance());
			((TextView) findViewById(R.id.tvYinsi)).setText(spannableStringBuilder);
			// The empty listener takes taps on the overlay, so they don't reach the views beneath
			// it.
			findViewById(R.id.layXieyi).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

				}
			});
			findViewById(R.id.layXieyi).setVisibility(View.VISIBLE);
			findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					WelcomeActivity.this.finish();
				}
			});
			findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Consent runs initData and hides the overlay. It then clears isOne, so later
					// launches go straight to initData.
					initData();
					findViewById(R.id.layXieyi).setVisibility(View.GONE);
					sp.edit().putBoolean("isOne",false).commit();
				}
			});
			// Fetches the agreement link in the background; suc stores it for the span click
			// above.
			new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
				@Override
				public Object net() {
					return NetWorkGetter.register_agreement();
				}

				@Override
				public void suc(Object cacheOrNet) {
					xieyi=cacheOrNet.toString();
				}
			}).client(this);

			new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
				@Override
				public Object net() {
					return NetWorkGetter.yonghu_agreement();
				}

				@Override
				public void suc(Object cacheOrNet) {
					yonghu=cacheOrNet.toString();
				}
			}).client(this);
		}else{
			initData();
		}
	}
	/**
	 * Order matters here. The handler and views must exist before any thread that posts messages
	 * is started, and before mEventBlogSubject is used.
	 */
	void initData() {
		findViewById(R.id.attachButton).setVisibility(View.GONE);
		handler=new MyHandler(this);
		initView();
		tool.createPhotoFile();
		tool.createVideoFile();
		tool.memoryCache = new ImageMemoryCache(this.getApplicationContext());
		User.adding = true;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		float density = dm.density;
		User.density = density;
		AppLogger.debug(TAG, "test"+density);
		User.densityDpi = dm.densityDpi;
		AppLogger.debug(TAG, "screen_size" + screenWidth + "," + screenHeight);
		User.screenWidth = screenWidth;
		User.screenHeight = screenHeight;
		// Picture width in dp, less a margin of 55. For example, 1080 px at density 3.0 gives 360
		// - 55 = 305.
		User.picWidth = (int) (((float) screenWidth / density) - 55);
		User.scorelive_detail_hasinit = false;
		mTencent = Tencent.createInstance(QQ_APP_ID, getApplicationContext());
		// May start LoginThread, which reads the handler created above.
		getPassword();

		AppLogger.debug(TAG, "mEventBlogSubject"+density);
		AppLogger.debug(TAG, "getVersionName"+tool.getVersionName(this));
		mEventBlogSubject.setText("V"+tool.getVersionName(this));
		uploadPic.init(WelcomeActivity.this);
		go = new GoThead(getApplicationContext());
		go.start();
		// URL is loaded before DThead starts, because DThead compares the new ad file against it.
		URL = read();
		new DThead(this.getApplicationContext(),this).start();
		if (! tool.isStrEmpty(URL)) {
			AppLogger.debug(TAG, "加载本地" + URL);
		}
	}
	/**
	 * Runs on message 7. It saves the credentials again, sets the login name and starts the app
	 * SDKs, but only when both fields are non-empty.
	 */
	protected void loginSuccess() {
		if(! tool.isStrEmpty(et1) && ! tool.isStrEmpty(et2)) {
			SharedPreferences.Editor editor = getSharedPreferences("user", MODE_PRIVATE).edit();
			editor.putString("name", et1);
			editor.putString("pwd", et2);
			editor.commit();
			User.setLoginName(et1);
			((AppApplication) this.getApplication()).initsdk();
		} 
	}

	/**
	 * Holds the application context, so the thread does not keep the activity alive.
	 */
	private static class GoThead extends Thread {
		private Context context;
		public GoThead(Context context) {
			this.context=context;

		}
		@Override
		public void run() {
			long currentTime = Calendar.getInstance().getTimeInMillis();
			AppLogger.debug(TAG, "startat time " + currentTime);
			SharedPreferences pref11 = context.getSharedPreferences(dir,
					0);
			// A value of -1 means no timestamp yet. The first run only records the time and
			// deletes nothing.
			long unixTime =pref11.getLong(unixTimeKey, -1);
			if (unixTime!=-1) {
				long delta_time = currentTime - unixTime;
				// clear the image caches after 100 hours
				if (delta_time >= 1000*60*60*100 ) {
					try {
						fileTool.deleteFolderFile(tool.getSDPath()+"/lornenex", false);
						fileTool.deleteFolderFile(tool.getSDPath()+"/ImgCach", false);
						AppLogger.debug(TAG, "bwvipdelete ImageCach" );
					} catch (IOException e) {
						e.printStackTrace();
					}

					SharedPreferences.Editor editor =pref11.edit();
					editor.putLong(unixTimeKey, currentTime);
					editor.commit();

				}

			}else {
				SharedPreferences.Editor editor =pref11.edit();
				editor.putLong(unixTimeKey, currentTime);
				editor.commit();
			}
			// This runs on every launch, whether or not the folders were cleared.
			DownLoadDataWithCache.deleteOldCache(context);

		}
	}

	static class LoginThread extends Thread {
		private WeakReference<WelcomeActivity> activityWeakReference;
		public LoginThread(WelcomeActivity activity){
			activityWeakReference = new WeakReference<>(activity);
		}
		@Override
		public void run() {
			WelcomeActivity activity=activityWeakReference.get();
			Handler handler=null;
			// The handler is taken only from a live activity. The login still runs if the activity
			// is destroyed, but no result is posted.
			if(activity != null && !activity.isDestroyed()) {
				handler = activity.handler;
			}
			try {
				if(activity != null)
					User.user = NetWorkGetter.login(activity.et1, activity.et2, ! activity.isChangeUser.equals("1"));
				if(handler != null) {
					// A user with a user name posts 7 (login success). No user posts 1 (error
					// toast). A user without a name posts 8 with the server's message.
					if(User.user != null && User.getUserName() != null) {
						handler.sendEmptyMessage(7);
					} else if (User.user == null) {
						handler.sendEmptyMessage(1);
					} else {
						Message message = new Message();
						message.what = 8;
						message.obj = User.user.message;
						handler.sendMessage(message);
					}

				}
			} catch (NetWorkError e) {
				// A network failure posts 9 with the error message.
				AppLogger.debug(TAG,"NetWorkError" +e.error +":" +e.message);
				if(handler != null) {
					Message message = new Message();
					message.what = 9;
					message.obj = e.message;
					handler.sendMessage(message);
				}
			} 
		}
	}

	public static class DThead extends Thread {
		private Context context;
		private WeakReference<WelcomeActivity> activityWeakReference;

		public DThead(Context context, WelcomeActivity activity) {
			this.context = context;
			activityWeakReference = new WeakReference<>(activity);
		}

		@Override
		@SuppressLint("CheckResult")
		public void run() {
			WelcomeActivity activity=activityWeakReference.get();
			Handler handler=null;
			if(activity != null && !activity.isDestroyed()) {
				handler = activity.handler;
			}
			// Stores the fetched ad on the activity, where the handler reads it after messages 5
			// and 6.
			try {
				activity.ad= NetWorkGetter.ad_welcome1();
				if (activity.ad!=null){
					// A ctr_status of "1" reports the ad as shown. home and welcom_onclick report
					// the click the same way.
					if("1".equals(activity.ad.ctr_status)){
						ExpandKt.postEventToServer("1");
					}
					// All three branches store ad_file and post 6; the equal-URL branch only adds
					// a log line. Message 5 is queued after 6, so the ad is shown before the
					// version color is set.
					if (!tool.isStrEmpty(URL)) {
						if (URL.equalsIgnoreCase(activity.ad.ad_file)) {
							write(context,activity.ad.ad_file);
							if(handler!=null)handler.sendEmptyMessage(6);
							AppLogger.debug(WelcomeActivity.class.toString(), "焦点图不变，不需要重载");
						}else{
							write(context,activity.ad.ad_file);
							if(handler!=null)handler.sendEmptyMessage(6);
						}
					}else{
						write(context,activity.ad.ad_file);
						if(handler!=null)handler.sendEmptyMessage(6);
					}
					if(handler!=null) {handler.sendEmptyMessage(5);  }
				}else{
					if(handler!=null) handler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				if(handler != null) {
					// A network failure posts 2, and its message is shown as a toast.
					handler.sendMessage(handler.obtainMessage(2, e.message));
				}
			} 
		}
	}

	/**
	 * Persists the URL and updates the static URL field together, so read() and URL agree.
	 */
	public static void write(Context context,String mCatid) {
		SharedPreferences pref = context.getSharedPreferences(welcome_dir, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(url, mCatid);
		editor.commit();
		WelcomeActivity.URL=mCatid;
	}
	/**
	 * Closes the share dialog and clears it; share builds a new one on the next call.
	 */
	public void dismiss(View v) {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
	private Dialog loadingDialog;
	/**
	 * Called by MyHandler on every message; it does nothing when no dialog is showing.
	 */
	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
	}

	/**
	 * Creates the dialog once and reuses it; the call does nothing if it is already showing. The
	 * back key can cancel it, but a tap outside cannot.
	 */
	private void showDialog(Context context) {
		if (loadingDialog != null && loadingDialog.isShowing())
			return;
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(context, "");
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.show();
	}

	/**
	 * Finishes after opening the home screen, so the back key does not return to the splash.
	 */
	public void home(View v) {
		if (ad!=null) {
			if("1".equals(ad.ctr_status)){
				ExpandKt.postClickEventToServer("1",ad.ctr_url);
			}
		}
		AppLogger.debug(TAG, "ad.ad_filead.ad_file");
		Intent intent=new Intent(this,HomeMainActivity.class);
		intent.putExtra("title","发布微博九图");
		startActivity(intent);

		finish();
	}
	Dialog dialog;
	/**
	 * Builds a new dialog on each call. INVISIBLE hides the QQ targets but keeps their space in
	 * the layout.
	 */
	public void share(View v) {
		dialog = new Dialog(WelcomeActivity.this, R.style.dialog);
		dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.cover_fragment_dialog, null));
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.findViewById(R.id.share_qq).setVisibility(View.INVISIBLE);
		dialog.findViewById(R.id.qq_zone).setVisibility(View.INVISIBLE);
		dialog.show();
	}
	/**
	 * The second setType replaces "text/plain", so the share goes out as image/jpeg. The attached
	 * file is the cached copy of the ad image whose URL read() returns.
	 */
	public void other(View v) {
		String m_url = ad.m_url;
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "示例应用封面show");
		intent.putExtra(Intent.EXTRA_TEXT, m_url);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(tool.fileCache.url2filepath(read()))));
		intent.setType("image/jpeg");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activityTool.startSysActivity(WelcomeActivity.this, Intent.createChooser(intent, getResources().getString(R.string.share)));
		dismiss(v);
	}


	/**
	 * Returns an empty string when no ad URL has been stored yet.
	 */
	public String read() {
		SharedPreferences pref = getSharedPreferences(welcome_dir, Context.MODE_PRIVATE);
		return pref.getString(url, "");
	}


	/**
	 * Starts an automatic login only when both name and password are saved and no user is loaded
	 * yet.
	 */
	private void getPassword() {
		sp = getSharedPreferences("user", MODE_PRIVATE);
		et1 = sp.getString("name", "");
		et2 = sp.getString("pwd", "");
		isChangeUser = sp.getString("isChangeUser", "0");
		if(! et1.equals("") && ! et2.equals("") && User.user == null) {

			new LoginThread(this).start();
		}
	}



	/**
	 * Must run before messages 3, 5 and 6, which use these views.
	 */
	private void initView() {
		iv_welcome_page = (ImageView) findViewById(R.id.iv_welcome_page);
		mBack = (RelativeLayout) findViewById(R.id.back);
		mEventBlogSubject = (TextView) findViewById(R.id.app_versions);
		AppLogger.debug(TAG, "mEventBlogSubject"+mEventBlogSubject);
		mShare = (Button) findViewById(R.id.share);
		mEventBlogSubject.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(WelcomeActivity.this, DengjiExamResultActivity.class));
			}
		});
		

	}

	/**
	 * Sends a GET to ad.jiance_code on its own thread; the response is not used.
	 */
	protected void miaoZhenMonitor(){
		miaoZhen miaozhen=new miaoZhen(ad.jiance_code);
		miaozhen.start();
	}
	class miaoZhen extends Thread{
		private String url;
		public miaoZhen(String url){
			this.url=url;
		}
		@Override
		public void run() {
			DownLoadData.get(url);
		}
	}
	/**
	 * Consent text shown on the first run; the span offsets in onCreate depend on its exact
	 * wording.
	 */
	String context = "<font color='#999999'>请你务必审慎阅读，充分理解“隐私政策”各条款。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。" +
			" 你可阅读</font><font color='#508cee'>《隐私政策》</font>和<font color='#508cee'>《用户协议》</font><font color='#999999'>了解详细信息。如你同意，请点击“同意”开始接受我们的服务。</font> ";
	/**
	 * Filled by the DataLoader callbacks in onCreate, and empty until each request returns.
	 */
	String xieyi="";
	String yonghu="";
	Ad ad;
	CustomVideoView videoPlayer;
	TextView tvTiaoguo;
	/**
	 * Works like home but without the title extra. After the home screen it also opens the ad
	 * target when ad_action is set, then finishes.
	 */
	public void welcom_onclick(View vw) {
		if (ad!=null) {
			if("1".equals(ad.ctr_status)){
				ExpandKt.postClickEventToServer("1",ad.ctr_url);
			}
		}
		AppLogger.debug(TAG, "ad.ad_filead.ad_file");
		Intent intent=new Intent(this,HomeMainActivity.class);
		startActivity(intent);
		if (ad!=null && ! tool.isStrEmpty(ad.ad_action)) {
			ad.ad_action.equalsIgnoreCase("WAP_uid");
			FocusLink.focus_link(WelcomeActivity.this, ad.ad_action, ad.ad_action_id,ad.ad_action_text);
		}
		finish(); 
	}
}
