/*
 * A paged list of activities. Tapping a row opens ActivityDetailActivity with that row's task_id.
 * onActivityCreated creates a LocalActivityManager, adds the menu button, sets the title and binds
 * the XListView. It then logs an analytics event, records a time under
 * MenuTool.Key.last_time_activity and starts the first load. net(cur_page) fetches each page for
 * the base list fragment.
 */
package com.mivilia.task;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.XListViewFragment;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.homepage_menu.AddMenuButton;
import com.mivilia.homepage_menu.MenuTool;
import com.mivilia.network.NetWorkGetter;
import com.umeng.analytics.MobclickAgent;

public class ActivityBaomingFragment extends XListViewFragment{

	private static final String TAG = "ActivityBaomingFragment";
	LocalActivityManager mlam;

	@Override
	public void init() {
		adapter = new TaskFragmentAdapter(list);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener((parent, view, position, id) -> {
            // Positions count the list view's header row, so position - 1 indexes the data; the
            // first task arrives as position 1.
            Intent intent = new Intent(getMyActivity(), ActivityDetailActivity.class).putExtra("task_id", ((Task) getItem(position - 1)).task_id);
            getMyActivity().startActivity(intent);});
	}

	@Override
	public Object net(int cur_page) {
		return NetWorkGetter.activity_list(cur_page);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.e(TAG, "onActivityCreated: "+getClass().getName() );
		// Built with the hosting activity's parent when there is one, otherwise with the activity
		// itself.
		mlam = new LocalActivityManager(getMyActivity().getParent(), true) ;
		if(getMyActivity().getParent() == null){
			mlam = new LocalActivityManager(getMyActivity(), true);
		}
		// Must run before onResume, whose dispatchResume works on this same manager.
		mlam.dispatchCreate(savedInstanceState);
		AddMenuButton.add(getMyActivity());
		((TextView)getMyActivity().findViewById(R.id.title)).setText(getMyActivity().getResources().getString(R.string.activity));
		// The list view comes from the activity's layout and is bound before the second
		// super.onActivityCreated call.
		lv = (XListView)getMyActivity().findViewById(R.id.xListView1);
		super.onActivityCreated(savedInstanceState);
		MobclickAgent.onEvent(getMyActivity(), "Activity_list");

		MenuTool.setTime(getMyActivity(), MenuTool.Key.last_time_activity);
		client();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.e(TAG, "onCreateView: "+getClass().getName() );
		return inflater.inflate(R.layout.task_list, null);
	}

	@Override
	public void onResume() {
		super.onResume();
        // mlam is never null here, because onActivityCreated creates it and runs before onResume
        // in the fragment lifecycle.
        mlam.dispatchResume();
	}
}
