/*
 * Sends a new entry for the logged-in user: commit() posts the user's uid, the fixed type code 1,
 * a name and the URL-encoded content through jifen_mingxi_add_coach, then toasts the reply's
 * message and closes. onCreate hides the name button, the upload control and the time control, and
 * wires the back view to close the screen.
 */
package com.mivilia.cover.zuji;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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

public class CoverZuji_Add_PeixunActivity extends DefaultActivity {
	EditText content;
	String coach_uid;
	public void commit(View v) {
		new DataLoader().setDefaultThreadListener(new DataCallback() {

			@Override
			public void suc(Object data) {
				mToast.show(CoverZuji_Add_PeixunActivity.this,
						((NetWorkError) data).message);
				finish();
			}

			@Override
			public Object net() {
				List list = new ArrayList<>();
				list.add(new BasicNameValuePair("uid", User.getUidString()));
				list.add(new BasicNameValuePair("jifen_mingxi_type", 1 + ""));
				// The name is read from the coach_name button's text, even though onCreate hides
				// that button. Whatever text the layout gives it is what gets sent.
				list.add(new BasicNameValuePair("jifen_mingxi_name",tool.urlCode( ((Button) findViewById(R.id.coach_name)).getText().toString())));
				list.add(new BasicNameValuePair("jifen_mingxi_content", tool.urlCode(((EditText) findViewById(R.id.peixun_content)).getText().toString())));
				Log.e("list", list.toString());
				return NetWorkGetter.jifen_mingxi_add_coach(list);
			}
		}).client(this);
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cover_zuji_jifenadd_peixun);
		// These lookups run before super.onCreate and depend on setContentView on the line above.
		findViewById(R.id.back).setOnClickListener(this::finish);
		findViewById(R.id.coach_name).setVisibility(View.GONE);
		findViewById(R.id.upload).setVisibility(View.GONE);
		findViewById(R.id.peixun_time).setVisibility(View.GONE);
		super.onCreate(savedInstanceState);
	}
}
