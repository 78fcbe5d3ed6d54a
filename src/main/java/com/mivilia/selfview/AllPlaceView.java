/*
 * Page variant of the shared pager layout: initData hides the place-detail and other-detail
 * sections, leaving the all-places section shown.
 */
package com.mivilia.selfview;

import android.app.Activity;
import android.view.View;

public class AllPlaceView extends BaseView{

	public AllPlaceView(Activity activity) {
		super(activity);
	}

	@Override
	public void initData() {
		detailPlace.setVisibility(View.GONE);
		detailother.setVisibility(View.GONE);
	}

	@Override
	public View initView() {
		return super.initView();
	}
	


}
