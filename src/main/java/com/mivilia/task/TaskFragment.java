/*
 * Shows the paged task list in an XListView. net(p) fetches page p through
 * NetWorkGetter.task_list, and tapping a row opens TaskDetailActivity with that task's id and the
 * task type. onActivityCreated sets up a LocalActivityManager, the menu button and the list view
 * before the base-class setup, then starts the first load with client(). onResume forwards the
 * resume to the manager created there.
 */
package com.mivilia.task;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.lornenex.supers.XListViewFragment;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.homepage_menu.AddMenuButton;
import com.mivilia.homepage_menu.MenuTool;
import com.mivilia.network.NetWorkGetter;
import com.umeng.analytics.MobclickAgent;

public class TaskFragment extends XListViewFragment {

	LocalActivityManager	mlam; // 此处类型引入android.app.LocalActivityManager

	@Override
	public void init() {
		adapter = new TaskFragmentAdapter(list);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position is lowered by one before getItem, so tapping list row 1 opens the item
				// at index 0.
				getMyActivity().startActivity(
						new Intent(getMyActivity(), TaskDetailActivity.class)
								.putExtra("task_id", ((Task) (getItem(position - 1))).task_id)
								.putExtra("type", TaskDetailActivity.Type.task));
			}
		});
	}

	@Override
	public Object net(int p) {
		return NetWorkGetter.task_list(p);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// The manager is tied to the parent activity, or to the hosting activity itself when it
		// has no parent.
		mlam = new LocalActivityManager(getMyActivity().getParent(), true);
		if (getMyActivity().getParent() == null) {
			mlam = new LocalActivityManager(getMyActivity(), true);
		}
		mlam.dispatchCreate(savedInstanceState);
		AddMenuButton.add(getMyActivity());
		// lv is assigned here, before super.onActivityCreated runs.
		lv = (XListView) getMyActivity().findViewById(R.id.xListView1);
		super.onActivityCreated(savedInstanceState);
		MobclickAgent.onEvent(getMyActivity(), "Task_list");
		MenuTool.setTime(getMyActivity(), MenuTool.Key.last_time_task);
		client();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.task_list, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Relies on mlam having been created in onActivityCreated.
		mlam.dispatchResume();
	}
}
