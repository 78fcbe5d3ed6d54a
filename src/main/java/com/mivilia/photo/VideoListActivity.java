/*
 * Lists videos two per row in a pull-to-refresh list, loading pages on background threads and
 * opening a tapped video's URL through VideoPlayerLauncher. It uses the same loader and
 * numbered-message scheme as the album list. It adds a downImg thread that fetches each thumbnail
 * bitmap into its Video_List item and posts message 2 after each one, so rows redraw as images
 * land. For page 1, init starts thumbnails on the UI thread; for a later page, the loader starts
 * them for just the new range.
 */
package com.mivilia.photo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.loading.LoadingDialog;
import app.util.VideoPlayerLauncher;

public class VideoListActivity extends Activity implements XListView.IXListViewListener{

	XListView lv;
	public static final String ID = "PhotoListActivity2";
    VideoListAdapter adapter;
    int page = 1;
    
  	@Override
  	protected void onCreate(Bundle savedInstanceState) {
  		super.onCreate(savedInstanceState);
  		setContentView(R.layout.album_photo);
  		lv = (XListView) findViewById(R.id.xListView1);
  		lv.setPullLoadEnable(true);
  		lv.setXListViewListener(this);
  		
  		if(NetCheckReceiver.isConn(VideoListActivity.this)){
  			showDialog(this);
  	  		new VideoPageLoader(page).start();
  		}
  	}
  	List<Video_List> list;
  	/**
  	 * Runs on message 0. It builds the adapter over page 1 and starts thumbnails for all of its
  	 * items, from 0 up to the list size.
  	 */
  	public void init(){
  		int[] ids  = {R.id.v1 ,R.id.v2};
  		ClickCall c = new ClickCall() {
			
			@Override
			public void call(int position) {
				// position comes from the adapter's index lookup into the full list.
				VideoPlayerLauncher.INSTANCE.openVideoUrl(VideoListActivity.this, list.get(position).video_url);
			}
		};
		adapter = new VideoListAdapter(VideoListActivity.this, list, ids, R.layout.video_line1, true, R.drawable.celebrity_photo_line_back, c);
		lv.setAdapter(adapter);
		new downImg(0, list.size()).start();
  	}
  	/**
  	 * 加载缩略图
  	 */
  	class downImg extends Thread{
  		int start;
  		int end;
  		// The list this download was started for; a refresh that replaces list does not shorten it.
  		List<Video_List> items = list;
  		public downImg(int start,int end){
  			this.start = start;
  			this.end = end;
  		}
		@Override
		public void run() {
			super.run();
			try{
			for(int i=start ; i<end ; i++){
				// Writes each bitmap straight into the shared item; message 2 then makes the
				// adapter redraw so the image shows.
				items.get(i).video_pic = tool.getBitmap(items.get(i).video_pic_url);
				mHandler.sendMessage(mHandler.obtainMessage(2));
			}
			}catch(OutOfMemoryError e){
				mHandler.sendEmptyMessage(7);
			}
		}
  	}
  	/**
  	 * 更新时间
  	 */
  	private void onLoad() {
  		lv.stopRefresh();
  		lv.stopLoadMore();
  		Calendar a = Calendar.getInstance();
  		String str = "";
  		str += (a.get(Calendar.HOUR_OF_DAY));
  		str += ":" + (a.get(Calendar.MINUTE));
  		str += ":" + (a.get(Calendar.SECOND));
  		lv.setRefreshTime(str);
  	}
  	/**
  	 * Fetches the page number fixed at construction and merges it into list.
  	 */
  	class VideoPageLoader extends Thread{
  		int page;
  		public VideoPageLoader(int page){
  			this.page = page;
  		}
  		public void run() {
  			try {
  				List<Video_List> temp = NetWorkGetter.photo_video_list(page);
  				// add holds the old size, so only the new items get thumbnails; for example 20 old
  				// and 10 new fetch 20 to 29. A later page goes into a copy, which message 2 hands to
  				// the adapter on the UI thread; the shown list is never changed here.
  				int add=0;
  				if(page==1){
  					list = temp;
  				}else if(list != null && temp != null){
  					add = list.size();
  					List<Video_List> all = new ArrayList<Video_List>(list);
  					all.addAll(temp);
  					list = all;
  				}
				// A null page result, or a missing list to append to, only shows the generic error
				// toast.
				if(list==null || temp==null){
					mHandler.sendEmptyMessage(1);
				}else{
					if(page==1){
						mHandler.sendEmptyMessage(0);
						// For page 1, init builds the adapter and starts the thumbnails itself, so
						// no downImg starts here.
						mHandler.sendEmptyMessage(5);
					}else{
						mHandler.sendEmptyMessage(2);
						mHandler.sendEmptyMessage(5);
						// Started after message 2 is queued, so the new rows appear first and
						// thumbnails fill in as each one finishes.
						new downImg(add,list.size()).start();
					}
					// An empty later page ends paging: message 6 steps page back and turns load
					// more off.
					if(!(page == 1) && temp.size()==0){
						mHandler.sendEmptyMessage(6);
					}
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(4 , e.message));
				mHandler.sendEmptyMessage(5);
			}
  		};
  	};
  	/**
  	 * Holds the activity weakly and drops messages once it is gone or destroyed; any other message
  	 * first closes the loading dialog.
  	 */
  	static class MHandler extends Handler {
      WeakReference<VideoListActivity> mActivity;

      MHandler(VideoListActivity activity) {
          mActivity = new WeakReference<>(activity);
      }

      @Override
      public void handleMessage(Message msg) {
          final VideoListActivity theActivity = mActivity.get();
          if (theActivity != null && !theActivity.isDestroyed()) {
              super.handleMessage(msg);
              theActivity.dismissDialog();
              switch (msg.what) {
  			case 1:
  				mToast.error(theActivity);
  				break;
  			case 0:
  				theActivity.init();
  				break;
  			case 4:
  				mToast.show(theActivity, msg.obj.toString());
  				break;
  			case 5:
  				theActivity.onLoad();
  				break;
  			case 6:
  				theActivity.page--;
  				theActivity.lv.setPullLoadEnable(false);
  				break;
  				
  			case 2:
  				// Shows the list with any new page and redraws rows for each finished thumbnail.
  				theActivity.adapter.list = theActivity.list;
  				theActivity.adapter.notifyDataSetChanged();
  				break;
  			case 7:
                  mToast.OutOfMemoryError(theActivity);
                  break;
  			default:
  				break;
  			}
          }
      }
  }
  MHandler mHandler = new MHandler(this);

  	@Override
  	public void onLoadMore() {
  		if(NetCheckReceiver.isConn(VideoListActivity.this)){
  			// The counter moves before the fetch; here only an empty page steps it back, through
  			// message 6.
  			page++;
  	  		new VideoPageLoader(page).start();
  		}else{
  			lv.stopLoadMore();
  		}
  	}
  	@Override
  	public void onRefresh() {
  		if (NetCheckReceiver.isConn(VideoListActivity.this)) {
  			// Refresh restarts at page 1 and turns load more back on.
  			page=1;
  	  		new VideoPageLoader(page).start();
  	  		lv.setPullLoadEnable(true);
  		}else{
  			lv.stopRefresh();
  		}
  	}
  
  	private Dialog loadingDialog;
  
  
  	private void dismissDialog() {
  		if (loadingDialog != null && loadingDialog.isShowing()) {
  			loadingDialog.dismiss();
  		}
  	}
  
  	/**
  	 * Reuses one dialog. Back cancels it, but touching outside does not.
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
}
