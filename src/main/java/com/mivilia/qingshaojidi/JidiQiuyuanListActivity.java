/*
 * Lists the people signed to a base, using the same qianyue_list request with the jidi_id and type
 * extras. When the reply arrives, suc binds it through JidiQiuyuanListAdapter and wires row clicks
 * to SpaceActionHelper.
 */
package com.mivilia.qingshaojidi;

import android.os.Bundle;
import android.widget.ListView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;

import navigation.SpaceActionHelper;

/**
 * 青少年基地--签约列表
 */
public class JidiQiuyuanListActivity extends DefaultActivity implements DataLoader.DataCallback {

	ListView listView;
	String jidi_id;
	Jidi jidi;
	String type;

	
	
	@Override
	public Object net() {
		// The request needs both intent extras, which onCreate reads before starting the loader.
		return NetWorkGetter.qianyue_list(jidi_id, type);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jidi_qiuyuan_list);
		listView = (ListView) findViewById(R.id.listView);
		jidi_id = getIntent().getStringExtra("jidi_id");
		type = getIntent().getStringExtra("type");
		new DataLoader().setDefaultThreadListener(this).client(this);
	}

	@Override
	public void suc(Object user) {
		jidi = (Jidi) user;
		JidiQiuyuanListAdapter adapter = new JidiQiuyuanListAdapter(jidi.qianyue_list);
		listView.setAdapter(adapter);
		// This is a plain ListView, so the click position indexes qianyue_list directly. The
		// item's space action, its id and text, and its uid are passed through to
		// SpaceActionHelper.open.
		listView.setOnItemClickListener( (adapterView,view,position, l) ->
		{
			SpaceActionHelper.open(this, jidi.qianyue_list.get(position).space_action,jidi.qianyue_list.get(position).space_action_id, jidi.qianyue_list.get(position).space_action_text, jidi.qianyue_list.get(position).uid);

		});
	}

}
