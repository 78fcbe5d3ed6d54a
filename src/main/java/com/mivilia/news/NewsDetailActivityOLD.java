/*
 * Shows one news article and lets the reader comment on it, collect it, delete it, vote for it and
 * share it. Each resume starts BlogDetailLoader, which fetches the article on a background thread
 * into the shared field ebd. It reports back through mHandler, whose code 0 runs init to fill the
 * views. init then starts downImg, which loads the cover bitmap into ebd.pic1; the WeChat and
 * Yixin shares need that bitmap whenever a picture URL exists. Most actions check ebd first and
 * show a loading toast while it is still null. Background results always go through mHandler, so
 * every view change happens on the main thread.
 */
package com.mivilia.news;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lornenex.Super.DefaultThread;
import com.lornenex.view.ScrollViewWithViewpager;
import com.mivilia.cover.article.Add_user_collection;
import com.mivilia.cover.article.News_delete;
import com.mivilia.FocusLink;
import com.mivilia.LoginActivity;
import com.mivilia.network.Method;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.network.support.JsonGet;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.WelcomeActivity;
import com.mivilia.usercenter.UsercenterAddActivity;
import com.mivilia.store.StorecenterActivity;
import com.mivilia.tool.mDialog;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.usercenter.usercenterGridView;
import com.mivilia.vo.EventBlogDetail;
import com.mivilia.wxapi.argument;
import com.mivilia.yxapi.YXargument;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import im.yixin.sdk.api.IYXAPI;
import im.yixin.sdk.api.SendMessageToYX;
import im.yixin.sdk.api.YXAPIFactory;
import im.yixin.sdk.api.YXMessage;
import im.yixin.sdk.api.YXWebPageMessageData;
import im.yixin.sdk.util.BitmapUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetailActivityOLD extends Activity {
	private IWXAPI api;
	IYXAPI yxapi;
	AlertDialog commentDialog;
	Dialog shareDialog;
	/**
	 * Edge size in pixels of the square thumbnail that the WeChat and Yixin shares scale the cover
	 * picture to.
	 */
	private static final int width=80; 
	private static final int height=80;
	/**
	 * blogid comes from the launching intent, while num holds the characters left in the comment
	 * dialog and may go negative.
	 */
	int blogid,num;
	String title;
	EventBlogDetail ebd;
	EditText commentInput;
	ScrollViewWithViewpager sv;
	mGallery gallery;
	List<Bitmap> list;
	CheckBox checkBox;
	boolean show_vote;
	List<String>pic_list;
	usercenterGridView mgridview;
	ImageView weibo_img;
	/**
	 * The handler is created while the activity is built on the main thread, so handleMessage runs
	 * there even for messages from the worker threads. Codes: 0 means the detail loaded, 1 is a
	 * generic error, 2 toasts msg.obj, 3 is a posted comment and 4 is out of memory.
	 */
	Handler mHandler = new Handler() {
		
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Log.e("test", msg.what+"");
			// Every code closes the progress dialog first, because each message ends an operation
			// that opened it with mDialog.show.
			mDialog.dismiss(NewsDetailActivityOLD.this);
			switch (msg.what) {
			case 0:
				init();
				break;
			case 1:
				mToast.error(NewsDetailActivityOLD.this);
				break;
			case 2:
				mToast.show(NewsDetailActivityOLD.this, msg.obj.toString());
				break;
			case 3:
				mToast.show(NewsDetailActivityOLD.this, msg.obj.toString());
				// The reply count shown on screen is raised locally after a successful post
				// instead of reloading the article. The count is made clickable again, since init
				// disables it when the count was zero.
				ebd.replynum++;
				reply.setText(ebd.replynum+"");
				reply.setClickable(true);
				break;
				
			case 4:
				mToast.OutOfMemoryError(NewsDetailActivityOLD.this);
				break;
			default:
				break;
			}
		}
		
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Only reads the launch extras and finds views here; the article itself is loaded in
		// onResume.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mathcenter_3_1);
		weibo_img=(ImageView)findViewById(R.id.weibo_img);
		// A missing "blogid" extra gives 0, which is still sent to the server by BlogDetailLoader.
		blogid=getIntent().getIntExtra("blogid", 0);
		title=getIntent().getStringExtra("title");
		is_zimeiti=getIntent().getBooleanExtra("is_zimeiti", false);
		show_vote=getIntent().getBooleanExtra("show_vote", false);
		// The vote button is shown only when the caller passed show_vote as true.
		if (show_vote) {
			findViewById(R.id.button2).setVisibility(View.VISIBLE);
		}else {
			findViewById(R.id.button2).setVisibility(View.GONE);	
		}
		((TextView)findViewById(R.id.title)).setText(title);
		reply=(TextView)findViewById(R.id.personcenter_list_line_comment);
		gallery=(mGallery)findViewById(R.id.gallery);
		mgridview=(usercenterGridView)findViewById(R.id.mgridview);
		MobclickAgent.onEvent(this, "news_content");
	}
	/**
	 * Set from the launch intent in onCreate; init uses it to choose between the self-media footer
	 * and the related-articles footer.
	 */
	boolean is_zimeiti=false;
	@Override
	protected void onResume() {
		super.onResume();
		// The article is fetched again on every resume, not just the first. So returning from the
		// comment list or from a share app reruns init, and with it downImg, against a fresh ebd.
		NetCheckReceiver.isConn(this);
		mDialog.show(this);
		new BlogDetailLoader().start();
		MobclickAgent.onResume(this);
	}
	public void finish(View v){
		finish();
	}
	/**
	 * Opens the comment list for the loaded article, passing its id, subject and author name.
	 */
	public void mathcenter_3_1_1(View v){
		if(ebd==null){
			mToast.loading(this);
		}else{
			Intent it=new Intent();
			it.setClass(this, NewsDetailCommentActivity.class);
			it.putExtra("blogid", ebd.blogid);
			it.putExtra("blogtitle", ebd.subject);
			it.putExtra("blogusername", ebd.username);
			startActivity(it);
		}
	}
	/**
	 * A logged-out user is sent to the login screen instead of the comment dialog. CommentPoster
	 * relies on this, because it reads User.user directly.
	 */
	public void comment(View v){
		if(User.user==null){
			Intent it=new Intent();
			it.setClass(this, LoginActivity.class);
			startActivity(it);
		}else{
			LinearLayout l = new LinearLayout(this);
			l.setOrientation(LinearLayout.VERTICAL);
			commentInput = new EditText(this);
			// Reset on every opening, so a value left over from an earlier dialog cannot block or
			// allow the next post.
			num = 140;
			commentInput.addTextChangedListener(new TextWatcher() {
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// Remaining count is 140 minus the full text length, wherever the edit
					// happened. The publish button rejects the comment only when this value is
					// below zero.
					num = 140 - s.length();
					commentDialog.setTitle(getResources().getString(R.string.shengyu)+num+getResources().getString(R.string.words));
				}
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}
				public void afterTextChanged(Editable s) {
				}
			});
			l.addView(commentInput);
			// The dialog is built again on each call and kept in commentDialog. The TextWatcher
			// above retitles it through that field, and only text typed after show can trigger
			// this.
			commentDialog = new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.shengyu140)).setIcon(android.R.drawable.ic_dialog_info).setView(l).setPositiveButton(getResources().getString(R.string.publish), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// num is reset to 140 when the dialog opens and then updated by onTextChanged.
					if (num < 0) {
						Toast.makeText(NewsDetailActivityOLD.this, getResources().getString(R.string.chaochu_restriction), Toast.LENGTH_LONG).show();
						Log.d("release", "超出字数限制");
					} else {
						mDialog.show(NewsDetailActivityOLD.this);
						new CommentPoster().start();
					}
				}
			}).setNegativeButton(getResources().getString(R.string.cancle), null).create();
			commentDialog.show();	
		}
	}
	TextView reply;
	/**
	 * Runs on the main thread through handler code 0, after BlogDetailLoader has set ebd to a
	 * non-null value. It may run several times over the activity's life, once per resume, and each
	 * time it sets the texts and listeners again.
	 */
	void init() {
		xutilsBitmap.downImg(weibo_img, ebd.picUrl,R.drawable.loads);
		sv = (ScrollViewWithViewpager)findViewById(R.id.scrollView1);
		TextView subject = (TextView)findViewById(R.id.mathcenter_3_1_title);
		subject.setText(ebd.subject);
		// A subject that fits on one line is centred both ways, while a longer one is
		// left-aligned.
		if(subject.getLineCount()==1){
			subject.setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL);	
		}else{
			subject.setGravity(Gravity.LEFT);
		}
		((TextView)findViewById(R.id.mathcenter_3_1_dateline)).setText(ebd.dateline);
		((TextView)findViewById(R.id.look_num)).setText(getResources().getString(R.string.newsdetailactivity_yiyuedu)+ebd.arc_viewnum);
		WebView wv = (WebView)findViewById(R.id.mathcenter_3_1_wv);
		wv.getSettings().setDefaultTextEncodingName("utf-8");
		wv = (WebView)findViewById(R.id.mathcenter_3_1_wv);
		// JavaScript is enabled for the article HTML, and all link clicks are routed through the
		// client below.
		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setBuiltInZoomControls(true);
		wv.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Log.e("link", url);
				Log.e("url_webview111111", url);
				// The replace-and-compare-length test is true when the URL contains the prefix
				// anywhere. The branches are tried in order: video, then article link, then
				// picture link, then everything else.
				if(url.replace("http://www.app-host.example/uploadvideo/video", "").length()!=url.length()){
					//播放器
					tool.playVideo(NewsDetailActivityOLD.this, url);					
				}else if(url.replace("http://www.app-host.example/blog-", "").length()!=url.length()){
					// Takes the text between the last '-' and the last '.', so a link ending in
					// blog-123.html opens article 123; any other tail is refused with a toast.
					int blogid;
					try {
						String temp=url.substring(url.lastIndexOf("-")+1,url.lastIndexOf("."));
						blogid=Integer.parseInt(temp);
					} catch (NumberFormatException | StringIndexOutOfBoundsException e) {
						mToast.show(NewsDetailActivityOLD.this, getResources().getString(R.string.illegality_param));
						return true;
					}
					Intent it=new Intent();
					it.setClass(NewsDetailActivityOLD.this, NewsDetailActivityOLD.class);
					it.putExtra("title", "");
					it.putExtra("blogid", blogid);
					startActivity(it);
				}else if(url.length()!=url.replace("http://www.app-host.example/news_detail_pic", "").length()){
					try {
						String temp=url.replace("http://www.app-host.example/news_detail_pic", "");
						if (tool.isStrEmpty(temp)) {
							// An empty suffix means the first picture. For example, a suffix of
							// "3" parses to 3 and opens index 2.
							temp="1";
						}
						int temp1=Integer.parseInt(temp);
						pic_list(temp1,ebd.subject);	
					} catch (NumberFormatException e) {
						mToast.show(NewsDetailActivityOLD.this, getResources().getString(R.string.illegality_param));
					}
				}else {
					// Any other link opens inside the app in UsercenterAddActivity, not in an
					// outside browser.
					Intent it=new Intent();
					it.putExtra("url", url);
					it.setClass(NewsDetailActivityOLD.this, UsercenterAddActivity.class);
					startActivity(it);
				}
				// Returning true on every path stops the WebView from navigating away from the
				// article, even after a parse error.
				return true;
			}
		});
		wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// The HTML comes from ebd.content and has no base URL, so relative links in it are not
		// resolved against the server.
		wv.loadDataWithBaseURL(null, ebd.content, "text/html", "UTF-8", null);
		Log.e("内容", ebd.content);
		reply.setText(ebd.replynum+"");
		// With no replies the count cannot be clicked; handler code 3 makes it clickable again
		// after the first post.
		if(ebd.replynum==0){
			reply.setClickable(false);
		}	
		// In self-media mode the related-articles footer is hidden. The "more news" control is
		// clickable only when the launcher passed click_more as true.
		if(is_zimeiti){
			findViewById(R.id.zimeiti).setVisibility(View.VISIBLE);
			findViewById(R.id.math_bottom).setVisibility(View.GONE);
			//自媒体列表，宣传图点击更多按钮
			boolean click_more=getIntent().getBooleanExtra("click_more", false);
			findViewById(R.id.zimeiti_more_news).setClickable(click_more);
		}else {
			findViewById(R.id.zimeiti).setVisibility(View.GONE);
			findViewById(R.id.math_bottom).setVisibility(View.VISIBLE);
			// The first related article is linked only when blog_list has at least one entry, and
			// the second only when it has more than one.
			if(ebd.blog_list!=null && ebd.blog_list.size()!=0){
				TextView bloglist1=(TextView)findViewById(R.id.mathcenter_3_1_bloglist1);
				bloglist1.setText(ebd.blog_list.get(0).subject);
				bloglist1.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if(ebd==null){
							mToast.loading(NewsDetailActivityOLD.this);
						}else{
							Intent it=new Intent();
							it.setClass(NewsDetailActivityOLD.this, NewsDetailActivityOLD.class);
							it.putExtra("blogid", ebd.blog_list.get(0).blogid);
							it.putExtra("title", title);
							startActivity(it);
							// This activity finishes after starting the related article, so these
							// links replace the current screen instead of stacking on it.
							finish();
						}
					}
				});
			}
			if(ebd.blog_list!=null && ebd.blog_list.size()>1){
				TextView bloglist2=(TextView)findViewById(R.id.mathcenter_3_1_bloglist2);
				bloglist2.setText(ebd.blog_list.get(1).subject);
				bloglist2.setOnClickListener(new View.OnClickListener() {
						
					@Override
					public void onClick(View v) {
						if(ebd==null){
							mToast.loading(NewsDetailActivityOLD.this);
						}else{
							Intent it=new Intent();
							it.setClass(NewsDetailActivityOLD.this, NewsDetailActivityOLD.class);
							it.putExtra("blogid", ebd.blog_list.get(1).blogid);
							it.putExtra("title", title);
							startActivity(it);
							finish();
						}
					}
				});
			}
		}
		xutilsBitmap.downImgAndMatchWidth((ImageView)findViewById(R.id.video_pic), ebd.arc_video_picUrl, 0);
		((TextView)findViewById(R.id.share_num)).setText(ebd.arc_share_total+"");
		// Each action cell hands its arc_action and arc_action_id to FocusLink, which decides
		// where a tap goes.
		NewsActionAdapter gridviewAdapter=new NewsActionAdapter(ebd.action_list);
		mgridview.setAdapter(gridviewAdapter);
		mgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				FocusLink.focus_link(
						NewsDetailActivityOLD.this, 
						ebd.action_list.get(position).arc_action, 
						ebd.action_list.get(position).arc_action_id, "");
			}
		});
		// The cover bitmap is fetched only after the detail is ready, so the shares that need pic1
		// keep showing the loading toast until this thread finishes.
		new downImg().start();
	}
	/**
	 * current is 1-based as parsed from a picture link, and the photo screen receives it minus
	 * one. Example: current 1 opens index 0 of ebd.pic_list.
	 */
	void pic_list(int current,String title){
		int i=current-1;
		if(ebd==null){
			mToast.loading(this);
		}else{
			Intent it=new Intent(this,NewsPhotoActivityNew.class);
			it.putExtra("title", title);
			it.putExtra("current", i);
			Log.e("current", i+"");
			it.putStringArrayListExtra("list", ebd.pic_list);
			startActivity(it);
		}		
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	/**
	 * Holds the share-type strings that share_count_new reports to the server.
	 */
	Type type=new Type();
	/**
	 * Set once a collect succeeds, so the share dialog can hide the collect button even though the
	 * loaded ebd.is_collection is still false.
	 */
	boolean hasShoucang=false;
	/**
	 * Opens the action sheet, which hosts the share, collect and delete buttons. Those handlers
	 * call shareDialog.dismiss, so they expect this dialog to have been created first.
	 */
	public void Share(View v){
		if (ebd == null) {
			mToast.loading(this);
			return;
		}
		shareDialog=new Dialog(this, R.style.dialog);
		shareDialog.setContentView(LayoutInflater.from(this).inflate(R.layout.cover_articlelist_detail_dialog, null));
		shareDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// INVISIBLE keeps the button's space in the layout, so the other buttons do not shift.
		if(hasShoucang || ebd.is_collection){
			shareDialog.findViewById(R.id.shoucang).setVisibility(View.INVISIBLE);
		}
		// Delete stays visible only when a user is logged in and that user's uid equals the
		// article author's uid.
		if(User.user!=null && User.user.uid==ebd.uid){
		}else {
			shareDialog.findViewById(R.id.delete).setVisibility(View.INVISIBLE);
		}
		shareDialog.show();
	}
	public void dismiss(View v) {
		if (shareDialog != null) {
			shareDialog.dismiss();
			shareDialog = null;
		}
	}
	
	/**
	 * Shares plain text rather than a web-page card. The text is the optional user name, then the
	 * promo strings and the subject, then the article's mobile page address.
	 */
	public void weixin_friend1(View v) {
		if (ebd == null) {
			mToast.loading(this);
			return;
		}
		String str = "";//分享文字
		if (User.showNameInShare && User.user != null) {
			str += User.user.username;
		}	
		Intent intent= new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT,"share");
		intent.putExtra(Intent.EXTRA_TEXT,str+getResources().getString(R.string.new_share_just)+getResources().getString(R.string.app_name)+getResources().getString(R.string.new_share_word)+ebd.subject+
				Method.getServerUrl().replace("a.","wap.").replace("2013.","wap.").replace("www.","wap.")+"index.php?mod=news&do=details&id="+ebd.blogid+"&uid="+ebd.uid+"&field_uid="+0);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Checks that the WeChat package is installed before building the chooser, so a missing
		// app gives a toast instead of an empty chooser.
		PackageManager packageManager = getPackageManager();
		try {
			packageManager.getPackageInfo("com.tencent.mm", 0);
		} catch (PackageManager.NameNotFoundException e) {
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.activity_not_found), Toast.LENGTH_SHORT).show();
			return;
		}
		// setPackage limits the chooser to the WeChat package's activities.
		intent = Intent.createChooser(intent.setPackage("com.tencent.mm"), "分享"); 
		startActivity(intent);
	}
	/**
	 * Builds the same share text as the WeChat text share and adds the cached cover file as a
	 * stream. It then targets the Weibo edit activity by class name.
	 */
	public void weibo_old(View v){
		if (ebd == null) {
			mToast.loading(this);
		} else {
			String str = "";//分享文字
			if (User.showNameInShare && User.user != null) {
				str += User.user.username;
			}
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_TEXT,
					str
							+ getResources().getString(
									R.string.new_share_just)
							+ getResources().getString(
									R.string.app_name)
							+ getResources().getString(
									R.string.new_share_word)
							+ ebd.subject
							+ Method.getServerUrl()
									.replace("a.", "wap.")
									.replace("2013.", "wap.")
									.replace("www.", "wap.")
							+ "index.php?mod=news&do=details&id=" + ebd.blogid
							+ "&uid=" + ebd.uid + "&field_uid=" + 0);
			// The cached-file stream is attached only when the picture URL is not empty.
			if(!tool.isStrEmpty(ebd.picUrl)){
                Log.e("ebd.picUrl---share_weibo", ebd.picUrl);
				intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(xutilsBitmap.getPathFormUriHasCache(this,ebd.picUrl)));
			}
            Log.e("ebd.picUr+++++++++share_weibo", ebd.picUrl+"");


			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				// The package context serves only to name the target class; a missing package
				// raises NameNotFoundException and shows a toast.
				Context context2 = createPackageContext("com.sina.weibo", Context.CONTEXT_IGNORE_SECURITY);
				intent.setClassName(context2, "com.sina.weibo.EditActivity");
				
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(getApplicationContext(), "您的手机没有安装新浪微博客户端", Toast.LENGTH_LONG).show();
			} catch (PackageManager.NameNotFoundException e) {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.activity_not_found),
						Toast.LENGTH_SHORT).show();
			}

			// The share is counted, and the dialog dismissed, after the try block, so these steps
			// also run when the Weibo app is missing.
			new share_count_new(type.share_sina).start();
			shareDialog.dismiss();
		}
	}
	public void weibo(View v) {
		List<ResolveInfo> raws;
		ResolveInfo wanted;
		Intent weiboIntent = new Intent(Intent.ACTION_SEND);
		weiboIntent.setType("image/*");
		// 手机上安装了新浪微博的packageName
		String name = "com.sina.weibo";
		// MATCH_DEFAULT_ONLY keeps only activities that can be started by an implicit intent, and
		// the first one from the Weibo package is used.
		raws = getPackageManager().queryIntentActivities(weiboIntent, PackageManager.MATCH_DEFAULT_ONLY);
		wanted = null;
		for (ResolveInfo ri : raws) {
			if (name.equals(ri.activityInfo.applicationInfo.packageName)) {
				wanted = ri;
				break;
			}
		}
		if (wanted == null) {
			new AlertDialog.Builder(this).setTitle("提示").setMessage("您还没有安装新浪微博，是否前往浏览器下载？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Uri uri = Uri.parse("http://app.sina.cn/appdetail.php?appID=84560");
					Intent intent=new Intent(Intent. ACTION_VIEW,uri);
					startActivity(intent);
					dialog.dismiss();
				}
			}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			}).show();
			return;
		} else {
			// 找到新浪微博
			weiboIntent.setClassName(name, wanted.activityInfo.name);
			// Checked after the app lookup, so a missing app prompts for download even before the
			// article has loaded.
			if (ebd == null) {
				mToast.loading(this);
				return;
			}
			String str = "";//分享文字
			if (User.showNameInShare && User.user != null) {
				str += User.user.username;
			}
			// Unlike weibo_old, the stream is attached without checking picUrl for emptiness.
			weiboIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(xutilsBitmap.getPathFormUriHasCache(this,ebd.picUrl)));
			weiboIntent.putExtra(Intent.EXTRA_TEXT, str + getResources().getString(R.string.new_share_just) + getResources().getString(R.string.app_name) + 
					getResources().getString(R.string.new_share_word) + ebd.subject + Method.getServerUrl().replace("a.","wap.").replace("2013.","wap.").replace("www.","wap.")+
					"index.php?mod=news&do=details&id="+ebd.blogid+"&uid="+ebd.uid+"&field_uid="+0);
		}
		// This line is reached only when Weibo was found, so the intent has an explicit target.
		startActivity(weiboIntent);
		new share_count_new(type.share_sina).start();
		shareDialog.dismiss();
	}
	/**
	 * 删除
	 * @param v
	 */
	public void delete(View v) {
		// News_delete does the removal. On success it shows the server message, closes the share
		// dialog and finishes this screen, since the article is gone.
		new News_delete(this, new News_delete.CallBack() {
			@Override
			public void suc(String message, int pos) {
				mToast.show(NewsDetailActivityOLD.this, message);
				shareDialog.dismiss();
				finish();
			}
		}, ebd.blogid, 0);
	}
	/**
	 * String keys sent as the share type to the server's share counter, one for each share target.
	 */
	class Type {
		final String share_weixin = "share_weixin";
		final String share_weixin_friends = "share_weixin_friends";
		final String share_sina = "share_sina";
		final String share_yixin = "share_yixin";
		final String share_yixin_friends = "share_yixin_friends";
		final String share_qq = "share_qq";
		final String share_qq_space = "share_qq_space";
		final String share_other = "share_other";
	}
	/**
	 * 收藏
	 * @param v
	 */
	public void shoucang(View v) {
		// On a successful collect, hasShoucang is set so that the next Share call hides the
		// collect button.
		if (ebd == null) {
			mToast.loading(this);
		} else {
			new Add_user_collection(this, new Add_user_collection.CallBack() {
				@Override
				public void suc(String message) {
					hasShoucang = true;
					mToast.show(NewsDetailActivityOLD.this, message);
					shareDialog.dismiss();
				}
			}, ebd.blogid);
		}
	}
	/**
	 * 微信朋友圈
	 * @param view
	 */
	public void weixin(View view) {
		// Shares a web-page card to the WeChat timeline. It waits while a picture URL exists but
		// downImg has not yet filled pic1.
		if (ebd == null) {
			mToast.loading(this);
		} else if (!tool.isStrEmpty(ebd.picUrl) && ebd.pic1 == null) {
			mToast.loading(this);
		} else {
			api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
			WXWebpageObject webpage = new WXWebpageObject();			
			webpage.webpageUrl = Method.getServerUrl().replace("a.","wap.").replace("2013.","wap.").replace("www.","wap.")+
					"index.php?mod=news&do=details&id="+ebd.blogid+"&uid="+ebd.uid+"&field_uid="+0;
			WXMediaMessage msg = new WXMediaMessage(webpage);
			msg.title = ebd.subject;
			if (!tool.isStrEmpty(ebd.picUrl)) {
				Log.e("picUrl", ebd.picUrl);
				// The cover is scaled to 80 by 80 for the card thumbnail; without a picture URL
				// the app icon is used instead.
				Bitmap thumb = Bitmap.createScaledBitmap(ebd.pic1, width, height, true);
				msg.thumbData = argument.bmpToByteArray(thumb, false);
			} else {
				Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_app);
				msg.thumbData = argument.bmpToByteArray(thumb, true);
			}
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = argument.buildTransaction("webpage");
			req.message = msg;
			// WXSceneTimeline posts to the timeline, whereas weixin_friend uses WXSceneSession for
			// a chat.
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
			api.sendReq(req);
			new share_count_new(type.share_weixin).start();
			shareDialog.dismiss();
		}
	}
	/**
	 * Same card and the same loading checks as weixin, but sent to a single chat, and counted as
	 * share_weixin_friends.
	 */
	public void weixin_friend(View v) {
		if (ebd == null) {
			mToast.loading(this);
		} else if (!tool.isStrEmpty(ebd.picUrl) && ebd.pic1 == null) {
			mToast.loading(this);
		} else {
			api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
			WXWebpageObject webpage = new WXWebpageObject();						
			webpage.webpageUrl = Method.getServerUrl().replace("a.","wap.").replace("2013.","wap.").replace("www.","wap.")+
					"index.php?mod=news&do=details&id="+ebd.blogid+"&uid="+ebd.uid+"&field_uid="+0;
			WXMediaMessage msg = new WXMediaMessage(webpage);
			msg.title = ebd.subject;
			if (!tool.isStrEmpty(ebd.picUrl)) {
				Log.e("picUrl", ebd.picUrl);
				Bitmap thumb = Bitmap.createScaledBitmap(ebd.pic1, width, height, true);
				msg.thumbData = argument.bmpToByteArray(thumb, false);
			} else {
				Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_app);
				msg.thumbData = argument.bmpToByteArray(thumb, true);
			}
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = argument.buildTransaction("webpage");
			req.message = msg;
			req.scene = SendMessageToWX.Req.WXSceneSession;
			api.sendReq(req);
			new share_count_new(type.share_weixin_friends).start();
			shareDialog.dismiss();
		}
	}
	public void yixin(View v) {
		// Waits for pic1 whenever a picture URL exists, the same rule as the WeChat card shares.
		if (ebd == null || (!tool.isStrEmpty(ebd.picUrl) && ebd.pic1 == null)) {
			mToast.loading(this);
			return;
		}
		yxapi = YXAPIFactory.createYXAPI(this, "YOUR_YX_APP_ID");
		YXWebPageMessageData webpage_yx = new YXWebPageMessageData();
		webpage_yx.webPageUrl = Method.getServerUrl().replace("a.","wap.").replace("2013.","wap.").replace("www.","wap.")+
				"index.php?mod=news&do=details&id="+ebd.blogid+"&uid="+ebd.uid+"&field_uid="+0;
		YXMessage msg = new YXMessage(webpage_yx);
		msg.title = ebd.subject;
		msg.description = ebd.subject;
		Bitmap thumb;
		if (!tool.isStrEmpty(ebd.picUrl)) {
			thumb = Bitmap.createScaledBitmap(ebd.pic1, width, height, true);
		} else {
			// With no picture URL, the app icon is decoded and scaled to the same 80 by 80 size.
			thumb = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_app), width, height, true);
		}
		msg.thumbData = BitmapUtil.bmpToByteArray(thumb, true);
		SendMessageToYX.Req req = new SendMessageToYX.Req();
		req.transaction = YXargument.buildTransaction("webpage");
		req.message = msg;
		// This method sends scene 1 and reports share_yixin_friends, whereas yixin_friend sends
		// scene 0 and reports share_yixin.
		req.scene = 1;
		yxapi.sendRequest(req);
		shareDialog.dismiss();
		new share_count_new(type.share_yixin_friends).start();
	}
	public void yixin_friend(View v) {
		// Same loading checks and message as yixin; only the scene and the reported share type
		// differ.
		if (ebd == null || (!tool.isStrEmpty(ebd.picUrl) && ebd.pic1 == null)) {
			mToast.loading(this);
			return;
		}
		yxapi = YXAPIFactory.createYXAPI(this, "YOUR_YX_APP_ID");
		YXWebPageMessageData webpage_yx = new YXWebPageMessageData();		
		webpage_yx.webPageUrl = Method.getServerUrl().replace("a.","wap.").replace("2013.","wap.").replace("www.","wap.")+
				"index.php?mod=news&do=details&id="+ebd.blogid+"&uid="+ebd.uid+"&field_uid="+0;
		YXMessage msg = new YXMessage(webpage_yx);
		msg.title = ebd.subject;
		msg.description = ebd.subject;
		Bitmap thumb;
		if (!tool.isStrEmpty(ebd.picUrl)) {
			thumb = Bitmap.createScaledBitmap(ebd.pic1, width, height, true);
		} else {
			thumb = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_app), width, height, true);
		}
		msg.thumbData = BitmapUtil.bmpToByteArray(thumb, true);
		SendMessageToYX.Req req = new SendMessageToYX.Req();
		req.transaction = YXargument.buildTransaction("webpage");
		req.message = msg;
		req.scene = 0;
		yxapi.sendRequest(req);
		shareDialog.dismiss();
		new share_count_new(type.share_yixin).start();
	}
	/**
	 * 自媒体信息
	 */
	public void zimeiti_info(View v){
		// Opens the author's user center, passing the uid as a string.
		if(ebd==null){
			mToast.loading(this);
		}else{
			int uid=ebd.uid;
			Intent it=new Intent();
			it.setClass(this, UserCenterActivity.class);
			it.putExtra("uid", ebd.uid+"");
			startActivity(it);
		}
	}
	/**
	 * 更多新闻
	 * @param v
	 */
	public void zimeiti_more_news(View v){
		// Opens the store list filtered to this author. The "add" extra carries a query fragment
		// such as "&uid=42", and the gallery is turned off.
		if(ebd==null){
			mToast.loading(this);
		}else{
			Intent intent2 = new Intent(this, StorecenterActivity.class).putExtra(
					"title", getResources().getString(R.string.zimeiti_list)).putExtra(
							"realtitle", ebd.username+getResources().getString(R.string.newsdetail_zimeiti_more)).putExtra(
									"add", "&uid="+ebd.uid).putExtra("show_gallery", false);
			startActivity(intent2);
			
		}
	}
	public void vote(View v){
		// net runs the vote request. suc casts its result to NetWorkError and toasts that object's
		// message.
		new DefaultThread().setDefaultThreadListener(new DefaultThread.DefaultThreadListener() {
			@Override
			public void suc(Object o) {
				mToast.show(NewsDetailActivityOLD.this, ((NetWorkError)o).message);
			}
			
			@Override
			public Object net() {
				return NetWorkGetter.add_user_vote_blog(ebd.blogid);
			}
		}).client(this);
	}
	/**
	 * Runs once per resume. It sends code 0 with ebd set, code 1 when the server gave no detail,
	 * or code 2 with the error text from a NetWorkError.
	 */
	class BlogDetailLoader extends Thread {
		public void run() {
			try {
				ebd = NetWorkGetter.event_blog_detail(blogid,NewsDetailActivityOLD.this, User.screenWidth);
				Log.e("==", ebd+"");
				if(ebd!=null){
					mHandler.sendEmptyMessage(0);
				}else{
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				Message msg = mHandler.obtainMessage();
				msg.what = 2;
				msg.obj = e.message;
				mHandler.sendMessage(msg);
			}
		}
	}
	/**
	 * Callback for both QQ share calls. shareType stays 1 in this code, so the check in onCancel
	 * always passes.
	 */
	IUiListener qqShareListener = new IUiListener() {
		@Override
		public void onCancel() {
			if (shareType != 5) {
				Toast.makeText(NewsDetailActivityOLD.this, "onCancel: ", Toast.LENGTH_LONG);
			}
		}
		
		@Override
		public void onComplete(Object response) {
			Toast.makeText(NewsDetailActivityOLD.this, "onComplete: " + response.toString(), Toast.LENGTH_LONG);
		}
		
		@Override
		public void onError(UiError e) {
			Toast.makeText(NewsDetailActivityOLD.this, "onError: " + e.errorMessage, Toast.LENGTH_LONG);
		}
	};
	/**
	 * QZoneshareType is sent as req_type in qq_zone, and a value of 6 there leaves out the target
	 * URL.
	 */
	private int shareType = 1;
	private int QZoneshareType = 1;
	/**
	 * qq好友
	 * 
	 * @param v
	 */
	public void share_qq(View v) {
		// Reads ebd without a null check. It relies on being reached from the share dialog, which
		// Share opens only once ebd is loaded.
		Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", ebd.subject);
		params.putString("targetUrl", Method.getServerUrl().replace("a.","wap.").replace("2013.","wap.").replace("www.","wap.")+
				"index.php?mod=news&do=details&id="+ebd.blogid+"&uid="+ebd.uid+"&field_uid="+0);
		params.putString("summary", ebd.subject);
		params.putString("imageUrl", ebd.picUrl);
		params.putString("appName", "示例应用");
		WelcomeActivity.mTencent.shareToQQ(this, params, qqShareListener);
		new share_count_new(type.share_qq).start();
		shareDialog.dismiss();
	}

	/**
	 * Same preconditions as share_qq. The image URL goes in as a one-item list, because the QZone
	 * call takes an image list.
	 */
	public void qq_zone(View v) {
		Bundle params = new Bundle();
		params.putInt("req_type", QZoneshareType);
		params.putString("title", ebd.subject);
		params.putString("summary", ebd.subject);
		// With the current value of 1, the article's mobile address is always included.
		if (QZoneshareType != 6) {
			params.putString("targetUrl", Method.getServerUrl().replace("a.","wap.").replace("2013.","wap.").replace("www.","wap.")+
					"index.php?mod=news&do=details&id="+ebd.blogid+"&uid="+ebd.uid+"&field_uid="+0);
		}
		ArrayList<String> imageUrls = new ArrayList<String>();
		imageUrls.add(ebd.picUrl);
		params.putStringArrayList("imageUrl", imageUrls);
		WelcomeActivity.mTencent.shareToQzone(this, params, qqShareListener);
		new share_count_new(type.share_qq_space).start();
		shareDialog.dismiss();
	}
	
	/**
	 * Fills ebd.pic1 for the card shares. An out-of-memory error leaves pic1 null and sends
	 * handler code 4.
	 */
	class downImg extends Thread {
		@Override
		public void run() {
			super.run();
			try {
				ebd.pic1 = tool.getBitmap(ebd.picUrl);
			} catch (OutOfMemoryError e) {
				mHandler.sendEmptyMessage(4);
			}
		}
	}
	
	/**
	 * Reports a share with the older counter call. Network errors are swallowed, so a failed count
	 * is never shown to the user.
	 */
	class share_count extends Thread {
		String type;
		public share_count(String type) {
			this.type = type;
		}

		@Override
		public void run() {
			super.run();
			try {
				NetWorkGetter.share_count("arc",type,blogid);
			} catch (NetWorkError e) {
			}
		}
	}
	/**
	 * The counter call used by every share method in this class; errors are ignored here as well.
	 */
	class share_count_new extends Thread {
		String type;
		public share_count_new(String type) {
			this.type = type;
		}
		
		@Override
		public void run() {
			super.run();
			try {
				NetWorkGetter.share_count_new("arc", blogid+"", type);
			} catch (NetWorkError e) {
			}
		}
	}

	/**
	 * Posts the comment on a background thread. It reads commentInput and User.user, which
	 * comment() guarantees are set before the thread starts.
	 */
	class CommentPoster extends Thread {
		public void run() {
			super.run();
			final int is_weibo = 1;
			final int field_uid = 0;
			// The user name and the comment text are URL-encoded before sending, and is_weibo is
			// fixed at 1 and field_uid at 0.
			String result = NetWorkGetter.event_blog_detail_comment_add(ebd.blogid, 
				User.user.uid, User.user.uid, tool.urlCode(User.user.username), 
				tool.urlCode(commentInput.getText().toString()), is_weibo, ebd.subject, 
				ebd.uid, ebd.username, field_uid);
			if (result != null) {
				try {
					// general throws NetWorkError for a missing or incomplete answer. An error code
					// other than "0" shows the server's message through code 2, and a malformed body
					// also maps to code 2.
					JsonGet.general(result);
					JSONObject jsonObject = new JSONObject(result);
					if (jsonObject.getString("error").equals("0")) {
						Message msg = mHandler.obtainMessage();
						msg.what = 3;
						msg.obj = getResources().getString(R.string.send_success);
						mHandler.sendMessage(msg);
					} else {
						Message msg = mHandler.obtainMessage();
						msg.what = 2;
						msg.obj = jsonObject.getString("message");
						mHandler.sendMessage(msg);
					}
				} catch (NetWorkError e) {
					e.printStackTrace();
					Message msg = mHandler.obtainMessage();
					msg.what = 2;
					msg.obj = e.message;
					mHandler.sendMessage(msg);
				} catch (JSONException e) {
					e.printStackTrace();
					Message msg = mHandler.obtainMessage();
					msg.what = 2;
					msg.obj = getResources().getString(R.string.server_response_unusual);
					mHandler.sendMessage(msg);
				}
			} else {
				// A null result, meaning the server gave no response body, maps to the generic
				// error toast of code 1.
				mHandler.sendEmptyMessage(1);
			}
		}
	}
	public void video_play(View v){
		if(ebd==null){
			mToast.loading(this);
			return;
		}
		// Hands the article's video URL to any player that handles video/mp4, and shows a toast
		// when none is installed.
		Intent it = new Intent(Intent.ACTION_VIEW);
	    Uri uri = Uri.parse(ebd.arc_video_url); 
	    it.setDataAndType(uri, "video/mp4");
		try {
			startActivity(it);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.activity_not_found), Toast.LENGTH_SHORT).show();
		}
	}
}
