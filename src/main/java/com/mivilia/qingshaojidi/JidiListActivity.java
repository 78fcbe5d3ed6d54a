/*
 * Shows a paged, searchable list of bases. onCreate reads the type extra and calls client().
 * net(page) asks jidi_list_new for that page with the type, the URL-encoded search text and the
 * user's uid. suc replaces the static jidi on page 1 and rebuilds the adapter through init; on
 * later pages it appends rows and steps local_page. search resets to page 1 and reloads, and yuyue
 * opens JidiNewActivity for the tapped base.
 */
package com.mivilia.qingshaojidi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.bean.JidiListBean;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;

public class JidiListActivity extends XListViewActivity {

	/**
	 * Static, so it outlives this instance. init reads jidi.data.list_data, so suc must assign it
	 * before calling init.
	 */
	public static JidiListBean jidi;
	JidiListAdapter jidiListAdapter;
	String type = "", search = "";;
	/**
	 * Static handle to this screen's share image. onDestroy clears it only while it still belongs
	 * to this activity, so a view owned by a newer instance is kept.
	 */
	public static ImageView weixin_img;

	@Override
	public void init() {
		jidiListAdapter = new JidiListAdapter(jidi.data.list_data);
		lv.setAdapter(jidiListAdapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// the list has a header row, so positions are shifted by one
				startActivity(new Intent(JidiListActivity.this,
						JidiDetailActivity.class)
						.putExtra("jidi_id",
								jidi.data.list_data.get(arg2 - 1).jidi_id)
						.putExtra("title",
								jidi.data.list_data.get(arg2 - 1).jidi_name));

			}
		});
	}

	@Override
	public Object net(int page) {
		Log.e("page!=null", page + "");
		Log.e("type!=null", (type != null) + "");
		Log.e("tool.urlCode(search)!=null", (tool.urlCode(search) != null) + "");
		if (User.user == null) {

			// With no signed-in user the uid argument is "0".
			return NetWorkGetter.jidi_list_new(page, type, tool.urlCode(search),
					"0");
		} else {
			return NetWorkGetter.jidi_list_new(page, type, tool.urlCode(search),
					User.getUidString());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.jidi_xlist);
		Log.e("JidiListActivity", "JidiListActivity");
		lv = (XListView) findViewById(R.id.xListView1);
		type = getIntent().getStringExtra("type");
		super.onCreate(savedInstanceState);
		weixin_img = (ImageView) findViewById(R.id.weixin_img);
		client();
	}

	@Override
	protected void onResume() {

		super.onResume();
		// The adapter exists only after the first page has loaded, so the null check covers a
		// resume before then.
		if (jidiListAdapter != null)
			jidiListAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		if (weixin_img != null && weixin_img.getContext() == this)
			weixin_img = null;
		super.onDestroy();
	}

	public void search(View view) {
		search = ((EditText) findViewById(R.id.editText1)).getText().toString();
		// Going back to page 1 makes suc replace the list and rebuild the adapter instead of
		// appending.
		local_page = 1;
		client();

	}

	@Override
	public void suc(Object obj, int page) {
		JidiListBean bean = (JidiListBean) obj;
		xutilsBitmap.downImg(weixin_img, bean.data.share_logo,
				R.drawable.small_load_null);
		// On page 1 pull-to-load is enabled only when the first page has rows; a null list returns
		// early and leaves the pull-to-load setting unchanged.
		if (page == 1) {
			jidi=bean;
			init();
			if (jidi.data.list_data == null)
				return;
			if (jidi.data.list_data.size() != 0) {
				lv.setPullLoadEnable(true);
			} else {
				lv.setPullLoadEnable(false);
			}
		} else {
			// Later pages: a null list decrements local_page and disables pull-to-load. A
			// non-empty list increments it, appends the rows and refreshes the adapter. An empty
			// list only disables pull-to-load.
			if (bean.data.list_data == null) {
				--local_page;
			} else {
				if (bean.data.list_data.size() != 0) {
					++local_page;
					if (bean.data.list_data != null) {
						jidi.data.list_data.addAll(bean.data.list_data);
					}
					if (jidiListAdapter != null)
						jidiListAdapter.notifyDataSetChanged();
					return;
				}
				lv.setPullLoadEnable(false);
				return;
			}
			lv.setPullLoadEnable(false);
		}
	}

	public void yuyue(View view) {
		// The tapped view's tag must be set to a jidi_id, since toString is called on it.
		startActivity(new Intent(this, JidiNewActivity.class).putExtra(
				"jidi_id", view.getTag().toString()));
	}

	
}
