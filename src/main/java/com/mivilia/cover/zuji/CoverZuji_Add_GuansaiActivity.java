/*
 * Sends a new entry for the logged-in user: commit() starts a DataLoader whose net() reads the two
 * text fields at that moment, URL-encodes them with tool.urlCode, and posts them with the user's
 * uid and the fixed type code 4 through jifen_mingxi_add_coach. suc() treats the reply as a
 * NetWorkError, shows its message as a toast and closes the screen.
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

public class CoverZuji_Add_GuansaiActivity extends DefaultActivity {
	EditText content;
	String coach_uid;
	public void commit(View v) {
		new DataLoader().setDefaultThreadListener(new DataCallback() {

			@Override
			public void suc(Object data) {
				mToast.show(CoverZuji_Add_GuansaiActivity.this,
						((NetWorkError) data).message);
				// Closes the screen after any reply that reaches suc(), whatever its message says.
				finish();
			}

			@Override
			public Object net() {
				// The uid comes from the logged-in User, not from an Intent extra.
				List list = new ArrayList<>();
				list.add(new BasicNameValuePair("uid", User.getUidString()));
				list.add(new BasicNameValuePair("jifen_mingxi_type", 4 + ""));
				list.add(new BasicNameValuePair("jifen_mingxi_name",tool.urlCode( ((EditText) findViewById(R.id.game_name)).getText().toString())));
				list.add(new BasicNameValuePair("jifen_mingxi_content", tool.urlCode(((EditText) findViewById(R.id.guansai_content)).getText().toString())));
				// Logs the whole parameter list, including the entered text, at error level.
				Log.e("list", list.toString());
				return NetWorkGetter.jifen_mingxi_add_coach(list);
			}
		}).client(this);
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cover_zuji_jifenadd_guansai);
		super.onCreate(savedInstanceState);
	}
}
