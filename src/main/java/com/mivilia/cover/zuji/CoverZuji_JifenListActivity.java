/*
 * A paged list screen shared by four kinds of record; the ac_type extra picks which one. onCreate
 * reads the extras, decides whether the add button shows, binds the list view, then calls
 * super.onCreate and client() to start loading. init() chooses the adapter for ac_type, net(page)
 * fetches each page for ac_type and uid, and add() opens the matching entry screen. ac_type and
 * user_type are compared with equalsIgnoreCase, so callers must supply both.
 */
package com.mivilia.cover.zuji;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkGetter;

public class CoverZuji_JifenListActivity extends XListViewActivity {
	private static final String TAG = "CoverZuji_JifenListActi";
	ImageView add;
	String ac_type, uid, title, user_type;
	BaseAdapter adapter;
	/**
	 * The four values accepted for the ac_type extra, compared ignoring case.
	 */
	public static final String QIUCHANG_LIST = "qiuchang_list";
	public static final String PEIXUN_LIST = "peixun_list";
	public static final String GUANSAI_LIST = "guansai_list";
	public static final String COACH_LIST = "coach_list";
	/**
	 * Opens the entry screen for the current ac_type and does nothing for any other value. The
	 * Intent carries no extras.
	 */
	public void add(View v) {
		Intent add = null;
		if (ac_type.equalsIgnoreCase(QIUCHANG_LIST))
			add = new Intent(this, CoverZuji_Add_LianxichangActivity.class);
		else if (ac_type.equalsIgnoreCase(PEIXUN_LIST))
			add = new Intent(this, CoverZuji_Add_PeixunActivity.class);
		else if (ac_type.equalsIgnoreCase(GUANSAI_LIST))
			add = new Intent(this, CoverZuji_Add_GuansaiActivity.class);
		else if (ac_type.equalsIgnoreCase(COACH_LIST))
			add = new Intent(this, CoverZuji_CoachGradeActivity.class);
		else
			return;
		startActivity(add);
	};

	/**
	 * list is the inherited data list. The qiuchang list uses CoverZuji_JifenListAdapter with true
	 * and an empty label, the peixun and guansai lists use it with false and a localized label,
	 * and the coach list uses the rating adapter. If ac_type matches none of them, adapter stays
	 * null.
	 */
	@Override
	public void init() {
		if (ac_type.equalsIgnoreCase(QIUCHANG_LIST))
			adapter = new CoverZuji_JifenListAdapter(list, true, "");
		else if (ac_type.equalsIgnoreCase(COACH_LIST))
			adapter = new CoverZuji_CoachGradeListAdapter(list, this);
		else if (ac_type.equalsIgnoreCase(PEIXUN_LIST))
			adapter = new CoverZuji_JifenListAdapter(list, false,
					getResources().getString(R.string.coverzujicoachgradelist_coach));
		else if (ac_type.equalsIgnoreCase(GUANSAI_LIST))
			adapter = new CoverZuji_JifenListAdapter(list, false,
					getResources().getString(R.string.coverzujicoachgradelist_gamename));
		// This class's own adapter field hides the inherited one, so the parent's field is set
		// explicitly as well.
		super.adapter = adapter;
		lv.setAdapter(adapter);
		((TextView) findViewById(R.id.title)).setText(title);
	}

	/**
	 * The page number from the parent is passed through unchanged, together with ac_type and uid.
	 */
	@Override
	public Object net(int page) {
		return NetWorkGetter.jifen_list(ac_type, uid, page);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cover_zuji_jifenlist);
		Log.e(TAG, "onCreate: "+getClass().getName() );
		ac_type = getIntent().getStringExtra("ac_type");
		title = getIntent().getStringExtra("title");
		user_type = getIntent().getStringExtra("user_type");
		uid = getIntent().getStringExtra("uid");
		add = ((ImageView) findViewById(R.id.add));
		// The add button shows only when a user is logged in, that user's uid equals the list's
		// uid, and either user_type is "j" or the list is not the coach list. For example, the
		// owner with user_type "p" sees it on GUANSAI_LIST but not on COACH_LIST.
		if (User.user != null
				&& (user_type.equalsIgnoreCase("j") || !ac_type
						.equalsIgnoreCase(COACH_LIST))) {
			if (User.getUidString().equals(uid)) {
				findViewById(R.id.add).setVisibility(View.VISIBLE);
			} else
				findViewById(R.id.add).setVisibility(View.GONE);
		} else
			findViewById(R.id.add).setVisibility(View.GONE);
		// lv is bound before super.onCreate. client() runs last, after ac_type and uid are set,
		// because net(page) reads them.
		lv = (XListView) findViewById(R.id.xListView1);
		super.onCreate(savedInstanceState);
		client();
	}
}
