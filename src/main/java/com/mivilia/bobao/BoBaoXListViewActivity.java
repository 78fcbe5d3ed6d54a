/*
 * Shows a paged pull-to-refresh list of live-report entries, with a header image and a share
 * action. onCreate binds the views, logs an analytics event and calls client(), and net(pages)
 * supplies the request for each page. init attaches BoBaoXListAdapter to the loaded list, fills
 * the header from the first item's share_logo and opens BoBaoActivity for a tapped row. share and
 * its nested callback read the first list item for the link and image, so they need at least one
 * loaded item.
 */
package com.mivilia.bobao;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.ExpandKt;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.util.ShareUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BoBaoXListViewActivity extends XListViewActivity {
		@Override
		public void init() {
			// Needs a non-empty list, because get(0) below throws on an empty one. The field
			// adapter declared here hides the superclass field of the same name, so both are set
			// to the same object.
			adapter = new BoBaoXListAdapter(list);
			super.adapter = adapter;
			xutilsBitmap.downImg(iv_top_pic, ((BoBao) list.get(0)).share_logo, 0);
			lv.setAdapter(adapter);
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// The click position is shifted down by one before indexing the adapter, so
					// position 1 opens adapter item 0. The show-comment flag is set to true only
					// when comment_status equals "0".
					ExpandKt.setShowComment(TextUtils.equals("0",
							((BoBao) adapter.getItem(position - 1)).comment_status));
					startActivity(new Intent(BoBaoXListViewActivity.this,
							BoBaoActivity.class).putExtra("bobao_id",
							((BoBao) adapter.getItem(position - 1)).bobao_id));
				}
			});
		}

		ImageView iv_top_pic;

		@Override
		public Object net(int pages) {
			// A signed-out user is sent as uid "0".
			return NetWorkGetter.bobao_list(pages, User.user != null ? User
					.getUidString() : "0");
		}

		List<String> year_list = new ArrayList<String>();
		BoBaoXListAdapter adapter;
		boolean show_year = false;

		@Override
		protected void onCreate(Bundle savedInstanceState) {

			// The layout and both views are bound before super.onCreate, so lv and iv_top_pic are
			// already set when the superclass code runs.
			this.setContentView(R.layout.bobao_xlist);
			lv = (XListView) findViewById(R.id.xListView1);
			iv_top_pic = (ImageView) findViewById(R.id.iv_top_pic);
			super.onCreate(savedInstanceState);
			MobclickAgent.onEvent(this, "live_list");
			client();
		}

		public void share(View v) {
			// Needs a non-null, non-empty list with a share_url on its first item; a missing link
			// shows mToast.loading instead of the share sheet.
			if (list != null && !tool.isStrEmpty(((BoBao) list.get(0)).share_url)) {
				 OnekeyShare oks = new OnekeyShare();
				 //关闭sso授权
				 oks.disableSSOWhenAuthorize();
				 oks.setTitle("图文直播-示例平台");
				 oks.setTitleUrl(((BoBao) list.get(0)).share_url);
				 oks.setText("");
				 if (!tool.isStrEmpty(((BoBao) list.get(0)).share_logo)) {
					 oks.setImageUrl(((BoBao) list.get(0)).share_logo);
				 }else{
					 // Fixed logo used when the first item has no share_logo.
					 oks.setImageUrl("https://static.example/skin/images/logo_300X300.jpg");
				 }
				 oks.setUrl(((BoBao) list.get(0)).share_url);
				 oks.setComment("");
				 oks.setSite(getString(R.string.app_name));
				 oks.setSiteUrl(((BoBao) list.get(0)).share_url);
				 oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
				 ShareUtils.checkNeedDown(this, oks, ((BoBao) list.get(0)).share_logo);
			}else {
				mToast.loading(this);
			}
		}

		class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

			@Override
			public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
					// Only Twitter and Sina Weibo get their text replaced by the title plus the
					// link, and their image reset by the same fallback rule; other platforms keep
					// what share() set.
					if (Twitter.NAME.equals(platform.getName())
							|| SinaWeibo.NAME.equals(platform.getName()) ) {
						paramsToShare.setText("图文直播-示例平台 "+((BoBao) list.get(0)).share_url);
						if (!tool.isStrEmpty(((BoBao) list.get(0)).share_logo)) {
							paramsToShare.setImageUrl(((BoBao) list.get(0)).share_logo);
						} else {
							paramsToShare.setImageUrl("https://static.example/skin/images/logo_300X300.jpg");
						}
					}
			}
		}

}
