/*
 * Shows a paged list of yuyue entries for one jidi, using the jidi_id and type passed in the
 * intent. XListViewActivity drives paging: net(page) fetches a page, and suc(obj, page) either
 * replaces the held Jidi (page 1) or appends to its jidi_yuyue_list. Tapping a row whose uid
 * matches the current user shows a QR code of its yuyue_id in a dialog; any other row opens
 * UserCenterActivity for that uid. pingfen and cancelyuyue take a View whose tag holds the
 * yuyue_id, which JidiYuyueListAdapter sets on its row buttons.
 */
package com.mivilia.qingshaojidi;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.supers.DataLoader;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.usercenter.UserCenterActivity;

import qrcode.QrCodeHelper;

public class JidiYuyueListActivity extends XListViewActivity{
	String jidi_id;
	String type;
	/**
	 * Built in init over jidi.jidi_yuyue_list itself, so rows appended to that list by later pages
	 * appear once notifyDataSetChanged is called.
	 */
	JidiYuyueListAdapter adapter;
	Jidi jidi;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.jidi_xlist);
		findViewById(R.id.tableRow1).setVisibility(View.GONE);
		lv = (XListView)findViewById(R.id.xListView1);
		type = getIntent().getStringExtra("type");
		// net() passes jidi_id and type with every request, so both are read from the intent
		// before client() runs.
		jidi_id = getIntent().getStringExtra("jidi_id");
		super.onCreate(savedInstanceState);
		client();
	}

	@Override
	public Object net(int page) {
		Log.e("jidi_id!=null", (jidi_id!=null)+"");
		Log.e("type!=null", (type!=null)+"");
		return NetWorkGetter.yuyue_list(jidi_id, User.getUidString(), type, page);
	}

	@Override
	public void init() {
		// init runs again on every page-1 success, so each refresh gets a fresh adapter over the
		// newly received list.
		adapter = new JidiYuyueListAdapter(jidi.jidi_yuyue_list,type,jidi_id,JidiYuyueListActivity.this);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Log.e("11111111", "11111111");
				Log.e("22222222", jidi.jidi_yuyue_list.get(arg2-1).uid);
				Log.e("(Jidi)list.get(arg2-1)).uid",  jidi.jidi_yuyue_list.get(arg2-1).uid);
			  	// Positions are offset by one from list indexes; tapping position 1 reads element
			  	// 0. The uid comparison ignores case.
			  	if ((jidi.jidi_yuyue_list.get(arg2-1).uid.equalsIgnoreCase(User.getUidString()))) {
					// Kept in field d so that dismiss() can close this dialog later.
					d = new Dialog(JidiYuyueListActivity.this, R.style.dialog);
					d.setContentView(LayoutInflater.from(JidiYuyueListActivity.this).inflate(R.layout.jidi_erweima_dialog,null));
				    d.setCanceledOnTouchOutside(false);
					Window dialogWindow = d.getWindow();
					// Full width, height fitted to the content.
					dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					ImageView erweima_img = (ImageView) d.findViewById(R.id.erweima_img);
					erweima_img.setImageBitmap(QrCodeHelper.encode(jidi.jidi_yuyue_list.get(arg2-1).yuyue_id));
					d.show();
				} else {
					startActivity(new Intent(JidiYuyueListActivity.this,UserCenterActivity.class).putExtra("uid", jidi.jidi_yuyue_list.get(arg2-1).uid));
				}
			
			}
		});
		// Only when hosted inside a parent, which must be a JideMingdanHomeActivity; its add view
		// is visible only when is_yuyue equals "Y", ignoring case.
		if (getParent() != null) {
			((JideMingdanHomeActivity) getParent()).add.setVisibility(jidi.is_yuyue.equalsIgnoreCase("Y") ? View.VISIBLE : View.GONE);
		}

	}

	@Override
	public void suc(Object obj,int page) {
		Jidi data = (Jidi) obj;
		// For page 1, a null list returns with pull-to-load left as it was, an empty list falls
		// through to disable it, and a non-empty list enables it.
		if (page == 1) {
			jidi = data;
			init();
			if (jidi.jidi_yuyue_list == null) {
				return;
			} else if (jidi.jidi_yuyue_list.size() == 0) {
			} else {
				lv.setPullLoadEnable(true);
				return;
			}
		} else {
			// A later page with rows advances local_page and merges into the held Jidi; an empty
			// or null page steps local_page back and turns off loading more.
			if  (data.jidi_yuyue_list != null && data.jidi_yuyue_list.size() != 0) {
				local_page++;
				jidi.jidi_yuyue_list.addAll(data.jidi_yuyue_list);
				jidi.jidi_id = data.jidi_id;
				jidi.is_yuyue = data.is_yuyue;
				if (adapter != null) adapter.notifyDataSetChanged();
				return;
			} else {
				local_page--;
			}
		}
		lv.setPullLoadEnable(false);
	}
	 Dialog d;
	/**
	 * The dialog is closed and the field cleared only while it is showing; otherwise d stays as it
	 * is.
	 */
	public void dismiss(View v) {
		if (d != null) {
			if (d.isShowing()) {
				d.dismiss();
				d = null;
			}
		}
	}
	public void pingfen(View v) {
		startActivity(new Intent(this,JidiPingfenAddActivity.class).putExtra("yuyue_id", v.getTag().toString()));
	}
	/**
	 * Deletes the yuyue whose id is in the view's tag for the current user and shows the server's
	 * message; the list is not reloaded here.
	 */
	public void cancelyuyue(final View v) {
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			
			@Override
			public void suc(Object obj) {
				NetWorkError data = (NetWorkError) obj;
				mToast.show(JidiYuyueListActivity.this, data.message);
			}
			
			@Override
			public Object net() {
				return NetWorkGetter.yuyue_delete(v.getTag().toString(), User.getUidString());
			}
		}).client(JidiYuyueListActivity.this);
	}
}
