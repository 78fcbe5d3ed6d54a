/*
 * Presents a person center whose buttons each start another activity, mostly passing the viewed
 * user's uid taken from the intent. onCreate reads user, user_type and name, relabels buttons by
 * user_type, then starts a DataLoader with this activity as callback. Through it, net() fetches
 * the ad list and suc() fills a gallery with one radio dot per ad, and the dots and gallery stay
 * in step in both directions. A dialog opened by fengmianshow is closed by dismiss and by the two
 * fengmian actions. A RESULT_OK from the cover settings screen is passed up, and this screen then
 * closes.
 */
package com.mivilia.cover.personcenter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.MyGallery;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.cover.CoverHistoryActivity;
import com.mivilia.cover.CoverSettingActivity;
import com.mivilia.cover.article.CoverArticleListActivity;
import com.mivilia.cover.card.CoverCardActivity;
import com.mivilia.cover.coach.CoverCoachActivity;
import com.mivilia.cover.friendcircle.FriendCircleActivity;
import com.mivilia.cover.friendlist.UserInfo;
import com.mivilia.cover.message.CoverMessageActivity;
import com.mivilia.cover.personcollection.CoverPersonCollectionActivity;
import com.mivilia.cover.personerweima.CoverPersonErweimaActivity;
import com.mivilia.cover.personsetting.CoverPersonSettingActivity;
import com.mivilia.cover.systemsetting.CoverSystemSetting;
import com.mivilia.cover.vote.CoverVoteActivity;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.network.NetWorkGetter;

import java.util.List;

public class CoverPersonCenterActivity extends DefaultActivity implements DataLoader.DataCallback {
	UserInfo user;
	String name;
	String user_type;
	Button button5;
	Button button1;

	/**
	 * The delete extra is true only when User.isMe accepts the viewed user's uid.
	 */
	public void article_list(View v) {
		startActivity(new Intent(this,CoverArticleListActivity.class)
		 .putExtra("user", user).putExtra("uid", user.uid).putExtra("name", name)
		 .putExtra("delete", User.isMe(user.uid)));
	}

	/**
	 * Sends the current uid from User.getUid, plus the viewed user's uid as coach_uid.
	 */
	public void coach(View v) {
		startActivity(new Intent(this,CoverCoachActivity.class)
				.putExtra("uid", User.getUid())
				.putExtra("user_type", user_type)
				.putExtra("coach_uid", user.uid));

	}

	public void collection(View v) {
		startActivity(new Intent(this,CoverPersonCollectionActivity.class));
	}

	/**
	 * Holds the latest dialog from fengmianshow; dismiss clears it, so any later dismiss does
	 * nothing.
	 */
	Dialog dialog;

	public void dismiss(View v) {
		// A dialog that exists but is not showing stays referenced.
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
				dialog = null;
			}
		}
	}

	public void erweima(View v) {
		startActivity(new Intent(this,CoverPersonErweimaActivity.class));
	}

	public void fengmian_history(View v) {
		startActivity(new Intent(this,CoverHistoryActivity.class).putExtra("uid", user.uid));
		dismiss(v);
	}

	public void fengmiansetting(View v) {
		// Request code 0 is the code that onActivityResult checks for.
		startActivityForResult(new Intent(this,CoverSettingActivity.class).putExtra("username", name), 0);
		dismiss(v);
	}

	public void fengmianshow(View v) {
		// Each call makes a new dialog and replaces the field, so dismiss can reach only the
		// newest one.
		dialog = new Dialog(CoverPersonCenterActivity.this, R.style.dialog);
		dialog.setContentView(LayoutInflater.from(CoverPersonCenterActivity.this).inflate(R.layout.cover_personcenter_dialog, null));
		dialog.show();
	}

	@Override
	public void finish(View v) {
		finish();
	}

	public void friend(View v) {
		startActivity(new Intent(this,FriendCircleActivity.class).putExtra("uid", User.getUidString()));
	}

	public void history(View v) {
		startActivity(new Intent(this,
				CoverCardActivity.class).putExtra("uid", user.uid).putExtra("currenttab", 0));
		
	}

	public void message(View v) {
		startActivity(new Intent(this, CoverMessageActivity.class)
				.putExtra("uid", User.getUidString()));
		
	}

	public void more(View v) {
		finish();
	}

	@Override
	public Object net() {
		return NetWorkGetter.ad_new_user_list();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Example: if the settings screen ends with RESULT_OK for request 0, this screen also
		// returns RESULT_OK and closes. Any other result is ignored.
		if (requestCode == 0 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cover_personcenter);
		user = (UserInfo) getIntent().getSerializableExtra("user");
		user_type = getIntent().getStringExtra("user_type");
		name = getIntent().getStringExtra("name");
		button5 = findViewById(R.id.button5);
		button1 = findViewById(R.id.button1);
		// user_type must be in the intent, because a null value would throw here. "j" relabels
		// both buttons, "q" relabels only button1, and any other value relabels only button5.
		if (user_type.equalsIgnoreCase("j")) {
			button5.setText(getResources().getString(R.string.coverfragment_deyimensheng));
			button1.setText(getResources().getString(R.string.coverfragment_dujiamiji));
		} else if (user_type.equalsIgnoreCase("q")) {
			button1.setText(getResources().getString(R.string.coverfragment_diandijilu));
		} else {
			button5.setText(getResources().getString(R.string.coverfragment_coach_intro));
		}
		new DataLoader().setDefaultThreadListener(this).client(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This runs on every resume, so the screen closes as soon as User.user is null.
		if(User.user==null){
			finish();
		}
	}

	public void person_setting(View v) {
		startActivity(new Intent(this, CoverPersonSettingActivity.class));
	}

	MyGallery gallery;

	@Override
	public void suc(Object data) {
		final List<Ad_New_User> list = (List<Ad_New_User>) data;
		Ad_New_UserFocusAdapter adapter = new Ad_New_UserFocusAdapter(list);
		gallery = (MyGallery) findViewById(R.id.gallery);
		gallery.setAdapter(adapter);
		rg = (RadioGroup) findViewById(R.id.radioGroup1);
		// Clearing first keeps a repeated suc from adding a second set of dots.
		rg.removeAllViews();
		rg.setOrientation(LinearLayout.HORIZONTAL);
		int sel = gallery.getSelectedItemPosition();
		LayoutInflater inflater = LayoutInflater.from(this);
		for (int i = 0; i < adapter.getCount(); i++) {
			RadioButton bt = (RadioButton) inflater.inflate(R.layout.mgallery_point, null);
			if (sel == i) {
				bt.setChecked(true);
			}
			// Dot ids equal gallery positions, so rg.check(position) and setSelection(checkedId)
			// map directly. For example, selecting item 2 checks dot 2, and that dot's change
			// callback selects item 2.
			bt.setId(i);
			bt.setWidth(18);
			bt.setHeight(15);
			rg.addView(bt);
		}
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				rg.check(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Uses the gallery position directly as the index into list.
				FocusLink.focus_link(CoverPersonCenterActivity.this, list.get(position).ad_action, list.get(position).ad_action_id, "");
			}
		});
		// Registered after the initial setChecked, so building the dots does not move the gallery.
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				gallery.setSelection(checkedId);
			}
		});

	}

	RadioGroup rg;
	
	public void system_setting(View v) {
		startActivity(new Intent(this,CoverSystemSetting.class));
	}

	public void vote(View v) {
		startActivity(new Intent(this,CoverVoteActivity.class).putExtra("uid",user.uid));
	}
}
