/*
 * Shows one event's grouped score table. onCreate reads the event id and the now_fenzhan_id sub-id
 * from the launching Intent, binds the views and click handlers, and then starts two DataLoader
 * requests: one for the score data and one for the bottom ad. When the score response arrives with
 * error 0, initData copies the share fields, fills the header, enables or greys the link buttons,
 * and gives score_list to GCCTAdapter in an ExpandableListView that stays fully open. The
 * callbacks fill gcctBean, mAd and the share strings, and the click handlers read them to open
 * other activities, FocusLink targets or the share sheet.
 */
package com.mivilia.game.gcct;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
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
import com.mivilia.WebUidShareActivity;
import com.mivilia.bean.GCCTBean;
import com.mivilia.bobao.BoBaoActivity;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.scorelive.fenzu.HomeFenzuScoreLiveDetailActivity;
import com.mivilia.tool.mToast;
import com.mivilia.tool.screenTool;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.util.ShareUtils;
import com.mivilia.vo.Ad;
import com.mivilia.zhuanti.ToppicDetailActivity;

import java.util.List;

public class GCCTActivity extends Activity implements View.OnClickListener{
	
	private static final String TAG = "GCCTActivity";
	private ImageView mIvBack;
	private ImageView mIvShare;
	private TextView mTvZhibo;
	private TextView mTvGongGao;
	private TextView mTvFenZu;
	private ImageView mIvBottomAd;
	private ImageView mIvTopAd;
	private TextView mTvTopAdTitle;
	private TextView mTvTopAdView;
	private TextView mTvTopAdViewNum;
	private TextView mTvPerson;
	private View view1;
	private RelativeLayout mRlTopAd;
	private ImageView mIvTopAdData;
	
	private GCCTAdapter adapter;
	private ExpandableListView mEListView;
	
	/**
	 * Event id from the Intent extra "sid", defaulting to 0. It is sent as text to both requests
	 * and to the group table screen.
	 */
	private int sid;
	/**
	 * Sub-id from the Intent extra of the same name, defaulting to 0. It is forwarded as a string
	 * when the group table opens.
	 */
	private int now_fenzhan_id;
	/**
	 * Null until the score request succeeds. It is assigned before error is checked, so readers
	 * must still test scorerank.
	 */
	private GCCTBean gcctBean;
	/**
	 * Each request has its own DataLoader, so the score and ad callbacks are configured
	 * separately.
	 */
	private DataLoader initThread = new DataLoader();
	private DataLoader adThread = new DataLoader();
	/**
	 * Null until the ad response arrives. Only the first element is ever read.
	 */
	private List<Ad> mAd;
	
    /**
     * These start empty. share() treats an empty shareUrl as data not yet loaded and shows a
     * loading toast instead of sharing.
     */
    private String shareLogo = "";
    private String shareTitle = "";
    private String shareUrl = "";
    private String shareIntro = "";
	
