/*
 * Shows the rounds for the field_uid passed in by the launching intent and lets the user open one
 * or create a new one. net() requests the list for field_uid, and suc() binds it to the ListView
 * through a YueQiuListAdapter. A load runs in onCreate and again in onResume, so the list is
 * fetched anew whenever the screen comes back to the foreground, for example after the create
 * screen closes.
 */
package com.mivilia.waika2015;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;

import java.util.List;

public class YueQiuListActivity extends DefaultActivity implements
		DataLoader.DataCallback {
	String field_uid;
	List<YueQiuList_Item> yueqiu_list;
	ListView listView;

	/**
	 * Opens the create screen with the same field_uid, which that screen sends with the new round.
	 */
	public void commit(View view) {
		startActivityForResult(
				new Intent(this, YueQiuDetailActivity.class).putExtra(
						"field_uid", field_uid), 0);
	}

	@Override
	public Object net() {
		return NetWorkGetter.yueqiu_list(field_uid);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yueqiu_list);
		field_uid = getIntent().getStringExtra("field_uid");
		new DataLoader().setDefaultThreadListener(this).client(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		new DataLoader().setDefaultThreadListener(this).client(this);
	}

	@Override
	public void suc(Object result) {
		yueqiu_list = (List<YueQiuList_Item>) result;

		listView = (ListView)findViewById(R.id.listView1);
		YueQiuListAdapter adapter = new YueQiuListAdapter(yueqiu_list , this);
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int p,
					long id) {
				// Reads yueqiu_list at click time, so the click follows the most recently loaded
				// list.
				startActivity(new Intent(YueQiuListActivity.this, YueQiuUserListActivity.class).putExtra("yueqiu_id", yueqiu_list.get(p).yueqiu_id));
			}
		});
	}

}
