/*
 * Shows the qingshao_vote_list layout. It loads no data and reads no intent extras.
 */
package com.mivilia.qingshaovote;

import android.os.Bundle;

import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;

public class QingshaoVoteListActivity extends DefaultActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qingshao_vote_list);
	}
}
