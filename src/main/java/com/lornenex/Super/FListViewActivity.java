/*
 * List activity base that links an FXListView's pull gestures to an XListViewThread and merges
 * each page result into list. If a subclass has not set lv, onCreate finds it by R.id.FXListView1,
 * so lv or the layout must be set before super.onCreate runs. In suc, page 1 replaces list and
 * calls init so the subclass can build adapter; later pages prepend their items and advance
 * local_page. complete stops both spinners and stamps the refresh time.
 */
package com.lornenex.Super;

import android.os.Bundle;
import android.util.Log;
import android.widget.BaseAdapter;

import com.lornenex.view.xlistview.FXListView;
import com.mivilia.R;

import java.util.Calendar;
import java.util.List;

/**
 * functions: 带有列表的Activity封装,以FXListView为基础，基于XListViewThread实现，包含加载，上拉，下拉等一些基础功能
 * 未预先实例化lv时,使用R.id.FXListView1查找FXListView
 * 加载第一页成功之后调用init(),在其中设置适配器
 */
public abstract class FListViewActivity extends DefaultActivity implements FXListView.IXListViewListener,
		XListViewThread.XListViewThreadListener {

	//以下三项为组织的三大必要组成
	protected XListViewThread xt;
	protected BaseAdapter adapter;
	protected List list;
	
	protected FXListView lv;
	protected int local_page = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		if(lv == null)lv = (FXListView) findViewById(R.id.FXListView1);
		if(lv != null){
			lv.setPullRefreshEnable(true);
			lv.setXListViewListener(this);
		}else{
			Log.e(getClass().toString(), "must find XListView before call onCreat");
		}
		xt = new XListViewThread().setDefaultThreadListener(this);
	}

	public void client(){
		xt.client(this, local_page);
	}

	//init List adapter refresh
	public abstract void init();
	
	private void onLoad() {
		lv.stopRefresh();
		lv.stopLoadMore();
		Calendar c = Calendar.getInstance();
		String time = c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND);
		lv.setRefreshTime(time);
	}
	
	@Override
	public void onRefresh() {
		// Asks for the page after local_page without the dialog. local_page changes only once suc
		// sees the result.
		if(!xt.client(this, local_page + 1, false)){
			lv.stopRefresh();
		}
	}
	
	@Override
	public void onLoadMore() {
		// Resets local_page to 1 before the request, so this reloads the first page.
		if(!xt.client(this, local_page = 1, false)){
			lv.stopLoadMore();
		}
	}

	@Override
	public void suc(Object result, int page) {
		List temp = (List) result;
		if(page == 1){
			list = temp;
			init();
			// An empty first page turns off pull-refresh; any items turn it back on.
			if(temp.size() == 0){
				lv.setPullRefreshEnable(false);
			}else{
				lv.setPullRefreshEnable(true);
			}
		}else{
			if(temp.size() != 0){
				local_page++;
				list.addAll(0,temp);
				if(adapter != null)adapter.notifyDataSetChanged();
			}else{
				// An empty later page lowers local_page and turns off pull-refresh until a
				// non-empty page 1 arrives.
				local_page--;
				lv.setPullRefreshEnable(false);
			}
		}
	}

	@Override
	public void complete() {
		onLoad();
	}

	public Object getItem(int pos){
		return adapter != null ? adapter.getItem(pos) : null;
	}
	
}
