/*
 * Shows a ranking list loaded from the network. Around it sit a header row, type and group
 * selector buttons, an ad banner, a search box and a share dialog that sends the page to messaging
 * and social apps. onCreate wires the views and starts RankLoadThread; its handler stores the
 * result in rank and calls init(), which builds the list, header and selector buttons on the first
 * load and only swaps in a new adapter on later ones. Picking a group from a selector updates
 * rank_type and user_group and starts another load. The rank, title and qingshaonian fields feed
 * the share methods, which show a loading toast instead of sharing while rank is still null. The
 * page title and the ad are fetched by two separate background requests alongside the ranking
 * load.
 */
package com.mivilia.qingshaonian;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.LocalActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.lornenex.Super.DefaultActivity;
import com.lornenex.Super.DefaultThread;
import com.lornenex.Super.DefaultThread.DefaultThreadListener;
import com.mivilia.FocusLink;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.WelcomeActivity;
import com.mivilia.homepage_menu.AddMenuButton;
import com.mivilia.homepage_menu.MenuTool;
import com.mivilia.tool.mDialog;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.vo.Ad;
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

import java.util.ArrayList;
import java.util.List;

public class CopyOfRankActivityOLD extends DefaultActivity {

	
	/**
	 * Row that watches touches so a downward drag over it brings the hidden filter rows back.
	 */
	TableRow show_top_tabrow;
	Spinner group;
	Spinner type;
	/**
	 * Set on ACTION_DOWN; only startY is read later, to measure how far the finger has moved down.
	 */
	private int startX, startY;// 声明开始坐标
	Dialog shareDialog;
	Qingshao_title qingshaonian;
	Jifenbang jifenbang;
	List<Ad> ad_list;
	
	View headerView;//列表头视图
	/**
	 * Width and height in pixels of the thumbnail bitmap attached to the WeChat and Yixin share
	 * messages.
	 */
	private static final int width=80;
	private static final int height=80;
	RankAdapter adapter;
	/**
	 * Last visible list position captured when a touch scroll begins, compared with the position
	 * once scrolling goes idle.
	 */
	int lvIndext;
    String year;
    /**
     * From the "show" intent extra; true hides tableRow2 and the header's change column, and is
     * passed on to RankAdapter.
     */
    boolean show=false;
    String title;
    /**
     * Group names in the same order as rank.rank_group_list, so the index picked in the dialog
     * indexes that list directly.
     */
    String[] dialog_menu;
	/**
	 * Null until the first successful load; every share method and search() test it before
	 * touching its fields.
	 */
	Rank rank;
	/**
	 * rank_type and user_group are sent with every load; they stay empty for the first request and
	 * are set from the first type and group entries when init() runs.
	 */
	String rank_type="";
	String user_group="";
	ImageView iv_top_pic;
	/**
	 * Forwards lifecycle calls to activities hosted in this one; it gets dispatchCreate in
	 * onCreate and dispatchResume in onResume.
	 */
	LocalActivityManager mlam;
	private GestureDetector gestureDetector;//滑屏手势
    @Override
    public void onResume() {
        super.onResume();
        mlam.dispatchResume();
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qingshaonian_rank);
		 
		
		
		 show_top_tabrow = (TableRow) findViewById(R.id.show_top_tabrow);
		 // Returns true for every event, so the row consumes all touches. A move more than 20 px
		 // below the press point reveals the filters: pressing at y=100 and moving to y=125 gives
		 // 25 > 20 and shows them. Moving upward gives a negative difference and does nothing.
		 show_top_tabrow.setOnTouchListener(new 	View.OnTouchListener() {
	                // 覆写onTouch方法
		
	                @Override
	                public boolean onTouch(View v, MotionEvent event) {
	             	    
	                    switch (event.getAction()) {
	                    case MotionEvent.ACTION_DOWN://点击屏幕
	                        // 获取手指点下时的坐标
	                        startX = (int) event.getX();
	                        startY = (int) event.getY();
	                        Log.e("tag", "action_down");
	                        break;
	                    case MotionEvent.ACTION_UP://放开屏幕
	                        Log.e("tag", "action_up");
	                        break;
	                    case MotionEvent.ACTION_MOVE://滑动屏幕
	                        Log.e("tag", "action_move");
	                        int moveX = (int) event.getX();
	                        int moveY = (int) event.getY();
                    		Log.e("tag", "action_move");
                    		if ((moveY-startY)>20) {
                    			Log.e("fdafdasfd`", "dfdsfdsfdsfdfs");
		                     	findViewById(R.id.show_top).setVisibility(View.GONE);
		                     	findViewById(R.id.spinner_group).setVisibility(View.VISIBLE);
		                     	findViewById(R.id.tableRow2).setVisibility(View.VISIBLE);
                    			
                    		}
	                    	break;
	                    }
	                    return true;
	                }
	            });
		
