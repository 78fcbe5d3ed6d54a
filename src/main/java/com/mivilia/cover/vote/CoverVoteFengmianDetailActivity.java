/*
 * Shows one cover full size and casts a vote for it through NetWorkGetter.add_user_vote_fengmian.
 * Nothing loads on start: vote(View) starts the DataLoader with this activity as its callback, and
 * suc() shows the message of the returned NetWorkError as a toast.
 */
package com.mivilia.cover.vote;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.xutilsBitmap;

public class CoverVoteFengmianDetailActivity extends DefaultActivity implements DataLoader.DataCallback {

	int log_id;
	@Override
	public Object net() {
		return NetWorkGetter.add_user_vote_fengmian(log_id);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cover_vote_fengmian_detail);
		((TextView)findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
		xutilsBitmap.downImg((ImageView)findViewById(R.id.imageView1), getIntent().getStringExtra("fengmian_img"), R.drawable.cover_back);
		log_id=getIntent().getIntExtra("log_id", 0);
	}
	@Override
	public void suc(Object result) {
		mToast.show(this, ((NetWorkError)result).message);
	}
	
	
	/**
	 * Has the public View-parameter signature that a layout's android:onClick handler needs; each
	 * call sends another vote request.
	 */
	public void vote(View v){
		new DataLoader().setDefaultThreadListener(this).client(this);
	}


}
