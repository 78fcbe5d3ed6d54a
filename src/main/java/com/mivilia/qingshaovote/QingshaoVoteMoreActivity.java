/*
 * Shows a grid of people for one vote item. onCreate reads field_uid, value and text_name from the
 * intent, puts text_name in both the heading and the title, and starts a DataLoader with this
 * activity as its callback. net fetches with field_uid and value, and suc fills the grid with
 * jiaolian_list. Tapping a grid item opens that user's page through the uid in its tag.
 */
package com.mivilia.qingshaovote;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.usercenter.usercenterGridView;

public class QingshaoVoteMoreActivity extends DefaultActivity implements DataLoader.DataCallback  {
	String field_uid;
	String text_name;	//名称
	int value;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qingshao_vote_more);
		field_uid = getIntent().getStringExtra("field_uid");
		// value falls back to 0 when the extra is missing.
		value = getIntent().getIntExtra("value", 0);
		text_name = getIntent().getStringExtra("text_name");
		((TextView)findViewById(R.id.text_name)).setText(text_name);
		((TextView)findViewById(R.id.title)).setText(text_name);
		new DataLoader()
		.setDefaultThreadListener(this).client(this);
	}

	@Override
	public Object net() {
		return NetWorkGetter.qingshao_vote_more(field_uid, value);
	}

	@Override
	public void suc(Object result) {
		QingshaoVote m_vote = (QingshaoVote) result;
		usercenterGridView gridViewP = (usercenterGridView) findViewById(R.id.gridview1);
		// Only jiaolian_list is shown, whatever value was requested.
		gridViewP.setAdapter(new QingshaoVote_people_Adapter(m_vote.jiaolian_list));
	}
	
	//用户主页
	public void grid_usercenter(View v) {
		// Uses the uid stored as the tapped view's tag.
		startActivity(new Intent(QingshaoVoteMoreActivity.this,
				UserCenterActivity.class).putExtra("uid", v.getTag().toString()));
	}
}
