/*
 * Shows the xueyuan list for one jidi_id in a grid. onCreate reads the id from the intent and
 * starts a DataLoader; net asks for page 1 only, and suc builds the adapter over
 * teach_xueyuan_list. The item click listener is attached only after that load, so taps before it
 * do nothing.
 */
package com.mivilia.teach;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.usercenter.UserCenterActivity;

public class TeachXueyuanListActivity extends DefaultActivity implements
		DataLoader.DataCallback {
	GridView gridView1;
	Teach teach;
	String jidi_id ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.teach_xueyuan_list);
		jidi_id = getIntent().getStringExtra("jidi_id");
		gridView1 = (GridView) findViewById(R.id.gridView1);
		new DataLoader().setDefaultThreadListener(this).client(this);
	}
	@Override
	public Object net() {
		return NetWorkGetter.xueyuan_list(jidi_id,1);
	}

	@Override
	public void suc(Object o) {
		 teach = (Teach) o;
		TeachXueyuanListAdapter adapter = new TeachXueyuanListAdapter(teach.teach_xueyuan_list);
		gridView1.setAdapter(adapter);
		gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes teach_xueyuan_list, the same list the adapter was built from,
				// and that entry's uid goes to UserCenterActivity as the "uid" extra.
				startActivity(new Intent(TeachXueyuanListActivity.this, UserCenterActivity.class).putExtra("uid", teach.teach_xueyuan_list.get(position).uid));
			}
		});
	}

}
