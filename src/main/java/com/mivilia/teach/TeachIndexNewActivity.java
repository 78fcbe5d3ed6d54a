/*
 * Builds a teaching home screen from two independent loads: one fetches a banner list for the
 * gallery, the other fetches a Teach record that fills the event, video, jigou and coach sections.
 * When the Teach record arrives, suc shows one of four event layouts based on event_temp and binds
 * the text and adapters. It then starts a downImg thread, which downloads pictures into bitmap
 * fields of the shared teach object and posts numbered messages. mHandler turns each message
 * number into a drawable on a fixed view. The click methods read the same teach lists by fixed
 * index, so they depend on suc having run and on the lists holding enough entries.
 */
package com.mivilia.teach;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import app.loading.LoadingDialog;
import app.dialog.LoadingDialogManager;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.lornenex.view.mGridView;
import com.mivilia.MyGallery;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.homepage_menu.HorizontalListView;
import com.mivilia.network.DownLoadData;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.bitmapTool;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.vo.Bloglist;
import com.mivilia.zhuanti.TopicListGallery_adapter;

import java.util.ArrayList;
import java.util.List;

public class TeachIndexNewActivity  extends DefaultActivity implements DataLoader.DataCallback {
	/**
	 * 对话框
	 */
	private Dialog loadingDialog;
	/**
	 * Banner strip; its adapter and click listener are only attached once the banner load
	 * succeeds.
	 */
	MyGallery gallery;
	mGridView mGridview_mukuai;
	/**
	 * Starts as an empty list and is replaced as a whole in the banner callback; the gallery click
	 * listener and miaoZhenMonitor both read whatever list is current.
	 */
	List<Bloglist>  top_list=new ArrayList<Bloglist>();
	/**
	 * Null until suc stores the loaded record; the handler, the downImg thread and every click
	 * method dereference it without a null check.
	 */
	Teach teach;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.teach_index_new);
		
		gallery=(MyGallery) findViewById(R.id.mGallery);
		mGridview_mukuai=(mGridView) findViewById(R.id.mGridview_mukuai);
		
		
		// First loader, for the banner: its net() names the "teach_top_banner" feed and its suc()
		// binds the result to the gallery.
		new DataLoader()
		.setDefaultThreadListener(new DataLoader.DataCallback() {
			
			@Override
			public void suc(Object result) {
				// The result is cast straight to a list of Bloglist, so the fetch must yield that
				// type or the cast throws.
				top_list=(List<Bloglist>) result;
				// Each banner entry with a jiance_code gets its URL requested once; an empty list
				// starts nothing.
				if(top_list.size()>0){
					miaoZhenMonitor();
				}
				TopicListGallery_adapter giftGridViewAdapter=new TopicListGallery_adapter(TeachIndexNewActivity.this,top_list);
				gallery.setAdapter(giftGridViewAdapter);
				gallery.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
						// The comparison ignores case, so "wap_uid" also matches; only this action
						// forwards ad_action_text, and every other action passes an empty string
						// as the third argument.
						if (top_list.get(position).ad_action.equalsIgnoreCase("WAP_uid")) {
							FocusLink.focus_link(TeachIndexNewActivity.this,
									top_list.get(position).ad_action,
									top_list.get(position).ad_action_id,
									top_list.get(position).ad_action_text);
						} else {
							FocusLink.focus_link(TeachIndexNewActivity.this,
									top_list.get(position).ad_action,
									top_list.get(position).ad_action_id, "");
						}
					}
				});
			}

			@Override
			public Object net() {
				return NetWorkGetter.news_top("teach_top_banner");
			}
		})
		.client(this);
		
		
		// Second loader, with this activity as its callback, so the net() and suc() methods below
		// handle the Teach record; no order between the two loads is relied on.
		new DataLoader()
		.setDefaultThreadListener(this)
		.client(this);
	}

	
	
	@Override
	public Object net() {
		// Requests the index data for the current user id from User.getUidString().
		return NetWorkGetter.teach_index_new(User.getUidString());
	}

	@Override
	public void suc(Object result) {
		// The result is cast to Teach and kept in a field, because the handler, the image thread
		// and the click methods all read it later.
		teach=(Teach) result;
		// Exactly one of the four event_temp containers is made visible and the other three are
		// hidden; any value other than A to D leaves all four as the layout set them.
		if (teach.event_temp.equalsIgnoreCase("A")) {
			findViewById(R.id.event_temp_a).setVisibility(View.VISIBLE);
			findViewById(R.id.event_temp_d).setVisibility(View.GONE);
			findViewById(R.id.event_temp_b).setVisibility(View.GONE);
			findViewById(R.id.event_temp_c).setVisibility(View.GONE);
		}else if (teach.event_temp.equalsIgnoreCase("D")) {
			findViewById(R.id.event_temp_d).setVisibility(View.VISIBLE);
			findViewById(R.id.event_temp_a).setVisibility(View.GONE);
			findViewById(R.id.event_temp_b).setVisibility(View.GONE);
			findViewById(R.id.event_temp_c).setVisibility(View.GONE);
		}else if (teach.event_temp.equalsIgnoreCase("B")) {
			findViewById(R.id.event_temp_b).setVisibility(View.VISIBLE);
			findViewById(R.id.event_temp_a).setVisibility(View.GONE);
			findViewById(R.id.event_temp_d).setVisibility(View.GONE);
			findViewById(R.id.event_temp_c).setVisibility(View.GONE);
		}else if (teach.event_temp.equalsIgnoreCase("C")) {
			findViewById(R.id.event_temp_c).setVisibility(View.VISIBLE);
			findViewById(R.id.event_temp_b).setVisibility(View.GONE);
			findViewById(R.id.event_temp_a).setVisibility(View.GONE);
			findViewById(R.id.event_temp_d).setVisibility(View.GONE);
		}
		// Image downloads start on their own thread before the lists are bound; the pictures
		// appear later, as mHandler receives each message.
		new downImg().start();
		TeachIndexNavListAdapter adapter=new TeachIndexNavListAdapter(teach.nav_list);
		mGridview_mukuai.setAdapter(adapter);
		// Taps map to nav_list by position, passing share_logo as FocusLink's third argument.
		mGridview_mukuai.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				FocusLink.focus_link(TeachIndexNewActivity.this,
						teach.nav_list.get(position).index_go_action,
						teach.nav_list.get(position).index_go_value,
						teach.nav_list.get(position).share_logo);
			}
		});
		
		((TextView)findViewById(R.id.event_name)).setText(teach.event_name);
		xutilsBitmap.downImg((ImageView)findViewById(R.id.event_icon),teach.event_icon,0);
		
		((TextView)findViewById(R.id.video_name)).setText(teach.video_name);
		xutilsBitmap.downImg((ImageView)findViewById(R.id.video_icon),teach.video_icon,0);
		// Only the first three videos get a title; extra entries are ignored, and a list of one or
		// two leaves the remaining title views unchanged.
		if (teach.video_list.size()!=0) {
			if (teach.video_list.size()>0) {
				((TextView)findViewById(R.id.video_name1)).setText(teach.video_list.get(0).index_name);
			}
			if (teach.video_list.size()>1) {
				((TextView)findViewById(R.id.video_name2)).setText(teach.video_list.get(1).index_name);
			}
			if (teach.video_list.size()>2) {
				((TextView)findViewById(R.id.video_name3)).setText(teach.video_list.get(2).index_name);
			}
		}
		
		((TextView)findViewById(R.id.jigou_name)).setText(teach.jigou_name);
		xutilsBitmap.downImg((ImageView)findViewById(R.id.jigou_icon),teach.jigou_icon,0);
		// A non-empty jigou_list shows the section; an empty one hides the whole block.
		if (teach.jigou_list.size()!=0) {
			findViewById(R.id.relative_jigou).setVisibility(View.VISIBLE);
			if (teach.jigou_list.size()>0) {
				xutilsBitmap.downImg((ImageView)findViewById(R.id.jigou_icon1),teach.jigou_list.get(0).logo,0);
				((TextView)findViewById(R.id.name1)).setText(teach.jigou_list.get(0).name);
				((TextView)findViewById(R.id.jiaolian_num1)).setText(teach.jigou_list.get(0).jiaolian_num);
				((HorizontalListView)findViewById(R.id.hListView_jigou1)).setAdapter(new TeachIndexNewJigouAdapter(teach.jigou_list.get(0).tag_list));
				// The second row and its divider (view4) are hidden first and shown again only
				// when a second entry exists; e.g. a list of size 1 ends with relative_jigou2
				// gone, while size 2 ends with it visible.
				findViewById(R.id.relative_jigou2).setVisibility(View.GONE);
				
				findViewById(R.id.view4).setVisibility(View.GONE);
				Log.e("teach.jigou_list.get(0).tag_list",teach.jigou_list.get(0).tag_list.size()+"");
			}
			// A third or later jigou entry is never displayed.
			if (teach.jigou_list.size()>1) {
				xutilsBitmap.downImg((ImageView)findViewById(R.id.jigou_icon2),teach.jigou_list.get(1).logo,0);
				((TextView)findViewById(R.id.name2)).setText(teach.jigou_list.get(1).name);
				((TextView)findViewById(R.id.jiaolian_num2)).setText(teach.jigou_list.get(1).jiaolian_num);
				((HorizontalListView)findViewById(R.id.hListView_jigou2)).setAdapter(new TeachIndexNewJigouAdapter(teach.jigou_list.get(1).tag_list));
				findViewById(R.id.relative_jigou2).setVisibility(View.VISIBLE);
				findViewById(R.id.view4).setVisibility(View.VISIBLE);
				Log.e("teach.jigou_list.get(1).tag_list",teach.jigou_list.get(1).tag_list.size()+"");
			}
		}else {
			findViewById(R.id.relative_jigou).setVisibility(View.GONE);
		}
		
		((TextView)findViewById(R.id.coach_name)).setText(teach.jiaolian_name);
		xutilsBitmap.downImg((ImageView)findViewById(R.id.coach_icon),teach.jiaolian_icon,0);
		if (teach.jiaolian_list.size()!=0) {
			findViewById(R.id.relative_coach).setVisibility(View.VISIBLE);
			if (teach.jiaolian_list.size()>0) {
				xutilsBitmap.downImg((ImageView)findViewById(R.id.coach_icon1),teach.jiaolian_list.get(0).touxiang,0);
				((TextView)findViewById(R.id.realname1)).setText(teach.jiaolian_list.get(0).realname);
				// An empty level_value hides both the level label and its value, so no label
				// appears without a value.
				if (tool.isStrEmpty(teach.jiaolian_list.get(0).level_value)) {
					findViewById(R.id.level_name1).setVisibility(View.GONE);
					findViewById(R.id.level_value1).setVisibility(View.GONE);
				}else {
					findViewById(R.id.level_name1).setVisibility(View.VISIBLE);
					findViewById(R.id.level_value1).setVisibility(View.VISIBLE);
					((TextView)findViewById(R.id.level_name1)).setText(teach.jiaolian_list.get(0).level_name);
					((TextView)findViewById(R.id.level_value1)).setText(teach.jiaolian_list.get(0).level_value);
				}
				
				((TextView)findViewById(R.id.jiaoxue_name1)).setText(teach.jiaolian_list.get(0).jiaoxue_name);
				((TextView)findViewById(R.id.jiaoxue_value1)).setText(teach.jiaolian_list.get(0).jiaoxue_value);
				((TextView)findViewById(R.id.jigou_name1)).setText(teach.jiaolian_list.get(0).jigou_name);
				
				// Hidden first and then re-shown below when a second coach exists, the same
				// pattern as the jigou rows.
				findViewById(R.id.relative_coach2).setVisibility(View.GONE);
			}
			if (teach.jiaolian_list.size()>1) {
				xutilsBitmap.downImg((ImageView)findViewById(R.id.coach_icon2),teach.jiaolian_list.get(1).touxiang,0);
				((TextView)findViewById(R.id.realname2)).setText(teach.jiaolian_list.get(1).realname);
				if (tool.isStrEmpty(teach.jiaolian_list.get(1).level_value)) {
					findViewById(R.id.level_name2).setVisibility(View.GONE);
					findViewById(R.id.level_value2).setVisibility(View.GONE);
				}else {
					findViewById(R.id.level_name2).setVisibility(View.VISIBLE);
					findViewById(R.id.level_value2).setVisibility(View.VISIBLE);
					((TextView)findViewById(R.id.level_name2)).setText(teach.jiaolian_list.get(1).level_name);
					((TextView)findViewById(R.id.level_value2)).setText(teach.jiaolian_list.get(1).level_value);
				}
				((TextView)findViewById(R.id.jiaoxue_name2)).setText(teach.jiaolian_list.get(1).jiaoxue_name);
				((TextView)findViewById(R.id.jiaoxue_value2)).setText(teach.jiaolian_list.get(1).jiaoxue_value);
				((TextView)findViewById(R.id.jigou_name2)).setText(teach.jiaolian_list.get(1).jigou_name);
				
				findViewById(R.id.relative_coach2).setVisibility(View.VISIBLE);
			}
		}else {
			// With no coaches, the whole coach block is hidden.
			findViewById(R.id.relative_coach).setVisibility(View.GONE);
		}
	}
	/**
	 * Built in a field initializer, so it binds to the thread that constructs the activity, the
	 * main thread, and its callbacks can touch views while downImg fills in bitmaps off that
	 * thread.
	 */
	@SuppressLint("HandlerLeak")
	Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Every message closes the loading dialog if it is showing; when no dialog exists this
			// does nothing.
			dismissDialog();
			Bitmap bitmap;
			BitmapDrawable d;
			
			// Messages 1 to 4 are the event pictures and 5 to 7 are the video pictures; each
			// number pairs one bitmap field with one view per template.
			switch (msg.what) {
			case 1:
				// The target ImageView depends on the template: slot 1 is index_pic1 for D,
				// index_pic5 for A, index_pic8 for B and index_pic11 for C.
				if (teach.event_temp.equalsIgnoreCase("D")) {
					// If a picture URL exists but the download left the bitmap null, the method
					// returns and leaves the view as the layout drew it.
					if (teach.event_list.get(0).index_pic!=null) {
						if (teach.event_index_bitmap1==null) {
							return;
						}
						bitmap = bitmapTool.toRoundCorner(teach.event_index_bitmap1, 0);
						d=new BitmapDrawable(bitmap);
						((ImageView)findViewById(R.id.index_pic1)).setBackgroundDrawable(d);
					}else {
						((ImageView)findViewById(R.id.index_pic1)).setImageResource(R.drawable.null_loads);
					}
				}else if (teach.event_temp.equalsIgnoreCase("A")) {
					if (teach.event_list.get(0).index_pic!=null) {
						if (teach.event_index_bitmap1==null) {
							return;
						}
						bitmap = bitmapTool.toRoundCorner(teach.event_index_bitmap1, 0);
						d=new BitmapDrawable(bitmap);
						((ImageView)findViewById(R.id.index_pic5)).setBackgroundDrawable(d);
					}else {
						((ImageView)findViewById(R.id.index_pic5)).setImageResource(R.drawable.null_loads);
					}
				}else if (teach.event_temp.equalsIgnoreCase("B")) {
					if (teach.event_list.get(0).index_pic!=null) {
						if (teach.event_index_bitmap1==null) {
							return;
						}
						bitmap = bitmapTool.toRoundCorner(teach.event_index_bitmap1, 0);
						d=new BitmapDrawable(bitmap);
						((ImageView)findViewById(R.id.index_pic8)).setBackgroundDrawable(d);
					}else {
						((ImageView)findViewById(R.id.index_pic8)).setImageResource(R.drawable.null_loads);
					}
				}else if (teach.event_temp.equalsIgnoreCase("C")) {
					if (teach.event_list.get(0).index_pic!=null) {
						if (teach.event_index_bitmap1==null) {
							return;
						}
						bitmap = bitmapTool.toRoundCorner(teach.event_index_bitmap1, 0);
						d=new BitmapDrawable(bitmap);
						((ImageView)findViewById(R.id.index_pic11)).setBackgroundDrawable(d);
					}else {
						((ImageView)findViewById(R.id.index_pic11)).setImageResource(R.drawable.null_loads);
					}
				}
				
				break;
			// Slot 2 targets index_pic2, index_pic6, index_pic9 or index_pic12 for templates D, A,
			// B and C.
			case 2:
				if (teach.event_temp.equalsIgnoreCase("D")) {
					if (teach.event_list.get(1).index_pic!=null) {
						if (teach.event_index_bitmap2==null) {
							return;
						}
						bitmap = bitmapTool.toRoundCorner(teach.event_index_bitmap2, 0);
						d=new BitmapDrawable(bitmap);
						((ImageView)findViewById(R.id.index_pic2)).setBackgroundDrawable(d);
					}else {
						((ImageView)findViewById(R.id.index_pic2)).setImageResource(R.drawable.null_loads);
					}
				}else if (teach.event_temp.equalsIgnoreCase("A")) {
					if (teach.event_list.get(1).index_pic!=null) {
						if (teach.event_index_bitmap2==null) {
							return;
						}
						bitmap = bitmapTool.toRoundCorner(teach.event_index_bitmap2, 0);
						d=new BitmapDrawable(bitmap);
						((ImageView)findViewById(R.id.index_pic6)).setBackgroundDrawable(d);
					}else {
						((ImageView)findViewById(R.id.index_pic6)).setImageResource(R.drawable.null_loads);
					}
				}else if (teach.event_temp.equalsIgnoreCase("B")) {
					if (teach.event_list.get(1).index_pic!=null) {
						if (teach.event_index_bitmap2==null) {
							return;
						}
						bitmap = bitmapTool.toRoundCorner(teach.event_index_bitmap2, 0);
						d=new BitmapDrawable(bitmap);
						((ImageView)findViewById(R.id.index_pic9)).setBackgroundDrawable(d);
					}else {
						((ImageView)findViewById(R.id.index_pic9)).setImageResource(R.drawable.null_loads);
					}
				}else if (teach.event_temp.equalsIgnoreCase("C")) {
					if (teach.event_list.get(1).index_pic!=null) {
						if (teach.event_index_bitmap2==null) {
							return;
						}
						bitmap = bitmapTool.toRoundCorner(teach.event_index_bitmap2, 0);
						d=new BitmapDrawable(bitmap);
						((ImageView)findViewById(R.id.index_pic12)).setBackgroundDrawable(d);
					}else {
						((ImageView)findViewById(R.id.index_pic12)).setImageResource(R.drawable.null_loads);
					}
				}
				
				break;
			// Only D, A and B have a third-slot view here, so for template C a message 3 changes
			// nothing.
			case 3:
				if (teach.event_temp.equalsIgnoreCase("D")) {
					if (teach.event_list.get(2).index_pic!=null) {
						if (teach.event_index_bitmap3==null) {
							return;
						}
						bitmap = bitmapTool.toRoundCorner(teach.event_index_bitmap3, 0);
						d=new BitmapDrawable(bitmap);
						((ImageView)findViewById(R.id.index_pic3)).setBackgroundDrawable(d);
					}else {
						((ImageView)findViewById(R.id.index_pic3)).setImageResource(R.drawable.null_loads);
					}
				}else if (teach.event_temp.equalsIgnoreCase("A")) {
					if (teach.event_list.get(2).index_pic!=null) {
						if (teach.event_index_bitmap3==null) {
							return;
						}
						bitmap = bitmapTool.toRoundCorner(teach.event_index_bitmap3, 0);
						d=new BitmapDrawable(bitmap);
						((ImageView)findViewById(R.id.index_pic7)).setBackgroundDrawable(d);
					}else {
						((ImageView)findViewById(R.id.index_pic7)).setImageResource(R.drawable.null_loads);
					}
				}else if (teach.event_temp.equalsIgnoreCase("B")) {
					if (teach.event_list.get(2).index_pic!=null) {
						if (teach.event_index_bitmap3==null) {
							return;
						}
						bitmap = bitmapTool.toRoundCorner(teach.event_index_bitmap3, 0);
						d=new BitmapDrawable(bitmap);
						((ImageView)findViewById(R.id.index_pic10)).setBackgroundDrawable(d);
					}else {
						((ImageView)findViewById(R.id.index_pic10)).setImageResource(R.drawable.null_loads);
					}
				}
				
				break;
			// A fourth picture has only one view, index_pic4, whatever the template.
			case 4:
				if (teach.event_list.get(3).index_pic!=null) {
					if (teach.event_index_bitmap4==null) {
						return;
					}
					bitmap = bitmapTool.toRoundCorner(teach.event_index_bitmap4, 0);
					d=new BitmapDrawable(bitmap);
					((ImageView)findViewById(R.id.index_pic4)).setBackgroundDrawable(d);
				}else {
					((ImageView)findViewById(R.id.index_pic4)).setImageResource(R.drawable.null_loads);
				}
				break;

			// The first video picture falls back to teach_index_new_video_load when its URL is
			// null.
			case 5:
				if (teach.video_list.get(0).index_pic!=null) {
					if (teach.video_bitmap1==null) {
						return;
					}
					bitmap = bitmapTool.toRoundCorner(teach.video_bitmap1, 0);
					d=new BitmapDrawable(bitmap);
					((ImageView)findViewById(R.id.video_pic1)).setBackgroundDrawable(d);
				}else {
					((ImageView)findViewById(R.id.video_pic1)).setImageResource(R.drawable.teach_index_new_video_load);
				}
				
				// INVISIBLE keeps the layout space of rows 2 and 3; messages 6 and 7 reveal them.
				// downImg sends 5, 6 and 7 in that order to one handler, so with two videos the
				// end state is row 2 visible and row 3 invisible.
				findViewById(R.id.relative_video2).setVisibility(View.INVISIBLE);
				findViewById(R.id.relative_video3).setVisibility(View.INVISIBLE);
				break;
			// An early return for a missing bitmap also skips the visibility change below, so row
			// 2 stays as message 5 left it.
			case 6:
				if (teach.video_list.get(1).index_pic!=null) {
					if (teach.video_bitmap2==null) {
						return;
					}
					bitmap = bitmapTool.toRoundCorner(teach.video_bitmap2, 0);
					d=new BitmapDrawable(bitmap);
					((ImageView)findViewById(R.id.video_pic2)).setBackgroundDrawable(d);
				}else {
					((ImageView)findViewById(R.id.video_pic2)).setImageResource(R.drawable.teach_index_new_video_load);
				}
				
				findViewById(R.id.relative_video2).setVisibility(View.VISIBLE);
				findViewById(R.id.relative_video3).setVisibility(View.INVISIBLE);
				break;
			case 7:
				if (teach.video_list.get(2).index_pic!=null) {
					if (teach.video_bitmap3==null) {
						return;
					}
					bitmap = bitmapTool.toRoundCorner(teach.video_bitmap3, 0);
					d=new BitmapDrawable(bitmap);
					((ImageView)findViewById(R.id.video_pic3)).setBackgroundDrawable(d);
				}else {
					((ImageView)findViewById(R.id.video_pic3)).setImageResource(R.drawable.teach_index_new_video_load);
				}
				
				// Row 3 is revealed only here, so a third video whose download fails stays
				// invisible.
				findViewById(R.id.relative_video3).setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Runs the image downloads in sequence on a background thread, storing each bitmap on teach
	 * before posting its message, so the handler always reads a field that has already been
	 * written.
	 */
	class downImg extends Thread{
		@Override
		public void run() {
			super.run();
			// Each event index is guarded by a size check before get, and a picture is fetched
			// only when its URL is non-empty.
			if (teach.event_list.size()!=0) {
				if (!tool.isStrEmpty(teach.event_list.get(0).index_pic)) {
					
					teach.event_index_bitmap1= tool.getBitmap(teach.event_list.get(0).index_pic);
					// Sent after the bitmap field is assigned; a failed download still sends the
					// message, and the handler then returns early on the null bitmap.
					mHandler.sendEmptyMessage(1);
				}
				if (teach.event_list.size()>1 && !tool.isStrEmpty(teach.event_list.get(1).index_pic)) {
					
					teach.event_index_bitmap2= tool.getBitmap(teach.event_list.get(1).index_pic);
					mHandler.sendEmptyMessage(2);
				}
				if (teach.event_list.size()>2) {
					if (!tool.isStrEmpty(teach.event_list.get(2).index_pic)) {
						
						teach.event_index_bitmap3= tool.getBitmap(teach.event_list.get(2).index_pic);
						mHandler.sendEmptyMessage(3);
					}
				}
				if (teach.event_list.size()>3) {
					if (!tool.isStrEmpty(teach.event_list.get(3).index_pic)) {
				
						teach.event_index_bitmap4= tool.getBitmap(teach.event_list.get(3).index_pic);
						mHandler.sendEmptyMessage(4);
					}
				}
			}
			// The first two videos are fetched without the empty-URL check that the third one has.
			if (teach.video_list.size()!=0 ) {
				if (teach.video_list.size()>0) {
					
					teach.video_bitmap1= tool.getBitmap(teach.video_list.get(0).index_pic);
					mHandler.sendEmptyMessage(5);
				}
				if (teach.video_list.size()>1) {
					
					teach.video_bitmap2= tool.getBitmap(teach.video_list.get(1).index_pic);
					mHandler.sendEmptyMessage(6);
				}
				if (teach.video_list.size()>2) {
					if (!tool.isStrEmpty(teach.video_list.get(2).index_pic)) {
						
						teach.video_bitmap3= tool.getBitmap(teach.video_list.get(2).index_pic);
						mHandler.sendEmptyMessage(7);
					}
				}
			}
		}
	}
	/**
	 * The View parameter is the form that android:onClick requires; each tuijian method opens the
	 * event at a fixed index and throws if event_list is shorter than that index or if teach is
	 * still null.
	 */
	public void tuijian1(View v){
		FocusLink.focus_link(this,teach.event_list.get(0).index_go_action,teach.event_list.get(0).index_go_value,
				"");
	}
	public void tuijian2(View v){
		FocusLink.focus_link(this,teach.event_list.get(1).index_go_action,teach.event_list.get(1).index_go_value,
				"");
	}
	public void tuijian3(View v){
		FocusLink.focus_link(this,teach.event_list.get(2).index_go_action,teach.event_list.get(2).index_go_value,
				"");
	}
	public void tuijian4(View v){
		FocusLink.focus_link(this,teach.event_list.get(3).index_go_action,teach.event_list.get(3).index_go_value,
				"");
	}
	/**
	 * The video methods pass index_go_action and index_go_value for a fixed index; they need at
	 * least that many videos.
	 */
	public void video1(View v){
		FocusLink.focus_link(this,teach.video_list.get(0).index_go_action,teach.video_list.get(0).index_go_value,
				"");
	}
	public void video2(View v){
		FocusLink.focus_link(this,teach.video_list.get(1).index_go_action,teach.video_list.get(1).index_go_value,
				"");
	}
	public void video3(View v){
		FocusLink.focus_link(this,teach.video_list.get(2).index_go_action,teach.video_list.get(2).index_go_value,
				"");
	}
	/**
	 * Opens the video index screen with no extras.
	 */
	public void video_list(View v){
		startActivity(new Intent(this, TeachVideoIndexActivity.class));
	}
	/**
	 * Passes the entry's jidi_id under the key "jidi_id"; this needs jigou_list to hold that
	 * index.
	 */
	public void jigou1(View v){
		startActivity(new Intent(this, TeachJigouIndexActivity.class).putExtra("jidi_id",teach.jigou_list.get(0).jidi_id));
	}
	public void jigou2(View v){
		startActivity(new Intent(this, TeachJigouIndexActivity.class).putExtra("jidi_id",teach.jigou_list.get(1).jidi_id));
	}
	public void jigou_list(View v){
		startActivity(new Intent(this, TeachJigouListActivity.class));
	}
	/**
	 * Opens the user center for the coach's uid, under the key "uid".
	 */
	public void coach1(View v){
		startActivity(new Intent(this, UserCenterActivity.class).putExtra("uid", teach.jiaolian_list.get(0).uid));
	}
	public void coach2(View v){
		startActivity(new Intent(this, UserCenterActivity.class).putExtra("uid", teach.jiaolian_list.get(1).uid));
	}
	public void coach_list(View v){
		startActivity(new Intent(this, TeachYouxiuJiaolianListActivity.class));
	}
	
	/**
	 * One thread per URL; it issues a single request through DownLoadData.get and ignores the
	 * result.
	 */
	class miaoZhen extends Thread {
		private String url;
		public miaoZhen(String url) {
			super();
			this.url=url;
		}
		@Override
		public void run() {
			DownLoadData.get(url);
		}
	}
	
	/**
	 * Walks the whole banner list and starts a separate thread for each non-empty jiance_code, so
	 * five such entries start five concurrent requests.
	 */
	protected void miaoZhenMonitor(){
		for (int i = 0; i < top_list.size(); i++) {
			if (!tool.isStrEmpty(top_list.get(i).jiance_code)) {
					new miaoZhen(top_list.get(i).jiance_code).start();
			}
		}
	} 
	/**
	 * 关闭对话框
	 */
	private void dismissDialog() {
		// The null and isShowing checks make this safe to call before any dialog has been created
		// and when it has already been dismissed.
		if (null != loadingDialog && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	/**
	 * 生成并显示对话框
	 */

	private void showDialog(Context context) {
		// A dialog that is already showing is not shown twice.
		if (null != loadingDialog && loadingDialog.isShowing()) {
			return;
		}
		// The dialog is created once and reused; the back key can cancel it, but a touch outside
		// cannot.
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(context, "");
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		// The display itself is delegated to the shared LoadingDialogManager instance.
		LoadingDialogManager.getInstance().show(context, loadingDialog);
	}
}
