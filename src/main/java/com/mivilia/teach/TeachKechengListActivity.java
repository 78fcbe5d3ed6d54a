/*
 * Shows the courses for the jidi_id passed in the intent, in a grid. onCreate starts a DataLoader
 * with this activity as callback. net() requests page 1, and suc() stores the returned list, binds
 * it with TeachKechengAdapter and sets a click handler. Tapping a cell opens the course detail
 * screen with that course's kecheng_id.
 */
package com.mivilia.teach;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DataLoader.DataCallback;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;

import java.util.List;

public class TeachKechengListActivity extends DefaultActivity implements DataCallback{
	private static final String TAG = "TeachKechengListActivit";
	String jidi_id;
	GridView gridView1;
	List<Teach> list_lijing;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate: "+getClass().getName());
		setContentView(R.layout.teach_kecheng_list);
		jidi_id = getIntent().getStringExtra("jidi_id");
		gridView1 = (GridView) findViewById(R.id.gridView1);
		DataLoader mLoader = new DataLoader();
		mLoader.setDefaultThreadListener(this);
		mLoader.client(this);
	}
	@Override
	public Object net() {
		// Only page 1 is requested, and no further pages are loaded.
		return NetWorkGetter.xunlianying_list(jidi_id, "1", 1);
	}
	@Override
	public void suc(Object jsondata) {
		// The list is kept in a field so the click handler can look up the tapped course.
		list_lijing = (List<Teach>)jsondata;
		TeachKechengAdapter adapter = new TeachKechengAdapter(list_lijing);
		Log.e("list_lijing545555", list_lijing.size()+"");
		gridView1.setAdapter(adapter);
		gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The grid has no header rows, so position indexes the list directly.
				startActivity(new Intent(TeachKechengListActivity.this,TeachKechengDetailActivity.class)
						.putExtra("kecheng_id", list_lijing.get(position).kecheng_id));
			}
		});
		
		
	}
}
