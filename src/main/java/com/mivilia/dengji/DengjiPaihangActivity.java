/*
 * Shows a paged ranking list with pull-down refresh and pull-up load-more. Each load passes uid,
 * the current dengji_id and name filters, and the page number to NetWorkGetter.yingxiong_paihang
 * through a DataLoader. On success, showData either replaces or extends the list shared with the
 * adapter. The filter popup sets name and dengji_id and restarts at page 1. share reads the info
 * block from the last response. The first load and every pull-triggered load run two seconds later
 * through handler, and onDestroy drops any that are still pending.
 */
package com.mivilia.dengji;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.dengji.HzeroPaihangInfo.DataBean.InfoBean;
import com.mivilia.dengji.HzeroPaihangInfo.DataBean.ListDataBean;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.OnPullEventListenerImpl;
import com.mivilia.tool.ToastUtils;
import com.mivilia.tool.tool;
import com.mivilia.util.ShareUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class DengjiPaihangActivity extends Activity implements View.OnClickListener,	PullToRefreshBase.OnRefreshListener2<ListView> {
	
	private static final String TAG = DengjiPaihangActivity.class.getSimpleName();

	private ImageView back;
	private ImageView share;
	private TextView shaixuan, longText;
	private PullToRefreshListView lv;
	private DengjiPaihangAdapter dengjiPaihangAdapter;
	private View listHeader;
	/**
	 * Last response received; share and the share callback read it, and it stays null until the
	 * first load succeeds.
	 */
	private HzeroPaihangInfo info;
	private String uid;
	private OnPullEventListenerImpl pullEventImpl = null;
	private Handler handler = null;
	/**
	 * Current page: it is reset to 1 on refresh or filter and incremented on pull-up.
	 */
	int page = 1;
	/**
	 * One element per row, each a list of ListDataBean; the adapter holds this same instance, so
	 * clear or addAll plus notify updates it.
	 */
	private List<List<ListDataBean>> list = new ArrayList<List<ListDataBean>>();

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		Log.e(TAG, "TAG:"+TAG);
		setContentView(R.layout.activity_dengji_paihang);
		handler = new Handler();
		pullEventImpl = new OnPullEventListenerImpl(getApplicationContext());
		initView();

		// The first load starts 2 seconds after creation.
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				page = 1;
				pullEventImpl.setLastRefreshTime(System.currentTimeMillis());
				// At this point name and dengji_id are still empty, so the first page has no
				// filter.
				initData(page, false, name, dengji_id);
			}
		};
		handler.postDelayed(runnable, 2000);
	}

	@Override
	protected void onDestroy() {
		// Clears the pending delayed loads so that none run after the activity is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private RelativeLayout touRela;

	private void initView() {
		listHeader = findViewById(R.id.listHeader);
		back = (ImageView) findViewById(R.id.back);
		share = (ImageView) findViewById(R.id.share);
		shaixuan = (TextView) findViewById(R.id.shaixuan);
		longText = (TextView) findViewById(R.id.long_text);
		lv = (PullToRefreshListView) findViewById(R.id.listview);
		touRela = (RelativeLayout) findViewById(R.id.tou_rela);
		back.setOnClickListener(this);
		share.setOnClickListener(this);
		shaixuan.setOnClickListener(this);
		// BOTH enables both pull-down refresh and pull-up load-more on the list.
		lv.setMode(PullToRefreshBase.Mode.BOTH);
		lv.setOnPullEventListener(pullEventImpl);
		lv.setOnRefreshListener(this);
		lv.setShowIndicator(false);
		if (User.user != null) {
			uid = User.getUidString();
		} else {
			// Without a logged-in user, requests send an empty uid.
			uid = "";
		}
	}


	private void showData(HzeroPaihangInfo info, boolean getMore) {
		
		InfoBean infoBean = info.data.info;
		if (infoBean != null) {
			longText.setText(infoBean.share_title);

		}
		// On load-more, new rows go after the existing ones; for example, page 2 with 10 rows
		// becomes rows 11–20. A refresh replaces everything.
		List<List<ListDataBean>> list_data = info.data.list_data;
		if (list_data != null) {
			if (getMore) {
				list.addAll(list_data);
			} else {
				pullEventImpl.setLastRefreshTime(System.currentTimeMillis());
				list.clear();
				list.addAll(info.data.list_data);
			}
		} else {
			// An empty result on page 1 clears the list and shows a toast; on later pages the rows
			// already shown are kept.
			if (page == 1) {
				list.clear();
				ToastUtils.toast(this, "暂无数据");
			}
		}
		// The adapter is created once and later only notified.
		if (dengjiPaihangAdapter == null) {
			dengjiPaihangAdapter = new DengjiPaihangAdapter(this, list);
			lv.setAdapter(dengjiPaihangAdapter);
		} else {
			dengjiPaihangAdapter.notifyDataSetChanged();
		}

	}

	private void initData(final int page, final boolean isLoadMore,
			String name, String level_id) {

		// net builds the request from the page argument and the activity's current name and
		// dengji_id fields; suc shows the result when error is 0, and otherwise toasts its
		// message.
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

			@Override
			public void suc(Object object) {
				info = (HzeroPaihangInfo) object;
				if (info.error == 0) {
					showData(info, isLoadMore);
				} else {
					ToastUtils.toast(DengjiPaihangActivity.this, info.message + "");
				}
			}

			@Override
			public Object net() {
				return NetWorkGetter.yingxiong_paihang(uid, dengji_id, DengjiPaihangActivity.this.name, page + "");
			}
		}).client(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.share:
			share();
			break;

		case R.id.shaixuan:
			// The popup is built on the first tap and reused afterwards, so its previous choice is
			// kept.
			if (saixuanPop == null) {
				gridelist.clear();
				gridelist.add("全部");
				// The list holds 全部 followed by 1级 to 9级, ten entries in all, so position 0 is 全部
				// and position k is k级.
				for (int i = 0; i < 9; i++) {
					gridelist.add((i +1 ) + "级");
				}
				DisplayMetrics display = getResources().getDisplayMetrics();
				int heightPixels = display.heightPixels;
				// Popup height is the screen height minus the header and the status bar; for
				// example, 1920 − 150 − 72 = 1698.
				int height = heightPixels - touRela.getHeight()
						- getStatusBarHeight(this);
				saixuanPop = new SaixuanPop(this, click, gridelist, height);
			}
			saixuanPop.setCurrentChoosePosition(saixuanPop.getCurrentChoosePosition());
			saixuanPop.showAsDropDown(touRela);
			break;
		}
	}

	public void share() {
		// Nothing happens until a response with a non-empty share_url has arrived.
		if (info == null || info.data == null || info.data.info == null) {
			return;
		}
		if (tool.isStrEmpty(info.data.info.share_url)) {
			return;
		}
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		// 分享标题
		oks.setTitle(info.data.info.share_title);
		// titleUrl是标题的网络链接
		oks.setTitleUrl(info.data.info.share_url);
		// text是分享文本
		oks.setText("");
		// 分享图片链接
		String image = tool.isStrEmpty(info.data.info.share_logo) ? "https://www.golfclub.example/skin/images/logo_300X300.jpg"
				: info.data.info.share_logo;
		oks.setImageUrl(image);
		// 分享链接
		oks.setUrl(info.data.info.share_url);
		// 评论文本
		oks.setComment("");
		// 分享字符出处
		oks.setSite(getString(R.string.app_name));
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl(info.data.info.share_url);
		// 设置自定义的外部回调
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
		ShareUtils.checkNeedDown(DengjiPaihangActivity.this, oks,
				info.data.info.share_logo);
	}

	/** 设置分享内容 */
	class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

		@Override
		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			String name = platform.getName();
			// Twitter and Sina Weibo get the title and URL as text, plus the same logo fallback.
			if (Twitter.NAME.equals(name) || SinaWeibo.NAME.equals(name)) {
				paramsToShare.setText(info.data.info.share_title + " "
						+ info.data.info.share_url);
				String image = tool.isStrEmpty(info.data.info.share_logo) ? "https://www.golfclub.example/skin/images/logo_300X300.jpg"
						: info.data.info.share_logo;
				paramsToShare.setImageUrl(image);

			}
		}
	}

	/**
	 * 获取状态栏高度
	 */
	private int getStatusBarHeight(Context context) {
		int result = 0;
		int resourceId = context.getResources().getIdentifier(
				"status_bar_height", "dimen", "android");
		// The status-bar dimension is looked up by name and gives 0 when the resource is not
		// found.
		if (resourceId > 0) {
			result = context.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	@Override
	public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// The pull indicator closes as soon as the delay ends, and the first page is then
				// loaded again.
				lv.onRefreshComplete();
				page = 1;
				initData(page, false, name, dengji_id);
			}
		}, 2000);
	}

	@Override
	public void onPullUpToRefresh(final PullToRefreshBase<ListView> pullToRefreshBase) {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				lv.onRefreshComplete();
				// page is incremented before the request, so the load fetches the next page.
				page++;
				initData(page, true, name, dengji_id);
			}
		}, 2000);
	}

	private List<String> gridelist = new ArrayList<String>();

	private String name = "";
	private String dengji_id = "";
	
	private SaixuanPop saixuanPop;
	View.OnClickListener click = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Both filters are read from the popup on every click, before the switch, so the
			// fields change even for clicks that load nothing.
			name = saixuanPop.getEditTextContent().trim();
			dengji_id = saixuanPop.getCurrentChoosePosition() + "";
			int id = v.getId();
			switch (id) {
			case R.id.sure://确定
				Log.e(TAG, "穿进去的等级id是====================="+dengji_id);
				if (dengji_id.isEmpty()) {
					ToastUtils.toast(DengjiPaihangActivity.this, "请选择筛选等级");
					return;
				}
				break;
				
			case R.id.search_text://搜索
				if (tool.isStrEmpty(name)) {
					ToastUtils.toast(DengjiPaihangActivity.this, "请输入搜索姓名");
					return;
				}
				break;
			// Any other click returns without loading and leaves the popup open.
			default:
				return;
			}
			// Both 确定 and 搜索 restart at page 1 with both filters, replace the list and close the
			// popup.
			page = 1;
			DengjiPaihangActivity.this.initData(page, false, name, dengji_id);
			saixuanPop.dismiss();
		}
	};
}
