/*
 * Shows a points ranking fetched over the network, filtered by a ranking type and a sex code, in a
 * fully expanded list whose rows open a user's center page. onCreate builds one loader whose net()
 * reads the current type and sex fields. change, man and woman therefore only update those fields
 * and run that same loader again. Each successful load replaces jifen and rebuilds the adapter,
 * while a separate load fetches the bottom ad.
 */
package com.mivilia.homepage_menu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import com.lornenex.supers.DefaultActivity;
import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.skill.CustomerExpandableListView;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.util.ShareUtils;
import com.mivilia.vo.Ad;
import com.mivilia.vo.JiFen;
import com.mivilia.waika2015.Globals;

import java.util.List;

public class JifenRanskListActivity extends DefaultActivity{
	/**
	 * Latest parsed ranking; it stays null until the first load succeeds, which is why change and
	 * share show a loading toast instead.
	 */
	JiFen jifen;
	JiFenRankListAdapter adapter;
	LayoutInflater mInflater;
	
	/**
	 * Sex code sent with each request; man sets "1", woman sets "2", and "1" is used before either
	 * is pressed.
	 */
	String sex = "1";
	/**
	 * Built on the first change() call and reused afterwards, so its labels come from the ranking
	 * loaded at that moment.
	 */
	private AlertDialog dialog;
	DataLoader dt;
	private TextView mTvTitle;
	private String versions;
	List<Ad> ad;
	private Button mBtnChange;

	// 排名方式，默认 brank_total
	private String type = "brank_total";

	private void getBottomAd() {
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

			@Override
			public Object net() {
				// Requests the ads for the score_rank_bottom placement; versions is already set,
				// because onCreate reads it before calling getBottomAd.
				return NetWorkGetter.getBiDongAd("score_rank_bottom", versions);
			}

			@Override
			public void suc(Object object) {
				ad = (List<Ad>) object;
				// Only the first ad is shown and stored in Globals.ad; an empty list leaves the
				// banner image untouched.
				if (ad.size() > 0) {
					xutilsBitmap.downImgAndMatchWidth((ImageView) findViewById(R.id.bottom_ad), ad.get(0).ad_file,
							0);
					Globals.ad = ad.get(0);
				}
			}
		}).client(JifenRanskListActivity.this);
	}

	/**
	 * Opens the first ad's link; only "WAP_uid" actions pass ad_action_text, others pass an empty
	 * string. Does nothing until getBottomAd has set a non-empty ad list.
	 */
	public void bottom_ad(View view) {
		if (ad != null && ad.size() > 0) {
			if (ad.get(0).ad_action.equalsIgnoreCase("WAP_uid")) {
				FocusLink.focus_link(JifenRanskListActivity.this, ad.get(0).ad_action, ad.get(0).ad_action_id, ad.get(0).ad_action_text);
			} else {
				FocusLink.focus_link(JifenRanskListActivity.this, ad.get(0).ad_action, ad.get(0).ad_action_id, "");
			}
		}
	}

	public void change(View view) {
		if (jifen == null) {
			mToast.loading(this);
			return;
		}
		if (dialog == null) {
			int size = jifen.menu_tag.size();
			final String[] ss = new String[size];
			for (int i = 0; i < size; i++) {
				ss[i] = jifen.menu_tag.get(i).name;
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("请选择排名方式");
			// Item 1 is preselected whatever the current type; picking the type already in use
			// only closes the dialog without reloading.
			builder.setSingleChoiceItems(ss, 1, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					// The value is looked up in the jifen current at click time, using the index
					// of a label built when the dialog was made.
					if(!type.equalsIgnoreCase(jifen.menu_tag.get(which).value)){
						type = jifen.menu_tag.get(which).value;
						Log.e(type, "type:"+type);
						mBtnChange.setText(jifen.menu_tag.get(which).name);
						// Reruns the loader built in onCreate, whose net() now reads the new type.
						dt.client(JifenRanskListActivity.this);
					}
				}
			});
			dialog = builder.create();
			dialog.show();
		}
		dialog.show();
	}

	public void man(View view) {
		Log.e("man--------", "man");
		sex = "1";
		// The current type is kept, so only the sex filter changes on reload.
		dt.client(JifenRanskListActivity.this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.jifen_rank_list);
		super.onCreate(savedInstanceState);
		mTvTitle = (TextView)findViewById(R.id.title);
		mBtnChange = (Button)findViewById(R.id.change);
		versions = tool.getVersionName(this);
		(dt = new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

			@Override
			public Object net() {
				Log.e("sex-------", sex);
				return NetWorkGetter.jifen_rank_list(type, sex);
			}

			@Override
			public void suc(Object object) {
				jifen = (JiFen) object;
				mTvTitle.setText(jifen.name);
				CustomerExpandableListView exListView = (CustomerExpandableListView) findViewById(R.id.exListView);
				// A fresh adapter is assigned to the field on every load, so the child-click
				// handler below reads from the latest result.
				adapter = new JiFenRankListAdapter(JifenRanskListActivity.this, jifen);
				exListView.setAdapter(adapter);
				// count is read once before the loop, so expanding groups inside it does not move
				// the loop bound.
				int count = exListView.getCount();
				for (int j = 0; j < count; j++) {
					exListView.expandGroup(j);
				}
				exListView.setGroupIndicator(null);
				exListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

					@Override
					public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
							int childPosition, long id) {
						JiFen detail = adapter.getChild(groupPosition, childPosition);
						Log.e("startActivity", "startActivity");
						Intent intent = new Intent(JifenRanskListActivity.this, UserCenterActivity.class);
						intent.putExtra("uid", detail.uid);
						startActivity(intent);
						// Returns false, leaving the click unconsumed after the activity is
						// started.
						return false;
					}
				});
				exListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

					@Override
					public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
						return false;
					}
				});
			}
		})).client(JifenRanskListActivity.this);
		getBottomAd();
	}

	public void share(View view) {
		// Sharing needs the ranking's wap_url; before the load finishes, or when it is empty, a
		// loading toast is shown instead.
		if (jifen != null && !tool.isStrEmpty(jifen.wap_url)) {
			OnekeyShare oks = new OnekeyShare();
			// 关闭sso授权
			oks.disableSSOWhenAuthorize();
			oks.setTitle(jifen.name);
			oks.setTitleUrl(jifen.wap_url);
			oks.setText("");
			oks.setImageUrl("https://www.appsite.example/skin/images/logo_300X300.jpg");
			oks.setUrl(jifen.wap_url);
			oks.setComment("");
			oks.setSite(getString(R.string.app_name));
			oks.setSiteUrl(jifen.wap_url);
			oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
			ShareUtils.checkNeedDown(this, oks, "");
		} else {
			mToast.loading(this);
		}
	}

	public void woman(View view) {
		Log.e("woman--------", "woman");
		sex = "2";
		dt.client(JifenRanskListActivity.this);
	}

	/**
	 * Adjusts per-platform content: for Twitter and Sina Weibo, whose base text is empty, the text
	 * becomes the ranking name followed by its wap_url, and the logo image is set again.
	 */
	class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

		@Override
		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			if (Twitter.NAME.equals(platform.getName()) || SinaWeibo.NAME.equals(platform.getName())) {
				paramsToShare.setText(jifen.name + " " + jifen.wap_url);
				paramsToShare.setImageUrl("https://www.appsite.example/skin/images/logo_300X300.jpg");
			}
		}

	}
}