	/**
	 * The order matters. The ids must be read before getData and getAdData build their requests.
	 * Views must be bound before setListener and before either callback writes to them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gcct);
		
        sid = getIntent().getIntExtra("sid", 0);
        now_fenzhan_id = getIntent().getIntExtra("now_fenzhan_id", 0);
        
        Log.e(TAG, TAG);
        Log.e(TAG, now_fenzhan_id + "");
		
		initView();
		setListener();
		getData();
		getAdData();
	}

	private void initView() {
		mIvBack = (ImageView) findViewById(R.id.mIvBack);
		mIvShare = (ImageView) findViewById(R.id.mIvShare);
		mRlTopAd = (RelativeLayout) findViewById(R.id.mRlTopAd);
		mIvTopAd = (ImageView) findViewById(R.id.mIvTopAd);
		mTvTopAdTitle = (TextView) findViewById(R.id.mTvTopAdTitle);
		mTvTopAdView = (TextView) findViewById(R.id.mTvTopAdView);
		mTvTopAdViewNum = (TextView) findViewById(R.id.mTvTopAdViewNum);
		mIvTopAdData = (ImageView) findViewById(R.id.mIvTopAdData);
		mTvZhibo = (TextView) findViewById(R.id.mTvZhibo);
		mTvGongGao = (TextView) findViewById(R.id.mTvGongGao);
		mTvFenZu = (TextView) findViewById(R.id.mTvFenZu);
		mTvPerson = (TextView) findViewById(R.id.mTvPerson);
		view1 = (View) findViewById(R.id.view1);
		mEListView = (ExpandableListView) findViewById(R.id.mEListView);
		mIvBottomAd = (ImageView) findViewById(R.id.mIvBottomAd);
	}

	private void setListener() {
		mIvBack.setOnClickListener(this);
		mIvShare.setOnClickListener(this);
		mTvZhibo.setOnClickListener(this);
		mTvGongGao.setOnClickListener(this);
		mTvFenZu.setOnClickListener(this);
		mTvPerson.setOnClickListener(this);
		mIvBottomAd.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// Every click except back and the bottom ad is ignored until a response with a scorerank has arrived.
		// The click handlers below can therefore dereference gcctBean.scorerank without their own
		// checks.
		int id = v.getId();
		if (id != R.id.mIvBack && id != R.id.mIvBottomAd && (gcctBean == null || gcctBean.scorerank == null)) {
			return;
		}
		if (id == R.id.mIvBack) {
			finish();
		} else if (id == R.id.mIvShare) {
			share();
		} else if (id == R.id.mTvZhibo) {
			zhiBo();
		} else if (id == R.id.mTvGongGao) {
			gongGao();
		} else if (id == R.id.mTvFenZu) {
			fenZuBiao();
		} else if (id == R.id.mTvPerson) {
			chengJi();
		} else if (id == R.id.mIvBottomAd) {
			bottomAd();
		}
	}
	/**
	 * Does nothing unless there is a first ad whose action and action id are both non-empty.
	 */
	private void bottomAd() {
		if (mAd == null || mAd.size() <= 0) {
			return;
		}
		if (!tool.isStrEmpty(mAd.get(0).ad_action_id) && !tool.isStrEmpty(mAd.get(0).ad_action)) {
			FocusLink.focus_link(this, mAd.get(0).ad_action, mAd.get(0).ad_action_id, mAd.get(0).ad_action_text);
		}
	}
	/**
	 * Relies on the guard in onClick for a non-null scorerank. It navigates only when both the
	 * action and the value are set.
	 */
	private void chengJi() {
		if (!tool.isStrEmpty(gcctBean.scorerank.lun_go_action) && !tool.isStrEmpty(gcctBean.scorerank.lun_go_value)) {
			FocusLink.focus_link(this, gcctBean.scorerank.lun_go_action, gcctBean.scorerank.lun_go_value, gcctBean.scorerank.lun_go_text);
		}
	}
	/**
	 * Both ids are sent as string extras, not ints, so the receiving screen has to read them as
	 * strings.
	 */
	private void fenZuBiao() {
		Log.e(TAG, now_fenzhan_id+"");
		startActivity(new Intent(this, HomeFenzuScoreLiveDetailActivity.class)
				.putExtra("event_id", sid+"")
				.putExtra("now_fenzhan_id", now_fenzhan_id+""));
	}
	private void gongGao() {
		startActivity(new Intent(this, ToppicDetailActivity.class).putExtra("topic_id", gcctBean.scorerank.topic_id));
	}
	
	private void zhiBo() {
		startActivity(new Intent(this, BoBaoActivity.class).putExtra("bobao_id", gcctBean.scorerank.bobao_id));
	}
	
