/*
 * Sends a new entry for the logged-in user: commit() starts a DataLoader whose net() reads the
 * field name and number inputs at that moment, URL-encodes both, and posts them with the user's
 * uid and the fixed type code 2 through jifen_mingxi_add_coach. suc() shows the reply's message as
 * a toast and finishes the activity.
 */
package com.mivilia.cover.zuji;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DataLoader.DataCallback;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class CoverZuji_Add_LianxichangActivity extends DefaultActivity {
	EditText content;
	String coach_uid;
	public void commit(View v) {
		new DataLoader().setDefaultThreadListener(new DataCallback() {

			@Override
			public void suc(Object data) {
				mToast.show(CoverZuji_Add_LianxichangActivity.this,
						((NetWorkError) data).message);
				// Finishes after any reply delivered to suc(), so the user returns to the list
				// screen.
				finish();
			}

			@Override
			public Object net() {
				List list = new ArrayList<>();
				list.add(new BasicNameValuePair("uid", User.getUidString()));
				list.add(new BasicNameValuePair("jifen_mingxi_type", 2 + ""));
				list.add(new BasicNameValuePair("jifen_mingxi_name",tool.urlCode( ((EditText) findViewById(R.id.field_name)).getText().toString())));
				// The number is sent as URL-encoded text; nothing here checks that it is numeric.
				list.add(new BasicNameValuePair("jifen_mingxi_num", tool.urlCode(((EditText) findViewById(R.id.number)).getText().toString())));
				Log.e("list", list.toString());
				return NetWorkGetter.jifen_mingxi_add_coach(list);
			}
		}).client(this);
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cover_zuji_jifenadd_lianxichang);
		super.onCreate(savedInstanceState);
	}
}
