/*
 * Shows the teaching-video home screen. onCreate starts a DataLoader with this activity as the
 * callback, and net requests the index for the current user id. suc casts the result to Teach,
 * stores it, and fills up to three banners and four sections, read by position 0 to 3 of
 * list_data, with up to two videos each. The tile, list and banner handlers open detail screens,
 * list screens or FocusLink targets from those same positions, so the layout and the loaded data
 * must agree on which index is which section.
 */
package com.mivilia.teach;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.xutilsBitmap;

public class TeachVideoIndexActivity extends DefaultActivity implements
		DataLoader.DataCallback {
	private static final String TAG = "TeachVideoIndexActivity";
	/**
	 * Null until suc runs; every click handler below does nothing until the first load has finished.
	 */
	Teach teach;
	/**
	 * Each tile handler opens one video by fixed section and slot index; a basic-teaching slot
	 * without a video does nothing.
	 */
	public void video1(View view){
		if(teach==null)return;
		// Precondition: section 0 holds at least one video. The extra key is spelled "vidoe_id"
		// and every tile handler uses that same string, so the receiving screen must read exactly
		// that key.
		startActivity(new Intent(this, TeachVideoDetailActivity.class).putExtra("vidoe_id", teach.list_data.get(0).list.get(0).video_id));
	}
	public void video2(View view){
		if(teach==null)return;
		startActivity(new Intent(this, TeachVideoDetailActivity.class).putExtra("vidoe_id", teach.list_data.get(0).list.get(1).video_id));
	}
	public void rumen_video1(View view){
		// Example: if section 1 holds one video, this tile opens it, but rumen_video2 returns
		// because 1 < 2. These are the only tile handlers that check list size.
		if(teach==null||teach.list_data.get(1).list.size()<1)return;
		startActivity(new Intent(this, TeachVideoDetailActivity.class).putExtra("vidoe_id", teach.list_data.get(1).list.get(0).video_id));
	}
	public void rumen_video2(View view){
		if(teach==null||teach.list_data.get(1).list.size()<2)return;
		startActivity(new Intent(this, TeachVideoDetailActivity.class).putExtra("vidoe_id", teach.list_data.get(1).list.get(1).video_id));
	}
	public void tuigan_video1(View view){
		if(teach==null)return;
		// Precondition: section 2 holds a video at the slot this handler reads, slot 0 here and
		// slot 1 in tuigan_video2, and likewise section 3 for the huigan handlers.
		startActivity(new Intent(this, TeachVideoDetailActivity.class).putExtra("vidoe_id", teach.list_data.get(2).list.get(0).video_id));
	}
	public void tuigan_video2(View view){
		if(teach==null)return;
		startActivity(new Intent(this, TeachVideoDetailActivity.class).putExtra("vidoe_id", teach.list_data.get(2).list.get(1).video_id));
	}
	public void huigan_video1(View view){
		if(teach==null)return;
		startActivity(new Intent(this, TeachVideoDetailActivity.class).putExtra("vidoe_id", teach.list_data.get(3).list.get(0).video_id));
	}
	public void huigan_video2(View view){
		if(teach==null)return;
		startActivity(new Intent(this, TeachVideoDetailActivity.class).putExtra("vidoe_id", teach.list_data.get(3).list.get(1).video_id));
	}
	public void jinrigengxin_list(View view){
		if(teach==null)return;
		// Passes the section's action with an empty search_content; TeachVideoListActivity reads
		// both extras in onCreate and URL-encodes them into its first page request.
		startActivity(new Intent(this, TeachVideoListActivity.class).putExtra("action", teach.list_data.get(0).action).putExtra("search_content", ""));
	}
	public void rumen_list(View view){
		if(teach==null)return;
		startActivity(new Intent(this, TeachVideoListActivity.class).putExtra("action", teach.list_data.get(1).action).putExtra("search_content", ""));
	}
	public void tuigan_list(View view){
		if(teach==null)return;
		startActivity(new Intent(this, TeachVideoListActivity.class).putExtra("action", teach.list_data.get(2).action).putExtra("search_content", ""));
	}
	public void huigan_list(View view){
		if(teach==null)return;
		startActivity(new Intent(this, TeachVideoListActivity.class).putExtra("action", teach.list_data.get(3).action).putExtra("search_content", ""));
	}
	public void banner1(View view){
		if(teach==null)return;
		// Passes the banner's ad_action and ad_action_id to FocusLink with an empty last argument.
		// suc hides the banner2 and banner3 views only when one or two banners arrived, so those
		// views cannot be tapped then.
		FocusLink.focus_link(this, teach.video_banner.get(0).ad_action, teach.video_banner.get(0).ad_action_id, "");
	}
	public void banner2(View view){
		if(teach==null)return;
		FocusLink.focus_link(this, teach.video_banner.get(1).ad_action, teach.video_banner.get(1).ad_action_id, "");
	}
	public void banner3(View view){
		if(teach==null)return;
		FocusLink.focus_link(this, teach.video_banner.get(2).ad_action, teach.video_banner.get(2).ad_action_id, "");
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Logs the class name at error level on every creation.
		Log.e(TAG, "onCreate: "+this.getClass().getName());
		setContentView(R.layout.teach_video_index);
		// Until the load completes, teach stays null and every handler returns at its null check.
		new DataLoader().setDefaultThreadListener(this).client(this);
	}
	@Override
	public Object net() {
		// Request is keyed only by the current user's id string.
		return NetWorkGetter.teach_video_index(User.getUidString());
	}

	@Override
	public void suc(Object o) {
		// The cast assumes net produced a Teach; storing it first makes the same object available
		// to the click handlers.
		teach = (Teach) o;
		// The three checks build on each other. With 1 banner, banner1 is loaded and banners 2 and
		// 3 are GONE. With 2, the second block also loads banner2 and shows it, while banner3
		// stays GONE. With 3, all are shown. With 0, no visibility changes and the layout's
		// defaults stand.
		if(teach.video_banner.size()>0){
			xutilsBitmap.downImgAndMatchWidth((ImageView)findViewById(R.id.banner1),teach.video_banner.get(0).ad_file,0);
			findViewById(R.id.banner2).setVisibility(View.GONE);
			findViewById(R.id.banner3).setVisibility(View.GONE);
		}
		if(teach.video_banner.size()>1){
			xutilsBitmap.downImgAndMatchWidth((ImageView)findViewById(R.id.banner2),teach.video_banner.get(1).ad_file,0);
			findViewById(R.id.banner3).setVisibility(View.GONE);
			findViewById(R.id.banner2).setVisibility(View.VISIBLE);

		}
		if(teach.video_banner.size()>2){
			xutilsBitmap.downImgAndMatchWidth((ImageView)findViewById(R.id.banner3),teach.video_banner.get(2).ad_file,0);
			findViewById(R.id.banner3).setVisibility(View.VISIBLE);
		}
		//今日更新
		xutilsBitmap.downImg((ImageView)findViewById(R.id.jinrigengxin_icon),teach.list_data.get(0).icon,0);
		((TextView)findViewById(R.id.jinrigengxin_name)).setText(teach.list_data.get(0).name);
		((TextView)findViewById(R.id.jinrigengxin_name)).setTextColor(Color.parseColor("#"+teach.list_data.get(0).color));
		// The section's color is prefixed with '#', so it must hold hex digits only, e.g. ff6600
		// becomes #ff6600; Color.parseColor throws IllegalArgumentException on any other form.
		// Slot 2 here is made INVISIBLE, not GONE, so it keeps its space in the row, and the next
		// block shows it only when a second video exists. With an empty list, neither slot's
		// visibility is touched.
		if(teach.list_data.get(0).list.size()>0){
			xutilsBitmap.downImg((ImageView)findViewById(R.id.jinrigengxin_icon1),teach.list_data.get(0).list.get(0).video_pic,0);
			((TextView)findViewById(R.id.jinrigengxin_name1)).setText(teach.list_data.get(0).list.get(0).video_name);
			findViewById(R.id.relative_jinrigengxin1).setVisibility(View.VISIBLE);
			findViewById(R.id.relative_jinrigengxin2).setVisibility(View.INVISIBLE);
		}
		if(teach.list_data.get(0).list.size()>1){
			xutilsBitmap.downImg((ImageView)findViewById(R.id.jinrigengxin_icon2),teach.list_data.get(0).list.get(1).video_pic,0);
			((TextView)findViewById(R.id.jinrigengxin_name2)).setText(teach.list_data.get(0).list.get(1).video_name);
			findViewById(R.id.relative_jinrigengxin2).setVisibility(View.VISIBLE);
		}
		//基本教学
		xutilsBitmap.downImg((ImageView)findViewById(R.id.jiaoxue_icon),teach.list_data.get(1).icon,0);
		((TextView)findViewById(R.id.jiaoxue_name)).setText(teach.list_data.get(1).name);
		((TextView)findViewById(R.id.jiaoxue_name)).setTextColor(Color.parseColor("#"+teach.list_data.get(1).color));
		// This section changes no visibility, so a slot without a video keeps whatever the layout
		// already shows.
		if(teach.list_data.get(1).list.size()>0){
			xutilsBitmap.downImg((ImageView)findViewById(R.id.jiaoxue_icon1),teach.list_data.get(1).list.get(0).video_pic,0);
			((TextView)findViewById(R.id.jiaoxue_name1)).setText(teach.list_data.get(1).list.get(0).video_name);
			((TextView)findViewById(R.id.jiaoxue_date1)).setText(teach.list_data.get(1).list.get(0).video_date);
			((TextView)findViewById(R.id.jiaoxue_time1)).setText(teach.list_data.get(1).list.get(0).video_time);
		}
		if(teach.list_data.get(1).list.size()>1){
			xutilsBitmap.downImg((ImageView)findViewById(R.id.jiaoxue_icon2),teach.list_data.get(1).list.get(1).video_pic,0);
			((TextView)findViewById(R.id.jiaoxue_name2)).setText(teach.list_data.get(1).list.get(1).video_name);
			((TextView)findViewById(R.id.jiaoxue_date2)).setText(teach.list_data.get(1).list.get(1).video_date);
			((TextView)findViewById(R.id.jiaoxue_time2)).setText(teach.list_data.get(1).list.get(1).video_time);
		}
		
		//推杆练习
		xutilsBitmap.downImg((ImageView)findViewById(R.id.tuigan_icon),teach.list_data.get(2).icon,0);
		((TextView)findViewById(R.id.tuigan_name)).setText(teach.list_data.get(2).name);
		((TextView)findViewById(R.id.tuigan_name)).setTextColor(Color.parseColor("#"+teach.list_data.get(2).color));
		if(teach.list_data.get(2).list.size()>0){
			xutilsBitmap.downImg((ImageView)findViewById(R.id.tuigan_icon1),teach.list_data.get(2).list.get(0).video_pic,0);
			((TextView)findViewById(R.id.tuigan_name1)).setText(teach.list_data.get(2).list.get(0).video_name);
			((TextView)findViewById(R.id.tuigan_date1)).setText(teach.list_data.get(2).list.get(0).video_date);
			((TextView)findViewById(R.id.tuigan_time1)).setText(teach.list_data.get(2).list.get(0).video_time);
			// Unlike section 0, slot 2 is made GONE, so the row collapses when only one video
			// exists; the next block makes it visible again for a second video.
			findViewById(R.id.relative_tuigan2).setVisibility(View.GONE);
		}
		if(teach.list_data.get(2).list.size()>1){
			xutilsBitmap.downImg((ImageView)findViewById(R.id.tuigan_icon2),teach.list_data.get(2).list.get(1).video_pic,0);
			((TextView)findViewById(R.id.tuigan_name2)).setText(teach.list_data.get(2).list.get(1).video_name);
			((TextView)findViewById(R.id.tuigan_date2)).setText(teach.list_data.get(2).list.get(1).video_date);
			((TextView)findViewById(R.id.tuigan_time2)).setText(teach.list_data.get(2).list.get(1).video_time);
			findViewById(R.id.relative_tuigan2).setVisibility(View.VISIBLE);
		}
		//回杆练习
		xutilsBitmap.downImg((ImageView)findViewById(R.id.huigan_icon),teach.list_data.get(3).icon,0);
		((TextView)findViewById(R.id.huigan_name)).setText(teach.list_data.get(3).name);
		((TextView)findViewById(R.id.huigan_name)).setTextColor(Color.parseColor("#"+teach.list_data.get(3).color));
		if(teach.list_data.get(3).list.size()>0){
			xutilsBitmap.downImg((ImageView)findViewById(R.id.huigan_icon1),teach.list_data.get(3).list.get(0).video_pic,0);
			((TextView)findViewById(R.id.huigan_name1)).setText(teach.list_data.get(3).list.get(0).video_name);
			((TextView)findViewById(R.id.huigan_date1)).setText(teach.list_data.get(3).list.get(0).video_date);
			((TextView)findViewById(R.id.huigan_time1)).setText(teach.list_data.get(3).list.get(0).video_time);
			// Same GONE/VISIBLE handling of slot 2 as the tuigan section.
			findViewById(R.id.relative_huigan2).setVisibility(View.GONE);

		}
		if(teach.list_data.get(3).list.size()>1){
			xutilsBitmap.downImg((ImageView)findViewById(R.id.huigan_icon2),teach.list_data.get(3).list.get(1).video_pic,0);
			((TextView)findViewById(R.id.huigan_name2)).setText(teach.list_data.get(3).list.get(1).video_name);
			((TextView)findViewById(R.id.huigan_date2)).setText(teach.list_data.get(3).list.get(1).video_date);
			((TextView)findViewById(R.id.huigan_time2)).setText(teach.list_data.get(3).list.get(1).video_time);
			findViewById(R.id.relative_huigan2).setVisibility(View.VISIBLE);
		}
	}
}
