/*
 * Fetches the sub-station list for a sid on a background thread and shows it in the math2list2
 * list. onActivityCreated shows a loading dialog and starts FenzhanListThread when a connection
 * exists. The thread fills fenzhan_list and optional share data, then sends a code to mHandler,
 * which closes the dialog and either builds the adapter through init2 or shows a toast. The sid
 * and event_banner fields are set only by setArguments(Intent), which returns the fragment so it
 * can be chained.
 */
package com.mivilia.math;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TabHost;

import com.mivilia.R;
import com.mivilia.bean.ShareBean;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.game.scorelive.ScoreLiveDetailActivityNew1;
import com.mivilia.homepage_menu.ActivityFragment;
import com.mivilia.homepage_menu.AddMenuButton;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.network.support.JsonGetFenzhan_list;
import com.mivilia.tool.GsonUtils;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.util.ShareUtils;
import com.mivilia.vo.Fenzhan;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.loading.LoadingDialog;

public class Math_FenzhanlistFragment extends ActivityFragment {
	int sid;
	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Every message closes the dialog first, so a failed load never leaves the spinner up.
			dismissDialog();
			// 1: error, 4: server message, 6: list loaded, 7: refresh, 8: out of memory
			switch (msg.what) {
			case 8:
				mToast.OutOfMemoryError(getMyActivity());
				break;
			case 1:
				mToast.error(getMyActivity());
				break;
			case 4:
				mToast.show(getMyActivity(), msg.obj.toString());
				break;
			case 6:
				init2();
				break;
			case 7:
				adapter3.notifyDataSetChanged();
				break;
			}
		}
	};

	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Only one dialog is kept. A call made while it is showing returns early, so repeated loads
	 * don't stack dialogs.
	 */
	private void showDialog(Context context) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			return;
		}
		if (loadingDialog == null) {
			// The dialog is built lazily from the first context. Back can cancel it, but a touch
			// outside cannot.
			loadingDialog = LoadingDialog.create(context, "");
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.show();
	}

	private Dialog loadingDialog;
	List<Fenzhan> fenzhan_list;
	TabHost tabhost;
	LocalActivityManager mlam;
	Mathcenter_2_fenzhanAdapter adapter3;
	String event_banner;

	void init2() {

		// Runs on the main thread from message 6, after the worker thread has set fenzhan_list, so
		// the adapter always gets the loaded list.
		adapter3 = new Mathcenter_2_fenzhanAdapter(getMyActivity(),
				fenzhan_list, sid);
		ListView viewById = (ListView) getMyActivity()
				.findViewById(R.id.math2list2);
		viewById.setAdapter(adapter3);
		viewById.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position indexes fenzhan_list directly because the adapter was built over
				// the same list.
				Fenzhan temp = fenzhan_list.get(position);
				// A non-empty go action on the row wins. Otherwise the detail screen opens with
				// sid, fz_id, the banner and action "event_detail".
				if (!tool.isStrEmpty(temp.fenzhan_go_action)) {
					Log.e("fenzhanlist", "fenzhanglist_fenzhan_go_action");
					Log.e("temp.fenzhan_go_action", temp.fenzhan_go_action);
					Log.e("分站列表", event_banner);
					FocusLink.focus_link(getMyActivity(),
							temp.fenzhan_go_action, temp.fenzhan_go_value,
							event_banner);
				} else {
					Intent intent = new Intent();
					intent.putExtra("sid", sid);
					intent.putExtra("fz_id", temp.fz_id);
					intent.putExtra("event_banner", event_banner);
					intent.putExtra("action", "event_detail");
					Log.e("fenzhan_list_fragment", event_banner);
					intent.setClass(getMyActivity(),
							ScoreLiveDetailActivityNew1.class);
					getMyActivity().startActivity(intent);
				}
			}
		});

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The manager is tied to the parent activity. When there is no parent, it is rebuilt on
		// the activity itself.
		mlam = new LocalActivityManager(getMyActivity().getParent(), true);
		if (getMyActivity().getParent() == null)
			mlam = new LocalActivityManager(getMyActivity(), true);
		// dispatchCreate here pairs with dispatchResume in onResume, so the manager is created
		// before it is resumed.
		mlam.dispatchCreate(savedInstanceState);
		AddMenuButton.add(getMyActivity());
		getMyActivity().findViewById(R.id.year).setVisibility(View.GONE);
		// Without a connection no dialog or thread is started, and the list stays empty.
		if (NetCheckReceiver.isConn(getMyActivity())) {
			showDialog(getMyActivity());
			new FenzhanListThread(sid).start();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.mathcenter_2, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		mlam.dispatchResume();
	}

	class FenzhanListThread extends Thread {
		int sid;

		public FenzhanListThread(int sid) {
			super();
			this.sid = sid;
		}

		@Override
		public void run() {
			super.run();
			try {
				// The blocking network call runs off the main thread. A NetWorkError carries a
				// server message that becomes code 4.
				String str = NetWorkGetter.fenzhan_list(sid);
				JSONObject jsonobject = new JSONObject(str);
				// When the response has no "data" key, fenzhan_list keeps its earlier value, which
				// is null on a first load, and the result is code 1.
				if (jsonobject.has("data")) {
					JSONObject data = jsonobject.getJSONObject("data");
					fenzhan_list = JsonGetFenzhan_list.getData(data);
					// The share button is shown and wired only when signPackage is present. View
					// changes go through runOnUiThread because this code runs on the worker
					// thread.
					if (data.has("signPackage")) {
						shareBean = GsonUtils.json2Bean(
								data.getString("signPackage"), ShareBean.class);
						getMyActivity().runOnUiThread(new Runnable() {

							@Override
							public void run() {
								getMyActivity().findViewById(R.id.back_right)
										.setVisibility(View.VISIBLE);
								getMyActivity().findViewById(R.id.back_right)
										.setOnClickListener(
												new View.OnClickListener() {

													@Override
													public void onClick(
															View v) {
														ShareUtils.share(getMyActivity(),shareBean);
													}
												});

							}
						});

					}

				}
				// A non-null list, even an empty one, leads to init2. Null gives the generic error
				// toast.
				if (fenzhan_list != null) {
					mHandler.sendEmptyMessage(6);
				} else {
					mHandler.sendEmptyMessage(1);
				}

			} catch (NetWorkError e) {
				Message msg = mHandler.obtainMessage();
				msg.what = 4;
				msg.obj = e.message;
				mHandler.sendMessage(msg);
			} catch (JSONException e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(1);
			}
		}

	}

	public Math_FenzhanlistFragment setArguments(Intent intent) {
		// A missing "sid" extra becomes 0, and that value is then sent to fenzhan_list.
		this.sid = intent.getIntExtra("sid", 0);
		this.event_banner = intent.getStringExtra("event_banner");
		Log.e("sid", "" + sid);

		return this;
	}

	ShareBean shareBean;

}
