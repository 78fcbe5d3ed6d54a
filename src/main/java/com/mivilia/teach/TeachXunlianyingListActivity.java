/*
 * Shows a paged list for the jidi_id from the Intent on top of XListViewActivity. onCreate sets
 * the layout, binds lv and reads jidi_id before super.onCreate, then calls client(). init attaches
 * a TeachXunlianyingListAdapter over the inherited list, and net returns the request for the given
 * page.
 */
package com.mivilia.teach;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;

public class TeachXunlianyingListActivity extends XListViewActivity {
	String jidi_id;
	/** 标签 */
	private static final String TAG = "TeachXunlianyingListAct";
	
	@Override
	public void init() {
		adapter = new TeachXunlianyingListAdapter( list);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The XListView header row takes position 0, so the item at list index i sits at
				// position i+1.
				startActivity(new Intent(TeachXunlianyingListActivity.this, TeachKechengDetailActivity.class).putExtra("kecheng_id", ((Teach) list.get(position-1)).kecheng_id));
			}
		});
	}
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.e(TAG, "onCreate: "+this.getClass().getName());
		setContentView(R.layout.teach_xunlianying_list);
		lv = (XListView) findViewById(R.id.xListView1);
		jidi_id = getIntent().getStringExtra("jidi_id");
		super.onCreate(savedInstanceState);
		client();
	}

	
	@Override
	public Object net(int page) {
		return NetWorkGetter.xunlianying_list(jidi_id, "2", page);
	}
}
