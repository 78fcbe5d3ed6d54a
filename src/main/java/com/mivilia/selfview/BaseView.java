/*
 * Inflates the shared pager layout, stores its views in public fields, and then calls initData so
 * that each subclass can hide sections or fill the list. The constructor runs initView, so a
 * subclass's initView and initData overrides run before that subclass's constructor body. Those
 * overrides can rely only on fields that are assigned inside initView.
 */
package com.mivilia.selfview;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivilia.R;

import java.util.List;

public class BaseView {

	public Activity activity;
	public View view;
	public RelativeLayout pagerView;


	 /**
     * 选中字母的提示框
     */
    public TextView dialog;
    /**
     * 侧边栏
     */
    
    public SideBar sidebar;
    
    /**
     * ListView
     */
    public ListView listView;
    


    /**
     * 数据
     */
    public List<PersonBean> data;

    /**
     * ListView的适配器
     */
    public SortAdapter sortadapter;

	public RelativeLayout detailPlace;

	public RelativeLayout detailall;

	public RelativeLayout detailother;
    public  BaseView(Activity activity){
		this.activity=activity;
		view=initView();
	
	}
 
    
	public void initData() {}

	public View initView() {
		
			view=View.inflate(activity, R.layout.pager_item, null);
			Log.e("asffksangoas", ""+view);
			sidebar=(SideBar) view.findViewById(R.id.sidebar);
			detailPlace=(RelativeLayout) view.findViewById(R.id.detail_place_layout);
			Log.e("asffksangoas---detailPlace", ""+detailPlace);
			detailall=(RelativeLayout) view.findViewById(R.id.detail_all_palce);
			detailother=(RelativeLayout) view.findViewById(R.id.detail_other_palce);
			listView=(ListView) view.findViewById(R.id.listview);
			dialog=(TextView) view.findViewById(R.id.dialog);
		// Called last so that overrides see every view field already looked up; calling it before
		// the findViewById lookups would leave those fields null.
		initData();
		return view;
	}


	
	

}
