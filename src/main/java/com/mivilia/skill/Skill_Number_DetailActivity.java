/*
 * Shows one numbered issue of a skill contest: a paged XListView of entries, a banner with a
 * title, and a dialog of share targets. onCreate copies the issue's id, date range, number, name
 * and day from the launching intent, then calls super.onCreate and client. net fetches each page
 * through NetWorkGetter.number_detail. suc either rebuilds the screen for page 1 or appends a
 * later page. The loaded Skill is the shared state. The share methods read its name, URL and logo,
 * and while it is still null they only show a loading toast.
 */
package com.mivilia.skill;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.wxapi.WXEntryActivity;
import com.mivilia.wxapi.argument;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class Skill_Number_DetailActivity extends XListViewActivity{
	/**
	 * A new API object is created and stored here on each WeChat share.
	 */
	private IWXAPI api;
	/**
	 * The share dialog: share creates it, and dismiss clears it to null.
	 */
	Dialog dialog ;
	String skill_id;
	String skill_starttime;
	String skill_endtime;
	String number;
	Skill_New_ListAdapter adapter;
	 private static final int width = 80;
	 private static final int height = 80;
	Skill skill;
	 String name;
	String day;
	/**
	 * The tag is the row position that Skill_New_ListAdapter set on comment_num. Items whose
	 * comment_num is "0" open nothing.
	 */
	public void comment_list(View view){
		int index=Integer.parseInt(view.getTag().toString());
		if(!((Skill_Item)adapter.getItem(index)).comment_num.equalsIgnoreCase("0")){
			startActivity(new Intent(this,SkillCommentListActivity.class).putExtra("skill_arc_id", ((Skill_Item)adapter.getItem(index)).skill_arc_id));
		}
	}
	/**
	 * 销毁弹窗
	 */
	public void dismiss(View view){
		// Setting the field to null after dismissing makes a second call do nothing.
		if(dialog!=null&&dialog.isShowing()){
			dialog.dismiss();
			dialog=null;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The intent fields are filled before super.onCreate and client run, so they are set
		// before any page is requested.
		setContentView(R.layout.skill_num_detail);
		lv=(XListView)findViewById(R.id.xListView1);
		skill_id=getIntent().getStringExtra("skill_id");
		skill_starttime=getIntent().getStringExtra("skill_starttime");
		skill_endtime=getIntent().getStringExtra("skill_endtime");
		number=getIntent().getStringExtra("number");
		name =getIntent().getStringExtra("name");
		day =getIntent().getStringExtra("day");
		super.onCreate(savedInstanceState);
		client();
	}
	public void share(View view){
		// Each call builds a new dialog and replaces the field. The QQ, Qzone and both Yixin
		// entries are hidden, so only the other share targets appear.
		dialog = new Dialog(this,R.style.dialog);
		dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.cover_fragment_dialog, null));
		dialog.findViewById(R.id.share_qq).setVisibility(View.GONE);
		dialog.findViewById(R.id.qq_zone).setVisibility(View.GONE);
		dialog.findViewById(R.id.yixin).setVisibility(View.GONE);
		dialog.findViewById(R.id.yixin_friend).setVisibility(View.GONE);
		dialog.show();
	}
	/**
	 * Runs for each page-1 result and builds a new adapter over skill.skill_list, so later pages
	 * reach the screen by appending to that same list object.
	 */
	public void init(){
		((TextView)findViewById(R.id.title)).setText(skill.skill_name);
		xutilsBitmap.downImgAndMatchWidth(((ImageView)findViewById(R.id.top_banner)),
				skill.skill_banner,0
				);
		((TextView)findViewById(R.id.time)).setText(day);
		((TextView)findViewById(R.id.qishu)).setText(name);
		adapter=new Skill_New_ListAdapter(skill.skill_list,Skill_Number_DetailActivity.this);
		lv.setAdapter(adapter);
		lv.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					// Hides the banner once a drag has moved the last visible row further down.
					// For example, a drag that starts with row 4 last visible and settles with row
					// 7 last visible hides it. Scrolling back up never shows it again.
					if(view.getLastVisiblePosition()!=lvIndext&&view.getLastVisiblePosition()>lvIndext){
						findViewById(R.id.top_banner).setVisibility(View.GONE);
					}
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					// Recorded only when a finger drag starts, so a fling after it leaves the
					// value alone, and the check at idle compares against the position from before
					// the drag.
					lvIndext=view.getLastVisiblePosition();
					Log.e("lvIndext滚动前",lvIndext+"");
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					break;
				}
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});
	}
	/**
	 * Last visible row position, captured when a touch scroll starts.
	 */
	int lvIndext;
	@Override
	public void suc(Object result,int page){
		Skill temp= (Skill)result;
		
		// Page 1 replaces the whole Skill and redraws the header and list. A null entry list
		// returns before pull-to-load is set.
		if(page==1){
			skill=temp;
			init();
			if(skill.skill_list==null){
				return;
			}
			// Pull-to-load is enabled only when the first page has entries.
			if(skill.skill_list.size()!=0){
				lv.setPullLoadEnable(true);
			}else{
				lv.setPullLoadEnable(false);
			}
		}else{
			// This checks the size of the newly loaded list, so an empty later page stops
			// loading.
			if(temp.skill_list!=null&&temp.skill_list.size()!=0){
				// The inherited local_page goes up for a page that had entries and down for an
				// empty one.
				local_page++;
				// New entries are appended to the list the adapter already holds, and the header
				// fields are refreshed from the newer response before the adapter is told to
				// redraw.
				skill.skill_list.addAll(temp.skill_list);
				skill.skill_id=temp.skill_id;
				skill.skill_name=temp.skill_name;
				skill.skill_banner=temp.skill_banner;
				if(adapter!=null)
				adapter.notifyDataSetChanged();
			}else{
				local_page--;
				lv.setPullLoadEnable(false);
			}
		}
	}
	@Override
	public Object net(final int local_page)
	{
		// The page number is sent together with the issue fields taken from the intent.
		return NetWorkGetter.number_detail(skill_id, skill_starttime, skill_endtime, number, local_page);
	}
	
	/**
	 * 新浪微博客户端分享
	 */
	public void weibo(View view) {
		// Queries installed activities that accept an image share and keeps the one from the
		// com.sina.weibo package, so the intent goes straight to it.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		final PackageManager pm = getPackageManager();  
		final List<ResolveInfo> matches = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);  
		ResolveInfo weibo = null;  
		for (final ResolveInfo info : matches) {  
			if ("com.sina.weibo".equals(info.activityInfo.applicationInfo.packageName)) {  
				weibo = info;  
				break;  
			}  
		}
		// When no match is found, the user is offered a download page to open in the browser.
		if (weibo == null) {
			new AlertDialog.Builder(this)
			   .setTitle("提示")
			   .setMessage("您还没有安装新浪微博，是否前往浏览器下载？")
			   .setPositiveButton("确定", new DialogInterface.OnClickListener() {
			       public void onClick(DialogInterface dialog, int which) {
			    	   //打开新浪微博
			    	   Uri uri = Uri.parse("http://app.sina.cn/appdetail.php?appID=84560");
			    	   Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			    	   startActivity(intent);
			    	   dialog.dismiss();
			       }
			   })
			   .setNegativeButton("取消",new DialogInterface.OnClickListener()
					   {
				 		@Override
				 		public void onClick(DialogInterface dialog,int which)
				 		{
					       dialog.dismiss();
				 		}
					   		
					   })
			   .show();
		}else {
			intent.setClassName("com.sina.weibo", weibo.activityInfo.name);
			// This null check runs after the package lookup, so a tap before the data loads shows
			// the loading toast and leaves the dialog open.
			if (skill == null) {
				mToast.loading(this);
				return;
			}
			// The share text is the skill name followed directly by the web URL, with nothing
			// between them.
			intent.putExtra(Intent.EXTRA_TEXT, skill.skill_name+skill.wap_url);
			
			// The cached local path of the logo is attached as the shared image.
			String path=xutilsBitmap.getPathFormUriHasCache(this, skill.skill_logo);
			Uri uri = Uri.parse(path);
			intent.putExtra(Intent.EXTRA_STREAM, uri);
		}
		startActivity(intent);
		dialog.dismiss();
		
		
		
	}
	
	/**
	 * Targets Weibo's EditActivity by class name instead of querying for it. A missing package or
	 * activity is reported with a toast, and after any of these outcomes the dialog is dismissed
	 * if it is showing.
	 */
	public void weibo_old(View view) {
		if(skill==null){
			mToast.loading(this);
			return;
		}
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/*");
		String skillName = skill.skill_name;
		shareIntent.putExtra(Intent.EXTRA_TEXT, skillName+skill.wap_url);
		String path=xutilsBitmap.getPathFormUriHasCache(this,skill.skill_logo);
		Uri uri = Uri.parse(path);
		shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
		shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			Context weibo = createPackageContext("com.sina.weibo",Context.CONTEXT_IGNORE_SECURITY);
			shareIntent.setClassName(weibo, "com.sina.weibo.EditActivity");
			startActivity(shareIntent);
		} catch (PackageManager.NameNotFoundException e) {
			Toast.makeText(
					getApplicationContext(),
					getResources().getString(
							R.string.activity_not_found),
					Toast.LENGTH_SHORT).show();
		} catch (android.content.ActivityNotFoundException e) {
			Toast.makeText(getApplicationContext(), "您的手机没有安装新浪微博客户端", Toast.LENGTH_LONG).show();
		}
		if(dialog!=null&&dialog.isShowing()){
			dialog.dismiss();
		}
		
		
	}
	
	public void weixin(View view) {
		if(skill==null){
			mToast.loading(this);
			return;
		}
		// sendReq hands the built request to the WeChat API.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = skill.wap_url;
		//分享链接
		WXMediaMessage msg = new WXMediaMessage(webpage);
		// The title joins the item's realname with a fixed suffix.
		msg.title = skill.realname+"的个人中心";
		// The thumbnail is scaled to 80x80, and the first branch falls back to the app icon
		// while the logo bitmap is not in the cache.
		if( skill.skill_name !=null){
			//分享的图片
    		Bitmap logo = xutilsBitmap.getBitmapFromCache(this, skill.skill_logo);
    		if (logo == null) logo = BitmapFactory.decodeResource( getResources(), R.drawable.ic_launcher_app);
    		msg.thumbData = argument.bmpToByteArray(Bitmap.createScaledBitmap
					  (logo, 80, 80, true)
							  , false);
    	}else{
    		msg.thumbData = argument.bmpToByteArray(Bitmap.createScaledBitmap(
					  ((BitmapDrawable) getResources().getDrawable(
							  R.drawable.ic_launcher_app)).getBitmap(), 80, 80, true)
							  , true);
    	}
		
    	SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = argument.buildTransaction("webpage");
		req.message = msg;
		// The scene is WXSceneTimeline here and WXSceneSession in weixin_friend; that is the only
		// field setting apart the two WeChat targets.
		req.scene = SendMessageToWX.Req.WXSceneTimeline;
		api.sendReq(req);
		// Stores this activity's launching intent and class in static fields of WXEntryActivity.
		WXEntryActivity.it = getIntent();
		WXEntryActivity.cls = getClass();
		if(dialog!=null&&dialog.isShowing()){
			dialog.dismiss();
		}
	}
	/**
	 * Works like weixin except for four things: the title is the skill name, the scene is a single
	 * chat, the thumbnail test is on skill_logo, and the app icon is passed unscaled when there is
	 * no logo.
	 */
	public void weixin_friend(View view) {
		if(skill==null){
			mToast.loading(this);
			return;
		}
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = skill.wap_url;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = skill.skill_name;
		if( !tool.isStrEmpty(skill.skill_logo)){
			//分享的图片
    		Bitmap logo = xutilsBitmap.getBitmapFromCache(this, skill.skill_logo);
    		if (logo == null) logo = BitmapFactory.decodeResource( getResources(), R.drawable.ic_launcher_app);
    		msg.thumbData = argument.bmpToByteArray(Bitmap.createScaledBitmap
					  (logo, 80, 80, true)
							  , false);
    	}else{
    		Bitmap thumb = BitmapFactory.decodeResource( getResources(), R.drawable.ic_launcher_app);
    		msg.thumbData = argument.bmpToByteArray(thumb, true);
    	}
		
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = argument.buildTransaction("webpage");
		req.message = msg;
		req.scene = SendMessageToWX.Req.WXSceneSession;
		api.sendReq(req);
		// This dismiss has no null check, so it relies on share having opened the dialog first.
		dialog.dismiss();
	}


}
