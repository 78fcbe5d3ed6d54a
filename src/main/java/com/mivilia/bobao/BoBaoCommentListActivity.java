/*
 * Shows the comment list of one bobao item, loading it page by page through the XListViewActivity
 * hooks net and suc. It also lets the user post comments, reply to a comment and vote ding or cai
 * on it. The first page replaces the bobao model and runs init, which builds the adapter and fills
 * the header; when a BoBaoActivity parent hosts this screen, init also pushes share, online-count
 * and time data up to it. Later pages are appended to that model. Row buttons carry their list
 * position in their view tag, and show or comment copy it into the shared pos field, which the
 * network calls in ding, cai and fabu_item then read, so one of those two must run first. Each
 * request goes through a DataLoader whose net does the call and whose suc handles the result.
 */
package com.mivilia.bobao;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.phoneTool;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;

public class BoBaoCommentListActivity extends XListViewActivity 
{
	/**
	 * Rebuilt by init on each first-page load; it is null until the first page arrives, which is
	 * why suc checks it before notifying.
	 */
	BoBaoCommentListAdapter adapter;
	/**
	 * Model of the whole list; later pages are appended into its list, the same list init hands to
	 * the adapter.
	 */
	BoBao bobao;
	/**
	 * Read from the launching intent under bobao_id and sent with every page request.
	 */
	String bobao_id;
	String type;
	/**
	 * Last visible row when a touch scroll starts; compared with the last visible row when
	 * scrolling stops, to tell a downward scroll.
	 */
	int lvIndext;
	private int lastVisibleItemPosition;
	private boolean scrollFlag = false;
	/**
	 * Sends a cai vote for the comment at pos, so show must have set pos for the same row. On a
	 * zero error code it adds one to the count text beside the pressed view, found through v's
	 * parent, and plays the shared animation there; for example, a count showing 4 becomes 5. The
	 * count is read back from the text, so that text must hold a plain integer.
	 */
	public void cai(final View v)
	{
		DataLoader data=new DataLoader();
		data.setDefaultThreadListener(new DataLoader.DataCallback() 
		{
			@Override
			public Object net() {
				return NetWorkGetter.bobao_comment_dingcai(((BoBao) adapter.getItem(pos)).bobao_comment_id, "cai");
			}
			
			@Override
			public void suc(Object object) {
				NetWorkError error=(NetWorkError) object;
				// The count below is raised only when the server returns a zero error code;
				// otherwise the message is shown and nothing else changes.
				if (!error.error.equalsIgnoreCase("0")) 
				{
					mToast.show(BoBaoCommentListActivity.this, error.message);
					return;
				}
				((TextView) ((View) v.getParent()).findViewById(R.id.text_cai)).setText(
						""+(Integer.parseInt(((TextView) ((View) v.getParent()).findViewById(R.id.text_cai)).getText().toString())+1));
				
				((View) v.getParent()).findViewById(R.id.animation_cai).setVisibility( View.VISIBLE);
				((View) v.getParent()).findViewById(R.id.animation_cai).startAnimation(animation);
				// The animation view is hidden again after 1000 ms, the same delay ding uses.
				new Handler().postDelayed(new Runnable()
				{
					
					@Override
					public void run() 
					{
						((View) v.getParent()).findViewById(R.id.animation_cai).setVisibility( View.GONE);
					}
				}, 1000);
				
			}
		}).client(this);
	}

