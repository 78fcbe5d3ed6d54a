/*
 * Lists the participants of one activity in a pull-to-load XListView and opens a participant's
 * space link on tap. onCreate reads activity_id and starts loading through client(). net fetches
 * one page with the user's uid, or 0 when nobody is logged in, and suc receives the parsed Sumer.
 * Page 1 replaces sumer and rebuilds the adapter, while later pages are appended to the same list.
 * qiandao opens the scanner for sign-in, and onActivityResult sends the scanned code to the server
 * and toasts the reply's message.
 */
package com.mivilia.math;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.supers.DataLoader;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.sumeractivity.Canyu;
import com.mivilia.sumeractivity.Sumer;
import com.mivilia.sumeractivity.SumerScanActivity;
import com.mivilia.tool.mToast;

public class MathCanyuListActivity extends XListViewActivity {
	private Sumer sumer;
	MathCanyuListAdapter adapter;
	private final int GET_PLAYER_UID_FINISH = 20;
	private String erweima_content;
	private String activity_id;
	private static final String TAG = "MathCanyuListActivity";

	@Override
	public void init() {
		// The adapter wraps sumer.list itself, so entries that suc appends show after
		// notifyDataSetChanged. init must therefore run only after sumer is set.
		adapter = new MathCanyuListAdapter(sumer.list, this);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Log.e(TAG, "setOnItemClickListener活动参与列表setOnItemClickListener活动参与列表");
				Log.e(TAG, "sumer.list.get(arg2-1).uid" + sumer.list.get(arg2-1).uid);
				String uid = sumer.list.get(arg2-1).uid;
				// An entry with an empty uid or a uid of 0 shows a notice dialog instead of
				// opening a link.
				if(TextUtils.isEmpty(uid) || uid.equalsIgnoreCase("0")){
					new AlertDialog.Builder(MathCanyuListActivity.this)
					.setMessage("暂无详细信息")
					.setNegativeButton("确定",new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							}).show();
					return;
				}
				Canyu canyu = sumer.list.get(arg2 - 1);//减一个头部
				FocusLink.focus_link(MathCanyuListActivity.this,canyu.space_action, canyu.space_action_id, canyu.space_action_text);
			}
		});

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.e(TAG, "MathCanyuListActivity");
		setContentView(R.layout.sumer_canyu_list);
		lv = (XListView) findViewById(R.id.listview);
		findViewById(R.id.qiandao_btn).setVisibility(View.GONE);
		// activity_id is read before client() because net sends it with every page request.
		activity_id = getIntent().getStringExtra("activity_id");
		super.onCreate(savedInstanceState);
		client();
	}

	@Override
	public void suc(Object d, int post) {
		// post 1 is the first page: it replaces sumer and enables loading more only when that page
		// had entries. A null or empty list falls through to disable it.
		if (post == 1) {
			sumer = (Sumer) d;
			init();
			if (sumer.list == null) {
				return;
			}
			if (sumer.list.size() != 0) {
				lv.setPullLoadEnable(true);
				return;
			}
		} else {
			Sumer sumer2 = (Sumer) d;
			if (sumer2.list != null && sumer2.list.size() != 0 && sumer.list != null) {
				Log.e(TAG, "sumer.list-------" + sumer.list.size());
				// local_page advances only after a non-empty page is appended. An empty page, or
				// one arriving while sumer.list is null, steps it back and disables further
				// loading.
				local_page++;
				sumer.list.addAll(sumer2.list);
				// Sign-in state and note are taken from the latest page, so qiandao acts on the
				// most recent values.
				sumer.login_uid = sumer2.login_uid;
				sumer.is_qiandao = sumer2.is_qiandao;
				sumer.note = sumer2.note;
				if(adapter != null){
					adapter.notifyDataSetChanged();
				}
				return;
			} else {
				local_page--;
			}
		}
		lv.setPullLoadEnable(false);
	}

	@Override
	public Object net(int page) {
		return NetWorkGetter.baoming_apply_list(activity_id, (User.user == null ? "0" : User.getUidString()),page);
	}

	public void qiandao(View v) {
		// Sign-in is offered only when is_qiandao is Y. Otherwise the note from the server is
		// shown, and a user who is not logged in is sent to LoginActivity instead of the scanner.
		if (sumer.is_qiandao.equalsIgnoreCase("Y")) {
			if (User.user != null) {
				Intent intent = new Intent(this, SumerScanActivity.class);
				intent.putExtra("activity_id", activity_id);
				startActivityForResult(intent, 0);
			} else {
				startActivity(new Intent(this, LoginActivity.class));
			}
		} else {
			mToast.show(this, sumer.note);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is expected to carry the scanned code in erweima_content; other results
		// skip the sign-in request.
		if (resultCode == Activity.RESULT_OK) {
			Bundle bundle = data.getExtras();
			erweima_content = bundle.getString("erweima_content");
			DataLoader dl = new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

									@Override
									public Object net() {
										return NetWorkGetter.activity_qiandao_add_new(activity_id,
												User.getUidString(),erweima_content);
									}
									
									@Override
									public void suc(Object data) {
										NetWorkError error = (NetWorkError) data;
										mToast.show(MathCanyuListActivity.this, error.message);
									
									}
								});
			dl.client(this);
		}

		super.onActivityResult(requestCode, resultCode, data);
	}
}
