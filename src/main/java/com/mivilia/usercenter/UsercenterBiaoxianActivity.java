/*
 * Loads a Medal for the uid from the intent and fills two lists from it: one with its biaoxian
 * entries and one with its tongji_data entries. Each list uses UsercenterBiaoxianListAdapter in a
 * different mode. The DataLoader calls net() and hands the result to suc().
 */
package com.mivilia.usercenter;

import android.os.Bundle;
import android.widget.ListView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.lornenex.view.mListView;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;

public class UsercenterBiaoxianActivity extends DefaultActivity implements DataLoader.DataCallback{

	@Override
	public Object net() {
		return NetWorkGetter.biaoxian(uid);
	}

	String uid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usercenter_biaoxian);
		// Must be set before the loader starts, because net() reads it.
		uid=this.getIntent().getStringExtra("uid");
		new DataLoader().setDefaultThreadListener(this).client(this);
	}
	@Override
	public void suc(Object data) {
		Medal medal = (Medal) data;
		 ListView lv1 = (mListView) findViewById(R.id.listView1);
		 ListView lv2 = (mListView) findViewById(R.id.listView2);
		 // The type string decides which Biaoxian fields each row shows.
		 UsercenterBiaoxianListAdapter adapter1 = new UsercenterBiaoxianListAdapter(medal.biaoxian,"biaoxian");
		 UsercenterBiaoxianListAdapter adapter2 = new UsercenterBiaoxianListAdapter(medal.tongji_data,"tongji");
		 lv1.setAdapter(adapter1);
		 lv2.setAdapter(adapter2);
	}
}
