/*
 * Shows a paged, pull-to-refresh list of videos for the uid passed in the fragment arguments, and
 * plays the one that is tapped. Each pull, and each onStart, calls initData with a page number.
 * DataLoader performs the request and passes the SpaceVideotestInfo result to showData, which
 * either appends to the shared list or replaces it, then creates or notifies the adapter. The page
 * field is shared by the pull handlers and showData. onCreateView must run before onStart because
 * it sets uid and listview.
 */
package com.mivilia.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lornenex.supers.DataLoader;
import com.lornenex.video.VideoActivity;
import com.mivilia.R;
import com.mivilia.dengji.JinengAdapter;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.OnPullEventListenerImpl;
import com.mivilia.tool.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CepingVideoFragment extends Fragment implements
		PullToRefreshBase.OnRefreshListener2<ListView> {

	private Activity activity;
	private Handler handler = null;
	private PullToRefreshListView listview;
	private OnPullEventListenerImpl pullEventImpl = null;
	public static long lastRefreshTime;
	private String uid;
	/**
	 * Backing list handed to the adapter; showData changes it in place with clear/addAll so the
	 * adapter keeps the same instance, and item clicks index into it.
	 */
	private List<SpaceVideotestInfo.DataBean.ListDataBean> list = new ArrayList<SpaceVideotestInfo.DataBean.ListDataBean>();
	private JinengAdapter jinengAdapter;
	/**
	 * Page number last requested; starts at 1 and is reset to 1 on pull-down and in onStart.
	 */
	int page = 1;
	private CepingVideoAdapter cepingVideoAdapter;

	/**
	 * Requests one page for uid. net() supplies the request result to DataLoader, and suc() shows
	 * the data when error is 0 and otherwise toasts the server message. isLoadMore is passed
	 * through unchanged to choose append or replace in showData.
	 */
	private void initData(final int page,final boolean isLoadMore){
		//执行网络相关操作
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			private SpaceVideotestInfo info;
			@Override
			public Object net() {
				return NetWorkGetter.space_video_test(uid,page+"");
			}
			
			@Override
			public void suc(Object obj) {
				info = (SpaceVideotestInfo) obj;
				if (info.error==0) {
					showData(info,isLoadMore);
				}else {
					ToastUtils.toast(activity, info.message+"");
				}
			}
			
		}).client(activity);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// new Handler() binds to the looper of the thread running onCreate, so the delayed pull
		// callbacks run on that thread.
		handler = new Handler();
		activity = getActivity() ;
		pullEventImpl = new OnPullEventListenerImpl(activity.getApplicationContext());
	}

	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.jinneng_fragemtn_view, null);
		listview = (PullToRefreshListView) contentView.findViewById(R.id.listview);
		// Mode.BOTH enables both pull directions, so this fragment receives both
		// onPullDownToRefresh and onPullUpToRefresh.
		listview.setMode(PullToRefreshBase.Mode.BOTH);
		listview.setOnPullEventListener(pullEventImpl);
		listview.setOnRefreshListener(this);
		listview.setShowIndicator(false);
		Bundle arguments = this.getArguments();
		 // The arguments must carry a "uid" string; initData sends it with every page request.
		 uid = arguments.getString("uid");
		
		return contentView;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// 下拉刷新
		handler.postDelayed(new Runnable() {
			public void run() {
				listview.onRefreshComplete();
				page = 1;
				initData(page, false);//请求的是当前的页
				
			}
		}, 2000);

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		handler.postDelayed(new Runnable() {
			public void run() {
				listview.onRefreshComplete();
				// The pre-increment requests the next page, e.g. page 1 becomes 2. If that reply
				// has no list_data, showData steps page back to 1, so the next pull asks for 2
				// again.
				initData(++page, true);//请求的是下一页
			}
		}, 2000);
	}

	@Override
	public void onStart() {
		super.onStart();
		// 刷新时间
		pullEventImpl.setLastRefreshTime(System.currentTimeMillis());
		// onStart reloads page 1 each time the fragment becomes visible, replacing the
		// list rather than appending.
		page = 1;
		initData(page, false);

	}
	/**
	 * Merges one reply into list. With no data it returns silently. If list_data is present, the
	 * page is appended or replaces the list. If list_data is absent, an empty-state toast is
	 * shown. The adapter and click listener are set up only when list has items.
	 */
	protected void showData(SpaceVideotestInfo cepDetailed, boolean isLoadMore) {
			SpaceVideotestInfo info = cepDetailed;
			if (info.data==null) {
				return;
			}else if(info.data.list_data!=null){
				if(isLoadMore){
					list.addAll(info.data.list_data);
				}else{
					// 刷新时间
					pullEventImpl.setLastRefreshTime(System.currentTimeMillis());
					list.clear();
					list.addAll(cepDetailed.data.list_data);
					if (cepingVideoAdapter != null) {
						cepingVideoAdapter.notifyDataSetChanged();
					}
				}
				} else {//list_data 为空时提示
					// Reads this.page, which onPullUpToRefresh has already advanced, to pick the
					// message: page 1 means the very first page was empty.
					if (this.page == 1) {
						ToastUtils.toast (this.activity,
								"暂无数据！");
					} else {
						ToastUtils.toast (this.activity,
								"没有更多数据了！");
					}
					// Rolls back the increment made in onPullUpToRefresh, so an empty load-more
					// does not skip a page.
					if (isLoadMore) {
						page--;
					}
					return;
				}
		
			if (list != null && list.size()>0) {
					// The adapter is created once, wrapping the shared list, on the first
					// non-empty result; later results only notify it.
					if (cepingVideoAdapter == null) {
							cepingVideoAdapter = new CepingVideoAdapter(this.activity, list);
							listview.setAdapter(cepingVideoAdapter);
					}else{
						cepingVideoAdapter.notifyDataSetChanged();
					}
					
					
				// The listener is reinstalled on each non-empty result and reads list at click
				// time, so it sees the current contents.
				listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The pull-to-refresh list puts a header at position 0, so positions are
						// shifted by one; e.g. a tap at position 1 opens list entry 0.
						int mposition = position - 1;//0位置是list的headerview
						if (list.isEmpty()) {
							return;
						}
						Intent intent = new Intent(Intent.ACTION_VIEW);	    	
						Log.e("skill_arc_video", list.get(mposition).video_file);
						intent.setDataAndType(Uri.parse(list.get(mposition).video_file), "video/mp4");
						try {
							// VideoActivity.launch starts playback; the intent built above is not
							// started.
							VideoActivity.launch(activity, list.get(mposition).video_file	);
						} catch (Exception e) {
							ToastUtils.toast (activity,
									"没有找到默认的播放器！");
						}
						
					}
				});
			}
		}

}