	private void getData() {
		initThread.setDefaultThreadListener(new DataLoader.DataCallback() {
			@Override
			public Object net() {
				// The user id is sent as "0" when there is no user object or its uid is 0. For
				// example, when no user is logged in the request carries uid "0" plus the sid and
				// sub-id as text.
				return NetWorkGetter.team_bigan_gcct(
						"" + ((User.user == null || User.getUid() == 0) ? 0 : User.getUid()), 
						sid + "", 
						now_fenzhan_id + "");
			}

			@Override
			public void suc(Object _data) {
				// The cast assumes net() returned a GCCTBean. Nonzero error values leave the
				// screen unfilled but still store the bean.
				gcctBean = (GCCTBean) _data;
				if (gcctBean.error == 0) {
					initData();
				}
			}
		}).client(this);
	}
	
	private void getAdData() {
		adThread.setDefaultThreadListener(new DataLoader.DataCallback() {
			@Override
			public Object net() {
				return NetWorkGetter.baofen_bottom("0", sid + "");
			}

			@Override
			public void suc(Object _data) {
				// An empty list is stored as is, and bottomAd then ignores clicks.
				mAd = (List<Ad>) _data;
				if (mAd != null && mAd.size() > 0) {
					xutilsBitmap.downImgAndMatchWidth_score(mIvBottomAd, mAd.get(0).ad_file, 0);
				}
			}
		}).client(this);
	}

