/*
 * Lists the honor entries of the user whose uid arrives in the intent. The add button is shown
 * only when that uid is the logged-in user's. The activity is its own DataCallback: net fetches
 * the list and suc installs a new adapter plus a click handler that opens the large picture. A
 * load starts in both onCreate and onResume.
 */
package com.mivilia.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.bobao.BoBaoBigPhotoActivity;
import com.mivilia.network.NetWorkGetter;

import java.util.List;

public class UsercenterRongyuListActivity extends DefaultActivity implements DataLoader.DataCallback {
	String uid;
	ListView listView;
	private static final String TAG = "UsercenterRongyuListAct";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate: " + getClass().getName() );
		setContentView(R.layout.usercenter_rongyu_list);
		uid = getIntent().getStringExtra("uid");
		if (User.isMe(uid)) {
			findViewById(R.id.add).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.add).setVisibility(View.GONE);
		}
		listView = (ListView) findViewById(R.id.listView);
		// On first start, onResume runs right after onCreate, so two loads start at launch.
		new DataLoader().setDefaultThreadListener(this).client(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs again on each return to the screen, for example after UsercenterRongyuAddActivity
		// finishes, so new entries appear.
		new DataLoader().setDefaultThreadListener(this).client(this);
	}

	public void add(View view) {
		startActivity(new Intent(this, UsercenterRongyuAddActivity.class));
	}

	List<UserCenterPhoto> list;

	@Override
	public Object net() {
		return NetWorkGetter.rongyu_list(uid);
	}

	@Override
	public void suc(Object object) {
		// Each load replaces this field. The click lambda reads the field at click time, so it
		// indexes the newest list.
		list = (List<UserCenterPhoto>) object;
		UsercenterRongyuListAdapter photoListAdapter = new UsercenterRongyuListAdapter(list);
		listView.setAdapter(photoListAdapter);
		listView.setOnItemClickListener((parent, view, position, id) -> {
			// Opens the large version rongyu_pic_big, while rows show rongyu_pic.
			startActivity(new Intent(UsercenterRongyuListActivity.this, BoBaoBigPhotoActivity.class).putExtra("pic", list.get(position).rongyu_pic_big));
		});
	}
}
