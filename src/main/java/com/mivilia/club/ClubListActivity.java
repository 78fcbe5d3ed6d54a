/*
 * Pages through the clubs of the user whose uid comes in the intent, asking as the signed-in user
 * or as "0" when nobody is signed in. A tap on a row with a field_uid opens either a base detail
 * page or a fee page.
 */
package com.mivilia.club;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.qingshaojidi.JidiDetailActivity;
import com.mivilia.qingshaojidi.JidiFeiyongActivity;
import com.mivilia.tool.tool;

public class ClubListActivity extends XListViewActivity {
	String to_uid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.club_list);
		lv = (XListView) findViewById(R.id.xListView1);
		to_uid = getIntent().getStringExtra("uid");
		super.onCreate(savedInstanceState);
		client();
	}

	@Override
	public void init() {
		adapter = new ClubListAdapter(list);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Rows with an empty field_uid do nothing when tapped.
				if (!tool.isStrEmpty(((Club) list.get(position - 1)).field_uid)) {
					// For example, field_uid "12" with go_action "JIDI" opens the detail page,
					// because case is ignored; field_uid "0" or any other go_action goes to the
					// fee page.
					if (!tool
							.isStrEmpty(((Club) list.get(position - 1)).field_uid)
							&& !((Club) list.get(position - 1)).field_uid
									.equalsIgnoreCase("0")
							&& ((Club) list.get(position - 1)).go_action
									.equalsIgnoreCase("jidi")) {
						startActivity(
								new Intent(ClubListActivity.this,
										JidiDetailActivity.class).putExtra(
										"jidi_id",
										((Club) list.get(position - 1)).field_uid).putExtra("title", ((Club) list.get(position - 1)).field_name));

					} else {
						Log.e("跳转费用页面", "跳转费用页面");
						// The fee page gets the list owner's uid from the intent, not the
						// signed-in user's.
						startActivity(
								new Intent(ClubListActivity.this,
										JidiFeiyongActivity.class).putExtra(
										"jidi_id",
										((Club) list.get(position - 1)).field_uid).putExtra(
										"uid", to_uid));
					}

				}

			}
		});
	}

	@Override
	public Object net(int page) {
		// With no signed-in user, "0" stands in for the viewer id.
		if (User.user == null) {
			return NetWorkGetter.club_list("0", to_uid, page);
		}
		return NetWorkGetter.club_list(User.getUidString(), to_uid, page);
	}

	public void add_club(View view) {
		startActivity(new Intent(this, ClubAddActivity.class));
	}

}
