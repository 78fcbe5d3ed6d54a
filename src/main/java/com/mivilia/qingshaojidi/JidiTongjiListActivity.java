/*
 * Shows statistics for one base: onCreate reads jidi_id and starts a DataLoader with this activity
 * as callback, net() fetches the statistics for that id, and suc() gives the reply's list to
 * JidiTongjiListAdapter.
 */
package com.mivilia.qingshaojidi;

import android.os.Bundle;
import android.widget.ListView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;

public class JidiTongjiListActivity extends DefaultActivity implements DataLoader.DataCallback{
	ListView listView;
	Jidi jidi;
	String jidi_id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jidi_tongji_list);
		jidi_id = getIntent().getStringExtra("jidi_id");
		listView=(ListView) findViewById(R.id.listView);
		// jidi_id must already be set here because net() reads it when the loader runs.
		new DataLoader().setDefaultThreadListener(this).client(this);
	}

	@Override
	public Object net() {
		return NetWorkGetter.tongji(jidi_id);
	}

	@Override
	public void suc(Object obj) {
		jidi=(Jidi) obj;
		JidiTongjiListAdapter adapter=new JidiTongjiListAdapter(jidi.list);
		listView.setAdapter(adapter);
	}
}
