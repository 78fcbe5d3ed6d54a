/*
 * Loads the current user's expert list through DataLoader and shows it in a ListView. DataLoader
 * calls net() to fetch the data, then suc() with the result, whose teach_select_expert list backs
 * both the adapter and the click handler. When started with type "select_exper", tapping an expert
 * returns that expert's uid and real name to the caller with result code 1111 and closes the
 * screen.
 */
package com.mivilia.teach;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkGetter;

public class TeachExpertListActivity extends DefaultActivity implements DataLoader.DataCallback {

	private static final String TAG = "TeachExpertListActivity";
	Teach teach;
	ListView listview;
	String search ="",type;
	@Override
	public Object net() {
		return NetWorkGetter.select_teach_expert(User.getUidString());
	}
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		Log.e(TAG, "onCreate: "+ this.getClass().getName());
		setContentView(R.layout.teach_expert_list);
		listview = (ListView) findViewById(R.id.listView1);
		
		// type comes from the launching intent; the index screen passes "index", so taps there
		// match no branch and do nothing.
		type = getIntent().getStringExtra("type");
		
		
		(new DataLoader()).setDefaultThreadListener(this).client(this);
	}
	@Override
	public void suc(Object obj) {
		teach = (Teach) obj;
		// No header is added, so a click position indexes teach_select_expert directly.
		TeachYouxiuJiaolianListAdapter adapter = new TeachYouxiuJiaolianListAdapter(teach.teach_select_expert);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener((arg0,arg1,position,arg3 )-> {
			Log.e("444444","44444");
			if(type.equalsIgnoreCase("select_exper")){//教程中选择 老师
				Intent intent = new Intent();
				intent.putExtra("uid", teach.teach_select_expert.get(position).uid);
				intent.putExtra("realname", teach.teach_select_expert.get(position).realname);
				setResult(1111,intent);
				finish();
			}
		});
	}
}