	/**
	 * Needs bobao to be set and is called from suc for page 1 only; it makes a new adapter on each
	 * call, so a refresh replaces the old one.
	 */
	@Override
	public void init()
	{
		adapter=new BoBaoCommentListAdapter(bobao.list,this,is_touch);
		xutilsBitmap.downImg((ImageView)findViewById(R.id.icon), bobao.event_logo,0);
		((TextView)findViewById(R.id.top_name)).setText(bobao.bobao_name);
		((TextView)findViewById(R.id.top_content)).setText(bobao.bobao_intro);
		// getParent is non-null only when this activity is embedded in a parent activity. Here
		// that parent is cast to BoBaoActivity to receive the share data, the online count
		// (cleared and hidden when online_is_show is false) and the request time, and to clear its
		// new-comment text.
		if(getParent() !=null)
		{
			((BoBaoActivity)getParent()).bobao_comment_share=bobao.bobao_comment_share;
			if(bobao.online_is_show)
			{
				((BoBaoActivity)getParent()).online_count.setText(bobao.online_count);
				((BoBaoActivity)getParent()).online_count_btn.setVisibility(View.VISIBLE);
			}else 
			{
				((BoBaoActivity)getParent()).online_count.setText("");
				((BoBaoActivity)getParent()).online_count_btn.setVisibility(View.GONE);
			}
			((BoBaoActivity)getParent()).comment_time=bobao.request_time;
			((BoBaoActivity)getParent()).comment_new.setText("");
		}
		
		lv.setAdapter(adapter);
		lv.setOnScrollListener(new OnScrollListener()
		{
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			    // A touch scroll records the last visible row in lvIndext, and reaching idle
			    // compares the new last visible row with it, so a fling in between is covered by
			    // the same comparison. Example: lvIndext 5 and idle at 9 means the list moved
			    // down, so the parent's top panel is hidden and its arrow image switched; idle at
			    // 5 returns early, and idle at 3 is only logged.
			    switch (scrollState) {
			        case OnScrollListener. SCROLL_STATE_IDLE:
			        	lastVisibleItemPosition = view.getLastVisiblePosition();
						if(lastVisibleItemPosition == lvIndext)
						{
							return;
						}
						if(lastVisibleItemPosition > lvIndext){
							Log.e("scrolled上",""+lastVisibleItemPosition);
							((BoBaoActivity)getParent()).top.setVisibility(View.GONE);;
				    		((BoBaoActivity)getParent()).show_top.setImageResource(R.drawable.bobao_jiantou_bottom);
				    		return;
			     		}else{
				    		 Log.e("scrolled下",""+lastVisibleItemPosition);
				    		return;	   
			    		}
			        case OnScrollListener. SCROLL_STATE_TOUCH_SCROLL:	
			            lvIndext = view.getLastVisiblePosition();
			            Log.e("lvIndext滚动前",""+lvIndext);
			            break ;
			        case OnScrollListener. SCROLL_STATE_FLING:
			            break ;
			    }
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				
			}
		});
	}
	/**
	 * Passed to the adapter; nothing in this class changes it from false.
	 */
	boolean is_touch=false;
	/**
	 * Loaded once in onCreate and reused by ding and cai for every row.
	 */
	Animation animation;

	/**
	 * Sets the layout, finds lv and prepares the bottom-anchored dialog at full display width
	 * before super.onCreate runs, then calls client to start loading the list.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		setContentView(R.layout.bobao_comment_list);
		bobao_id=getIntent().getStringExtra("bobao_id");
		lv=(XListView)findViewById(R.id.xListView1);
		d=new Dialog(this,R.style.trans_dialog);
		window=d.getWindow();
		window.setGravity(Gravity.BOTTOM);
		d.setContentView(LayoutInflater.from(this).inflate(R.layout.bobao_list_dialog, null));
		d.setCanceledOnTouchOutside(true);
		findViewById(R.id.comment_input).setVisibility(View.VISIBLE);
		Display display = getWindowManager().getDefaultDisplay();
		android.view.WindowManager.LayoutParams lp = d.getWindow().getAttributes();
		lp.width = display.getWidth(); // 设置宽度
		d.getWindow().setAttributes(lp);
		animation=AnimationUtils.loadAnimation(this, R.anim.zan_add_one);
		super.onCreate(savedInstanceState);
		client();
	}
	/**
	 * Row position taken from the tag of the last view passed to show or comment; the adapter tags
	 * those views with their list position.
	 */
	int pos;
	Dialog d;
	/**
	 * Toggles relativeTop between visible and gone on each call.
	 */
	public void show_top(View v)
	{
		if(findViewById(R.id.relativeTop).getVisibility()==View.GONE)
			findViewById(R.id.relativeTop).setVisibility(View.VISIBLE);
		else
		findViewById(R.id.relativeTop).setVisibility(View.GONE);
	}
	/**
	 * Parses the row position from the tag first, even when no user is logged in. With a user, it
	 * swaps the main input bar for the reply bar comment_input1 and its send button, then forces
	 * the soft keyboard open; fabu_item sends the reply.
	 */
	public void comment(View v)
	{
		pos=Integer.parseInt(v.getTag().toString());
		if (User.user==null) 
		{
			startActivity(new Intent(this, LoginActivity.class));
		}else 
		{
			findViewById(R.id.comment_input1).setVisibility(View.VISIBLE);
			if(findViewById(R.id.comment_input1).getVisibility()==View.VISIBLE)
			{
				findViewById(R.id.comment_input).setVisibility(View.GONE);
			}else 
			{
				findViewById(R.id.comment_input).setVisibility(View.VISIBLE);
			}
			findViewById(R.id.fabu1).setVisibility(View.GONE);
			findViewById(R.id.fabu_item1).setVisibility(View.VISIBLE);
			//强制显示键盘
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
		}
	}
	public void dismiss(View v)
	{
		d.dismiss();
	}
	/**
	 * Fills the dialog with the ding and cai counts of row pos and shows it centered, overriding
	 * the bottom gravity set in onCreate. A tag that is not a number throws NumberFormatException,
	 * which is caught, so nothing is shown.
	 */
	public void show(View v)
	{
		try {
			pos=Integer.parseInt(v.getTag().toString());
			TextView ding=(TextView) d.findViewById(R.id.text_ding);
			TextView cai=(TextView) d.findViewById(R.id.text_cai);
			Log.e("bobao_arc_ding", bobao.list.get(pos).bobao_arc_ding);
			ding.setText(bobao.list.get(pos).bobao_arc_ding);
			cai.setText(bobao.list.get(pos).bobao_arc_cai);
			d.findViewById(R.id.tableRow1).setVisibility(View.VISIBLE);
			d.findViewById(R.id.fabu).setVisibility(View.GONE);
			d.findViewById(R.id.fabu_item).setVisibility(View.VISIBLE);
			// Dismissing hides the dialog's own input bar and brings back the activity's main
			// input bar.
			d.setOnDismissListener(new DialogInterface.OnDismissListener() 
			{

				@Override
				public void onDismiss(DialogInterface dialogInterface) {
					Log.e("setOnDismissListener","1111111111");
					(d.findViewById(R.id.comment_input)).setVisibility(View.GONE);
					(findViewById(R.id.comment_input)).setVisibility(View.VISIBLE);
				}
			});
			d.getWindow().setGravity(Gravity.CENTER);
			d.show();
			// The width is set again after show, from the current display width.
			Display display = getWindowManager().getDefaultDisplay();
			android.view.WindowManager.LayoutParams lp = d.getWindow().getAttributes();
			lp.width = display.getWidth(); // 设置宽度
			d.getWindow().setAttributes(lp);
			adapter.notifyDataSetChanged();
		} catch (NumberFormatException e) {
		}
		
	}
	Window window;
	/**
	 * Opens the user center for the uid stored in the view's tag; the adapter tags each avatar
	 * with its comment's uid.
	 */
	public void cover(View v)
	{
		startActivity(new Intent(this, UserCenterActivity.class).putExtra("uid", v.getTag().toString()));
	}
	/**
	 * Posts the URL-encoded text of comment_content1 as a reply to the comment at pos. The server
	 * message is shown whatever its error code, and in either case the field is cleared, the
	 * keyboard closed and the reply bar swapped back for the main input bar.
	 */
	public void fabu_item(View v)
	{
		DataLoader data=new DataLoader();
		data.setDefaultThreadListener(new DataLoader.DataCallback() 
		{
			@Override
			public Object net() {
				Log.e("bobao_comment_id------------", ((BoBao) adapter.getItem(pos)).bobao_comment_id);
				return NetWorkGetter.bobao_comment_comment_add(
						((BoBao) adapter.getItem(pos)).bobao_comment_id, 
						User.getUidString(), 
						tool.urlCode(((EditText)findViewById(R.id.comment_content1)).getText().toString()));
			}
			@Override
			public void suc(Object object) {
				mToast.show(BoBaoCommentListActivity.this, ((NetWorkError)object).message);
				((EditText)findViewById(R.id.comment_content1)).setText("");
				phoneTool.closeInput(BoBaoCommentListActivity.this);
				findViewById(R.id.comment_input1).setVisibility(View.GONE);
				if(findViewById(R.id.comment_input1).getVisibility()==View.GONE)
				{
					findViewById(R.id.comment_input).setVisibility(View.VISIBLE);
				}else 
				{
					findViewById(R.id.comment_input).setVisibility(View.GONE);
				}
				findViewById(R.id.fabu1).setVisibility(View.VISIBLE);
				findViewById(R.id.fabu_item1).setVisibility(View.GONE);
			}
		}).client(this);
	}
	/**
	 * Requires a logged-in user, then posts the URL-encoded text of comment_content as a new
	 * comment on the whole bobao. The field is cleared once the reply arrives, and the list is not
	 * reloaded.
	 */
	public void fabu(View v)
	{
		if (User.user==null) 
		{
			startActivity(new Intent(this, LoginActivity.class));
		}else {
			DataLoader data=new DataLoader();
			data.setDefaultThreadListener(new DataLoader.DataCallback() 
			{
				@Override
				public Object net() {
					Log.e("bobao_id------------", bobao.bobao_id);
					return NetWorkGetter.bobao_comment_add(
							bobao.bobao_id, 
							User.getUidString(), 
							tool.urlCode(((EditText)findViewById(R.id.comment_content)).getText().toString()));
				}
				
				@Override
				public void suc(Object object) {
					mToast.show(BoBaoCommentListActivity.this, ((NetWorkError)object).message);
					((EditText)findViewById(R.id.comment_content)).setText("");
				}
			}).client(this);
		}
	}
	/**
	 * Same flow as cai, using the ding vote, the ding count and the ding animation view.
	 */
	public void ding(final View v)
	{
		DataLoader data=new DataLoader();
		data.setDefaultThreadListener(new DataLoader.DataCallback() 
		{
			@Override
			public Object net() {
				Log.e("comment_list_pos",""+pos);
				return NetWorkGetter.bobao_comment_dingcai(((BoBao) adapter.getItem(pos)).bobao_comment_id, "ding");
			}
			
			@Override
			public void suc(Object object) {
				final NetWorkError error=(NetWorkError) object;
				if (!error.error.equalsIgnoreCase("0")) 
				{
					mToast.show(BoBaoCommentListActivity.this, error.message);
					return;
				}
				((TextView) ((View) v.getParent()).findViewById(R.id.text_ding)).setText(
						""+(Integer.parseInt(((TextView) ((View) v.getParent()).findViewById(R.id.text_ding)).getText().toString())+1));
				((View) v.getParent()).findViewById(R.id.animation_ding).setVisibility( View.VISIBLE);
				((View) v.getParent()).findViewById(R.id.animation_ding).startAnimation(animation);
				new Handler().postDelayed(new Runnable()
				{
					
					@Override
					public void run() 
					{
						((View) v.getParent()).findViewById(R.id.animation_ding).setVisibility( View.GONE);
					}
				}, 1000);
				
			}
		}).client(this);
	}
	/**
	 * Page request for the list loader: fetches page local_page of the comments for bobao_id.
	 */
	@Override
	public Object net(int local_page) {
		return NetWorkGetter.bobao_comment_list(bobao_id,local_page);
	}

	/**
	 * Page 1 replaces bobao and rebuilds everything through init, and pull-to-load stays enabled
	 * only if that page had rows. A later page with rows is appended, moves local_page forward and
	 * refreshes the online count. Example: a page 1 with 0 rows ends with pull-to-load disabled; a
	 * later page with 0 rows does the same and also moves local_page back by one.
	 */
	@Override
	public void suc(Object object, int page) 
	{
		BoBao temp=(BoBao) object;
		if (page==1) 
		{
			bobao=temp;
			init();
			if (bobao.list.size()!=0) 
			{
				lv.setPullLoadEnable(true);
				return;
			}
		}else {
			if (temp.list.size()!=0) 
			{
				local_page++;
				bobao.list.addAll(temp.list);
				// Only these fields are taken from later pages; the name, intro, logo and share
				// data stay as page 1 set them.
				bobao.bobao_arc_id=temp.bobao_arc_id;
				bobao.bobao_comment_pid=temp.bobao_comment_pid;
				bobao.online_count=temp.online_count;
				bobao.online_is_show=temp.online_is_show;
				if (adapter!=null) 
				{
					adapter.notifyDataSetChanged();
				}
				if(getParent() !=null)
				{
					if(bobao.online_is_show)
					{
						((BoBaoActivity)getParent()).online_count.setText(bobao.online_count);
						((BoBaoActivity)getParent()).online_count_btn.setVisibility(View.VISIBLE);
					}else 
					{
						((BoBaoActivity)getParent()).online_count.setText("");
						((BoBaoActivity)getParent()).online_count_btn.setVisibility(View.GONE);
					}
				}
				return;
			}else 
			{
				local_page--;
			}
		}
		lv.setPullLoadEnable(false);
	}

}
