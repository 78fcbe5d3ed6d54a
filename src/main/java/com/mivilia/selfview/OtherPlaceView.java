/*
 * Page variant of the shared pager layout: initData hides the all-places and place-detail
 * sections, leaving the other-places section shown.
 */
package com.mivilia.selfview;

import android.app.Activity;
import android.view.View;

public class OtherPlaceView extends BaseView{

	public  OtherPlaceView(Activity activity) {
		super(activity);
	}
	/* (non-Javadoc)
	 * @see com.mivilia.selfview.BaseView#initData()
	 */
	@Override
	public void initData() {
	
		detailall.setVisibility(View.GONE);
		detailPlace.setVisibility(View.GONE);
	}

	@Override
	public View initView() {
		
		return super.initView();

	}
		
		

	

}
