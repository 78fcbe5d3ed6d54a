/*
 * Shows photo albums two per row in a pull-to-refresh list, fetched page by page on background
 * threads. onCreate and onRefresh start a loader for page 1, and onLoadMore advances page and
 * starts one for the next. Each loader builds the new list and posts numbered messages to
 * MHandler, which updates the adapter, shows error toasts and stops the list's spinners on the UI
 * thread. The list field is shared by the loader threads and the UI, and the adapter sees a later
 * page only when message 2 hands it over. Tapping an album opens NewsPhotoActivityNew with its id
 * and name.
 */
package com.mivilia.photo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.news.NewsPhotoActivityNew;
import com.mivilia.tool.mToast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.loading.LoadingDialog;

public class AlbumListActivity extends Activity implements XListView.IXListViewListener{

	XListView lv;
	public static final String ID = "PhotoListActivity1";
	ListAdapter adapter;
    int page = 1;
    
  	@Override
  	protected void onCreate(Bundle savedInstanceState) {
  		super.onCreate(savedInstanceState);
  		setContentView(R.layout.album_photo);
  		lv = (XListView) findViewById(R.id.xListView1);
  		lv.setPullLoadEnable(true);
  		lv.setXListViewListener(this);
  		
  		// Without a connection nothing loads, and the list stays empty until a refresh.
  		if(NetCheckReceiver.isConn(AlbumListActivity.this)){
  			showDialog(this);
  	  		new AlbumPageLoader(page).start();
  		}
  	}
  	List<Album> list;
  	/**
  	 * Runs on message 0 after page 1 arrives. It builds a fresh adapter over list with two cell
  	 * ids, so each row holds two albums.
  	 */
  	public void init(){
  		int[] ids  = {R.id.v1 ,R.id.v2};
  		ClickCall c = new ClickCall() {
			
			@Override
			public void call(int position) {
				// position is the album's index in the full list, as ListAdapter finds it at tap
				// time.
				startActivity(new Intent(AlbumListActivity.this,NewsPhotoActivityNew.class)
				.putExtra("album_id", list.get(position).album_id)
				.putExtra("title", list.get(position).album_name));
			}
		};
		adapter = new ListAdapter(AlbumListActivity.this, list, ids, R.layout.photo_line1, true, R.drawable.celebrity_photo_line_back, c);
		lv.setAdapter(adapter);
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
  	 * The page to fetch is fixed when the thread is built, so a later change to the activity's
  	 * counter does not affect this fetch.
  	 */
  	class AlbumPageLoader extends Thread{
  		int page;
  		public AlbumPageLoader(int page){
  			this.page = page;
  		}
  		public void run() {
  			try {
  				List<Album> temp = NetWorkGetter.photo_album_list(page);
  				int add = 0 ;
  				// Appending assumes page 1 already filled list; if it came back null the later
  				// addAll has nothing to add to. A later page goes into a copy, which message 2 hands
  				// to the adapter on the UI thread; the shown list is never changed here.
  				if(page==1){
  					list = temp;
  				}else{
  					add = list.size();
  					List<Album> all = new ArrayList<Album>(list);
  					all.addAll(temp);
  					list = all;
  				}
				// A null page 1 result counts as a failure and only shows the generic error toast.
				if(list==null){
					mHandler.sendEmptyMessage(1);
				}else{
					
					if(page==1){
						mHandler.sendEmptyMessage(0);
					}else{
						mHandler.sendEmptyMessage(2);
					}
					// Sent for every non-null result, so the spinners stop even when the page is
					// empty.
					mHandler.sendEmptyMessage(5);
					// An empty later page means paging has ended: message 6 steps the counter back
					// and turns load more off.
					if(!(page == 1) && temp.size()==0){
						mHandler.sendEmptyMessage(6);
					}
				}
			} catch (NetWorkError e) {
				// A failed later page is asked for again by the next load more, unless a refresh
				// has reset the counter since.
				if(page != 1 && AlbumListActivity.this.page == page)
					AlbumListActivity.this.page--;
				mHandler.sendMessage(mHandler.obtainMessage(4 , e.message));
				mHandler.sendEmptyMessage(5);
			}
  		};
  	};
  	/**
  	 * Holds the activity weakly and drops messages once it is gone or destroyed, so a loader that
  	 * finishes late cannot touch a dead screen.
  	 */
  	static class MHandler extends Handler {
      WeakReference<AlbumListActivity> mActivity;

      MHandler(AlbumListActivity activity) {
          mActivity = new WeakReference<>(activity);
      }

      @Override
      public void handleMessage(Message msg) {
          final AlbumListActivity theActivity = mActivity.get();
          if (theActivity != null && !theActivity.isDestroyed()) {
              super.handleMessage(msg);
              // Any message that reaches a live activity closes the loading dialog first.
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
  		if(NetCheckReceiver.isConn(AlbumListActivity.this)){
  			// The counter moves before the fetch starts; a failed fetch steps it back in the
  			// loader's catch.
  			page++;
  	  		new AlbumPageLoader(page).start();
  		}else{
  			lv.stopLoadMore();
  		}
  	}
  	@Override
  	public void onRefresh() {
  		if (NetCheckReceiver.isConn(AlbumListActivity.this)) {
  			// Restarting at page 1 also turns load more back on in case an empty page had turned
  			// it off.
  			page=1;
  	  		new AlbumPageLoader(page).start();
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
  	 * Creates the dialog once and reuses it. Back can cancel it, but touching outside does not.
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
