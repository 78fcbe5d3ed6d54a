/*
 * Paged list of a skill's entries, shown inside a parent SkillListActivity. net fetches one page
 * through NetWorkGetter.skill_new, and suc takes the result: type 1 replaces the data and rebuilds
 * the list through init, while later pages are appended. init also pushes the skill's name, logo,
 * link and banner into the parent, and the scroll listener hides the parent's banner when the user
 * moves further down the list.
 */
package com.mivilia.skill;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.xutilsBitmap;

public class Skill_New_ListActivity extends XListViewActivity {
	Skill skill;
	Skill_New_ListAdapter adapter;
	/**上一次滚动位置*/
	int lvIndext;
	String skill_id,ac_type,skill_starttime,skill_endtime,number;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.skill_xlist);
		lv = (XListView) findViewById(R.id.xListView1);
		skill_id=getIntent().getStringExtra("skill_id");
		ac_type=getIntent().getStringExtra("ac_type");
		skill_starttime=getIntent().getStringExtra("skill_starttime");
		skill_endtime=getIntent().getStringExtra("skill_endtime");
		number=getIntent().getStringExtra("number");
		super.onCreate(savedInstanceState);
		client();
	}

	public void comment_list(View v) {
		// The view's tag holds the row position as text; a non-numeric tag throws
		// NumberFormatException.
		int position = Integer.parseInt(v.getTag().toString());
		Skill_Item skill_Item = (Skill_Item) adapter.getItem(position);
		String skill_arc_id = skill_Item.skill_arc_id;
		Intent intent = new Intent(Skill_New_ListActivity.this, SkillCommentListActivity.class).putExtra("skill_arc_id", skill_arc_id);
		startActivity(intent);
	}

	/**
	 * getParent() must be a SkillListActivity, or each cast throws ClassCastException; skill must
	 * already hold the first page set by suc.
	 */
	@Override
	public void init() {
		((SkillListActivity)this.getParent()).wap_url=skill.wap_url;
		((SkillListActivity)this.getParent()).skill_logo=skill.skill_logo;
		((SkillListActivity) this.getParent()).skill_name=skill.skill_name;
		((SkillListActivity) this.getParent()).title.setText(((SkillListActivity)this.getParent()).skill_name);
		xutilsBitmap.downImgAndMatchWidth(((SkillListActivity) this.getParent()).top_banner, skill.skill_banner, 0);
		xutilsBitmap.downImgAndMatchWidth(((SkillListActivity) this.getParent()).share_img, skill.skill_logo, 0);
		// Loading the first page again shows the banner even if scrolling had hidden it.
		if(((SkillListActivity) this.getParent()).top_banner.getVisibility()==View.GONE){
			((SkillListActivity)this.getParent()).top_banner.setVisibility(View.VISIBLE);
		}
		adapter = new Skill_New_ListAdapter(skill.skill_list,this);
		lv.setAdapter(adapter);
		lv.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				// The last visible row is stored when a drag starts, and when the list comes to
				// rest the banner is hidden only if that row moved further down. Example: lvIndext
				// 5 and a resting last position of 8 hides it, while 8 back to 5 leaves it shown.
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					lvIndext=view.getLastVisiblePosition();
					Log.e("lvIndext滚动前", "" + lvIndext);
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					int lastposition = view.getLastVisiblePosition();
					if (lastposition != lvIndext && lastposition > lvIndext) {
						// 向上滚动
						((SkillListActivity) getParent()).top_banner.setVisibility(View.GONE);
						Log.e("fdafdasfddsf", "" + ((SkillListActivity) getParent()).top_banner.getVisibility());
					}
					
					break;
				}
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				
			}
		});
	}
	@Override
	public Object net(int page) {
		Skill s=NetWorkGetter.skill_new(skill_id, page, ac_type);
		return s;
	}

	@Override
	public void suc(Object object, int type) {
		Skill skill=(Skill) object;
		// Type 1 is the first page: the data is replaced and init rebuilds the adapter. A null
		// list returns with pull-loading untouched, a non-empty one enables it, and an empty one
		// falls through to disable it.
		if(type == 1){
			this.skill = skill;
			init();
			if(this.skill.skill_list==null){
				return;
			}else if(this.skill.skill_list.size()!=0){
				lv.setPullLoadEnable(true);
				return;
			}
		}else{
			// On a later page, local_page advances and rows are appended when the new page is
			// non-empty; otherwise the page counter is rolled back.
			if(skill.skill_list.size()!=0){
				local_page++;
				this.skill.skill_list.addAll(skill.skill_list);
				this.skill.skill_id=skill.skill_id;
				this.skill.skill_name=skill.skill_name;
				this.skill.skill_banner=skill.skill_banner;
				if(adapter!=null)adapter.notifyDataSetChanged();
				return;
			}else{
				local_page--;
				}
		}
		// Reached for an empty first page or an empty later page, so pull-to-load-more stops.
		lv.setPullLoadEnable(false);
	}

}
