/*
 * Shows three tabs of a circle feed, each running FriendCircleSuperActivity with the same uid and
 * a different type: all, my_concern and my. The header's more button changes its drawable when the
 * 我的 tab is chosen. more() opens ZimeitiActivity or FriendListActivity, depending on which tab is
 * current.
 */
package com.mivilia.cover.friendcircle;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.cover.friendlist.FriendListActivity;
import com.mivilia.zimeiti.ZimeitiActivity;

public class FriendCircleActivity extends TabActivity {
	TabHost tabhost;
	String uid;

	public void finish(View view) {
		finish();

	}

	/**
	 * Tab index 2 is the third tab added in onCreate, the 我的 tab. Any other tab opens the friend
	 * list for the same uid.
	 */
	public void more(View view) {
		if (tabhost.getCurrentTab() == 2)
			startActivity(new Intent(this, ZimeitiActivity.class));
		else {
			startActivity(new Intent(this, FriendListActivity.class).putExtra(
					"uid", uid));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cover_friendlist);
		((TextView) findViewById(R.id.title)).setText(getResources()
				.getString(R.string.fans_quan));
		((ImageButton) findViewById(R.id.more))
				.setBackgroundResource(R.drawable.friend_circle_more_btn);
		// uid stays null if the launching intent has no such extra, and it is passed unchanged to
		// every tab and to FriendListActivity.
		uid = getIntent().getStringExtra("uid");
		tabhost = (TabHost) findViewById(android.R.id.tabhost);
		tabhost.setup();
		Intent intent1 = new Intent(this, FriendCircleSuperActivity.class);
		intent1.putExtra("uid", uid).putExtra("type",
				FriendCircleSuperActivity.Type.all);
		tabhost.addTab(tabhost.newTabSpec("全部")
				.setIndicator(
						LayoutInflater.from(this).inflate(
								R.layout.tabmini_friend_all, null))
				.setContent(intent1));

		Intent intent2 = new Intent(this, FriendCircleSuperActivity.class);
		intent2.putExtra("uid", uid).putExtra("type",
				FriendCircleSuperActivity.Type.my_concern);
		tabhost.addTab(tabhost.newTabSpec("关注")
				.setIndicator(
						LayoutInflater.from(this).inflate(
								R.layout.tabmini_friend_guanzhu, null))
				.setContent(intent2));

		Intent intent3 = new Intent(this, FriendCircleSuperActivity.class);
		intent3.putExtra("uid", uid).putExtra("type",
				FriendCircleSuperActivity.Type.my);
		tabhost.addTab(tabhost.newTabSpec("我的")
				.setIndicator(
						LayoutInflater.from(this).inflate(
								R.layout.tabmini_friend_my, null))
				.setContent(intent3));

		// The tab tags also serve as tab ids here. 我的 switches the more button to the publish
		// drawable, and every other tab restores the default drawable set in onCreate.
		tabhost.setOnTabChangedListener(new OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				if (tabId.equalsIgnoreCase("我的")) {
					((ImageButton) findViewById(R.id.more))
							.setBackgroundResource(R.drawable.cover_article_fabu);
				} else {
					((ImageButton) findViewById(R.id.more))
							.setBackgroundResource(R.drawable.friend_circle_more_btn);
				}

			}
		});

	}

}
