/*
 * Shows a ranking list loaded from the network, with type and group filters that reload it, a
 * search box, a top ad and sharing of the ranking page to several social clients.
 * onActivityCreated wires the views and starts three background requests: the ranking through
 * RankLoadThread, and the page title and the ad through DefaultThread. RankLoadThread's handler
 * keeps the result in rank and calls init, which builds the header, list and filter buttons on the
 * first load and only rebinds the list on later loads. The fields rank, title and qingshaonian are
 * shared by init, search and the share methods, which take the share URL, logo and title from
 * them. The share methods expect share() to have created shareDialog, which all of them but weibo
 * close after sending.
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
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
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

import com.lornenex.Super.DefaultThread;
import com.lornenex.Super.DefaultThread.DefaultThreadListener;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.R;
import com.mivilia.WelcomeActivity;
import com.mivilia.usercenter.UsercenterAddActivity;
import com.mivilia.homepage_menu.ActivityFragment;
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
import im.yixin.sdk.util.BitmapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Every view is looked up through getMyActivity().findViewById, so the layout ids used here must
 * be present in the host activity's window once the view from onCreateView is attached.
 */
public class RankFragment extends ActivityFragment {
	RankAdapter adapter;
	List<Ad> ad_list; 
	Spinner type,group;
	/**
	 * Key values sent with each ranking request. Both are empty for the very first request, then
	 * init sets them to the first type and group of the response, and the group dialog changes
	 * them.
	 */
	String rank_type="",user_group="";
	View headerView;
	/**
	 * Stays null until the first successful load; search, weixin, weixin_friend and weibo test it
	 * and show the loading toast while it is null.
	 */
	Rank rank;
	/**
	 * Read from the intent extra "show". When true it hides tableRow2 and the header's
	 * tableRow1_bianhua column, and it is also passed to every RankAdapter.
	 */
	boolean show;
	/**
	 * Server title from the title request. It can still be null when init runs, because that
	 * request and the ranking request race.
	 */
	Qingshao_title qingshaonian;
	Jifenbang jifenbang;
	/**
	 * Intent extra "year", passed unchanged to every ranking request.
	 */
	String year;
	LocalActivityManager mlam;
	TableRow show_top_tabrow;
	private GestureDetector gestureDetector;
	/**
	 * Touch-down coordinates on show_top_tabrow, compared against later move events to detect a
	 * downward swipe.
	 */
	private int startX;
	private int startY;
	/**
	 * Last visible list position when a touch scroll starts, compared with the position once
	 * scrolling stops.
	 */
	int lvIndext;
	/**
	 * Thumbnail size in pixels for WeChat and Yixin shares; every thumbnail is scaled to 80 by 80,
	 * whatever its aspect ratio.
	 */
	private static final int width = 80;
	private static final int height = 80;



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null parent the layout is not attached here and the root's layout params are not
		// resolved against container; the fragment machinery attaches the returned view.
		return inflater.inflate(R.layout.qingshaonian_rank, null);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// mlam is created in onActivityCreated, which the fragment lifecycle runs before onResume,
		// so it is set by the time resume is forwarded.
		this.mlam.dispatchResume();
 	}

	/**
	 * Title from the intent extra "title". When present it wins over the server title in init and
	 * in every share method.
	 */
	String title;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		show_top_tabrow = (TableRow) this.getMyActivity().findViewById(R.id.show_top_tabrow);
		show_top_tabrow.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				switch (e.getAction()) {  
		            case MotionEvent.ACTION_DOWN:  
		            	startX = (int) e.getX();
						startY = (int) e.getY();
						Log.e("tag", "action_down");
		                break;  
		            case MotionEvent.ACTION_MOVE:  
		            	Log.e("tag", "action_move");
		    			//获取结束时X,Y坐标
		    			int endX = (int) e.getX();
		    			int endY = (int) e.getY();
		    			Log.e("tag", "action_move");
		                // Only downward movement counts. For example, down at y=100 and a move to
		                // y=125 gives dY=25 and reveals the filter rows, while a move to y=115
		                // gives 15 and does nothing.
		                int dY =  endY - startY;  
		              //向下滑动
		    			if (dY > 20) {
		    				Log.e("fdafdasfd`","dfdsfdsfdsfdfs");
		    				getMyActivity().findViewById(R.id.show_top).setVisibility(View.GONE);
		    				getMyActivity().findViewById(R.id.spinner_group).setVisibility(View.VISIBLE);
		    				getMyActivity().findViewById(R.id.tableRow2).setVisibility(View.VISIBLE);
		    			}
		                break;
		            case MotionEvent.ACTION_UP:
		            	Log.e("tag", "action_up");
		            	break;
		        }
				// Returning true also on ACTION_DOWN is what keeps the move events coming to this
				// listener; a listener that does not consume the down event receives none of the
				// rest of the gesture.
				return true;
			}
		});
		
		// The host's parent activity is preferred as the manager's parent. When the host is not
		// embedded, getParent() returns null and the manager is rebuilt with the host itself.
		mlam = new LocalActivityManager(getMyActivity().getParent(), true);
		if(this.getMyActivity().getParent() == null){
			mlam = new LocalActivityManager(this.getMyActivity(), true);
		}
		// dispatchCreate has to come before the dispatchResume call in onResume.
		mlam.dispatchCreate(savedInstanceState);
		AddMenuButton.add(getMyActivity());
		year = getIntent().getStringExtra("year");
		show = getIntent().getBooleanExtra("show", false);
		title = getIntent().getStringExtra("title");
		TranslateAnimation translateAnimation = new TranslateAnimation( 
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f); 
        translateAnimation.setDuration(500);
		
		TranslateAnimation translate = new TranslateAnimation(0.0f, 0.0f, 10.0f,  
                400.0f); 
		translate.setDuration(500);
		
		if (title != null) {
			((TextView)this.getMyActivity().findViewById(R.id.title)).setText(title);
		}
		
		// The same flag hides the header's change column in init, so the filter row and that
		// column are shown or hidden together.
		if (show) {
			this.getMyActivity().findViewById(R.id.tableRow2).setVisibility(View.GONE);
		}else {
			this.getMyActivity().findViewById(R.id.tableRow2).setVisibility(View.VISIBLE);
		}
		this.getMyActivity().findViewById(R.id.button2).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				search(v);
			}
		});
		// Tapping show_top reveals the filter rows, just like the downward swipe on
		// show_top_tabrow.
		this.getMyActivity().findViewById(R.id.show_top).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getMyActivity().findViewById(R.id.show_top).setVisibility(View.GONE);
				getMyActivity().findViewById(R.id.spinner_group).setVisibility(View.VISIBLE);
				getMyActivity().findViewById(R.id.tableRow2).setVisibility(View.VISIBLE);
			}
		});
		this.getMyActivity().findViewById(R.id.close_a).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The banner can only be closed when the first ad allows it. This reads ad_list,
				// which is filled by the ad request below; the button is shown only with an A ad.
				if (ad_list.get(0).ad_is_close == true) {
					getMyActivity().findViewById(R.id.ralativelayout_a).setVisibility(View.GONE);
				}
				
			}
		});
	 
		// Both ad images open UsercenterAddActivity with the first ad's ad_action_id as "url".
		// ad_list is set only once the ad request below has succeeded.
		this.getMyActivity().findViewById(R.id.qingshao_rank_ad_a).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getMyActivity().startActivity(new Intent(getMyActivity(),UsercenterAddActivity.class).putExtra("url", ad_list.get(0).ad_action_id));
				
			}
		});
		this.getMyActivity().findViewById(R.id.qingshao_rank_ad_b).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getMyActivity().startActivity(new Intent(getMyActivity(),UsercenterAddActivity.class).putExtra("url", ad_list.get(0).ad_action_id));
				
			}
		});
		// share() builds the dialog that the per-platform share methods later close.
		this.getMyActivity().findViewById(R.id.share).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				share(v);
			}
		});
		this.getMyActivity().findViewById(R.id.share).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				share(v);
			}
		});
			
		//加载网络数据
		if(NetCheckReceiver.isConn(this.getMyActivity())){
			// RankLoadThread's handler dismisses this progress dialog for each of its outcomes:
			// data, empty response or network error.
			mDialog.show(getMyActivity());
			new RankLoadThread().start();
		}
		
		// Runs at the same time as the ranking request. Whichever of the two answers second puts
		// the server title on screen, unless an intent title is set.
		new DefaultThread().setDefaultThreadListener(new DefaultThreadListener() {
			
			@Override
			public Object net() {
				return NetWorkGetter.qingshaonian_title();
			}
			
			@Override
			public void suc(Object obj) {
				qingshaonian = (Qingshao_title) obj;
				// A ranking that loaded first left its title to this answer.
				if(title == null && rank != null){
					((TextView) getMyActivity().findViewById(R.id.title)).setText(qingshaonian.title);
				}
			}
		}).client(getMyActivity());
		
		// The A layout and its close button stay hidden until an A ad has come.
		getMyActivity().findViewById(R.id.ralativelayout_a).setVisibility(View.GONE);
		// Requests the ads for the "jifenbang" placement.
		new DefaultThread().setDefaultThreadListener(new DefaultThreadListener() {
			
			@Override
			public Object net() {
				return NetWorkGetter.ad("jifenbang");
			}
			
			@Override
			public void suc(Object obj) {
				// Only the first ad is used. Type "A" shows the A layout with its close button.
				// Any other type shows the B view and hides the whole A layout. An empty list shows
				// no ad.
				ad_list  = (List<Ad>) obj;
				if (ad_list != null && !ad_list.isEmpty()){
					if (ad_list.get(0).ad_jifenbang_type.equalsIgnoreCase("A")) {
						getMyActivity().findViewById(R.id.ralativelayout_a).setVisibility(View.VISIBLE);
						getMyActivity().findViewById(R.id.qingshao_rank_ad_a).setVisibility(View.VISIBLE);
						getMyActivity().findViewById(R.id.qingshao_rank_ad_b).setVisibility(View.GONE);
						xutilsBitmap.downImgAndMatchWidth(((ImageView)getMyActivity().findViewById(R.id.qingshao_rank_ad_a)), ad_list.get(0).ad_file, 0);
					}else {
						ImageView adb = (ImageView) getMyActivity().findViewById(R.id.qingshao_rank_ad_b);
						getMyActivity().findViewById(R.id.qingshao_rank_ad_b).setVisibility(View.VISIBLE);
						getMyActivity().findViewById(R.id.ralativelayout_a).setVisibility(View.GONE);
						xutilsBitmap.downImgAndMatchWidth(((ImageView)getMyActivity().findViewById(R.id.qingshao_rank_ad_b)), ad_list.get(0).ad_file, 0);
					}
					
				}
			}
		}).client(getMyActivity());
		// Records the "young_rank" event with the Umeng analytics agent.
		MobclickAgent.onEvent(this.getMyActivity(), "young_rank");
		//友盟事件分析

		MenuTool.setTime(this.getMyActivity(), MenuTool.Key.last_time_rank);
	}
	/**
	 * WeChat API handle, created again on each WeChat share.
	 */
	private IWXAPI api;
	/**
	 * Holds the share logo. Both WeChat share methods scale its current drawable into the
	 * thumbnail.
	 */
	ImageView iv_top_pic;
	IYXAPI yxapi;
	/**
	 * 初始化数据
	 */
	public void init(){
		//缓存bitmap
		iv_top_pic = (ImageView)this.getMyActivity().findViewById(R.id.iv_top_pic);
		// Runs on the UI thread after every successful load and needs rank to be set. The logo is
		// loaded into iv_top_pic here so that it is ready when a WeChat share is made.
		xutilsBitmap.downImg(iv_top_pic, rank.share_logo, 0);
		// An intent title wins over the server title. The same order is used by every share
		// method. A server title that has not come yet is set when it comes.
		if(title != null){
			((TextView) getMyActivity().findViewById(R.id.title)).setText(title);
		}else if(qingshaonian != null){
			((TextView) getMyActivity().findViewById(R.id.title)).setText(qingshaonian.title);
		}
		// A null adapter marks the first load: header, list listeners, dialog items and type
		// buttons are built only here, since building them again would add a second header and a
		// second set of buttons to their rows.
		if(adapter == null){
			//列表头
			headerView = LayoutInflater.from(getMyActivity()).inflate(R.layout.qingshaonian_rank_line_header, null);
			if (show) {
				headerView.findViewById(R.id.tableRow1_bianhua).setVisibility(View.GONE);
			}else {
				headerView.findViewById(R.id.tableRow1_bianhua).setVisibility(View.VISIBLE);
			}
			((TableRow)this.getMyActivity().findViewById(R.id.header)).addView(headerView);
			
			//加载List
			ListView listView = (ListView) getMyActivity().findViewById(R.id.listView1);
			// The adapter gets rank.rank_list itself, the same list object that later loads refill
			// in place.
			adapter = new RankAdapter(getMyActivity(),rank.rank_list, show); 
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new OnItemClickListener() {
				
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Entries whose uid is "0" do not open a user page. Any other entry opens
					// UserCenterActivity with its uid and real name.
					if(!rank.rank_list.get(position).uid.equals("0")){
						Intent it = new Intent();
						
						it.setClass(getMyActivity(), UserCenterActivity.class);
						it.putExtra("uid", rank.rank_list.get(position).uid+"");
						it.putExtra("name", rank.rank_list.get(position).realname);
						it.putExtra("isStar", true);
						it.putExtra("change", true);
						getMyActivity().startActivity(it);
					}
				}
			});
			listView.setOnScrollListener(new OnScrollListener() {
				
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
					 switch (scrollState) {
			            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			            	// Remembers where a finger-driven scroll began.
			            	lvIndext = view.getLastVisiblePosition();
			            	Log.e("lvIndext滚动前",""+lvIndext);
							
			            	break;
			            case OnScrollListener.SCROLL_STATE_IDLE://空闲状态
			            	int temp = view.getLastVisiblePosition();
							// Only a scroll that ends further down hides the filter rows and shows
							// show_top. For example, from last visible 9 to 14 hides them; from 9
							// back to 5 leaves them as they are, and only the show_top tap or the
							// swipe brings them back.
							if (temp != lvIndext) {
								if (temp > lvIndext){
									getMyActivity().findViewById(R.id.spinner_group).setVisibility(View.GONE);
									getMyActivity().findViewById(R.id.tableRow2).setVisibility(View.GONE);
									getMyActivity().findViewById(R.id.show_top).setVisibility(View.VISIBLE);
			                    }

							}
							break;
			            default:
			            	break;
					 }
				}
				
				@Override
				public void onScroll(AbsListView view, int firstVisibleItem,
						int visibleItemCount, int totalItemCount) {
				}
			}); 
			// Needs both lists to be non-empty. Because this runs only on the first load, later
			// loads never reset the user's chosen type and group.
			rank_type = rank.rank_type_list.get(0).key_value;
			user_group = rank.rank_group_list.get(0).key_value; 
			
			// Group names in the same order as rank_group_list, so the dialog's which index picks
			// the matching group directly.
			dialog_menu = new String[rank.rank_group_list.size()];
			for (int i = 0; i < rank.rank_group_list.size(); i++) {
			 
				dialog_menu[i]= rank.rank_group_list.get(i).key_name;
			}  
			
			TableRow tr_spinner_group = (TableRow)getMyActivity().findViewById(R.id.spinner_group);
			// One button per ranking type, each with weight 1 so they share the row. The 30
			// margins are in pixels. Each label starts as the type name followed by the first
			// group's name.
			for (int i = 0; i < rank.rank_type_list.size(); i++) {
				Button btn_rank_temp = new Button(this.getMyActivity());
				TableRow.LayoutParams lp = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1);
				lp.setMargins(30, 0, 30, 0);
				btn_rank_temp.setLayoutParams(lp);
				if (rank.rank_type_list.get(i).key_value.equalsIgnoreCase(rank_type)) {
					btn_rank_temp.setBackgroundResource(R.drawable.qingshaonian_rank_spinner);
					btn_rank_temp.setTextColor(getMyActivity().getResources().getColor(R.color.black));

				}else {
					btn_rank_temp.setBackgroundResource(R.drawable.qingshaonian_rank_spinners);
					btn_rank_temp.setTextColor(getMyActivity().getResources().getColor(R.color.gray));

				}
				btn_rank_temp.setText(rank.rank_type_list.get(i).key_name+" "+rank.rank_group_list.get(0).key_name);
				// The tag is the type's index in rank_type_list. The click handler reads it back,
				// and findViewWithTag uses it to find the buttons again.
				btn_rank_temp.setTag(i);
				btn_rank_temp.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(final View v) { 
						// The group dialog is titled with the tapped button's type name.
						String title= rank.rank_type_list.get(Integer.parseInt(v.getTag().toString())).key_name;
					    new AlertDialog.Builder(v.getContext())   
					            .setTitle(title).setItems(dialog_menu,new DialogInterface.OnClickListener() {
									
									@Override
									public void onClick(DialogInterface dialog, int which) { 
										// While offline the choice is ignored: the state, label
										// and styles stay unchanged.
										if (NetCheckReceiver.isConn(getMyActivity()) == false) {
											return;
										}
										
										String temp_type = rank.rank_type_list.get(Integer.parseInt(v.getTag().toString())).key_value;
										String temp_group = 	rank.rank_group_list.get(which).key_value;
										// Choosing the type and group already shown sends no new
										// request.
										if (rank_type.equalsIgnoreCase(temp_type) && user_group.equalsIgnoreCase(temp_group)) {
											return;
										}
										// The fields are set before the thread starts because
										// RankLoadThread.run reads rank_type and user_group when
										// it runs.
										rank_type = temp_type;
						    			user_group = temp_group;
						    			((Button)v).setText(rank.rank_type_list.get(Integer.parseInt(v.getTag().toString())).key_name+" "+rank.rank_group_list.get(which).key_name);
						    			mDialog.show(getMyActivity());
						    			new RankLoadThread().start();
						    			//改变背景颜色
						    			TableRow tab_row = (TableRow) getMyActivity().findViewById(R.id.spinner_group);
						    			// Restyles the type buttons by their tag, the index in
						    			// rank_type_list, so the layout's spinner in
						    			// spinner_group is left alone. For example, with three
						    			// types and the second tapped, button 1 gets the selected
						    			// style and buttons 0 and 2 the plain one.
						    			for (int i = 0; i < rank.rank_type_list.size(); i++) {
						    				if(i==Integer.parseInt(v.getTag().toString())){
						    					tab_row.findViewWithTag(i).setBackgroundResource(R.drawable.qingshaonian_rank_spinner);
						    					((Button)tab_row.findViewWithTag(i)).setTextColor(getMyActivity().getResources().getColor(R.color.black));
						    					
						    				}else{
						    					tab_row.findViewWithTag(i).setBackgroundResource(R.drawable.qingshaonian_rank_spinners);
						    					((Button)tab_row.findViewWithTag(i)).setTextColor(getMyActivity().getResources().getColor(R.color.gray));
						    					
						    				}
										}
									
						    					
									}
								})
					            .setNegativeButton("取消", null)
					            .show();
					}
				});
				tr_spinner_group.addView(btn_rank_temp);
			}

			EditText et = ((EditText) getMyActivity().findViewById(R.id.search_et));
			
		} else {
			//加载List
			ListView listView = (ListView) getMyActivity().findViewById(R.id.listView1);
			// Later loads build a fresh adapter over the same rank_list object, which the handler
			// has just refilled.
			adapter = new RankAdapter(getMyActivity(),rank.rank_list, show); 
			listView.setAdapter(adapter);
			
			((EditText)getMyActivity().findViewById(R.id.search_et)).setText("");

			// 隐藏键盘
			if (getMyActivity().getCurrentFocus() != null) {
				InputMethodManager imm = (InputMethodManager) getMyActivity()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getMyActivity()
						.getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		
	}
	 
	
	 
	
	public void search(View v){
		// Before the first load there is no list to search, so only the loading toast is shown.
		if(rank == null)
			mToast.loading(getMyActivity());
		else{
			//搜索框
			EditText et = ((EditText) getMyActivity().findViewById(R.id.search_et));
			
			String key = et.getText().toString();
			// An empty key puts the full loaded list back into the adapter. Any other key is
			// URL-encoded and searched in RankSearchResultActivity instead of filtering this list.
			if(tool.isStrEmpty(key)){
				adapter.setList(rank.rank_list);
			}else{
				Intent it = new Intent(getMyActivity(), RankSearchResultActivity.class);
				it.putExtra("key", tool.urlCode(key));
				getMyActivity().startActivity(it);
			}
		}
	}
	
	Dialog shareDialog;

	/**
	 * Builds a new dialog on each call and replaces the shareDialog reference. The dialog spans
	 * the full width and is as tall as its content.
	 */
	public void share(View v){
		shareDialog = new Dialog(getMyActivity(), R.style.dialog);
		shareDialog.setContentView(LayoutInflater.from(getMyActivity()).inflate(R.layout.cover_fragment_dialog, null));
		shareDialog.getWindow().setLayout( LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		shareDialog.show();
	}
	
	/**
	 * 按钮微信分享事件
	 * @param view
	 */
	public void weixin(View view) {
		// Shares to the WeChat timeline, but only after the ranking and a non-empty share_logo
		// have arrived; otherwise the loading toast is shown.
		if(rank == null)
			mToast.loading(getMyActivity());
		else if(tool.isStrEmpty(rank.share_logo)){
			mToast.loading(getMyActivity());
		}
		else{
		  api = WXAPIFactory.createWXAPI(this.getMyActivity(),"YOUR_WECHAT_APP_ID");
		  //初始化一个WXWebpageObject对象
		  WXWebpageObject webpage = new WXWebpageObject();
		  webpage.webpageUrl = rank.share_url;
		  
		  //用WXWebpageObject对象初始化一个WXMediaMessage对象
		  WXMediaMessage msg = new WXMediaMessage(webpage); 
		  
		  // The intent title is used first and the server title otherwise, the same order init
		  // uses.
		  if(title != null){
			  msg.title = title;
		  }else{
			  msg.title = qingshaonian.title;
		  }
	      
		  // The thumbnail comes from the image already shown in iv_top_pic, so the cast needs that
		  // drawable to be a BitmapDrawable.
		  if(!tool.isStrEmpty(rank.share_logo)){
				Log.e("picUrl",rank.share_logo);
				Bitmap bmp =(Bitmap) ((BitmapDrawable)iv_top_pic.getDrawable()).getBitmap();
				Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, width, height, true);
				msg.thumbData = argument.bmpToByteArray(thumbBmp, false);
		  }else{
				Bitmap thumb = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher_app); 
				msg.thumbData = argument.bmpToByteArray(thumb, true); 
		  } 
		    
		  //构造一个Req
		  SendMessageToWX.Req req = new SendMessageToWX.Req(); 
		  req.transaction = argument.buildTransaction("webpage");
		  req.message = msg;
		  // Timeline scene here; weixin_friend is the same but sends to a single chat
		  // (WXSceneSession).
		  req.scene = SendMessageToWX.Req.WXSceneTimeline;
		  //调用api接口发送数据到微信
		  api.sendReq(req);
		  // Needs shareDialog from share(); dismiss(View) may have set it to null.
		  shareDialog.dismiss();

		}
		
	}
	/**
	 * 按钮微信好友分享事件
	 * @param v
	 */
	public void weixin_friend(View v) {
		if(rank == null)
			mToast.loading(getMyActivity());
		else if(!tool.isStrEmpty(rank.share_logo) && rank.share_logo == null){
			mToast.loading(getMyActivity());
		} 
		else{
		  // Builds the same webpage message as weixin, and the thumbnail again comes from
		  // iv_top_pic.
		  api = WXAPIFactory.createWXAPI(this.getMyActivity(),"YOUR_WECHAT_APP_ID");
		  //初始化一个WXWebpageObject对象
		  WXWebpageObject webpage = new WXWebpageObject();
		  webpage.webpageUrl = rank.share_url;
		  
		  //用WXWebpageObject对象初始化一个WXMediaMessage对象
		  WXMediaMessage msg = new WXMediaMessage(webpage); 
		  
		  if(title != null){
			  msg.title = title;
		  }else{
			  msg.title = qingshaonian.title;
		  }
	      
		  if(!tool.isStrEmpty(rank.share_logo)){
			Bitmap bmp =(Bitmap) ((BitmapDrawable)iv_top_pic.getDrawable()).getBitmap();
			Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, width, height, true);
			msg.thumbData = argument.bmpToByteArray(thumbBmp, false);
		  }else{
				Bitmap thumb = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher_app); 
				msg.thumbData = argument.bmpToByteArray(thumb, true); 
		  } 
		  
		  //构造一个Req
		  SendMessageToWX.Req req = new SendMessageToWX.Req(); 
		  req.transaction = argument.buildTransaction("webpage");
		  req.message = msg;
		  // Session scene: the page goes to one WeChat chat instead of the timeline.
		  req.scene = SendMessageToWX.Req.WXSceneSession;
		  //调用api接口发送数据到微信
		  api.sendReq(req);
		  shareDialog.dismiss(); 
		}
		
	}
	/**
	 * yixin click event
	 * @param v
	 */
	public void yixin(View v){ 
		// Needs rank loaded, since there is no null check before rank.share_url is read.
		yxapi = YXAPIFactory.createYXAPI(getMyActivity(), "YOUR_YIXIN_APP_ID" );
	    YXWebPageMessageData webpage_yx = new YXWebPageMessageData();
	    webpage_yx.webPageUrl = rank.share_url;
	    
	    final YXMessage msg = new YXMessage(webpage_yx);
	    
	    if(title != null){
	    	msg.title = title;
	    }else{
	    	msg.title = qingshaonian.title;
	    }
	    msg.description = ""; 
	    Bitmap thumb = null;
	    if(!tool.isStrEmpty(rank.share_logo)){
	    	// The cached copy of share_logo is preferred. When no copy is cached, the launcher
	    	// icon is used, and either one is scaled to 80 by 80.
	    	thumb = xutilsBitmap.getBitmapFromCache(getMyActivity(), rank.share_logo);
	    	if (thumb == null) thumb = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher_app);
	    	thumb = Bitmap.createScaledBitmap(thumb, width, height, true);
	    }else{
	    	thumb = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher_app), width, height, true);  
	    } 
	    msg.thumbData = BitmapUtil.bmpToByteArray(thumb, true); 
	    
	    //构造一个req
	    SendMessageToYX.Req req = new SendMessageToYX.Req();
	    req.transaction = YXargument.buildTransaction("webpage");
	    req.message = msg;
	    // Yixin timeline scene; yixin_friend is the same with YXSceneSession.
	    req.scene = SendMessageToYX.Req.YXSceneTimeline;
	    yxapi.sendRequest(req);
	    shareDialog.dismiss(); 
	}
	 
	/**
	 * 易信好友 click event
	 * @param v
	 */
	public void yixin_friend(View v){ 
		// Same message as yixin, sent to a single Yixin chat.
		yxapi = YXAPIFactory.createYXAPI(getMyActivity(), "YOUR_YIXIN_APP_ID" );
	    YXWebPageMessageData webpage_yx = new YXWebPageMessageData();
	    webpage_yx.webPageUrl = rank.share_url;
	    
	    final YXMessage msg = new YXMessage(webpage_yx);
	    
	    if(title != null){
	    	msg.title = title;
	    }else{
	    	msg.title = qingshaonian.title;
	    }
	    msg.description = ""; 
	    Bitmap thumb = null;
	    if(!tool.isStrEmpty(rank.share_logo)){
	    	thumb = xutilsBitmap.getBitmapFromCache(getMyActivity(), rank.share_logo);
	    	if (thumb == null) thumb = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher_app);
	    	thumb = Bitmap.createScaledBitmap(thumb, width, height, true);
	    }else{
	    	thumb = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher_app), width, height, true);  
	    } 
	    msg.thumbData = BitmapUtil.bmpToByteArray(thumb, true); 
	    
	    //构造一个req
	    SendMessageToYX.Req req = new SendMessageToYX.Req();
	    req.transaction = YXargument.buildTransaction("webpage");
	    req.message = msg;
	    req.scene = SendMessageToYX.Req.YXSceneSession;
	    yxapi.sendRequest(req);
	    shareDialog.dismiss(); 
	}
	 //分享请求
		private int shareType = 1;
		private int QZoneshareType = 1;
	/**
	 * Sends the page to QQ through the shared Tencent instance held by WelcomeActivity, which must
	 * already be set. The logo is passed as one image URL string.
	 */
	public void share_qq(View v){  
		final Bundle params = new Bundle();
		params.putInt("req_type", 1);	
		if(title != null){
			params.putString("title", title);
		}else{
			params.putString("title", qingshaonian.title);
		} 
		params.putString("targetUrl", rank.share_url);
		params.putString("summary", "");
		params.putString("imageUrl",rank.share_logo);
		params.putString("appName", "示例应用");
		WelcomeActivity.mTencent.shareToQQ(getMyActivity(), params, qqShareListener);
		shareDialog.dismiss(); 
		
	}
	
	/**
	 * Every callback shows a long toast with the raw response or the error message.
	 */
	IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
        	if (shareType != 5) {
                Toast.makeText(getMyActivity(), "onCancel: ",
                        Toast.LENGTH_LONG).show();
            }
        }
        @Override
        public void onComplete(Object response) {
        	Toast.makeText(getMyActivity(), "onComplete: " + response.toString(),
                    Toast.LENGTH_LONG).show();
        }
        @Override
        public void onError(UiError e) {
        	Toast.makeText(getMyActivity(), "onError: " + e.errorMessage,
                    Toast.LENGTH_LONG).show();
        }
    };
	
	/**
	 * Qzone share. Unlike share_qq, it takes imageUrl as a list, which here has one entry, the
	 * share logo.
	 */
	public void qq_zone(View v){ 
		final Bundle params = new Bundle();
		params.putInt("req_type", QZoneshareType);
		if(title != null){
			params.putString("title", title);
		}else{
			params.putString("title", qingshaonian.title);
		} 
		params.putString("summary", "");
		if(QZoneshareType != 6){
			params.putString("targetUrl", rank.share_url);
		}
		ArrayList<String> imageUrls = new ArrayList<String>();
		imageUrls.add(rank.share_logo);
		params.putStringArrayList("imageUrl", imageUrls); 
		WelcomeActivity.mTencent.shareToQzone(getMyActivity(), params, qqShareListener);
		shareDialog.dismiss(); 
		
	}

	/*
	 * 微博点击事件
	 * @param v
	 */
	public void weibo(View v){
		// Sends the title and the URL, joined with no separator, plus the cached logo file as the
		// stream, straight to Weibo's edit screen.
		if(rank == null){
			mToast.loading(getMyActivity());
		}
		else{
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("image/*");
			if(title != null){
				intent.putExtra(Intent.EXTRA_TEXT, title+rank.share_url);
			}else{
				intent.putExtra(Intent.EXTRA_TEXT, qingshaonian.title+rank.share_url);
			}
			intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(xutilsBitmap.getPathFormUriHasCache(this.getMyActivity(),rank.share_logo)));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				// createPackageContext throws NameNotFoundException when the Weibo client is not
				// installed. ActivityNotFoundException covers an installed client without that
				// edit activity.
				Context otherContext = getMyActivity().createPackageContext("com.sina.weibo",
						Context.CONTEXT_IGNORE_SECURITY);
				intent.setClassName(otherContext, "com.sina.weibo.EditActivity");
				this.startActivity(intent);

			} catch (ActivityNotFoundException e) {
				Toast.makeText(getMyActivity().getApplicationContext(), "您的手机没有安装新浪微博客户端", Toast.LENGTH_LONG).show();
			} catch (PackageManager.NameNotFoundException e) {
				Toast.makeText(getMyActivity().getApplicationContext(), getResources().getString(R.string.activity_not_found), Toast.LENGTH_SHORT).show();
			}

		}

	}

	/**
	 * 关闭dialog
	 */
	public void  dismiss(View v){
		// The reference is cleared only when the dialog was showing; a dialog that was already
		// hidden stays referenced.
		if(shareDialog != null){
			if(shareDialog.isShowing()){
				shareDialog.dismiss();
				shareDialog = null;
			}
			
		}
	}
	/**
	 * Filled once in init from rank_group_list and used as the items of every group dialog.
	 */
	String[] dialog_menu;

	
	/**
	 * A new thread runs for each load. The Handler is made by the constructing thread, the UI
	 * thread at both start sites, so handleMessage runs there.
	 */
	class RankLoadThread extends Thread{
			Handler mHandler = new Handler(){
				public void handleMessage(Message msg) {
					// The progress dialog is closed first, whatever the outcome.
					mDialog.dismiss(getMyActivity());
					switch(msg.what){
					case 0:
						// The first load keeps the whole Rank object. Later loads keep that same
						// object and only replace the entries of rank_list. So rank_type_list,
						// rank_group_list, share_url and share_logo always stay those of the first
						// response. This runs here on the UI thread, where the adapter reads the
						// list.
						Rank temp = (Rank) msg.obj;
						if(rank == null){
							rank = temp;
						}else{
							rank.rank_list.clear();
							rank.rank_list.addAll(temp.rank_list);
						}
						init();
						break;
					// A null result gets the generic error toast; a NetWorkError shows its own
					// message instead.
					case 1:
						mToast.error(getMyActivity());
						break;
					case 2:
						mToast.show(getMyActivity(), msg.obj.toString());
						break;
					}
					
				};
			};

			@Override
			public void run() {
				super.run();
				try {
					// Reads rank_type, user_group and year at run time on this background thread,
					// so it sees the values set just before start().
					Rank temp = NetWorkGetter.qingshaonian_rank(rank_type,user_group,year);
					if(temp !=null){
						mHandler.sendMessage(mHandler.obtainMessage(0,temp));
					}else{
						mHandler.sendEmptyMessage(1);
					}
					
				} catch (NetWorkError e) { 
					mHandler.sendMessage(mHandler.obtainMessage(2,e.message));
				}
				
			
			}

			}
}
