/*
 * Loads one player's scorecard for an event and shows it as two tabs, front nine and back nine,
 * with a ViewPager that mirrors them. onCreate reads the event, stage and user ids from the
 * launching intent and starts the load. net builds the request from those ids, and suc takes the
 * parsed Jifenka. suc fills header views owned by the parent activity, then starts one embedded
 * child activity per half through the shared LocalActivityManager and uses their windows as pager
 * pages. The tab listener and the page listener drive each other, so tapping and swiping stay in
 * step.
 */
package com.mivilia.jifenka;

import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.xutilsBitmap;

import java.util.ArrayList;

public class JifenkaLunActivity extends TabActivity implements DataLoader.DataCallback {
	TabHost tabHost;
	private ViewPager pager;
	LocalActivityManager mlam;
	String event_id;
	String now_fenzhan_id;
	String event_user_id;
	/**
	 * Pager pages in tab order: index 0 is the front nine and 1 is the back nine. Both listeners
	 * depend on this order matching the tabs.
	 */
	private ArrayList<View> listViews;
	private TextView mTvQian;
	private TextView mTvHou;
	Jifenka jifenka;

	/**
	 * Starts the child activity under the given id, or returns the one already running under that
	 * id, and gives back its window's root view for use as a page.
	 */
	private View getView(String id, Intent intent) {
		return mlam.startActivity(id, intent).getDecorView();
	}

	void getData() {
		new DataLoader().setDefaultThreadListener(this).client(this, false);
	}

	@Override
	public Object net() {
		return NetWorkGetter.jifenka(event_id, now_fenzhan_id, event_user_id);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jifenka_lun);
		// The manager is bound to the parent when this activity is nested, and to itself
		// otherwise. The second assignment replaces the first only when there is no parent.
		mlam = new LocalActivityManager(getParent(), true);
		if (getParent() == null)
			mlam = new LocalActivityManager(this, true);
		mlam.dispatchCreate(savedInstanceState);
		listViews = new ArrayList<View>();
		event_id = getIntent().getStringExtra("event_id");
		now_fenzhan_id = getIntent().getStringExtra("now_fenzhan_id");
		event_user_id = getIntent().getStringExtra("event_user_id");
		// Runs last because net reads the three ids set just above.
		getData();

	}

	@Override
	public void suc(Object object) {
		// Every header write below casts getParent, so this requires the activity to be hosted
		// inside a HomeJifenkaActivity.
		this.jifenka = (Jifenka) object;
		((HomeJifenkaActivity) this.getParent()).name.setText(jifenka.realname);
		((HomeJifenkaActivity) this.getParent()).zanzhu_name.setText(jifenka.zanzhushang_name);
		((HomeJifenkaActivity) this.getParent()).club_name.setText(jifenka.jidi_name);
		xutilsBitmap.downImg(((HomeJifenkaActivity) this.getParent()).icon, jifenka.touxiang, 0);
		xutilsBitmap.downImg(((HomeJifenkaActivity) this.getParent()).country, jifenka.country, 0);
		xutilsBitmap.downImg(((HomeJifenkaActivity) this.getParent()).zanzhu_icon, jifenka.zanzhushang_logo, 0);
		xutilsBitmap.downImg(((HomeJifenkaActivity) this.getParent()).club_icon, jifenka.jidi_logo, 0);
		((HomeJifenkaActivity) this.getParent()).position.setText(jifenka.position);
		((HomeJifenkaActivity) this.getParent()).thru.setText(jifenka.thru);
		((HomeJifenkaActivity) this.getParent()).total.setText(jifenka.total);
		((HomeJifenkaActivity) this.getParent()).score.setText(jifenka.lun_score);
		((HomeJifenkaActivity) this.getParent()).topar.setText(jifenka.topar);
		((HomeJifenkaActivity) this.getParent()).tee.setText(jifenka.tee);
		// The custom indicator views are kept in fields so the tab listener can recolor their
		// labels.
		View mTabQian = LayoutInflater.from(this).inflate(R.layout.tabmini_jifenka_qian,null);
		View mTabHou = LayoutInflater.from(this).inflate(R.layout.tabmini_jifenka_hou,null);
		mTvQian = (TextView) mTabQian.findViewById(R.id.mTvQian);
		mTvHou = (TextView) mTabHou.findViewById(R.id.mTvHou);
		tabHost = (TabHost) this.findViewById(android.R.id.tabhost);
		tabHost.setup();
		// The second setup call supplies the manager that tab contents given as intents need.
		tabHost.setup(mlam);
		Intent qian = new Intent(this, JifenkaActivity.class).putExtra("event_id", event_id).putExtra("event_user_id", event_user_id)
				.putExtra("now_fenzhan_id", now_fenzhan_id);
		listViews.add(getView("A", qian));
		tabHost.addTab(tabHost.newTabSpec("前九洞").setIndicator(mTabQian).setContent(qian));
		Intent hou = new Intent(this, JifenkaHouActivity.class).putExtra("event_id", event_id).putExtra("event_user_id", event_user_id)
				.putExtra("now_fenzhan_id", now_fenzhan_id);
		listViews.add(getView("B", hou));
		tabHost.addTab(tabHost.newTabSpec("后九洞").setIndicator(mTabHou).setContent(hou));
		// Registered after both tabs are added. pager is assigned further down and is only read
		// when a later tab change arrives.
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

			@Override
			public void onTabChanged(String tabId) {
				// Tab tags map to pager indexes. The chosen label gets a white background and blue
				// text, and the other label gets a grey background and grey text.
				if ("前九洞".equals(tabId)) {
					pager.setCurrentItem(0);
					mTvQian.setBackgroundColor(Color.parseColor("#ffffff"));
					mTvHou.setBackgroundColor(Color.parseColor("#e8e8e8"));
					mTvQian.setTextColor(Color.parseColor("#1279c9"));
					mTvHou.setTextColor(Color.parseColor("#666666"));
				}
				if ("后九洞".equals(tabId)) {
					pager.setCurrentItem(1);
					mTvQian.setBackgroundColor(Color.parseColor("#e8e8e8"));
					mTvHou.setBackgroundColor(Color.parseColor("#ffffff"));
					mTvQian.setTextColor(Color.parseColor("#666666"));
					mTvHou.setTextColor(Color.parseColor("#1279c9"));
				}
			}
		});
		pager = (ViewPager) this.findViewById(R.id.viewpager);
		pager.setAdapter(new HomeClubPageAdapter(listViews));
		// A swipe selects the matching tab, which fires onTabChanged. That sets the pager to the
		// index it already shows, so the round trip stops there.
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int currentItem) {
				JifenkaLunActivity.this.tabHost.setCurrentTab(currentItem);
			}
		});
	}

	/**
	 * Serves the fixed list of child windows. Pages are created once and are only attached or
	 * detached.
	 */
	private class HomeClubPageAdapter extends PagerAdapter {

		private ArrayList<View> list;

		private HomeClubPageAdapter(ArrayList<View> list) {
			this.list = list;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(list.get(position));
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(list.get(position));
			// The page view itself is the key object, which is why isViewFromObject compares by
			// identity.
			return list.get(position);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// No adapter state is saved, and restoreState ignores what it receives.
			return null;
		}

		@Override
		public void startUpdate(View container) {

		}

	}
}
