/*
 * Sends feedback about one base. onCreate reads the jidi_id extra. commit, wired as a click
 * handler, builds the request from the user's uid, the literal "jidi", that id, and the
 * URL-encoded message and phone fields, then runs it through a DataLoader. When suc runs it shows
 * the returned message and closes the screen.
 */
package com.mivilia.qingshaojidi;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;

public class JidiFeedBackActivity extends DefaultActivity {
	private static final String TAG = "JidiFeedBackActivity";
	String jidi_id;
	public void commit(View view) {
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			
			@Override
			public Object net() {
				// The two EditTexts are read when net() runs, not when commit is called, and each
				// value goes through tool.urlCode before it is sent.
				return NetWorkGetter.feedback(User.getUidString(),"jidi",jidi_id,tool.urlCode(((EditText) findViewById(R.id.message_edit)).getText().toString()),tool.urlCode(((EditText) findViewById(R.id.phone_edit)).getText().toString()));
			}
			
			@Override
			public void suc(Object data) {
				// The result is cast to NetWorkError even on this path and its message is shown as
				// a toast before finish closes the activity.
				mToast.show(JidiFeedBackActivity.this, ((NetWorkError)data).message);
				finish();
			}
		}).client(this);
	}
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		Log.e(TAG, "onCreate: "+this.getClass().getName());
		setContentView(R.layout.jidi_feedback);
		jidi_id = getIntent().getStringExtra("jidi_id");
	}
}
