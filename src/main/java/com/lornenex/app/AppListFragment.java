/*
 * Shows the app list inside a FragmentActivity host. onActivityCreated prepares a
 * LocalActivityManager, the menu button and the search button, then, when connected, shows a
 * loading dialog and starts a thread that fetches the list. The thread stores the result in list
 * and posts a code to the handler, which dismisses the dialog and, on success, binds
 * FragmentListAdapter to the ListView in init. Tapping a row opens AppDetailActivity with that
 * app's uid, and the search button opens AppSearchResultActivity with the typed keyword.
 */
package com.lornenex.app;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.homepage_menu.ActivityFragment;
import com.mivilia.homepage_menu.AddMenuButton;
import com.mivilia.homepage_menu.MenuTool;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.umeng.analytics.MobclickAgent;

import app.data.AppListInfo;
import app.data.AppListItem;
import app.loading.LoadingDialog;
import app.dialog.LoadingDialogManager;

public class AppListFragment extends ActivityFragment {
	/**
	 * Set by AppListFragmentThread; the adapter and click listener read it only after message 0
	 * has confirmed it is non-null.
	 */
	AppListInfo list;
	/**
	 * Each message dismisses the loading dialog first; codes are 0 bind, 1 null result, 2 error
	 * text in obj, 3 refresh the adapter, 4 out-of-memory toast.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (loadingDialog != null && loadingDialog.isShowing()){
				loadingDialog.dismiss();
			}
			switch (msg.what) {
			case 0:
				init();
				break;
			case 1:
				mToast.error(getMyActivity());
				break;
			case 2:
				mToast.show(getMyActivity(), msg.obj.toString());
				break;
			case 3:
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			    break;
            case 4:
                mToast.OutOfMemoryError(getMyActivity());
                break;

			}
		}
	};
	void init(){
		adapter = new FragmentListAdapter();
		// This local ListView hides the list field, so the click lambda must reach the data as
		// AppListFragment.this.list.
		ListView list = (ListView) getMyActivity().findViewById(R.id.listView1);
		list.setAdapter(adapter);
		// The clicked position indexes list.apps unchanged.
		list.setOnItemClickListener((parent, view, position, id) ->
				AppListFragment.this.getMyActivity().startActivity(new Intent(AppListFragment.this.getMyActivity(), AppDetailActivity.class).putExtra("field_uid", AppListFragment.this.list.apps.get(position).uid)));
	
	}


	FragmentListAdapter adapter;
	private Dialog loadingDialog;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The manager attaches to the host's parent activity when there is one, otherwise to the
		// host itself; dispatchCreate must run here before onResume calls dispatchResume.
		activityManager = new LocalActivityManager(getMyActivity().getParent(), true);
        if(getMyActivity().getParent()==null)
        activityManager = new LocalActivityManager(getMyActivity(), true);
		activityManager.dispatchCreate(savedInstanceState);
		AddMenuButton.add(getMyActivity());
		getMyActivity().findViewById(R.id.button2).setOnClickListener(v -> onSearchClicked(v));
		// Without a connection no fetch starts, but the analytics event and visit time below are
		// still recorded.
		if (NetCheckReceiver.isConn(getMyActivity())) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				return;
			}
			if (loadingDialog == null) {
				loadingDialog = LoadingDialog.create(getMyActivity(), "");
				loadingDialog.setCancelable(true);
				loadingDialog.setCanceledOnTouchOutside(false);
			}
			LoadingDialogManager.getInstance().show(getMyActivity(), loadingDialog);
			new AppListFragmentThread().start();
		}
		MobclickAgent.onEvent(getMyActivity(), "golf_club");//友盟统计
		// Stores the current visit time under the last_time_field_space key.
		MenuTool.setTime(getMyActivity(), MenuTool.Key.last_time_field_space);

	}

	private void onSearchClicked(View v) {
		search(v);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.e("AppListFragment", "onCreateView: "+getClass().getName());
		return inflater.inflate(R.layout.app_list_new, null);
	}

	LocalActivityManager activityManager;

	@Override
	public void onResume() {
		super.onResume();
		// activityManager is assigned in onActivityCreated, which the fragment lifecycle runs
		// before onResume.
		activityManager.dispatchResume();
	}
	class AppListFragmentThread extends Thread {
		@Override
		public void run() {
			super.run();
			try {
				list = NetWorkGetter.app_list();
				if (list != null) {
					handler.sendEmptyMessage(0);
				} else {
					handler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				handler.sendMessage(handler.obtainMessage(2, e.message));
			}
		}
	}
	class FragmentListAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// Only apps is checked for null; list itself is non-null because the adapter is
			// created only after message 0.
			if (list.apps == null) {
				return 0;
			} else {
				return list.apps.size();
			}
		}

		@Override
		public Object getItem(int position) {
			// getItem and getItemId are not used by the click handler, which reads list.apps
			// directly.
			return null;
		}
		@Override
		public long getItemId(int position) {
			return 0;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ListItemHolder holder;
			// View holder pattern: a row is inflated once, its holder cached in the tag, and both
			// are reused when the ListView recycles the row.
			if (convertView == null) {
				convertView = LayoutInflater.from(getMyActivity()).inflate(
						R.layout.app_list_new_line, null);
				holder = new ListItemHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ListItemHolder) convertView.getTag();
			}
			AppListItem item = list.apps.get(position);
			holder.title.setText(item.name);
			// A recycled row gets the new item's URL on each bind, with the placeholder shown
			// until it loads.
			xutilsBitmap.downImg(holder.icon, item.picUrl, R.drawable.loads);
			return convertView;
		}

		class ListItemHolder {
			TextView title;
            ImageView icon;
			public ListItemHolder(View convertView) {
				icon = (ImageView) convertView.findViewById(R.id.icon);
				title = (TextView) convertView.findViewById(R.id.title);
			}
		}
	}

	/**
	 * 按点了搜索后打开搜索结果
	 * 
	 */
	public void search(View view) {
		EditText keywordET = (EditText) getMyActivity().findViewById(R.id.search_keyword);
		String keyword = keywordET.getText().toString();
		// An empty keyword only shows a toast; otherwise the keyword is passed unchanged in the
		// "keyword" extra.
		if (tool.isStrEmpty(keyword)) {
			mToast.show(getMyActivity(), R.string.app_no_keyword);
		} else {
			getMyActivity().startActivity(
					new Intent(getMyActivity(),AppSearchResultActivity.class)
							.putExtra("keyword", keyword));
		}
	}
}
