/*
 * Lets a user rate one booking. The rating bar keeps score and the pingfen label in step, and
 * commit sends yuyue_id, the user's uid and the score in the background, then toasts the server's
 * message.
 */
package com.mivilia.qingshaojidi;

import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DataLoader.DataCallback;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;

public class JidiPingfenAddActivity  extends DefaultActivity{
	RatingBar ratingBar1;
	/**
	 * If the bar is never moved, 5 is what gets submitted.
	 */
	int score=5;
	String yuyue_id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jidi_pingfen_add);
		yuyue_id =getIntent().getStringExtra("yuyue_id");
		 ratingBar1 =(RatingBar)findViewById(R.id.ratingBar1);
		ratingBar1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

			@Override
			public void onRatingChanged(RatingBar ratingBar, float arg1,
					boolean arg2) {
				// The cast to int drops the fraction, so 3.5 stars become a score of 3.
				score=(int) ratingBar1.getRating();
				((TextView)findViewById(R.id.pingfen)).setText(score+"分");
				
			}
		});
		 
	}
	
	public void commit(View v){
		new  DataLoader().setDefaultThreadListener(new DataCallback() {
			@Override
			public Object net() {
				return NetWorkGetter.pingfen_add(yuyue_id, User.getUidString(), score+"");
			}
			@Override
			public void suc(Object result) {
				// The screen stays open after the toast, so the same rating can be submitted
				// again.
				mToast.show(JidiPingfenAddActivity.this, ((NetWorkError)result).message);
			}	
		}).client(this);
	}
}
