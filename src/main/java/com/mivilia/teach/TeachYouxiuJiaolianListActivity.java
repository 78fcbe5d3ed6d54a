/*
 * Shows the coach list screen: a focus-image header above coaches that can be shown one per row or
 * two per row, with keyword search and paging. Two loads run separately. The DataLoader callback
 * fills top_list for the focus view, and the inherited client() cycle calls net(local_page) and
 * then suc(obj, type_action). Since either load can finish first, both onCreate's callback and
 * init() pass top_list to the focus view. The fields teach, isList, searchType and local_page are
 * shared by suc, init, changeType and search. A type_action of 1 replaces teach and rebuilds the
 * adapter; any other value appends a page to the same list.
 */
package com.mivilia.teach;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.focusview.FocusView;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.homepage_menu.HomepageNewsFragment;
import com.mivilia.network.DownLoadData;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.vo.Bloglist;

import java.util.ArrayList;
import java.util.List;

/**
 * 优秀教练列表的Activity
 * */
public class TeachYouxiuJiaolianListActivity extends XListViewActivity implements View.OnClickListener,View.OnTouchListener {
	private static final String TAG = "TeachYouxiuJiaolianList";
	private FocusView focus_view;
	 Teach teach;
	 /**
	  * Starts as an empty list so init can give the focus view data before the focus request
	  * returns; the focus callback replaces it with the server result.
	  */
	 private List<Bloglist> top_list = new ArrayList<Bloglist>();//焦点图数据
	 private ImageView mIvJiaolianSearch;//搜索
	 private ImageButton mIvListGrid;//列表和九宫格显示
	 private TeachYouxiuJiaolianListAdapter listAdapter;//列表型适配器
	 private TeachYouxiuJiaolianGridAdapter gridAdapter;//九宫格
	 /**
	  * Decides which adapter init builds and which one suc notifies after a page is appended;
	  * changeType flips it.
	  */
	 private boolean isList=true;//列表和九宫格显示，true：列表，false：九宫格
	 /**
	  * Set only by a non-empty search, then sent URL-encoded with every later page request, so
	  * paging keeps the last keyword; it starts as an empty string.
	  */
	 private String searchType="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.e(TAG, "onCreate: "+getClass().getName());
		setContentView(R.layout.teach_youxiujiaolian_list);
		((TextView)findViewById(R.id.title)).setText("优秀教练");
		// lv is assigned before super.onCreate, so the list view is already in place when the
		// parent's onCreate runs.
		lv=(XListView) findViewById(R.id.xListView1);
		super.onCreate(savedInstanceState);
		mIvJiaolianSearch= (ImageView) findViewById(R.id.iv_jiaolian_search);
		mIvJiaolianSearch.setOnClickListener(this);
		mIvListGrid= (ImageButton) findViewById(R.id.iv_list_grid);
		mIvListGrid.setOnClickListener(this);
		// The focus-image request runs apart from the coach list request, and its suc may come
		// before or after init has built the header.
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			@Override
			public Object net() {
				return NetWorkGetter.news_top("teach_jiaolian_list");
			}
			@SuppressWarnings("unchecked")
			@Override
			public void suc(Object obj) {
				// The cast assumes news_top returns a List of Bloglist.
				top_list=(List<Bloglist>)obj;
				// A coach list that came first built the focus view with the old empty list.
				if(focus_view!=null) focus_view.setData(top_list).setListener(TeachYouxiuJiaolianListActivity.this);
				if (top_list.size()>0) {
					// Tracking requests start only once the focus data has arrived.
					miaoZhenMonitor();
				}
			}
		}).client(this);
		// Starts the coach list load, which ends in net and suc below.
		client();
	}
	@Override
	public void init() {
		// init runs again on every first-page result, including after a search, so the focus view
		// is created once and then only given fresh data.
		if(focus_view==null) focus_view = new FocusView(this, this);
		focus_view.setData(top_list).setListener(this);
		focus_view.setTag(FocusView.FOCUS_TAG);
		focus_view.setOnTouchListener(this);
		// Both adapters are null only before the first init, so the header is added once; adding
		// it on each search reload would stack duplicate headers.
		if(listAdapter==null&&gridAdapter==null){
			lv.addHeaderView(focus_view);
		}
		// A fresh adapter is built each time because teach, and with it the coach list, has just
		// been replaced.
		if (isList) {
			listAdapter = new TeachYouxiuJiaolianListAdapter(teach.youxiu_jiaolian_list);
			lv.setAdapter(listAdapter);
			listAdapter.notifyDataSetChanged();
		}else{
			gridAdapter = new TeachYouxiuJiaolianGridAdapter(teach.youxiu_jiaolian_list);
			lv.setAdapter(gridAdapter);
			gridAdapter.notifyDataSetChanged();
		}
		lv.setOnTouchListener(this);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Subtracts 2 from the row position to get the coach index, so the row at position
				// 2 opens the first coach's user center.
				startActivity(new Intent(TeachYouxiuJiaolianListActivity.this, UserCenterActivity.class).putExtra("uid",teach.youxiu_jiaolian_list.get(position-2).uid));
			}
		});
	}
	@Override
	public Object net(int local_page) {
		// Requests the given page, passing the current keyword through tool.urlCode.
		return NetWorkGetter.jiaolian_list(local_page, tool.urlCode(searchType));
	}
	@Override
	public void suc(Object obj, int type_action) {
		Teach t=(Teach)obj;
		// Action 1 replaces the data and rebuilds the view through init; any other action appends
		// a further page.
		if (type_action==1) {
			teach=t;
			init();
			// A null list stops after init, which leaves pull-to-load in whatever state it had
			// before.
			if(teach.youxiu_jiaolian_list==null)return;
			// Pull-to-load stays on only while the first page has coaches, so an empty result
			// offers no further pages.
			if(teach.youxiu_jiaolian_list.size()!=0){
				lv.setPullLoadEnable(true);
			}else{
				lv.setPullLoadEnable(false);
			}
		}else{
			// New items go into the same list object the active adapter holds, so a notify is
			// enough to show them. An empty page steps local_page back and turns pull-to-load off.
			if(t.youxiu_jiaolian_list.size()!=0){
				local_page++;
				teach.youxiu_jiaolian_list.addAll(t.youxiu_jiaolian_list);
				// The title always comes from the most recent page.
				teach.title=t.title;
				if(isList)listAdapter.notifyDataSetChanged();else gridAdapter.notifyDataSetChanged();
			}else{
				local_page--;
				lv.setPullLoadEnable(false);
			}
		}
	}
	@Override
	public void onClick(View v) {
		// Both header buttons share this listener and are told apart by view id.
		switch (v.getId()) {
		case R.id.iv_jiaolian_search://搜索
			search();
			break;
		case R.id.iv_list_grid://列表，九宫格
			changeType();
			break;
		}		
	}
	//切换显示类型：列表、九宫格
	private void changeType(){
		// teach is null until the first page has loaded, so the switch waits for it.
		if(teach==null){
			mToast.loading(this);
			return;
		}
		// Each switch builds a new adapter over the same list in teach, so pages already loaded
		// carry over without another request.
		if (isList) {
			isList=false;
			mIvListGrid.setBackgroundResource(R.drawable.teach_jiaolian_list);
			gridAdapter=new TeachYouxiuJiaolianGridAdapter(teach.youxiu_jiaolian_list);
			lv.setAdapter(gridAdapter);
		}else{
			isList=true;
			mIvListGrid.setBackgroundResource(R.drawable.teach_jiaolian_grid);
			listAdapter = new TeachYouxiuJiaolianListAdapter(teach.youxiu_jiaolian_list);
			lv.setAdapter(listAdapter);
		}
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){//开始移动
			if (HomepageNewsFragment.callback!=null) {
				if (HomepageNewsFragment.callback != null&& v.getTag() != null&& v.getTag().toString().equalsIgnoreCase(FocusView.FOCUS_TAG)&& focus_view!=null&&!focus_view.isAtFirst())
					HomepageNewsFragment.callback.isFocus(true);
				 else if (HomepageNewsFragment.callback != null&& v.getTag() != null
						&& v.getTag().toString().equalsIgnoreCase(FocusView.FOCUS_TAG)&& focus_view!=null&&!focus_view.isAtLast()) 
					HomepageNewsFragment.callback.isFocus(true);
			}
		}
		if(event.getAction() == MotionEvent.ACTION_UP){//移动结束
			if (HomepageNewsFragment.callback!=null) {
				HomepageNewsFragment.callback.isFocus(false);
			}
		}
		// Returning false leaves the event to the list's and focus view's own handling, such as
		// scrolling and image swiping.
		return false;
	}
	//秒针监测
	class miaoZhen extends Thread{
		private String url;
		public miaoZhen(String url) {
			this.url=url;
		}
		@Override
		public void run() {
			DownLoadData.get(url);
		}
	}
	/**
	 * Starts one thread for each focus entry that has a non-empty jiance_code; entries without one
	 * are skipped.
	 */
	private void miaoZhenMonitor(){
		for (int i = 0; i < top_list.size(); i++) {
			if(!tool.isStrEmpty(top_list.get(i).jiance_code)){
				new miaoZhen(top_list.get(i).jiance_code).start();
			}
		}
	}
	/**
	 * Puts two coaches in each grid row, so getCount returns (n+1)/2. For example, 5 coaches give
	 * 3 rows, and the last row has only a left cell.
	 */
	private class TeachYouxiuJiaolianGridAdapter extends BaseAdapter{
		private List<Teach> lists=new ArrayList<Teach>();
		/**
		 * left and right hold the pair for the row being bound only while getView runs; the click
		 * listeners read their coach from view tags instead.
		 */
		private Teach left;
		private Teach right;
		public TeachYouxiuJiaolianGridAdapter(List<Teach> objects) {
			this.lists=objects;
		}
		@Override
		public int getCount() {
			int count=0;
			count=(lists.size()+1)/2;
			return count;
		}
		@Override
		public Object getItem(int position) {
			return (lists==null||lists.size()<0)?null:lists.get(position);
		}
		@Override
		public long getItemId(int position) {
			return (lists==null||lists.size()<=position)?0:position;
		}
		@Override
		public View getView(int position, View v, ViewGroup parent) {
			ViewHolder holder;
			// Row p shows coaches 2p and 2p+1. With 5 coaches, row 2 gets index 4 on the left and
			// null on the right.
			if (lists.size()>position*2) {
				left=lists.get(position*2);
			}else{
				left=null;
			}
			if(lists.size()>position*2+1){
				right=lists.get(position*2+1);
			}else{
				right=null;
			}
			if(v==null){
				holder=new ViewHolder();
				v=LayoutInflater.from(parent.getContext()).inflate(R.layout.teach_youxiujiaolian_grid_item, null);
				holder.mLlLeftLayout=(LinearLayout) v.findViewById(R.id.ll_left_layout);
				holder.mIvLeftTeachPhoto=(ImageView) v.findViewById(R.id.iv_left_teach_photo);
				holder.mTvLeftTeachLevel=(TextView) v.findViewById(R.id.tv_left_teach_level);
				holder.mTvLeftTeachName=(TextView) v.findViewById(R.id.tv_left_teach_name);
				holder.mTvLeftTeachCoachingYears=(TextView) v.findViewById(R.id.tv_left_teach_coaching_years);
				holder.mTvLeftTeachClub=(TextView) v.findViewById(R.id.tv_left_teach_club);
				holder.mLlRightLayout=(LinearLayout) v.findViewById(R.id.ll_right_layout);
				holder.mIvRightTeachPhoto=(ImageView) v.findViewById(R.id.iv_right_teach_photo);
				holder.mTvRightTeachLevel=(TextView) v.findViewById(R.id.tv_right_teach_level);
				holder.mTvRightTeachName=(TextView) v.findViewById(R.id.tv_right_teach_name);
				holder.mTvRightTeachCoachingYears=(TextView) v.findViewById(R.id.tv_right_teach_coaching_years);
				holder.mTvRightTeachClub=(TextView) v.findViewById(R.id.tv_right_teach_club);
				v.setTag(holder);
			}else{
				holder=(ViewHolder) v.getTag();
			}
			//左边
			holder.mLlLeftLayout.setTag(R.string.teach_youxiujiaolian_list_grid_left_tag, left);
			if(left==null){
				// INVISIBLE, unlike GONE, keeps the empty cell's space in the row.
				holder.mLlLeftLayout.setVisibility(View.INVISIBLE);
			}else{
				holder.mLlLeftLayout.setVisibility(View.VISIBLE);
				xutilsBitmap.downImg(holder.mIvLeftTeachPhoto, left.touxiang,0);
				if(!tool.isStrEmpty(left.level_value)){
					holder.mTvLeftTeachLevel.setVisibility(View.VISIBLE);
					holder.mTvLeftTeachLevel.setText(left.level_value);
					// Only 高级 and 中级 get a background here; other non-empty values leave the badge
					// background as it was.
					if(left.level_value.equals("高级")){
						holder.mTvLeftTeachLevel.setBackgroundResource(R.drawable.teach_list_high_level_text_bg_shape);
					}else if(left.level_value.equals("中级")){
						holder.mTvLeftTeachLevel.setBackgroundResource(R.drawable.teach_list_middle_level_text_bg_shape);
					}				
				}else{
					holder.mTvLeftTeachLevel.setVisibility(View.GONE);
				}
				holder.mTvLeftTeachName.setText(left.realname);
				holder.mTvLeftTeachCoachingYears.setText(left.jiaoxue_value);
				holder.mTvLeftTeachClub.setText(left.jigou_name);
			}
			//右边
			holder.mLlRightLayout.setTag(R.string.teach_youxiujiaolian_list_grid_right_tag, right);
			if(right==null){
				holder.mLlRightLayout.setVisibility(View.INVISIBLE);
			}else{
				holder.mLlRightLayout.setVisibility(View.VISIBLE);
				xutilsBitmap.downImg(holder.mIvRightTeachPhoto, right.touxiang,0);
				if(!tool.isStrEmpty(right.level_value)){
					holder.mTvRightTeachLevel.setVisibility(View.VISIBLE);
					holder.mTvRightTeachLevel.setText(right.level_value);
					if(right.level_value.equals("高级")){
						holder.mTvRightTeachLevel.setBackgroundResource(R.drawable.teach_list_high_level_text_bg_shape);
					}else if(right.level_value.equals("中级")){
						holder.mTvRightTeachLevel.setBackgroundResource(R.drawable.teach_list_middle_level_text_bg_shape);
					}
				}else{
					holder.mTvRightTeachLevel.setVisibility(View.GONE);
				}
				holder.mTvRightTeachName.setText(right.realname);
				holder.mTvRightTeachCoachingYears.setText(right.jiaoxue_value);
				holder.mTvRightTeachClub.setText(right.jigou_name);
			}
			if (left==null&&right==null) {
				holder.mLlLeftLayout.setVisibility(View.GONE);
				holder.mLlRightLayout.setVisibility(View.GONE);
			}
			//左边监听点击
			holder.mLlLeftLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Object object=v.getTag(R.string.teach_youxiujiaolian_list_grid_left_tag);
					if(object!=null&& object instanceof Teach){
						Teach teach=(Teach) object;
						startJiaoLianInfo(teach.uid);
					}
				}
			});
			//右边
			holder.mLlRightLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Object object=v.getTag(R.string.teach_youxiujiaolian_list_grid_right_tag);
					if(object!=null&& object instanceof Teach){
						Teach teach=(Teach) object;
						startJiaoLianInfo(teach.uid);
					}
				}
			});
			return v;
		}
		private class ViewHolder{
			public LinearLayout mLlLeftLayout;
			public ImageView mIvLeftTeachPhoto;
			public TextView mTvLeftTeachLevel;
			public TextView mTvLeftTeachName;
			public TextView mTvLeftTeachCoachingYears;
			public TextView mTvLeftTeachClub;
			public LinearLayout mLlRightLayout;
			public ImageView mIvRightTeachPhoto;
			public TextView mTvRightTeachLevel;
			public TextView mTvRightTeachName;
			public TextView mTvRightTeachCoachingYears;
			public TextView mTvRightTeachClub;
		}
	}
	/**
	 * Needs the first page loaded, like changeType. An empty entry only closes the dialog and
	 * keeps the previous keyword. A non-empty entry restarts from page 1 with the new keyword.
	 */
	private void search(){
		if(teach==null){
			mToast.loading(this);
			return;
		}
		final EditText mEt = new EditText(this);
		mEt.setBackgroundResource(R.drawable.qingshaonian_rank_editnew);
		mEt.setHint("请输入搜索关键字");
		new AlertDialog.Builder(this)
		.setView(mEt)
		.setNegativeButton("取消", null)
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				searchType=mEt.getText().toString();
				if(tool.isStrEmpty(searchType))dialog.dismiss();
				else{local_page=1;client();}
			}
		}).show();
	}
	/**
	 * Uses the same uid extra as the list-row click, so both layouts open the user center the same
	 * way.
	 */
	private void startJiaoLianInfo(String uid){
		startActivity(new Intent(TeachYouxiuJiaolianListActivity.this,UserCenterActivity.class).putExtra("uid", uid));
	}
}