		// When this activity is hosted inside a parent activity, the manager is tied to that
		// parent; with no parent it is rebuilt around this activity itself.
		mlam = new LocalActivityManager(getParent(), true);
			if (getParent() == null) {
			mlam = new LocalActivityManager(this, true);
		}
		// Must follow construction so the hosted activities receive the saved state.
		mlam.dispatchCreate(savedInstanceState);
       
		AddMenuButton.add(this);
		// year is passed to every rank request, and a non-null title extra takes precedence over
		// the server title everywhere it is used.
		year=getIntent().getStringExtra("year");
		show=getIntent().getBooleanExtra("show", false);
		title=getIntent().getStringExtra("title");
		// 动画对象创建后未被使用
	  	TranslateAnimation animation = new TranslateAnimation(
	  			Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
	  			Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
	  	animation.setDuration(500);
	  	TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 10,400);
		translateAnimation.setDuration(500);
	  	
	  	
		if(title!=null)
			((TextView) findViewById(R.id.title)).setText(title);
		
		// With show set, the second filter row starts hidden until a swipe or a tap on show_top
		// reveals it.
		if (show) {
			findViewById(R.id.tableRow2).setVisibility(View.GONE);
		}else {
			findViewById(R.id.tableRow2).setVisibility(View.VISIBLE);
		}
		findViewById(R.id.button2).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				search(arg0);
			}
		});
		// Tapping the collapsed bar does the same as a downward swipe: the bar hides and both
		// filter rows come back.
		findViewById(R.id.show_top).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				findViewById(R.id.show_top).setVisibility(View.GONE);
             	findViewById(R.id.spinner_group).setVisibility(View.VISIBLE);
             	findViewById(R.id.tableRow2).setVisibility(View.VISIBLE);
			}
		});
		findViewById(R.id.close_a).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The ad close button hides the layout only when the first ad allows closing. It
				// reads ad_list, which is set only after the ad request succeeds; until then, or
				// when it is empty, the tap does nothing.
				if (ad_list != null && !ad_list.isEmpty() && ad_list.get(0).ad_is_close) {
					findViewById(R.id.ralativelayout_a).setVisibility(View.GONE);
				}
			}
		});
		// Opens the first ad's target. Action "WAP_uid" goes through focus_link_text, which also
		// gets ad_action_text; any other action goes through focus_link.
		findViewById(R.id.qingshao_rank_ad_a).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if (ad_list.get(0).ad_action.equalsIgnoreCase("WAP_uid")) {
					FocusLink.focus_link_text(CopyOfRankActivityOLD.this,
							ad_list.get(0).ad_action,
							ad_list.get(0).ad_action_id,"",ad_list.get(0).ad_action_text);
				}else {
					FocusLink.focus_link(CopyOfRankActivityOLD.this,
							ad_list.get(0).ad_action,
							ad_list.get(0).ad_action_id,"");
				}
			}
		});
		// Same handling as ad view a, since whichever view is visible shows the same first ad.
		findViewById(R.id.qingshao_rank_ad_b).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if (ad_list.get(0).ad_action.equalsIgnoreCase("WAP_uid")) {
					FocusLink.focus_link_text(CopyOfRankActivityOLD.this,
							ad_list.get(0).ad_action,
							ad_list.get(0).ad_action_id,"",ad_list.get(0).ad_action_text);
				}else {
					FocusLink.focus_link(CopyOfRankActivityOLD.this,
							ad_list.get(0).ad_action,
							ad_list.get(0).ad_action_id,"");
				}
			}
		});
		findViewById(R.id.share).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				share(arg0);
			}
		});
		findViewById(R.id.share).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						share(arg0);
					}
				});
		// The ranking loads only when a connection exists. Offline, rank stays null, so search and
		// every share show the loading toast instead. The progress dialog shown here is dismissed
		// by the load thread's handler.
		if (NetCheckReceiver.isConn(this)) {
			mDialog.show(this);
			new RankLoadThread().start();
		}
		
		// Fetches the server-side page title. init() and the share methods fall back to it only
		// when no title extra was given, so it reaches the title view only if it arrives before a
		// load finishes.
		new DefaultThread().setDefaultThreadListener(new DefaultThreadListener() {
			
			@Override
			public Object net() {
					return NetWorkGetter.qingshaonian_title();
			}
			
			@Override
			public void suc(Object obj) {
				qingshaonian=(Qingshao_title) obj;
				
			}
		}).client(this);
		// Fetches the ad list for this page; the result fills ad_list, which both ad click
		// listeners and the close button read.
		new DefaultThread().setDefaultThreadListener(new DefaultThreadListener() {
			
			@Override
			public Object net() {
					return NetWorkGetter.ad("jifenbang");
			}
			@Override
			public void suc(Object obj) {
				// Only the first ad is used, and an empty list shows none. Type
				// "A" shows ad view a; any other type shows view b and hides the whole a layout.
				ad_list=(List<Ad>) obj;
				if(ad_list!=null && !ad_list.isEmpty()){
					if(ad_list.get(0).ad_jifenbang_type.equalsIgnoreCase("A")){
						findViewById(R.id.qingshao_rank_ad_a).setVisibility(View.VISIBLE);
						findViewById(R.id.qingshao_rank_ad_b).setVisibility(View.GONE);
				    	xutilsBitmap.downImgAndMatchWidth((ImageView)findViewById(R.id.qingshao_rank_ad_a),
				    	ad_list.get(0).ad_file,0);
				    }else{
				    	ImageView v=(ImageView)findViewById(R.id.qingshao_rank_ad_b);
				    	findViewById(R.id.qingshao_rank_ad_b).setVisibility(View.VISIBLE);
				    	findViewById(R.id.ralativelayout_a).setVisibility(View.GONE);
				    	xutilsBitmap.downImgAndMatchWidth((ImageView)findViewById(R.id.qingshao_rank_ad_b),
				    	ad_list.get(0).ad_file,0);
				    }
				}
			
		}
				
			
			
			
		}).client(this);
		// Records an analytics event for opening the page and stores the visit time under the rank
		// key.
		MobclickAgent.onEvent(this, "young_rank");
		MenuTool.setTime(this, MenuTool.Key.last_time_rank);
	}

	/**
	 * Runs on the main thread from the load handler after each successful load, so rank is
	 * non-null here. The first call needs non-empty rank_type_list and rank_group_list, because it
	 * reads entry 0 of each. The share logo is loaded again on every call, and its drawable later
	 * becomes the share thumbnail.
	 */
	public void init(){
        iv_top_pic = (ImageView) findViewById(R.id.iv_top_pic);
        xutilsBitmap.downImg(iv_top_pic, rank.share_logo, 0);
		
		if(title!=null)
			((TextView) findViewById(R.id.title)).setText(title);
		else if(qingshaonian!=null)
			((TextView) findViewById(R.id.title)).setText(qingshaonian.title);
		
		// A null adapter marks the first load: that path builds the header, listeners and selector
		// buttons once; the else branch only refreshes the list.
		if (adapter==null) {
			//获得LayoutInflater对象  
			headerView= LayoutInflater.from(this).inflate(R.layout.qingshaonian_rank_line_header, null);
			// The change column in the header is hidden or shown to match the rows, which
			// RankAdapter builds with the same show flag.
			if (show) {
				headerView.findViewById(R.id.tableRow1_bianhua).setVisibility(View.GONE);
			}else {
				headerView.findViewById(R.id.tableRow1_bianhua).setVisibility(View.VISIBLE);
			}

			ListView listView1=(ListView)findViewById(R.id.listView1);
			// 添加列表头
			((TableRow) findViewById(R.id.header)).addView(headerView);
			adapter=new RankAdapter(this, rank.rank_list,show);
			listView1.setAdapter(adapter);
			listView1.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					// Rows whose uid is "0" ignore taps; the others open the user center with that
					// row's uid and name.
					if (!rank.rank_list.get(arg2).uid.equals("0")) {
						Intent it=new Intent();
						it.setClass(CopyOfRankActivityOLD.this, UserCenterActivity.class);
						it.putExtra("uid", rank.rank_list.get(arg2).uid+"");
						it.putExtra("name",rank.rank_list.get(arg2).realname);
						it.putExtra("isStar",true);
						it.putExtra("change",true);
						startActivity(it);	
					}
					
				}
			});
			// Collapses the filters after the user scrolls down. The last visible position is
			// saved when a touch scroll starts and checked again once the list goes idle. Starting
			// at 10 and stopping at 15 hides the filter rows and shows the show_top bar; ending at
			// or above 10 leaves them as they are.
			listView1.setOnScrollListener(new OnScrollListener() {
				
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
					switch (scrollState) {
					case OnScrollListener.SCROLL_STATE_IDLE:
						int scrolled = view.getLastVisiblePosition();
						if (scrolled != lvIndext) {
							if(scrolled > lvIndext ){
								//向下滚动后隐藏控件
									findViewById(R.id.spinner_group).setVisibility(View.GONE);
					             	findViewById(R.id.tableRow2).setVisibility(View.GONE);
					             	findViewById(R.id.show_top).setVisibility(View.VISIBLE);
				            }
						}
						break;
					case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
						lvIndext= view.getLastVisiblePosition();
						Log.e("lvIndext滚动前", lvIndext+"");
						break;
					default:
						break;
					}
		
				}
				
				
				@Override
				public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {

	
				}
			});
			
			// The initial selection is the first type and first group, matching the styling and
			// labels given to the buttons below.
			rank_type=rank.rank_type_list.get(0).key_value;
			user_group=rank.rank_group_list.get(0).key_value;
			dialog_menu=new String[rank.rank_group_list.size()];
			for (int i = 0; i < rank.rank_group_list.size(); i++) {
				dialog_menu[i]=rank.rank_group_list.get(i).key_name;
			}
			TableRow spinner_group=(TableRow) findViewById(R.id.spinner_group);
			// One equally weighted button per rank type. Its tag holds the type index, which later
			// picks both the type entry and the child view to restyle. Each label starts as the
			// type name plus the first group name.
			for (int i = 0; i < rank.rank_type_list.size(); i++) {
				Button btn=new Button(this);
				TableRow.LayoutParams tableparams=new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT,1.0f);
				tableparams.setMargins(30,0,30,0);
				btn.setLayoutParams(tableparams);
				// Only the button whose type matches rank_type gets the selected background and
				// black text; the rest are gray.
				if (rank.rank_type_list.get(i).key_value.equalsIgnoreCase(rank_type)) {
					btn.setBackgroundResource(R.drawable.qingshaonian_rank_spinner);
					btn.setTextColor(getResources().getColor(R.color.black));
				}else{
					btn.setBackgroundResource(R.drawable.qingshaonian_rank_spinners);
					btn.setTextColor(getResources().getColor(R.color.gray));
				}
				btn.setText(rank.rank_type_list.get(i).key_name+" "+rank.rank_group_list.get(0).key_name);
				btn.setTag(i);
				btn.setOnClickListener(new OnClickListener() {
				
				
				@Override
				public void onClick(final View v) {
					// The tapped button's type name becomes the title of a dialog that lists every
					// group.
					String title=rank.rank_type_list.get(Integer.parseInt(v.getTag().toString())).key_name;
					new AlertDialog.Builder(v.getContext())
				    .setTitle(title)
				    .setItems(dialog_menu, new DialogInterface.OnClickListener() {
				        public void onClick(DialogInterface arg0, int arg1) {
				        	// Offline picks are ignored. A reload starts only when the type or the
				        	// group differs from the current pair, so picking the already active
				        	// combination sends no request.
				        	if (NetCheckReceiver.isConn(CopyOfRankActivityOLD.this)) {
					        	String temp_type=rank.rank_type_list.get(Integer.parseInt(v.getTag().toString())).key_value;
					        	String temp_group=rank.rank_group_list.get(arg1).key_value;
					        	if(!rank_type.equalsIgnoreCase(temp_type) || !user_group.equalsIgnoreCase(temp_group)){
					        		rank_type=temp_type;
					        		user_group=temp_group;
					        		((Button)v).setText(rank.rank_type_list.get(Integer.parseInt(v.getTag().toString())).key_name+" "+rank.rank_group_list.get(arg1).key_name);
									mDialog.show(CopyOfRankActivityOLD.this);
									new RankLoadThread().start();
									// Child i of spinner_group is paired with type i, matching the
									// order the buttons were added, so only the tapped button
									// shows as selected.
									TableRow spinner_group=(TableRow) findViewById(R.id.spinner_group);
									for (int i = 0; i < rank.rank_type_list.size(); i++) {
										if (i==Integer.parseInt(v.getTag().toString())) {
											/**
											 * 选中spinner改变背景
											 */
											spinner_group.getChildAt(i).setBackgroundResource(R.drawable.qingshaonian_rank_spinner);
											((Button)spinner_group.
												getChildAt((i))).setTextColor(getResources().getColor(R.color.black));
										}else {
											spinner_group.getChildAt(i).setBackgroundResource(R.drawable.qingshaonian_rank_spinners);
											((Button)spinner_group.
													getChildAt((i))).setTextColor(getResources().getColor(R.color.gray));
										}
									}
					        	}
				        	}
				        }
				    })
				    .setNegativeButton("取消", null)
				    .show();
				}
			});
				spinner_group.addView(btn);
			}
			EditText text=(EditText)findViewById(R.id.search_et);
		}else {
			// Later loads reuse the existing rank_list object with a new adapter, clear the search
			// box and hide the keyboard so the full refreshed list shows.
			ListView listView1=(ListView)findViewById(R.id.listView1);
			adapter=new RankAdapter(this, rank.rank_list,show);
			listView1.setAdapter(adapter);
			((EditText)findViewById(R.id.search_et)).setText("");
			// The keyboard is hidden through the focused view's window token, so this step is
			// skipped when nothing has focus.
			if (getCurrentFocus()!=null) {
				((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
						getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS); 
			}
		}
	}
	/**
	 * An empty search box restores the full list in the existing adapter. Any other key is
	 * URL-encoded by tool.urlCode and handed to RankSearchResultActivity, which runs the search.
	 */
	public void search(View v){
		if (rank==null) {
			mToast.loading(this);
		}else {
			EditText et=(EditText) findViewById(R.id.search_et);
			String key=et.getText().toString();
			if (tool.isStrEmpty(key)) {
				adapter.setList(rank.rank_list);
			}else {
				Intent it=new Intent(this, RankSearchResultActivity.class);
				it.putExtra("key", tool.urlCode(key));
				startActivity(it);
			}
		}
	}
	
	/**
	 * 分享框
	 */
	public void share(View v){
		
		shareDialog = new Dialog(this, R.style.dialog);
		shareDialog.setContentView(LayoutInflater.from(this).inflate(
				R.layout.cover_fragment_dialog, null));
		shareDialog.getWindow().setLayout(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		shareDialog.show();
	}
	//分享到微信朋友圈
	private IWXAPI api;
	/**
	 * Sends the page to the WeChat timeline. The message carries share_url and the title extra or,
	 * failing that, the server title, and it requires a non-empty share_logo.
	 */
	public void weixin(View view){
		if (rank==null) {
			mToast.loading(this);
		}else if(tool.isStrEmpty(rank.share_logo)){
				mToast.loading(this);
		}else {
						api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
					
					// 初始化一个网页对象，填写url	
					WXWebpageObject webpage = new WXWebpageObject();
					webpage.webpageUrl = rank.share_url;
					
					// 用初始化WXWebpageObject的实例来初始化WXMediaMessage对象
					WXMediaMessage msg = new WXMediaMessage(webpage);
					if(title!=null)
						msg.title = title;
					else if(qingshaonian!=null)
						msg.title=qingshaonian.title;
					// 设置msg的缩略图
					// 获取分享的图片信息，然后转成byte[]
					if(!tool.isStrEmpty(rank.share_logo) && iv_top_pic.getDrawable() instanceof BitmapDrawable){
						Log.e("picUrl", rank.share_logo);
						
						// The thumbnail is taken from the image already shown in iv_top_pic and
						// scaled to 80 by 80; until that image has loaded, the launcher icon is
						// used. The false flag keeps the source bitmap, while the launcher icon
						// fallback passes true.
						Bitmap thumb = Bitmap.createScaledBitmap(((BitmapDrawable)iv_top_pic.getDrawable()).getBitmap(), width, height,
								true);

						msg.thumbData = argument.bmpToByteArray(thumb, false);
					}else{
						Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_app);
						msg.thumbData = argument.bmpToByteArray(thumb, true);
					}
				// 构造一个req
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = argument.buildTransaction("webpage");// 用于唯一表示一个请求
				req.message = msg;
	
				// 表示发送到朋友圈
				req.scene = SendMessageToWX.Req.WXSceneTimeline;
				api.sendReq(req);
				shareDialog.dismiss();
		}
	}
	//分享微信好友
	public void weixin_friend(View v){
		if (rank==null) {
			mToast.loading(this);
		}else if(!tool.isStrEmpty(rank.share_logo) && rank.share_logo==null){
				mToast.loading(this);
		}else {
						api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
					
					// 初始化一个网页对象，填写url	
					WXWebpageObject webpage = new WXWebpageObject();
					webpage.webpageUrl = rank.share_url;
					
					// 用初始化WXWebpageObject的实例来初始化WXMediaMessage对象
					WXMediaMessage msg = new WXMediaMessage(webpage);
					if(title!=null)
						msg.title = title;
					else if(qingshaonian!=null)
						msg.title=qingshaonian.title;
					// 设置msg的缩略图
					// 获取分享的图片信息，然后转成byte[]
					if(!tool.isStrEmpty(rank.share_logo) && iv_top_pic.getDrawable() instanceof BitmapDrawable){
						Bitmap thumb = Bitmap.createScaledBitmap(((BitmapDrawable)iv_top_pic.getDrawable()).getBitmap(), width, height,
								true);

						msg.thumbData = argument.bmpToByteArray(thumb, false);
					}else{
						Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_app);
						msg.thumbData = argument.bmpToByteArray(thumb, true);
					}
				// 构造一个req
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = argument.buildTransaction("webpage");// 用于唯一表示一个请求
				req.message = msg;
	
				// 表示发送给朋友
				req.scene = SendMessageToWX.Req.WXSceneSession;
				api.sendReq(req);
				shareDialog.dismiss();
		}
	}
	/**
	 * Rebuilt with the app id on every Yixin share call.
	 */
	IYXAPI yxapi;
	/**
	 * 
	 * @Title: yixin
	 * @Description:  分享给易信朋友圈 
	 */
	public void yixin(View v){
		if (rank==null) {
			mToast.loading(this);
			return;
		}
		yxapi=YXAPIFactory.createYXAPI(this, "YOUR_YX_APP_ID");
		YXWebPageMessageData webpage_yx=new YXWebPageMessageData();
		// 初始化一个网页对象，填写url	
		webpage_yx.webPageUrl = rank.share_url;
		YXMessage msg = new YXMessage(webpage_yx);
		// 用网页对象初始化YXMessage对象
		if(title!=null)
			msg.title = title;
		else if(qingshaonian!=null)
			msg.title=qingshaonian.title;
		msg.description = "";
		if(!tool.isStrEmpty(rank.share_logo) && iv_top_pic.getDrawable() instanceof BitmapDrawable){
			Bitmap thumb = Bitmap.createScaledBitmap(((BitmapDrawable)iv_top_pic.getDrawable()).getBitmap(), width, height,
					true);
			
			msg.thumbData = argument.bmpToByteArray(thumb, false);
		}else{
			Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_app);
			msg.thumbData = argument.bmpToByteArray(thumb, true);
		}
		// 构造一个req
		SendMessageToYX.Req req = new SendMessageToYX.Req();
		req.transaction = YXargument.buildTransaction("webpage");// 用于唯一表示一个请求
		req.message = msg;
		// 表示发送到朋友圈
		req.scene = SendMessageToYX.Req.YXSceneTimeline;
		yxapi.sendRequest(req);
		shareDialog.dismiss();
	}
	/**
	 * 
	 * @Title: yixin_friend
	 * @Description: 分享给易信好友
	 */
	public void yixin_friend(View v){
		if (rank==null) {
			mToast.loading(this);
			return;
		}
		yxapi=YXAPIFactory.createYXAPI(this, "YOUR_YX_APP_ID");
		YXWebPageMessageData webpage_yx=new YXWebPageMessageData();
		// 初始化一个网页对象，填写url	
		webpage_yx.webPageUrl = rank.share_url;
		YXMessage msg = new YXMessage(webpage_yx);
		// 用网页对象初始化YXMessage对象
		if(title!=null)
			msg.title = title;
		else if(qingshaonian!=null)
			msg.title=qingshaonian.title;
		msg.description = "";
		if(!tool.isStrEmpty(rank.share_logo) && iv_top_pic.getDrawable() instanceof BitmapDrawable){
			Bitmap thumb = Bitmap.createScaledBitmap(((BitmapDrawable)iv_top_pic.getDrawable()).getBitmap(), width, height,
					true);
			
			msg.thumbData = argument.bmpToByteArray(thumb, false);
		}else{
			Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_app);
			msg.thumbData = argument.bmpToByteArray(thumb, true);
		}
		// 构造一个req
		SendMessageToYX.Req req = new SendMessageToYX.Req();
		req.transaction = YXargument.buildTransaction("webpage");// 用于唯一表示一个请求
		req.message = msg;
		// 表示发送给朋友
		req.scene = SendMessageToYX.Req.YXSceneSession;
		yxapi.sendRequest(req);
		shareDialog.dismiss();
	}
	/**
	 * Callback passed to both shareToQQ and shareToQzone. onCancel skips its toast only when
	 * shareType is 5, and shareType is only ever 1 here.
	 */
	IUiListener qqShareListener = new IUiListener() {
		@Override
		public void onCancel() {
			if (shareType != 5) {
				Toast.makeText(CopyOfRankActivityOLD.this, "onCancel: ",
						Toast.LENGTH_LONG);
			}
		}
		@Override
		public void onComplete(Object response) {
			Toast.makeText(CopyOfRankActivityOLD.this, "onComplete: " + response.toString(),
					Toast.LENGTH_LONG);
		}
		@Override
		public void onError(UiError e) {
			Toast.makeText(CopyOfRankActivityOLD.this,
					"onError: " + e.errorMessage, Toast.LENGTH_LONG);
		}
	};
	/**
	 * Fixed request types: shareType is read only by onCancel, and QZoneshareType is the req_type
	 * for Qzone shares.
	 */
	private int shareType = 1;
	private int QZoneshareType = 1;
	/**
	 * 
	 * @Title: share_qq
	 * @Description: 分享给qq好友
	 */
	public void share_qq(View v){
		if (rank==null) {
			mToast.loading(this);
			return;
		}
		//分享到QQ
		final Bundle params = new Bundle();
		params.putInt("req_type", 1);
		if(title!=null){
			params.putString("title", title);
		}else if(qingshaonian!=null)
			params.putString("title", qingshaonian.title);
		params.putString("targetUrl", rank.share_url);
		params.putString("summary", "");
		params.putString("imageUrl", rank.share_logo);
		params.putString("appName", "示例应用");
		WelcomeActivity.mTencent.shareToQQ(this, params, qqShareListener);
		shareDialog.dismiss();
	}
	/**
	 * 
	 * @Title: qq_zone
	 * @Description: QQ空间分享
	 */
	public void qq_zone(View v){
		if (rank==null) {
			mToast.loading(this);
			return;
		}
		final Bundle params = new Bundle();
	    // QZoneshareType is 1, so the type-6 branch that leaves out targetUrl is never taken and
	    // the URL is always sent.
	    params.putInt("req_type", QZoneshareType);
	    if(title!=null){
			params.putString("title", title);
		}else if(qingshaonian!=null)
			params.putString("title", qingshaonian.title);
	    params.putString("summary", "");
	    if(QZoneshareType!=6){
	    	params.putString("targetUrl", rank.share_url);
	    }
	    // Qzone takes a list of image URLs; only the share logo is added.
	    ArrayList<String> imageUrls = new ArrayList<String>();
	    imageUrls.add(rank.share_logo);
	    params.putStringArrayList("imageUrl", imageUrls);
	    WelcomeActivity.mTencent.shareToQzone(this, params, qqShareListener);
		shareDialog.dismiss();
	}
	/**
	 * Sends an ACTION_SEND straight to the Weibo client's edit activity. The text is the title
	 * joined to share_url, and the image comes from a cached file resolved by
	 * getPathFormUriHasCache. A missing package raises NameNotFoundException and a missing
	 * activity raises ActivityNotFoundException; each shows its own toast.
	 */
	public void weibo_old(View v){
		if (rank==null) {
			mToast.loading(this);
		}else {
			String userName = "";
			
			if (User.showNameInShare && User.user != null) {
				userName += User.user.username;
			}
		    Intent intent = new Intent(Intent.ACTION_SEND);
			 	    intent.setType("image/*");
			 	    if(title!=null){
			 	    	intent.putExtra(Intent.EXTRA_TEXT, title+rank.share_url);
			 	    }else if(qingshaonian!=null)
			 	    	intent.putExtra(Intent.EXTRA_TEXT, qingshaonian.title+rank.share_url);
			 	   intent.putExtra(Intent.EXTRA_STREAM, 
			 	 		Uri.parse(xutilsBitmap.getPathFormUriHasCache(this,rank.share_logo)));
		    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    try {
		    	Context otherContext = createPackageContext("com.sina.weibo",Context.CONTEXT_IGNORE_SECURITY );
		        intent.setClassName(otherContext,"com.sina.weibo.EditActivity"); // 分享到微博
		        startActivity(intent);
		    } catch (ActivityNotFoundException e) {
		        Toast.makeText(getApplicationContext(), "您的手机没有安装新浪微博客户端", Toast.LENGTH_LONG).show();
		    } catch (NameNotFoundException e) {
		    	Toast.makeText(getApplicationContext(), 
		                getResources().getString(R.string.activity_not_found), 
		                Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * 
	 * @Title: weibo
	 * @Description: 分享到微博
	 * @param v
	 */
	public void weibo(View v){
		
		Intent weiboIntent  =  new  Intent(Intent.ACTION_SEND);
		weiboIntent.setType("image/*"); 
		PackageManager pm  = getPackageManager();
		List<ResolveInfo> matches = pm.queryIntentActivities(weiboIntent, PackageManager.MATCH_DEFAULT_ONLY);						
		String packageName  =  "com.sina.weibo" ;
		ResolveInfo info =  null ;
		for (ResolveInfo each : matches) {
		String pkgName  = each.activityInfo.applicationInfo.packageName; 
	    if (packageName.equals(pkgName)) {
	     info = each; break ; 
	    }
		}
		if (info == null ){
			new AlertDialog.Builder(this) 
		    .setTitle("提示")  
		    .setMessage("您还没有安装新浪微博，是否前往浏览器下载？")
		    .setPositiveButton("确定",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// 打开新浪微博下载页
					Uri uri = Uri.parse("http://app.sina.cn/appdetail.php?appID=84560");
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
					dialog.dismiss();
					
				}
			})
		    .setNegativeButton("取消",new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			})
		    .show();
			return;
		}else{
			
			// Targeting the found activity explicitly skips the chooser. rank is checked only
			// after the lookup, so the install prompt appears even before the ranking has loaded.
			weiboIntent.setClassName(packageName, info.activityInfo.name);
			if(rank==null){
				mToast.loading(this);
				return;
			}
			if(title!=null){
			 	    	weiboIntent.putExtra(Intent.EXTRA_TEXT, title+rank.share_url);
			 	    }else if(qingshaonian!=null)
			 	    	weiboIntent.putExtra(Intent.EXTRA_TEXT, qingshaonian.title+rank.share_url);
			 	   weiboIntent.putExtra(Intent.EXTRA_STREAM, 
			 	 		Uri.parse(xutilsBitmap.getPathFormUriHasCache(this,rank.share_logo)));
		
		}  
		// This runs only when the target app was found, since the download prompt branch
		// returns early.
		startActivity(weiboIntent);
		shareDialog.dismiss();
	}
	
	
	/**
	 * Loads one ranking page off the main thread with the current rank_type, user_group and year.
	 * Outcomes reach the handler as message 0 with the Rank, 1 for a null result, or 2 with the
	 * NetWorkError text.
	 */
	class RankLoadThread extends Thread{
		@Override
		public void run() {
			super.run();
			try {
				Rank temp=NetWorkGetter.qingshaonian_rank(rank_type,user_group,year);
				if (temp!=null) {
					mHandler.sendMessage(mHandler.obtainMessage(0, temp));
				}else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}
		}
		/**
		 * The handler is created when the thread object is constructed, which happens on the main
		 * thread in onCreate and in the dialog click, so handleMessage runs there and may touch
		 * views.
		 */
		Handler mHandler=new Handler(){
			public void handleMessage(Message msg) {
				// The progress dialog is closed before the switch, so it goes away on success, on
				// an empty result and on a network error alike.
				mDialog.dismiss(CopyOfRankActivityOLD.this);
				switch (msg.what) {
				case 0:
					Rank temp=(Rank) msg.obj;
					// The first response is kept whole. Later ones contribute only rank_list, so
					// the type and group lists, share_url and share_logo stay as the first load
					// returned them.
					if (rank==null) {
						rank=temp;
					}else {
						// Clearing and refilling the same list keeps the existing list object, the
						// one the item click listener reads. This happens on the main thread just
						// before init() puts a new adapter on the list.
						rank.rank_list.clear();
						rank.rank_list.addAll(temp.rank_list);
					}
					init();
					break;
				// An empty result shows the generic error toast; a NetWorkError shows its own
				// message instead.
				case 1:
					mToast.error(CopyOfRankActivityOLD.this);
					break;
				case 2:
					mToast.show(CopyOfRankActivityOLD.this, msg.obj.toString());
					break;
				}
			};
		};
	}
	/**
	 * 
	 * @Title: dismiss
	 * @Description: 取消分享返回
	 */
	public void dismiss(View v){
		if (shareDialog!=null && shareDialog.isShowing()) {
			shareDialog.dismiss();
			shareDialog=null;
		}
	}

}
