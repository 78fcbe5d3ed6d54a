/*
 * Shows one feed's items, picked by the bobao_id intent extra, in a list with pull-to-refresh and
 * load-more, mixing network pages with a local database cache. net(page) picks for each request
 * whether to fetch the first page, newer items, older items or a cached page. suc then merges the
 * result into bobao.list, which the adapter built in init shows and which DBInsertArcThread writes
 * back to the cache on a background thread. The refresh and is_refresh flags carry a refresh from
 * onRefresh through net into suc, while last_complete and loadCount stop a second load-more until
 * the previous one completes. Row and dialog buttons vote, comment, open photos or profiles, and
 * delete items; a delete runs on its own thread and reports back through MHandler.
 */
package com.mivilia.bobao;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.NetTaskRunner;
import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.bobao.db.DBConstants;
import com.mivilia.bobao.db.MiviLiaDb;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;

import app.loading.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BoBaoListActivity extends XListViewActivity implements NetTaskRunner.TaskCallback {
	BoBaoListAdapter adapter;
	EditText comment_content;
	String bobao_id;
	BoBao bobao;
	Animation animation;
	/**
	 * Last visible list position recorded when a touch scroll starts; compared with the position
	 * when scrolling stops to tell whether the list moved toward its end.
	 */
	int lvIndext;
	/**
	 * One dialog reused both as the item action panel opened by show and as the comment input
	 * opened by comment; its contents are switched by toggling the visibility of fabu, fabu_item
	 * and comment_input.
	 */
	Dialog commentDialog;
	private MiviLiaDb db;
	String type;
	private GestureDetector gestureDetector;
	private Dialog loadingDialog; 
	private String sort_type;
	private final String TAG = "BoBaoListActivity";
	/**
	 * Set when net takes the first-page network branch and cleared in suc after that page is
	 * queued for caching, so pages read from the cache are not written back.
	 */
	private boolean isFromNet = false;
	String login_uid = "";
	private boolean is_refresh = false;//下拉刷新请求中，为真
	private boolean last_complete=false;//刷新或者加载完成，为真
	private int loadCount =0;//加载次数

	/**
	 * Writes one loaded page to the database off the main thread, keyed by user id, bobao_id and
	 * page.
	 */
	class DBInsertArcThread extends Thread{
		private BoBao temp;
		private boolean insert_refresh;
		public DBInsertArcThread(BoBao temp,boolean insert_refresh){
			this.temp = temp;
			this.insert_refresh = insert_refresh;
		}
		@Override
		public void run() {
			if(User.user == null){
				// local_page is read when run executes, not when the thread is built, so the value
				// stored is whatever the field holds at that moment; "0" is the id used when
				// nobody is logged in.
				db.insert_arc("0", temp, bobao_id, local_page, insert_refresh);
			}else{
				db.insert_arc(User.getUid()+"", temp, bobao_id, local_page, insert_refresh);
			}
		}
	}

	class deleteThread extends Thread{
		int pos;
		public deleteThread(int pos){
			this.pos = pos;
		}
		@Override
		public void run() {
			super.run();
			try {
				// A null result means the server call failed, so message 1 shows the generic
				// error; otherwise message 6 carries pos in arg1 and the main thread removes that
				// row.
				if (NetWorkGetter.bobao_arc_delete(bobao.list
						.get(pos).bobao_arc_id + "") == null) {
					mHandler.sendEmptyMessage(1);
				} else {
					mHandler.sendMessage(mHandler.obtainMessage(6, pos, 0));
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(3,
						e.message));
			}
		}
	}
	
	private void EndOfStream(){
		Log.e("EndOfStream-------", "EndOfStream");
	}

	private void dismissDialog() {
		  if (loadingDialog != null &&loadingDialog.isShowing()) {
		   loadingDialog.dismiss();
		  }
	}
	/**
	 * Creates the loading dialog once and reuses it; a second call while it is showing does
	 * nothing. Back can cancel it, an outside touch cannot.
	 */
	private void showDialog(Context mContext) {
		  if (loadingDialog != null && loadingDialog.isShowing()) {
		   return;
		  }
		  if (loadingDialog == null) {
		   loadingDialog = LoadingDialog.create(mContext, "");
		   loadingDialog.setCancelable(true);
		   loadingDialog.setCanceledOnTouchOutside(false);
		  }
		  loadingDialog.show();
	}
	
	/**
	 * The view's tag holds the item's index in bobao.list, and both the normal and the large
	 * picture URLs are passed on.
	 */
	public void big_photo(View v){
		Intent intent = new Intent(BoBaoListActivity.this,BoBaoBigPhotoActivity.class);
		intent.putExtra("pic", bobao.list.get(Integer.parseInt(v.getTag().toString())).to_bobao_arc_pic);
		Log.e("BoBaolistActivity---", bobao.list.get(Integer.parseInt(v.getTag().toString())).to_bobao_arc_pic);

		intent.putExtra("pic_big", bobao.list.get(Integer.parseInt(v.getTag().toString())).to_bobao_arc_pic_big);
		startActivity(intent);
	}
	/**
	 * Votes "cai" on the item chosen by the last show call, using the field pos rather than this
	 * view's tag.
	 */
	public void cai(View v){
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			@Override
			public Object net() {
				return NetWorkGetter.bobao_arc_dingcai(((BoBao)adapter.getItem(pos)).bobao_arc_id, "cai");
			}
			@Override
			public void suc(Object o) {
				NetWorkError e = (NetWorkError)o;
				// A non-"0" error only shows a toast; the counter and the animation stay as they
				// are.
				if(!e.error.equalsIgnoreCase("0")){
					mToast.show(BoBaoListActivity.this, e.message);
					return;
				}
				((TextView)((View)v.getParent()).findViewById(R.id.text_cai)).setText((Integer.parseInt(((TextView)((View)v.getParent()).findViewById(R.id.text_cai)).getText().toString())+1)+"");

				((View)v.getParent()).findViewById(R.id.animation_cai).setVisibility(View.VISIBLE);
				((View)v.getParent()).findViewById(R.id.animation_cai).startAnimation(animation);
				// After 1000 ms the +1 animation view is hidden again, so each successful vote
				// flashes it once.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						((View)v.getParent()).findViewById(R.id.animation_cai).setVisibility(View.GONE);
					}
				}, 1000);
			}
		}).client(BoBaoListActivity.this);
	}
	/**
	 * Anonymous users are sent to the login screen instead. Otherwise the input bar is reset to
	 * full width with zero margins, shown, and the soft keyboard is toggled.
	 */
	public void comment(View v){
		if(User.user == null){
			startActivity(new Intent(BoBaoListActivity.this, LoginActivity.class));
		}else{
			android.widget.RelativeLayout.LayoutParams lp = new android.widget.RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(0, 0, 0, 0);
			commentDialog.findViewById(R.id.comment_input).setLayoutParams(lp);
			
			commentDialog.findViewById(R.id.comment_input).setVisibility(View.VISIBLE);
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			commentDialog.getWindow().setGravity(Gravity.BOTTOM);  
			commentDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					// Back closes the comment dialog; returning false leaves the key unconsumed,
					// so default handling still runs.
					if(keyCode == KeyEvent.KEYCODE_BACK){
						commentDialog.dismiss();
					}
					return false;
				}
			});
		}
	}
	@Override
	public void complete() {
		super.complete();
		last_complete = true;
	}
	public void cover(View v){
		startActivity(new Intent(this,UserCenterActivity.class).putExtra("uid",v.getTag().toString()));
	}

	/**
	 * The tag is the row index, captured before the dialog opens. With no network connection the
	 * confirm button does nothing beyond closing the dialog.
	 */
	public void delete(View v){
		final int p = Integer.parseInt(v.getTag().toString());
		new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.prompt))
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage(getResources().getString(R.string.ok_delete))
				.setPositiveButton(
						getResources().getString(R.string.ok),
						(dialog, which) -> {
							if (NetCheckReceiver.isConn(BoBaoListActivity.this)) {
								BoBaoListActivity.this.showDialog(BoBaoListActivity.this);
								new deleteThread(p).start();
							}
				})
				.setNegativeButton(getResources().getString(R.string.cancle), null).show();
	}
	
	/**
	 * Same flow as cai, but for the ding counter and animation. A successful vote turns a counter
	 * text of "12" into "13".
	 */
	public void ding(View v){
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			
			@Override
			public Object net() {
				return NetWorkGetter.bobao_arc_dingcai(((BoBao)adapter.getItem(pos)).bobao_arc_id, "ding");
			}
			
			@Override
			public void suc(Object o) {
				NetWorkError e = (NetWorkError)o;
				// Any error code other than "0" only shows the server message.
				if(!e.error.equalsIgnoreCase("0")){
					mToast.show(BoBaoListActivity.this, e.message);
					return;
				}
				((TextView)((View)v.getParent()).findViewById(R.id.text_ding)).setText((Integer.parseInt(((TextView)((View)v.getParent()).findViewById(R.id.text_ding)).getText().toString())+1)+"");

				((View)v.getParent()).findViewById(R.id.animation_ding).setVisibility(View.VISIBLE);
				((View)v.getParent()).findViewById(R.id.animation_ding).startAnimation(animation);
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						((View)v.getParent()).findViewById(R.id.animation_ding).setVisibility(View.GONE);
					}
				}, 1000);
			}
		}).client(BoBaoListActivity.this);
	}
	public void dismiss(View v){
		commentDialog.dismiss();
	}
	
	/**
	 * Posts the comment text, URL-encoded, against the item chosen by the last show call, as the
	 * logged-in user.
	 */
	public void fabu_item(View v){
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			
			@Override
			public Object net() {
				return NetWorkGetter.bobao_zhibo_add(((BoBao)adapter.getItem(pos)).bobao_arc_id,  User.getUidString(), tool.urlCode(((EditText)commentDialog.findViewById(R.id.comment_content)).getText().toString()));
			}
			
			@Override
			public void suc(Object o) {
				NetWorkError e = (NetWorkError)o;
				// The server message is shown whether or not it reports an error, and the input is
				// cleared either way.
				mToast.show(BoBaoListActivity.this, e.message);
				commentDialog.dismiss();
				((EditText)commentDialog.findViewById(R.id.comment_content)).setText("");
			}
		}).client(BoBaoListActivity.this);
	}
	
	@Override
	public void init() {
		// Rebuilds the adapter over the current bobao.list and copies header fields into this
		// screen and into the parent BoBaoActivity.
		adapter = new BoBaoListAdapter(bobao.list, this);
		commentDialog.findViewById(R.id.fabu).setVisibility(View.GONE);
		commentDialog.findViewById(R.id.fabu_item).setVisibility(View.VISIBLE);
		xutilsBitmap.downImg((ImageView)findViewById(R.id.icon), bobao.event_logo, 0);
		((TextView)findViewById(R.id.top_name)).setText(bobao.bobao_name);
		((TextView)findViewById(R.id.top_content)).setText(bobao.bobao_intro);
		login_uid = bobao.login_uid;

		((BoBaoActivity)getParent()).bobao_arc_share = bobao.bobao_arc_share;

		// The parent's add button is shown only when the server flags uid_is_bobao.
		if(bobao.uid_is_bobao){
			((BoBaoActivity)getParent()).add.setVisibility(View.VISIBLE);
		}else{
			((BoBaoActivity)getParent()).add.setVisibility(View.GONE);
		}
		((BoBaoActivity)getParent()).bobao_status.setText(bobao.bobao_status);
		((BoBaoActivity)getParent()).bobao_name = bobao.bobao_name;
		((BoBaoActivity)getParent()).bobao_icon = bobao.event_logo;
		((BoBaoActivity)getParent()).uid_is_voice = bobao.uid_is_voice;
		((BoBaoActivity)getParent()).event_logo = bobao.event_logo;
		if(this.getParent() != null){
			if(bobao.online_is_show){
				((BoBaoActivity)this.getParent()).online_count.setText(bobao.online_count);
				((BoBaoActivity)this.getParent()).online_count_btn.setVisibility(View.VISIBLE);
			}else{
				((BoBaoActivity)this.getParent()).online_count.setText("");
				((BoBaoActivity)this.getParent()).online_count_btn.setVisibility(View.GONE);
			}
			((BoBaoActivity)this.getParent()).arc_time = bobao.request_time;
			BoBaoActivity.arc_new.setText("");
		}
		// Any touch-down collapses every row's tab and resets the dialog to its comment-item
		// state; returning false lets the list still scroll on the same touch.
		lv.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				if(e.getAction()==MotionEvent.ACTION_DOWN){
					for(int po=0; po < bobao.list.size(); po++){
						bobao.list.get(po).showTab = false;
					}
					adapter.notifyDataSetChanged();
					commentDialog.findViewById(R.id.fabu).setVisibility(View.GONE);
					commentDialog.findViewById(R.id.fabu_item).setVisibility(View.VISIBLE);
				}
				return false;
			}
		});
		
		lv.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        /**此处为当前视图最后一个item的序数*/
                        int indexT = view.getLastVisiblePosition();
                    	// Example: scrolling from last visible 5 to 9 hides the parent's top area
                    	// and flips its arrow icon; ending at 5 or at 3 changes nothing.
                    	if(indexT == lvIndext){

                    	}else{
                    		if(indexT > lvIndext){
                    			((BoBaoActivity)getParent()).top.setVisibility(View.GONE);
                    			((BoBaoActivity)getParent()).show_top.setImageResource(R.drawable.bobao_jiantou_bottom);
                        		commentDialog.findViewById(R.id.comment_input).setVisibility(View.GONE);
                    		}
                    	}
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    	// Records the starting position for the IDLE comparison and hides the
                    	// comment bar as soon as the user drags.
                    	lvIndext = view.getLastVisiblePosition();
                    	commentDialog.findViewById(R.id.comment_input).setVisibility(View.GONE);
                    	Log.e("lvIndext滚动前", lvIndext+"");
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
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
		lv.setAdapter(adapter);
	}
	@Override
	public Object net(int page) {
		// Java groups the condition as "not yet listed OR (no items AND (refresh OR no cached
		// page))", so a bobao_id seen for the first time always goes to the network.
		Log.e("bobao_id", bobao_id);
		Log.e("BoBaoListActivity", "local_page" + local_page);
		// Nothing loaded yet (an empty or failed first load) and, unless refreshing, nothing cached
		// for this page: the first page comes from the network as on the first visit.
		if(!DBConstants.boBaoLinkedList.contains(bobao_id) || (bobao == null || bobao.list.isEmpty()) && (refresh || db.query_arc(User.user == null ? "0" : User.getUid()+"", page, bobao_id) == null)){
			// The refresh request is consumed here, and bobao_id is registered so later calls take
			// the else branch.
			refresh = false;
			DBConstants.boBaoLinkedList.add(bobao_id);
			DBConstants.boBaoHashMap.put(bobao_id, 0);
			Log.e("BoBaoListActivity", "此数据来自网络 " + local_page);
			isFromNet = true;
			return User.user == null ? NetWorkGetter.bobao_arc_list(bobao_id, page, "0", "", sort_type) : NetWorkGetter.bobao_arc_list(bobao_id, page, User.getUidString(), "", sort_type);
		} else {
			// Reaching this branch with refresh set means bobao exists and has items, since
			// otherwise the first branch would match; so list.get(0) has an element, and its time
			// asks for up to 20 newer items.
			if(refresh){
				refresh = false;
				is_refresh = true;
				return NetWorkGetter.bobao_arc_list_refresh(bobao_id, bobao.list.get(0).bobao_arc_time , "20", sort_type);
			} else {
				BoBao temp;
				if(User.user == null){
					temp = db.query_arc("0", page, bobao_id);
					if (temp != null) {
						Log.e("BoBaoListActivity", "此数据来自本地缓存,当前page页" + page);
						// A cached page only becomes the screen's data when nothing is loaded yet.
						if(bobao == null){
							bobao = temp;
						}
						return temp;
					}else{
						Log.e("BoBaoListActivity", "此数据来自网络，当前page页 " + page);
						// No cached page while bobao is empty would have taken the first branch,
						// so the last item exists; its time asks the server for up to 10 older
						// items.
						return NetWorkGetter.bobao_arc_list_load(bobao_id, bobao.list.get(bobao.list.size() - 1).bobao_arc_time, "10", sort_type);
					}
				}else{
					temp = db.query_arc(User.getUid()+"", page, bobao_id);
					if (temp != null) {
						Log.e("BoBaoListActivity", "此数据来自本地缓存，当前page页" + page);
						if(bobao == null){
							bobao = temp;
						}
						return temp;
					}else{
						Log.e("BoBaoListActivity", "此数据来自网络,当前page页 " + page);
						return NetWorkGetter.bobao_arc_list_load(bobao_id, bobao.list.get(bobao.list.size() - 1).bobao_arc_time, "10", sort_type);
					}
				}
			}
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.bobao_list);
		Log.e("BoBaoListActivity", "BoBaoListActivity");
		// The database, the list view and the comment dialog are set up before super.onCreate and
		// client(), because init, reached from suc, uses lv and commentDialog.
		db = MiviLiaDb.getDBInstance(this);
		bobao_id = getIntent().getStringExtra("bobao_id");
		sort_type = getIntent().getStringExtra("sorttppe");
		Log.e("BoBaoListActivity", bobao_id);
		lv = (XListView)findViewById(R.id.xListView1);
		animation = AnimationUtils.loadAnimation(this, R.anim.zan_add_one);
		commentDialog = new Dialog(this, R.style.trans_dialog);
		commentDialog.getWindow().setGravity(Gravity.BOTTOM);    
		commentDialog.setContentView(LayoutInflater.from(this).inflate(R.layout.bobao_list_dialog, null));
		commentDialog.setCanceledOnTouchOutside(true);
		gestureDetector = new GestureDetector(this, onGestureListener);
		super.onCreate(savedInstanceState);
		client();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The adapter only exists after the first successful load, so it may still be null here.
		if(adapter != null){
			adapter.stopPlaying();
		}
	}
	@Override
	public void onLoadMore() {
		// The first load-more always runs. Later ones are dropped until complete() has set
		// last_complete again.
		if (loadCount > 0){
			if( !last_complete){
				Log.e("BoBaoListActivity","业务逻辑这这里被出发了");
				return;
			}
		}
		loadCount++;
		last_complete = false;
		Log.e("上拉加载","bbbbbbbb");
		((BoBaoActivity)getParent()).is_first_time = false;
		// A false return from loadWithDialog means no request started, so the footer spinner is
		// stopped here instead of by a later callback.
		if(new NetTaskRunner().setCallback(this).loadWithDialog(BoBaoListActivity.this, local_page + 1, false) == false){
			lv.stopLoadMore();
		}
	}


	GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY) {
			float x = e2.getX() - e1.getX();
			float y = e2.getY() - e1.getY();
			int UP_MIN_DISTANCE = User.screenWidth / 10;// 上滑最小距离
			float DOWN_MIN_DISTANCE = User.screenHeight / 10;// 下滑最小距离
			float abs_x = Math.abs(x);
			float abs_y = Math.abs(y);
			// The test reduces to y < -screenHeight/10, an upward swipe. Example: with
			// screenHeight 1920 the threshold is 192 px, so a swipe of 250 px upward hides the
			// parent's top area.
			if ((y > DOWN_MIN_DISTANCE || y < -DOWN_MIN_DISTANCE) && y < 0) {
				((BoBaoActivity)getParent()).top.setVisibility(View.GONE);
				((BoBaoActivity)getParent()).show_top.setImageResource(R.drawable.bobao_jiantou_bottom);
			}
			return true;
		}
	};

	@Override
	public void onRefresh() {
		Log.e("下拉刷新","aaaaaaa");
		refresh = true;
		((BoBaoActivity)getParent()).is_first_time = false;
		// local_page is reset to 1 in the argument itself. The refresh flag set above is what
		// sends net to the refresh or first-page branch.
		if(new NetTaskRunner().setCallback(this).loadWithDialog(BoBaoListActivity.this, local_page = 1, false) == false){
			lv.stopRefresh();
		}
	}

	private boolean refresh = false;
	
	public void show(View v){
		try{
		// The row index is kept in pos for later ding, cai and comment calls. A non-numeric tag
		// stops here, and the dialog is not shown.
		pos = Integer.parseInt(v.getTag().toString());
		TextView text_ding = (TextView)commentDialog.findViewById(R.id.text_ding);
		TextView text_cai = (TextView)commentDialog.findViewById(R.id.text_cai);
		text_ding.setText(bobao.list.get(pos).bobao_arc_ding);
		text_cai.setText(bobao.list.get(pos).bobao_arc_cai);
		commentDialog.findViewById(R.id.comment_input).setVisibility(View.GONE);
		commentDialog.findViewById(R.id.fabu).setVisibility(View.GONE);
		commentDialog.getWindow().setGravity(Gravity.CENTER);
		commentDialog.show();
		  Display d = getWindowManager().getDefaultDisplay();
		  WindowManager.LayoutParams p = commentDialog.getWindow().getAttributes();   

		    // The width is set after show so the dialog spans the display's full width.
		    p.width = d.getWidth();  

		    commentDialog.getWindow().setAttributes(p);
		}catch(NumberFormatException e){

		}
	}
	int pos = 0;
	/**
	 * Toggles the header block between visible and gone.
	 */
	public void show_top(View v){
		if(findViewById(R.id.relativeTop).getVisibility() == View.GONE){
			findViewById(R.id.relativeTop).setVisibility(View.VISIBLE);
		}else{
			findViewById(R.id.relativeTop).setVisibility(View.GONE);
		}
	}


	@Override
	public void suc(Object o,int code){
		BoBao temp = (BoBao)o;
		// Only a request issued by net's refresh branch sets is_refresh; a refresh that fell into
		// the first-page branch is handled by the code switch below.
		if(is_refresh){
			is_refresh = false;
			if(bobao!=null) { 
				if(temp.list.size()> 0){
					// Fewer than 20 new items and no fresh flag: the new items are put in front of
					// the current ones. Example: 5 new plus 30 shown gives 35.
					if(!(temp.list.size()==20||temp.bobao_is_fresh.equals("Y"))){
						temp.bobao_arc_time = "";
						new DBInsertArcThread(temp,true).start(); 
						List<BoBao> temp_list = new ArrayList<BoBao>();
						temp_list.addAll(temp.list);
						temp_list.addAll(bobao.list);
						bobao.list.clear();
						bobao.list.addAll(temp_list);
					}else{	
						// A full 20 or the fresh flag drops the old items, resets paging to page 1
						// and sets DBConstants.is_clear.
						bobao.list.clear();
						bobao.list.addAll(temp.list);
						local_page = 1;
						DBConstants.is_clear = true;
						temp.bobao_arc_time = "";
						new DBInsertArcThread(temp,true).start(); 
					}

					((BoBaoActivity)getParent()).arc_new.setText("");
					Log.e("BoBaoListActivity", "temp.list.size-->" + temp.list.size());
					// bobao.list is changed in place rather than replaced, so it stays the list
					// object handed to the adapter in init.
					bobao.bobao_arc_id = temp.bobao_arc_id;
					bobao.bobao_comment_pid = temp.bobao_comment_pid;
					bobao.online_count = temp.online_count;
					bobao.online_is_show = temp.online_is_show;
					bobao.bobao_arc_time = temp.bobao_arc_time;

					if(adapter != null){
						adapter.notifyDataSetChanged();
					}
				}
			}
		}else{
			switch(code){
			case 1:
				// Code 1 replaces the whole data set and rebuilds the screen through init.
				// Load-more is enabled only if the page had items.
				bobao = temp;
				init();
				if(bobao.list.size() != 0){
					lv.setPullLoadEnable(true);
					if(isFromNet){
						new DBInsertArcThread(temp,false).start(); 
						isFromNet = false;
					}
				}else{
					lv.setPullLoadEnable(false);
				}
				break;
			default:
				// Any other code appends a page: local_page advances before the cache write
				// starts, and an empty page turns load-more off and steps local_page back by one.
				if(temp.list.size() != 0){
					local_page++;
					new DBInsertArcThread(temp,false).start(); 
					bobao.list.addAll(temp.list);
					bobao.bobao_arc_id = temp.bobao_arc_id;
					bobao.bobao_comment_pid = temp.bobao_comment_pid;
					bobao.online_count = temp.online_count;
					bobao.online_is_show = temp.online_is_show;
					bobao.bobao_arc_time = temp.bobao_arc_time;
					if(adapter != null){
						adapter.notifyDataSetChanged();
					}
					if(this.getParent() != null){
						if(bobao.online_is_show){
							((BoBaoActivity)this.getParent()).online_count.setText(bobao.online_count);
							((BoBaoActivity)this.getParent()).online_count_btn.setVisibility(View.VISIBLE);
						}else{
							((BoBaoActivity)this.getParent()).online_count.setText("");
							((BoBaoActivity)this.getParent()).online_count_btn.setVisibility(View.GONE);
						}
					}
				}else{
					lv.setPullLoadEnable(false);
					local_page--;
				}
				break;
			}
		}
	}

	/**
	 * Handles results posted by deleteThread. The weak reference is checked so that messages
	 * arriving after the activity is destroyed are dropped.
	 */
	class MHandler extends android.os.Handler {
		WeakReference<BoBaoListActivity> mActivity;
		MHandler(BoBaoListActivity activity){
			mActivity = new WeakReference<>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			BoBaoListActivity activity = mActivity.get();
			if (activity == null || activity.isDestroyed()){
				return;
			}
			super.handleMessage(msg);
			// The loading dialog opened by delete is dismissed before each message type is
			// handled.
			BoBaoListActivity.this.dismissDialog();
			switch (msg.what) {
			case 1:
				mToast.error(activity);
				break;
			case 2:
				if(activity.adapter == null){
					return;
				}
				activity.adapter.notifyDataSetChanged();
				break;
			case 3:
				mToast.show(activity, msg.obj.toString());
				break;
			// arg1 is the row index the delete thread received; the row is removed and the list is
			// redrawn.
			case 6:
				int position = msg.arg1;
				bobao.list.remove(position);
				activity.adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		}
	  };
	/**
	 * Created as a field initializer, so the handler is bound to the thread that builds the
	 * activity, and its messages are handled there.
	 */
	MHandler mHandler = new MHandler(this);
	
}
