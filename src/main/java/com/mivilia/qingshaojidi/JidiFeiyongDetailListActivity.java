/*
 * Lists the single charges of one fee type in pages. onCreate reads title, feiyong_type, jidi_id
 * and uid from the intent, shows the title, and starts loading. net(page) sends those three ids
 * together with the page number.
 */
package com.mivilia.qingshaojidi;

import android.os.Bundle;
import android.widget.TextView;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;

public class JidiFeiyongDetailListActivity extends XListViewActivity{

	String title,feiyong_type,jidi_id,uid;
	@Override
	public void init() {
		// Binds the inherited list to a new detail adapter; loaded pages fill that same list.
		adapter = new JidiFeiyongDetailListAdapter(list);
		lv.setAdapter(adapter);
	}
	@Override
	public Object net(int page) {
		return NetWorkGetter.peixun_feiyong_detail(feiyong_type,jidi_id,uid,page);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout and lv are set up before super.onCreate, and client() runs only after all the
		// extras are read, because net(page) sends them.
		setContentView(R.layout.jidi_feiyong_detail_list);
		lv = (XListView) findViewById(R.id.xListView1);
		title = this.getIntent().getStringExtra("title");
		feiyong_type = this.getIntent().getStringExtra("feiyong_type");
		jidi_id = this.getIntent().getStringExtra("jidi_id");
		uid = this.getIntent().getStringExtra("uid");
		((TextView)findViewById(R.id.title)).setText(title);
		super.onCreate(savedInstanceState);
		client();
	}
}
