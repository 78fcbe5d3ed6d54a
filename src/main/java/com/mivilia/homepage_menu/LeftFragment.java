/*
 * Supplies the slidingmenu_left layout as this fragment's view, inflated with no parent so nothing
 * is attached at inflation time.
 */
package com.mivilia.homepage_menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivilia.R;

// 滑动到左边的菜单：每一项的 tag 交给 AttachExample.menu_click 选择页面
public class LeftFragment extends ActivityFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.slidingmenu_left, null);
	}
}
