package com.mivilia.teach;

import android.os.Bundle;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;

/**
 * Runs DefaultActivity's onCreate first and then shows the user_money_chongzhi layout; nothing
 * else happens here.
 */
public class UserMoneyChongzhiActivity extends DefaultActivity {
	DataLoader defaultThread = new DataLoader();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_money_chongzhi);
	}
}
