/*
 * Shows a page built from the jidi_index data. onCreate sets the layout and starts a DataLoader
 * with this activity as its callback; net supplies the fetch and suc receives its result. suc
 * stores the result in jidi, loads the top image and title, and fills the grid with jidiindexlist.
 * come and rule each take a View; rule needs jidi.
 */
package com.mivilia.qingshaojidi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.WebActivityLijing;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.usercenterGridView;

public class QingshaoPeixunCenterActivity extends DefaultActivity implements
		DataLoader.DataCallback {
	Jidi jidi;

	/**
	 * When User.user is null the user goes to LoginActivity; otherwise they go to
	 * JideHomeActivity.
	 */
	public void come(View v) {
		startActivity(User.user == null ? new Intent(this,
				LoginActivity.class) : new Intent(this,
						JideHomeActivity.class));
	}

	@Override
	public Object net() {
		return NetWorkGetter.jidi_index();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qingshao_peixuncenter);
		new DataLoader().setDefaultThreadListener(this).client(this);
	}

	/**
	 * Before suc runs, jidi is null and this does nothing; the width is in density-independent units,
	 * e.g. 1080/3.0 gives 360.0.
	 */
	public void rule(View v) {
		if (jidi == null)
			return;
		startActivity(new Intent(this, WebActivityLijing.class).putExtra(
				"url", jidi.rule_text + "&width="
						+ User.screenWidth/User.density));
	}

	@Override
	public void suc(Object data) {
		// The cast assumes that the object net returned is a Jidi.
		jidi = (Jidi) data;
		xutilsBitmap.downImgAndMatchWidth((ImageView) findViewById(R.id.top_ad),
				jidi.pic, 0);
		((TextView) findViewById(R.id.title)).setText(jidi.title);
		usercenterGridView gridView = (usercenterGridView) findViewById(R.id.gridview1);
		gridView.setAdapter(new QingshaoPeixunCenterAdapter(jidi.jidiindexlist));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The url only decides whether FocusLink is called; what FocusLink receives is the
				// item's action, action_id and action_text.
				if (!tool.isStrEmpty(jidi.jidiindexlist.get(position).url))
					FocusLink.focus_link(
							QingshaoPeixunCenterActivity.this,
							jidi.jidiindexlist.get(position).action, jidi.jidiindexlist.get(position).action_id, jidi.jidiindexlist.get(position).action_text);

			}
		});
	}

}
