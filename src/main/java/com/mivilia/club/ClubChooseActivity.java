/*
 * Lists clubs for the province and city given in the intent, one page at a time from
 * NetWorkGetter.select_club. A tap opens ClubAddActivity with that row's field name and field uid.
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
import com.mivilia.tool.tool;

public class ClubChooseActivity extends XListViewActivity {
	String province;
	String city;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.club_choose);
		lv=(XListView) findViewById(R.id.xListView1);
		province = getIntent().getStringExtra("province");
		city = getIntent().getStringExtra("city");
		Log.e("province----city", province+"---------"+city);
		super.onCreate(savedInstanceState);
		client();
	}


	@Override
	public void init() {
		adapter = new ClubChooseAdapter(list);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The list position is one past the data index, so a tap at position 1 passes item
				// 0's field_name and field_uid.
				startActivity(new Intent(ClubChooseActivity.this, ClubAddActivity.class).putExtra("field_name", ((Club)list.get(position-1)).field_name).putExtra("field_uid", ((Club)list.get(position-1)).field_uid));

			}
		});
	}

	@Override
	public Object net(int page) {
		// Province and city are URL-encoded before the request; the page number comes in from the
		// caller.
		return NetWorkGetter.select_club(User.getUidString(), tool.urlCode(province), tool.urlCode(city), page);
	}

}
