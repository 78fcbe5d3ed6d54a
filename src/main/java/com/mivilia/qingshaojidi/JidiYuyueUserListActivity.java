/*
 * Lists the users of one jidi page by page through NetWorkGetter.yuyue_user, using the jidi_id
 * from the intent. Tapping a row opens JidiChufaListActivity for that jidi and the row's uid.
 */
package com.mivilia.qingshaojidi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;

public class JidiYuyueUserListActivity extends XListViewActivity {
	String jidi_id;
	@Override
	public void init() {
		adapter = new JidiYuyueUserAdapter(list);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Positions are one past list indexes, so position 1 opens element 0's uid.
				startActivity(new Intent(JidiYuyueUserListActivity.this,JidiChufaListActivity.class).putExtra("jidi_id", jidi_id).putExtra("uid", ((Jidi)list.get(arg2-1)).uid));
			}
		});
	}

	@Override
	public Object net(int page) {
		return NetWorkGetter.yuyue_user(jidi_id, page);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.jidi_yuyue_user_list);
		lv = (XListView) findViewById(R.id.xListView1);
		// net() uses jidi_id on every page, so it is read before client() runs.
		jidi_id = getIntent().getStringExtra("jidi_id");
		super.onCreate(savedInstanceState);
		client();
	}

}
