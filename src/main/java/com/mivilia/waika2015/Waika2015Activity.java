/*
 * Shows one event screen: it reads bobao_id and event_id from the starting Intent and loads the
 * event and two ads in the background. Three DataLoader jobs run side by side: this activity's own
 * net/suc pair fetches the event and fills the title and list, and two anonymous callbacks fetch
 * the top and bottom banners. Click handlers named in the layout open other screens from the
 * loaded data. The apply and jifen handlers do nothing until club_event has arrived, and
 * bottom_ad_click does nothing until the bottom ad has given it a URL.
 */
package com.mivilia.waika2015;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.lornenex.view.mListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.WebUidShareActivity;
import com.mivilia.bobao.BoBaoActivity;
import com.mivilia.homepage_menu.JifenRanskListActivity;
import com.mivilia.iamhere.IAmHereApplyActivity;
import com.mivilia.network.Method;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Ad;

import java.util.List;

public class Waika2015Activity extends DefaultActivity implements DataLoader.DataCallback{
	private static final String TAG="Waika2015Activity";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate: "+this.getClass().getName() );
		setContentView(R.layout.waika_2015);
		bobao_id = getIntent().getStringExtra("bobao_id");
		// The event id is kept here for net() and apply(), and is also written to Globals.event_id
		// for code outside this activity.
		Globals.event_id = event_id= getIntent().getStringExtra("event_id");
		versions=tool.getVersionName(this);
		// This activity is its own callback, so net() runs the event request and suc() fills the
		// views with the result.
		new DataLoader().setDefaultThreadListener(this).client(this);
		getBottomAd();
		getTopAd();
	}
	
	/**
	 * Only the first returned ad is used; its action URL and text are stored for bottom_ad_click,
	 * so that handler stays inactive when the list is empty.
	 */
	private void getBottomAd() {
		new DataLoader()
		.setDefaultThreadListener(new DataLoader.DataCallback() {
			@Override
			public Object net() {
				return NetWorkGetter.getBiDongAd("ad_waika_bottom", versions);
			}
			@Override
			public void suc(Object o) {
					// Both ad loaders write this field and Globals.ad, so after both finish they
					// hold whichever response arrived last.
					ad = (List<Ad>) o;
					if (ad.size()>0) {
						bottom_url = ad.get(0).ad_action_id;
						bottom_action_text = ad.get(0).ad_action_text;
						xutilsBitmap.downImgAndMatchWidth((ImageView) findViewById(R.id.bottom_ad), ad.get(0).ad_file, 0);
						Globals.ad = ad.get(0);
					}
			}
		}).client(this);
	}
	
    private void getTopAd() {
		new DataLoader()
		.setDefaultThreadListener(new DataLoader.DataCallback() {
			@Override
			public Object net() {
				return NetWorkGetter.getBiDongAd("ad_waika_top", versions);
			}
			@Override
			public void suc(Object o) {
					ad = (List<Ad>) o;
					if (ad.size()>0) {
						xutilsBitmap.downImgAndMatchWidth((ImageView) findViewById(R.id.top_ad), ad.get(0).ad_file, 0);
						Globals.ad = ad.get(0);
					}
			}
		}).client(this);
	}
	
	
	
	/**
	 * The form and save URLs are built by appending event_id to the Method endpoints, so an event
	 * id of "7" gives baoming_add + "7".
	 */
	public void apply(View v){
		if (club_event == null) return;
		Method method = new Method();
		startActivity(new Intent(this, IAmHereApplyActivity.class)
		.putExtra("title", club_event.event_name)
		.putExtra("form_url", method.baoming_add+event_id)
		.putExtra("save_url", method.baoming_add_save+event_id));
	}
	public void bobao(View v){
		startActivity(new Intent(this, BoBaoActivity.class)
		.putExtra("bobao_id", bobao_id));
	}
	/**
	 * Guests are sent with login_uid=0; a logged-in user with uid 42 gets bottom_url +
	 * "&login_uid=42", which assumes bottom_url already has a query string.
	 */
	public void bottom_ad_click(View v){
		if(bottom_url!=null){
			if (User.user==null) {
				startActivity(new Intent(this, WebUidShareActivity.class)
				.putExtra("url", bottom_url+"&login_uid=0").putExtra("share_logo", bottom_action_text));
			}else {
				startActivity(new Intent(this, WebUidShareActivity.class)
				.putExtra("url", bottom_url+"&login_uid="+User.getUid())
				.putExtra("share_logo", bottom_action_text));
			}
		}
	}
	public void jifen(View v){
		if (club_event == null) return;
		startActivity(new Intent(this, JiFenLoginActivity.class)
		.putExtra("rule_text", club_event.rule_text).putExtra("title", club_event.event_name));
	}
	public void jifenbang(View v){
		startActivity(new Intent(this, JifenRanskListActivity.class)
		.putExtra("type", "brank_total")
		.putExtra("sex", "1"));
	}
	private Club_Event club_event;
	@Override
	public Object net() {
		return NetWorkGetter.club_event(bobao_id,event_id);
	}
	
	/**
	 * Runs after net() returns; the row click opens the club ranking for the tapped item's
	 * field_uid and field_name.
	 */
	@Override
	public void suc(Object o) {
		club_event = (Club_Event)o;
		((TextView)findViewById(R.id.title)).setText(club_event.event_name);
		mListView listView = (mListView) findViewById(R.id.listView1);
		listView.setAdapter(new Waika2015ListAdapter(club_event.yueqiu_list));
		listView.setOnItemClickListener((AdapterView<?> parent, View view, int position,
				long id) -> {
				startActivity(new Intent(this, WaikaClubRankActivity.class)
				.putExtra("field_uid", club_event.yueqiu_list.get(position).field_uid)
				.putExtra("field_name", club_event.yueqiu_list.get(position).field_name));
		});
	}
	private List<Ad> ad;
	private String bobao_id;
	private String bottom_url;
	private String event_id;
	private String versions;
	private String bottom_action_text;
	/**
	 * The tag on the tapped view holds a row position, set by Waika2015ListAdapter on yueqiu_btn;
	 * a tag of 3 opens the list for yueqiu_list item 3. It can only fire from a list row, which
	 * exists only after suc() has set club_event.
	 */
	public void yueqiulist(View v){
		startActivity(new Intent(this, YueQiuListActivity.class)
		.putExtra("field_uid", club_event.yueqiu_list.get(Integer.parseInt(v.getTag().toString())).field_uid));
	}
	
}
