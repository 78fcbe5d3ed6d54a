/*
 * Shows a ranking list for one of two groups chosen by a spinner, with a keyword search, taps that
 * open a user page, sharing and a bottom ad. The activity is its own loader callback: onCreate,
 * search, a spinner change and clearing a search each restart the shared defaultThread, and suc
 * fills the title, top image and list from the result. The fields key, current_sex and is_search
 * are the state that each reload reads in net(). The bottom ad is loaded with a separate loader
 * and kept in ad for ad_click.
 */
package com.mivilia.qingshaonian;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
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
import com.mivilia.tool.mToast;
import com.mivilia.tool.phoneTool;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.util.ShareUtils;
import com.mivilia.vo.Ad;
import com.mivilia.waika2015.Globals;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class QingshaonianYubeiRankActivity extends DefaultActivity implements DataLoader.DataCallback {
	ListView mlistView;
	TextView title;

	private ImageView mIvTopPic;
	Spinner change;
	/**
	 * Last loaded result; it stays null until the first suc, and share() checks for that before
	 * using it.
	 */
	Jifenbang jifenbang;
	DataLoader defaultThread = new DataLoader();
	String key = "";
	/**
	 * Spinner position, 0 or 1; net() sends it plus one.
	 */
	int current_sex = 0;
	/**
	 * Becomes true once a non-empty keyword is searched, so that back clears the search instead of
	 * leaving the page.
	 */
	boolean is_search = false;
	List<Ad> ad;
	private String versions;
	private String versions2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qingshao_yubei_rank);

		MobclickAgent.onEvent(this, "DE_rank");// 统计页面
		versions2 = tool.getVersionName(this);
		mlistView = (ListView) findViewById(R.id.mListView);
		title = (TextView) findViewById(R.id.title);
		mIvTopPic = (ImageView) findViewById(R.id.iv_top_pic);

		// Index 0 is the man label and index 1 the woman label, and current_sex relies on this
		// order.
		String[] country = new String[] { getResources().getString(R.string.man), getResources().getString(R.string.woman) };
		change = (Spinner) findViewById(R.id.change);
		SpinnerAdapter spinnerAdapter = new SpinnerAdapter(this, android.R.layout.simple_spinner_item, country);
		change.setAdapter(spinnerAdapter);
		defaultThread.setDefaultThreadListener(this).client(this);
		getBottomAd();
	}

	public void search(View view) {
		phoneTool.closeInput(this);
		key = ((EditText) findViewById(R.id.search_keyword)).getText().toString();
		// An empty keyword still reloads, with key empty, but leaves is_search as it was.
		if (!tool.isStrEmpty(key)) {
			is_search = true;
		}
		defaultThread.setDefaultThreadListener(this).client(this);
	}

	@Override
	public Object net() {
		// For example, the second spinner entry gives current_sex 1 and sends group 2; key is
		// URL-encoded, and it is empty when there is no search.
		return NetWorkGetter.yubeizu(current_sex + 1, tool.urlCode(key));
	}

	@Override
	public void suc(Object obj) {
		jifenbang = (Jifenbang) obj;
		title.setText(jifenbang.name);
		xutilsBitmap.downImg(mIvTopPic, jifenbang.wap_url_logo,
				R.drawable.small_load_null);
		// The listener is attached after the first load, and the initial selection at position 0
		// equals current_sex 0, so it triggers no extra reload.
		change.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				Log.e("arg2", position + "");
				if (current_sex != position) {
					current_sex = position;
					defaultThread.setDefaultThreadListener(
							QingshaonianYubeiRankActivity.this).client(
							QingshaonianYubeiRankActivity.this);
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

				// When nothing is selected, the spinner goes back to the first entry.
				parent.setSelection(0);
			}

		});
		QingshaonianYubeiRankAdapter ygradapter = new QingshaonianYubeiRankAdapter(
				jifenbang.yubeizu_list);
		mlistView.setAdapter(ygradapter);
		mlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// No header is added to this list view here, so position indexes yubeizu_list
				// directly.
				startActivity(new Intent(QingshaonianYubeiRankActivity.this,
						UserCenterActivity.class).putExtra("uid",
						jifenbang.yubeizu_list.get(position).uid));
			}
		});
	}

	private class SpinnerAdapter extends ArrayAdapter<String> {
		Context context;
		String[] items;

		public SpinnerAdapter(final Context context,
				final int textViewResourceId, final String[] objects) {
			super(context, textViewResourceId, objects);
			items = objects;
			this.context = context;
		}

		@Override
		public View getDropDownView(int position, View convertView,
				ViewGroup parent) {
			// A recycled row is reused when one is given, and only new rows are inflated.
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(context);
				convertView = inflater.inflate(
						android.R.layout.simple_spinner_dropdown_item, parent,
						false);
			}

			TextView tv = (TextView) convertView
					.findViewById(android.R.id.text1);
			tv.setText(items[position]);
			// Each drop-down row is centred, with its text size set to 15sp.
			tv.setGravity(Gravity.CENTER);
			tv.setTextSize(15.0f);
			return convertView;
		}

	}

	/**
	 * 返回
	 * 
	 * @param view
	 */
	@Override
	public void finish(View view) {
		// Back during a search clears the box and key, then reloads the unfiltered list.
		if (is_search) {
			is_search = false;
			((EditText) findViewById(R.id.search_keyword)).setText("");
			key = "";
			defaultThread.setDefaultThreadListener(this).client(this);
		} else {
			finish();
		}
	}

	public void share(View view) {
		// Before the first load, or when there is no share link, only a loading toast is shown.
		if (jifenbang == null || tool.isStrEmpty(jifenbang.wap_url)) {
			mToast.loading(this);
			return;
		}
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();// 关闭sso授权
		oks.setTitle(jifenbang.name);
		oks.setTitleUrl(jifenbang.wap_url);
		oks.setText("");
		String share_logo = jifenbang.wap_url_logo;
		// When there is no logo, a fixed image URL is shared instead.
		if (tool.isStrEmpty(jifenbang.wap_url_logo)) {
			share_logo = "https://images.example/skin/images/logo_300X300.jpg";
		}
		oks.setImageUrl(share_logo);
		oks.setUrl(jifenbang.wap_url);
		oks.setComment("");
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl(jifenbang.wap_url);
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
		ShareUtils.checkNeedDown(this, oks, jifenbang.wap_url_logo);
	}

	class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

		@Override
		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

			// Twitter and Sina Weibo get the name and link as their text because the common text
			// was set empty; other platforms keep the defaults set in share().
			if (Twitter.NAME.equals(platform.getName())
					|| SinaWeibo.NAME.equals(platform.getName())) {
				paramsToShare.setText(jifenbang.name + " " + jifenbang.wap_url);
				String share_logo = jifenbang.wap_url_logo;
				if (tool.isStrEmpty(jifenbang.wap_url_logo)) {
					share_logo = "https://images.example/skin/images/logo_300X300.jpg";
				}
				paramsToShare.setImageUrl(share_logo);

			}

		}
	}
	
	private void getBottomAd() {
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			@Override
			public Object net() {
				return NetWorkGetter.getBiDongAd(
						"yubeizu_bottom_ad", versions2);
			}

			@Override
			public void suc(Object obj) {
				// Only the first ad is shown and stored in Globals.ad; an empty list leaves the ad
				// view untouched.
				ad = (List<Ad>) obj;
				if(ad.size()>0){
					ImageView ad_imageview = (ImageView) findViewById(R.id.ad);
					xutilsBitmap.downImgAndMatchWidth(ad_imageview, ad.get(0).ad_file, 0);
					Globals.ad = ad
							.get(0);
				}
				
			}

		}).client(this);
	}

	public void ad_click(View view){
		if(ad != null && ad.size()>0){
			// A WAP_uid action, matched ignoring case, passes the ad's action text, and any other
			// action passes an empty string.
			if(ad.get(0).ad_action.equalsIgnoreCase("WAP_uid")){
				FocusLink.focus_link(this, ad.get(0).ad_action,
						ad.get(0).ad_action_id,ad.get(0).ad_action_text);
			}else{
				FocusLink.focus_link(this, ad.get(0).ad_action,
						ad.get(0).ad_action_id,"");
			}
		    
		}
	}
}
