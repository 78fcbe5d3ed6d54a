/*
 * Shows the paged participant list of one activity and lets a logged-in user check in by scanning
 * a code. net(page) supplies each page's request, and suc(obj, page) receives the result as a
 * Sumer. The page-1 Sumer becomes the stored instance whose list the adapter shows and later pages
 * extend. The check-in control opens SumerScanActivity, and its scanned text is sent on a
 * DataLoader thread, with the reply's message shown as a toast.
 */
package com.mivilia.sumeractivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;

public class SumerCanyuListActivity extends XListViewActivity {
	private final int GET_PLAYER_UID_FINISH = 20;

	private static final String TAG = "SumerCanyuListActivity";
	private Sumer sumer;
	private String activity_id;
	
	private String erweima_content;

	@Override
	public void init() {
		// Needs this.sumer already set, which suc does before calling this. Every page-1 result
		// builds a new adapter over the new list.
		adapter = new SumerCanyuListAdapter(sumer.list,
				this);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Log.e(TAG, "sumer.list.get(arg2-1).uid" + sumer.list.get(position-1).uid);
				// Positions are one ahead of sumer.list indices, so position 1 maps to the first
				// participant.
				Canyu canyu = sumer.list.get(position-1);
				
				FocusLink.focus_link(SumerCanyuListActivity.this, canyu.space_action, canyu.space_action_id, canyu.space_action_text);
				
				
			}
		});
	}

	@Override
	public Object net(int page) {
		// A guest, with User.user null, is sent as uid "0".
		return NetWorkGetter.apply_list(activity_id, 
				User.user==null?"0":User.getUidString(),
				page);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK return carries the scanned text, under the "erweima_content" extra set
		// by SumerScanActivity.
		if(resultCode == RESULT_OK){
			Bundle bundle = data.getExtras();
			erweima_content = bundle.getString("erweima_content");
			new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback(){
				@Override
				public void suc(Object obj) {
					// The check-in call's result is read as a NetWorkError, and its message is
					// shown.
					mToast.show(SumerCanyuListActivity.this, ((NetWorkError)obj).message);
				}

				@Override
				public Object net() {
					
					return NetWorkGetter.activity_qiandao_add_new(activity_id, User.getUidString(), erweima_content);
				}}).client(this);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.e(TAG, "SumerCanyuListActivity");
		setContentView(R.layout.sumer_canyu_list);
		lv = (XListView) findViewById(R.id.listview);

		// Read before client() starts loading, since net(page) sends this id.
		activity_id = getIntent().getStringExtra("activity_id");

		super.onCreate(savedInstanceState);
		client();
	}
	
	public void qiandao(View view){
		// Until page 1 has loaded with its login data, sumer or its check-in flag is null and the
		// tap does nothing.
		if(sumer == null || sumer.is_qiandao == null){
			return;
		}
		// Check-in is open only when is_qiandao equals "Y", ignoring case. A guest is sent to
		// login, while a logged-in user opens the scanner with request code 0.
		if(sumer.is_qiandao.equalsIgnoreCase("Y")){
			if(User.user != null){
				startActivityForResult(new Intent(this, SumerScanActivity.class).putExtra("activity_id", activity_id),0);
			}else{
				startActivity(new Intent(this, LoginActivity.class));
			}
		}else{
			mToast.show(SumerCanyuListActivity.this, sumer.note);
		}
		
	}

	
	@Override
	public void suc(Object obj, int page) {
		Sumer sumer = (Sumer) obj;
		// Page 1 replaces the stored Sumer, so its list and login data become the base that later
		// pages extend.
		if(page == 1){
			this.sumer = sumer;
			init();
			// A null list leaves pull-to-load unchanged.
			if(this.sumer.list == null){
				return;
			}
			if(this.sumer.list.size() == 0){
				lv.setPullLoadEnable(false);
			}else{
				lv.setPullLoadEnable(true);
			}
		}else{
			// An empty later page steps local_page back and turns pull-to-load off. A non-empty
			// page steps it forward, appends the rows and takes the newest login fields.
			if(sumer.list.size() == 0){
				local_page--;
				lv.setPullLoadEnable(false);
			}else{
				local_page++;
				this.sumer.list.addAll(sumer.list);
				this.sumer.login_uid = sumer.login_uid;
				this.sumer.is_qiandao = sumer.is_qiandao;
				this.sumer.note = sumer.note;
				if(adapter!=null){
					adapter.notifyDataSetChanged();
				}
			}
		}
	}
}
