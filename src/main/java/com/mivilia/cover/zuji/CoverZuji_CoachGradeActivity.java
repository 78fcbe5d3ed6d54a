/*
 * Submits a rating and comment: onCreate keeps coach_uid and uid from the Intent, and commit()
 * sends them with the fixed type code 3, the star rating as an integer and the URL-encoded comment
 * through jifen_mingxi_add_coach. suc() toasts the reply's message and finishes.
 */
package com.mivilia.cover.zuji;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DataLoader.DataCallback;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class CoverZuji_CoachGradeActivity extends DefaultActivity {
	EditText content;
	String coach_uid,uid;
	public void commit(View v) {
		new DataLoader().setDefaultThreadListener(new DataCallback() {

			@Override
			public void suc(Object data) {
				mToast.show(CoverZuji_CoachGradeActivity.this,
						((NetWorkError) data).message);
				finish();
			}

			@Override
			public Object net() {
				// The cast drops any fraction, so 3.5 stars is sent as 3 and 0.5 as 0.
				int score = (int) ((RatingBar) findViewById(R.id.ratingBar1)).getRating();
				List list = new ArrayList<>();
				// Unlike the other add screens, the uid comes from the Intent extra rather than
				// the logged-in User.
				list.add(new BasicNameValuePair("uid", uid));
				list.add(new BasicNameValuePair("coach_uid", coach_uid));
				list.add(new BasicNameValuePair("jifen_mingxi_type", 3 + ""));
				list.add(new BasicNameValuePair("jifen_mingxi_score", score
						+ ""));
				list.add(new BasicNameValuePair("jifen_mingxi_content", tool.urlCode(
						((EditText) findViewById(R.id.pingjia_content))
								.getText().toString())));
				Log.e("list", list.toString());
				return NetWorkGetter.jifen_mingxi_add_coach(list);
			}
		}).client(this);
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The extras are only stored here; they are read later, when commit() builds the request.
		coach_uid = getIntent().getStringExtra("coach_uid");
		uid = getIntent().getStringExtra("uid");
		setContentView(R.layout.cover_zuji_jifenadd_coach_grade);
		super.onCreate(savedInstanceState);
	}
}