	protected void initData() {
		if (gcctBean == null || gcctBean.scorerank == null) {
			return;
		}
		
		// The share strings are copied here so that share() works from plain fields without
		// touching gcctBean.
		shareLogo = gcctBean.scorerank.share_logo;
		shareTitle = gcctBean.scorerank.share_name;
		shareUrl = gcctBean.scorerank.event_share_url;
		shareIntro = gcctBean.scorerank.intro;
		
		// With a banner the image is sized 90x60 dp, and otherwise the event logo is sized 60x60
		// dp. A fresh LayoutParams replaces the view's existing params, including any
		// RelativeLayout rules set in the layout file.
		if (!tool.isStrEmpty(gcctBean.scorerank.event_banner)) {
			xutilsBitmap.downImg(mIvTopAd, gcctBean.scorerank.event_banner, 0);
			float mIvTopAdWidth = screenTool.dp2px(getApplicationContext(), 90);
			float mIvTopAdHeight = screenTool.dp2px(getApplicationContext(), 60);
			mIvTopAd.setLayoutParams(new RelativeLayout.LayoutParams((int)mIvTopAdWidth, (int)mIvTopAdHeight));
		} else {
			xutilsBitmap.downImg(mIvTopAd, gcctBean.scorerank.event_logo, 0);
			float mIvTopAdWidth = screenTool.dp2px(getApplicationContext(), 60);
			float mIvTopAdHeight = screenTool.dp2px(getApplicationContext(), 60);
			mIvTopAd.setLayoutParams(new RelativeLayout.LayoutParams((int)mIvTopAdWidth, (int)mIvTopAdHeight));
		}
		mTvTopAdTitle.setText(gcctBean.scorerank.event_name);
		// The view count row is hidden when the value is empty or the string "0".
		if (!tool.isStrEmpty(gcctBean.scorerank.view_num) && !gcctBean.scorerank.view_num.equals("0")) {
			mTvTopAdView.setVisibility(View.VISIBLE);
			mTvTopAdViewNum.setVisibility(View.VISIBLE);
			mTvTopAdViewNum.setText(gcctBean.scorerank.view_num);
		} else {
			mTvTopAdView.setVisibility(View.GONE);
			mTvTopAdViewNum.setVisibility(View.GONE);
		}
		// The whole header becomes a link to the data report only when a report URL exists.
		// Without one, no header listener is set here.
		if (tool.isStrEmpty(gcctBean.scorerank.shuju_baogao_url)) {
			mIvTopAdData.setVisibility(View.GONE);
		} else {
			mIvTopAdData.setVisibility(View.VISIBLE);
			mRlTopAd.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// 打开数据报告
					startActivity(new Intent(GCCTActivity.this, WebUidShareActivity.class)
					.putExtra("url", gcctBean.scorerank.shuju_baogao_url)
					.putExtra("share_url", gcctBean.scorerank.shuju_baogao_url)
					.putExtra("share_logo", gcctBean.scorerank.event_logo));
				}
			});
		}
		
		// initData runs after setListener, so setClickable(false) here overrides the clickable
		// state set by setOnClickListener. Registering a listener again later would re-enable the
		// button. An empty id or "0" counts as absent.
		if (!tool.isStrEmpty(gcctBean.scorerank.bobao_id) && !gcctBean.scorerank.bobao_id.equals("0")) {
			mTvZhibo.setClickable(true);
			mTvZhibo.setTextColor(Color.parseColor("#01628c"));
		} else {
			mTvZhibo.setClickable(false);
			mTvZhibo.setTextColor(Color.parseColor("#979797"));
		}
		if (!tool.isStrEmpty(gcctBean.scorerank.topic_id) && !gcctBean.scorerank.topic_id.equals("0")) {
			mTvGongGao.setClickable(true);
			mTvGongGao.setTextColor(Color.parseColor("#01628c"));
		} else {
			mTvGongGao.setClickable(false);
			mTvGongGao.setTextColor(Color.parseColor("#979797"));
		}
		// Only the exact value "Y" enables the group table button.
		if (gcctBean.scorerank.is_show_fenzu.equals("Y") ) {
			mTvFenZu.setClickable(true);
			mTvFenZu.setTextColor(Color.parseColor("#01628c"));
		} else {
			mTvFenZu.setClickable(false);
			mTvFenZu.setTextColor(Color.parseColor("#979797"));
		}
		// The results button and its divider view1 are shown or hidden together, depending on
		// whether lun_go_text is set.
		if (tool.isStrEmpty(gcctBean.scorerank.lun_go_text)) {
			mTvPerson.setVisibility(View.GONE);
			view1.setVisibility(View.GONE);
		} else {
			mTvPerson.setText(gcctBean.scorerank.lun_go_text);
			mTvPerson.setVisibility(View.VISIBLE);
			view1.setVisibility(View.VISIBLE);
		}
		
		// Every group is expanded right after the adapter is set, so all player rows are visible
		// at once.
		adapter = new GCCTAdapter(this, gcctBean.scorerank.score_list);
		mEListView.setAdapter(adapter);
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			mEListView.expandGroup(i);
		}
		// 分组始终展开，点击组标题不收起
		mEListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				return true;
			}
		});
		// Removes the default expand arrow, since the groups never collapse.
		mEListView.setGroupIndicator(null);
	}
	
	

	/**
	 * Before the score data has loaded, or when it has no event_share_url, a click only shows a
	 * loading toast.
	 */
	public void share() {
		if (tool.isStrEmpty(shareUrl)) {
			mToast.loading(this);
			return;
		}

	    OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		// A fixed suffix is appended to the event name to form the title.
		oks.setTitle(shareTitle+"，远航客户端正在直播");
		oks.setTitleUrl(shareUrl);
		oks.setText(shareIntro);
		// When the event has no share_logo, a fixed default image URL is used.
		oks.setImageUrl(!tool.isStrEmpty(shareLogo)?shareLogo:"https://www.golfapp.example/skin/images/logo_300X300.jpg");
		oks.setUrl(shareUrl);
		oks.setComment("");
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl(shareUrl);

		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());

		ShareUtils.checkNeedDown(this, oks, shareLogo);
	}
	
	/**
	 * For Twitter and Sina Weibo only, the body text is replaced by the title, the same suffix, a
	 * space and the share URL, and the same logo fallback is applied. Other platforms keep the
	 * text set in share().
	 */
	class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
		@Override
		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			if ( Twitter.NAME.equals(platform.getName())
					|| SinaWeibo.NAME.equals(platform.getName()) 	) {
				paramsToShare.setText(shareTitle+"，远航客户端正在直播"+" "+(shareUrl));
				paramsToShare.setImageUrl(!tool.isStrEmpty(shareLogo)?shareLogo:"https://www.golfapp.example/skin/images/logo_300X300.jpg");
			}
		}

	}
	
}
