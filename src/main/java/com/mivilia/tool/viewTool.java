/*
 * View helpers: turning an activity's window into an embeddable view through a
 * LocalActivityManager, inflating a text tab indicator, and setting a ListView's height so every
 * row shows.
 */
package com.mivilia.tool;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mivilia.R;

public class viewTool {
	
	/**
	 * The intent's action is used as the activity id. The result is the window's decor view, or
	 * null when no window is returned.
	 */
	public static View activity2view(final LocalActivityManager manager,final Intent intent
			) {
        final Window v = manager.startActivity(intent.getAction(), intent); 
        View r = null;
        if(v!=null){
            r = v.getDecorView();
        }
        if (r != null) {            
        	r.setVisibility(View.VISIBLE);
        	r.setFocusable(true);
        	((ViewGroup)r).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        }
        return r;

}


	/**
	 * Inflates the tab layout with no parent and sets its tab_text label.
	 */
	public static View getTab(Activity act,String text){
		View v =LayoutInflater.from(act).inflate(R.layout.tabmini_news_zimeiti, null);
		((TextView)v.findViewById(R.id.tab_text)).setText(text);
		return v;
	}
	
	/**
	 * A null adapter leaves the height unchanged. Each row is measured with unspecified specs, so
	 * 3 rows of 50px with a 2px divider give 150 + 2*2 = 154.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
		return;
		}
		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
		View listItem = listAdapter.getView(i, null, listView);
		listItem.measure(0, 0); 
		totalHeight += listItem.getMeasuredHeight(); 
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Adds n-1 dividers for n rows. With zero items no divider is added.
		params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1)); 
		listView.setLayoutParams(params);
		}

}
