/*
 * Shows a club's vote page. onCreate reads the club uid from the launching intent and hands the
 * activity to a DataLoader as its DataCallback. net() fetches the club data, and suc() takes the
 * resulting QingshaoVote and fills the banner, the name, the two people grids, the three article
 * and comment lists and the vote gallery. While the activity is resumed, a background Timer thread
 * posts a message every two seconds to mHandler, which moves the gallery on by one item and wraps
 * to the start. The public View handlers open the detail, user-center and more-list screens, and
 * club_vote sends a vote for a gallery entry once a user is logged in.
 */
package com.mivilia.qingshaovote;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.DefaultActivity;
import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DataLoader.DataCallback;
import com.lornenex.view.mListView;
import com.mivilia.MyGallery;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.news.NewsDetailActivity;
import com.mivilia.tool.mToast;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.usercenter.usercenterGridView;

import java.util.ArrayList;

public class ClubVoteActivity extends DefaultActivity implements DataCallback{
	  private LocalActivityManager manager=null;
	  private ArrayList <View>listViews;
	  ViewPager pager;
	  String uid;
	  MyGallery gallery;
	  QingshaoVote qingshaovote;
	  /**
	   * Starts the intent as an embedded child activity under id and returns the decor view of its
	   * window. manager is only set in onCreate, so this must not run before it.
	   */
	  private View getView(String id,Intent intent){
		 return manager.startActivity(id, intent).getDecorView();
	 }	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.club_vote);
		uid = getIntent().getStringExtra("uid");
		listViews=new ArrayList<View>();
        // The true flag keeps at most one child activity resumed at a time. dispatchCreate passes
        // on the saved state so that restored children can be recreated.
        manager=new LocalActivityManager(this, true);
        manager.dispatchCreate(arg0);
        gallery = (MyGallery)findViewById(R.id.mGallery);
        
        // qingshaovote is first set in suc, so club_vote, more_jiaoxue, more_xuexi and the list
        // click handlers all depend on the load having finished.
        new DataLoader().setDefaultThreadListener(this).client(this);
	}
	/**
	 * Ticks every 2000 ms while the activity is running and this thread is still the current
	 * timer. It checks again after each sleep, so a pause during the sleep sends no tick. An
	 * interrupt is printed and the loop carries on, so only those two checks end the thread.
	 */
	class Timer extends Thread{
		@Override
		public void run() {
			super.run();
			while(running && timer == this){
				try {
					Thread.sleep(2000);
					if (running && timer == this)
						mHandler.sendEmptyMessage(0);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			
		}
	}

	
	  /**
	   * Cleared in onPause and set again in onResume. Each onResume starts a new Timer, so the old
	   * thread must see false and exit first. If a pause and resume both happen inside one 2000 ms
	   * sleep, the old thread sees it is no longer the current timer and exits without stepping.
	   */
	  volatile boolean running = true;
	  /**
	   * Holds the thread most recently started by onResume; each older thread compares itself with
	   * this field and stops.
	   */
	  volatile Timer timer;
	@Override
	public void onPause() {
		super.onPause();
		running  = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		running  = true;
		// Replacing timer before start makes any thread still sleeping from an earlier resume exit
		// at its next check, so only one thread keeps ticking.
		timer = new Timer();
		timer.start();
	}

	// 自动滚动投票画廊，到最后一项时往回滚
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(android.os.Message msg) {
			// The handler runs on the UI thread, which created it, and this is why Timer sends a
			// message instead of touching the gallery itself. Example with 4 items: selected 3
			// gives 3+1 == 4, so the selection jumps back to 0; selected 1 steps right to 2
			// through a simulated D-pad key.
			if(gallery!=null){
				if (gallery.getSelectedItemPosition()+1==gallery.getCount())
					gallery.setSelection(0);
				else
					gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
			}
		};
	}; 
	/**
	 * Each page is one of the given views. instantiateItem adds the view at position to the pager
	 * and returns that view as the page key, so isViewFromObject compares by identity and
	 * destroyItem removes the same view. saveState returns null, so no page state is kept.
	 */
	private class ClubVotePageAdapter extends PagerAdapter{

	    //界面列表
	    private ArrayList<View>  list;
	    private ClubVotePageAdapter(ArrayList<View> list){
	        this.list = list;
	    } 
	    @Override
	    public void destroyItem(View container, int position, Object object)  {       
	        ((ViewPager)container).removeView(list.get(position));
	    }
	    @Override
	    public void finishUpdate(View container) {
	    }
	    @Override
	    public int getCount() {
	    	return list.size();
	    }
	    @Override
	    public Object instantiateItem(View container, int position) {
	    	((ViewPager) container).addView(list.get(position));       
	    	return list.get(position);    
	    }
	    @Override
	    public boolean isViewFromObject(View container, Object object) {
	        return (container == object);
	    }

	    @Override
	    public void restoreState(Parcelable state, ClassLoader loader) {
	    }

	    @Override
	    public Parcelable saveState() {
	        return null;
	    }

	    @Override
	    public void startUpdate(View container) {
	    }
	}
	@Override
	public Object net() {
		// suc casts its result to QingshaoVote, so this call must yield one.
		return NetWorkGetter.qingshao_vote(uid);
	}
	@Override
	public void suc(Object result) {
		qingshaovote = ((QingshaoVote)result);
		// The parser builds each list only when its key holds an array; otherwise the list is left
		// as QingshaoVote was constructed, and it goes to its adapter as it is.
		xutilsBitmap.downImgAndMatchWidth((ImageView)findViewById(R.id.club_top), qingshaovote.club_banner, 0);
		((TextView)findViewById(R.id.club_name)).setText(qingshaovote.realname);
		usercenterGridView gvxuanshou = (usercenterGridView)findViewById(R.id.gridview1);
		usercenterGridView gvxueyuan = (usercenterGridView)findViewById(R.id.gridview2);
		mListView jiaoxue = (mListView)findViewById(R.id.mListView_jiaoxue);
		mListView xuexi = (mListView)findViewById(R.id.mListView_xuexi);
		mListView comment = (mListView)findViewById(R.id.mListView_comment);

		gvxuanshou.setAdapter(new QingshaoVote_people_Adapter(qingshaovote.jiaolian_list));
		gvxueyuan.setAdapter(new QingshaoVote_people_Adapter(qingshaovote.xueyuan_list));
		jiaoxue.setAdapter(new QingshaoVote_list_adapter(qingshaovote.jiaoxue_list,false));
		jiaoxue.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// blogid comes from Integer.parseInt on arc_id, which the parser defaults to an
				// empty string; an empty or non-numeric id throws NumberFormatException here.
				startActivity(new Intent(ClubVoteActivity.this, NewsDetailActivity.class)
				.putExtra("blogid", Integer.parseInt((qingshaovote.jiaoxue_list.get(arg2).arc_id)))
				.putExtra("title", "")
				.putExtra("show_vote", false));				
			}
		});
		xuexi.setAdapter(new QingshaoVote_list_adapter(qingshaovote.xuexi_list,false));
		xuexi.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				startActivity(new Intent(ClubVoteActivity.this, NewsDetailActivity.class)
				.putExtra("blogid", Integer.parseInt((qingshaovote.xuexi_list.get(arg2).arc_id)))
				.putExtra("title", "")
				.putExtra("show_vote", false));				
			}
		});
		comment.setAdapter(new QingshaoVote_list_adapter(qingshaovote.comment_list,true));
		// Visibility follows is_show_toupiao, but the adapter and click listener are installed
		// either way, so the auto-scroll handler also steps a hidden gallery.
		if (qingshaovote.is_show_toupiao)
			gallery.setVisibility(View.VISIBLE);
		else
			gallery.setVisibility(View.GONE);
		Qingshao_gallery_adapter qingshao_gallery_adapter = new Qingshao_gallery_adapter(ClubVoteActivity.this, qingshaovote.toupiao_list);
		gallery.setAdapter(qingshao_gallery_adapter);
		gallery.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// arg2 is the clicked gallery position and indexes toupiao_list, the list the
				// gallery adapter was built from.
				startActivity(new Intent(ClubVoteActivity.this, QingshaoVoteWebActivity.class)
				.putExtra("url", qingshaovote.toupiao_list.get(arg2).toupiao_wap));
			}
		});
	}
	public void club_vote(View v){
		// Voting needs a logged-in user; without one, the login screen opens and no request is
		// sent.
		if (User.user == null) {
			startActivity(new Intent(ClubVoteActivity.this, LoginActivity.class));
			return;
		}
		new DataLoader().setDefaultThreadListener(new DataCallback() {
			
			@Override
			public void suc(Object result) {
				// The vote response is read as a NetWorkError, and only its message is shown.
				mToast.show(ClubVoteActivity.this, ((NetWorkError)result).message);
			}
			
			@Override
			public Object net() {
				// The clicked view's tag carries the toupiao_list index as text. v is read here,
				// inside net, after club_vote has already returned.
				int position = Integer.parseInt(v.getTag().toString());
				// The request sends the voter's uid, the club's uid and the chosen entry's
				// toupiao_id.
				return NetWorkGetter.club_index_toupiao(User.getUidString(), qingshaovote.uid, qingshaovote.toupiao_list.get(position).toupiao_id);
			}
		}).client(this);
	}
	public void xinde_usercenter(View v) {
		// The clicked view's tag holds the uid of the user to show.
		startActivity(new Intent(this, UserCenterActivity.class)
		.putExtra("uid", v.getTag().toString()));
	}
	public void more_jiaoxue(View v) {
		// Sends value 2 here and value 1 in more_xuexi, so both open the same screen for this club
		// with a different list; the club name becomes the title.
		startActivity(new Intent(this, QingshaoVoteMoreXindeActivity.class)
		.putExtra("field_uid", uid)
		.putExtra("value", 2)
		.putExtra("title", qingshaovote.realname));
	}
	public void more_xuexi(View v) {
		startActivity(new Intent(this, QingshaoVoteMoreXindeActivity.class)
		.putExtra("field_uid", uid)
		.putExtra("value", 1)
		.putExtra("title", qingshaovote.realname));
	}
	public void more_comment(View v) {
		startActivity(new Intent(this, QingshaoCommentListActivity.class)
		.putExtra("field_uid", uid));
	}
	public void more_coach(View v) {
		// Sends value 2 with the coach label and an empty type, while more_xueyuan sends value 1
		// with the student label to the same screen.
		startActivity(new Intent(this, QingshaoVoteMoreActivity.class)
		.putExtra("field_uid", uid)
		.putExtra("value", 2)
		.putExtra("type", "")
		.putExtra("text_name", "优秀教练"));
	}
	public void more_xueyuan(View v) {
		startActivity(new Intent(this, QingshaoVoteMoreActivity.class)
		.putExtra("field_uid", uid)
		.putExtra("value", 1)
		.putExtra("text_name", "优秀学员"));
	}
	public void grid_usercenter(View v) {
		startActivity(new Intent(this, UserCenterActivity.class)
		.putExtra("uid", v.getTag().toString()));
	}
}
