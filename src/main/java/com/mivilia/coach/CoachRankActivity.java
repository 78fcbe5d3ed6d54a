/*
 * Shows a coach ranking screen. onCreate binds the views and starts two DataLoader requests: one
 * for the ranking for coach_type and rank_type, and one for the ad list. It also inflates the
 * table header that initData later attaches. When ranking data arrives, it is kept in bean, and
 * initData fills the banner or title area, the spinner and a fresh CoachRankAdapter. Tapping the
 * header's rank label opens a layout with two ranking choices; picking one sets rank_type, reloads
 * and resets the arrow icon. share builds a OnekeyShare request from the same bean, so it only
 * proceeds once data has loaded.
 */
package com.mivilia.coach;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.bean.CoachRankBean;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.network.DownLoadData;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.util.ShareUtils;
import com.mivilia.vo.Ad;

import java.util.List;

public class CoachRankActivity extends Activity implements View.OnClickListener {
    private ImageView mBack;
    private Spinner spinner;
    private ImageView mIvCoachJifenbangBanner;
    private LinearLayout mLLCoachJifenbangNameLayout;
    private ImageView mIvCoachJifenbangLogo;
    private TextView mTvCoachJifenbangTitle;
    private TableRow mTrHeader;
    private ListView mListView;
    private ImageView mCoachRankAd;
    /**
     * Filled by getAD's callback; jumpAd and miaoZhenMonitor read it and assume at least one
     * entry, which suc checks before calling them.
     */
    private List<Ad> ad_list;
    /**
     * Stays null until the first ranking load succeeds; share tests for that null, while initData
     * and the share callback read bean.data without a check.
     */
    private CoachRankBean bean;// 页面数据对象
    /**
     * Sent with rank_type on every ranking request; nothing in this class changes it, so requests
     * always carry "1".
     */
    private String coach_type = "1";
    /**
     * Labels for the spinner only; no selection listener is set, and initData makes the spinner
     * unclickable.
     */
    private String[] ranktypes = { "综合教练员", "体能教练员", "单项教练员", "心里教练员" };
    private TextView mTvRank;// 表头排名左侧
    private LinearLayout mLLJiFenPaiMingLayout;// 积分排名和普及排名Layout
    private TextView mTvJiFenPaiMing;// 积分排名
    private TextView mTvPuJiPaiMing;// 普及排名
    /**
     * Header row inflated by inflateTopLine; it holds mTvRank, which onClick, reViewTextView and
     * the header click listener all update.
     */
    private View view;// 排行榜表头
    private int startY;
    private CoachRankAdapter adapter = null;// 教练员排行榜列表Adapter
    /**
     * Holds "1" or "2" as set in onClick; getData sends it, and the header click reads it to pick
     * which choice to highlight.
     */
    private String rank_type = "1";// 1积分排名 2普及排名
    private ImageView mIvCoachTiShiYu;// 提示语

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_coach_rank);

	initView();

	// The hint shows only while the static User flag is set; onClick clears that flag when the
	// hint is tapped.
	if (User.isShowCoachTiShiPic) {
	    mIvCoachTiShiYu.setVisibility(View.VISIBLE);
	}

	setListener();

	// initData, called when this load succeeds, adds the header view that inflateTopLine assigns
	// two steps later, so the header must exist by the time that callback runs.
	getData();
	getAD();// 广告
	inflateTopLine();// 表头
    }

    /**
     * 获取广告
     */
    private void getAD() {
	// Asks NetWorkGetter.ad for the "ad_coach_list" slot; on a non-empty result, it fires the
	// monitoring requests, loads the first ad's image scaled to the view's width and wires its
	// click. Only the first ad is displayed, but every ad's monitoring code is requested.
	DataLoader d = new DataLoader();
	d.setDefaultThreadListener(new DataLoader.DataCallback() {
	    @Override
	    public Object net() {
		return NetWorkGetter.ad("ad_coach_list");
	    }

	    @Override
	    public void suc(Object res) {
		ad_list = (List<Ad>) res;
		if (ad_list != null && ad_list.size() > 0) {
		    // 秒针监测
		    miaoZhenMonitor();

		    xutilsBitmap.downImgAndMatchWidth(mCoachRankAd, ad_list.get(0).ad_file, 0);

		    jumpAd();
		}
	    }
	}).client(this, false);
    }

    /**
     * Keeps its own reference to the labels so both the closed view and the drop-down rows read
     * items[position] directly; both recycle convertView and center the text, the closed view in
     * blue and drop-down rows at size 15.
     */
    private class SpinnerAdapter extends ArrayAdapter<String> {
	Context context;
	String[] items = new String[] {};

	public SpinnerAdapter(final Context context, final int textViewResourceId, final String[] objects) {
	    super(context, textViewResourceId, objects);
	    items = objects;
	    this.context = context;
	}

	/**
	 * getDropDownView()只会影响已展开的Spinner
	 */
	@Override
	public View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
	    View view = convertView;
	    if (view == null) {
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
	    }
	    final TextView tv = (TextView) view.findViewById(android.R.id.text1);
	    Log.e("position", position + "");
	    tv.setText(items[position]);
	    tv.setGravity(Gravity.CENTER);
	    tv.setTextSize(15);
	    return view;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
	    View view = convertView;
	    if (view == null) {
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
	    }

	    final TextView tv = (TextView) view.findViewById(android.R.id.text1);
	    tv.setText(items[position]);
	    tv.setGravity(Gravity.CENTER);
	    tv.setTextColor(Color.parseColor("#1279c9"));

	    return view;
	}
    }

    private void initView() {
	mBack = (ImageView) findViewById(R.id.mBack);
	spinner = (Spinner) findViewById(R.id.spinner);
	mIvCoachJifenbangBanner = (ImageView) findViewById(R.id.iv_coach_jifenbang_banner);
	mLLCoachJifenbangNameLayout = (LinearLayout) findViewById(R.id.ll_coach_jifenbang_name_layout);
	mIvCoachJifenbangLogo = (ImageView) findViewById(R.id.iv_coach_jifenbang_logo);
	mTvCoachJifenbangTitle = (TextView) findViewById(R.id.tv_coach_jifenbang_title);
	mTrHeader = (TableRow) findViewById(R.id.tr_header);
	mListView = (ListView) findViewById(R.id.mListView);
	mCoachRankAd = (ImageView) findViewById(R.id.coach_rank_ad);
	mLLJiFenPaiMingLayout = (LinearLayout) findViewById(R.id.mLLJiFenPaiMingLayout);
	mTvJiFenPaiMing = (TextView) findViewById(R.id.mTvJiFenPaiMing);
	mTvPuJiPaiMing = (TextView) findViewById(R.id.mTvPuJiPaiMing);
	mIvCoachTiShiYu = (ImageView) findViewById(R.id.mIvCoachTiShiYu);
    }

    /**
     * All four clicks go to this activity's onClick, which switches on the view id.
     */
    private void setListener() {
	mTvJiFenPaiMing.setOnClickListener(this);
	mTvPuJiPaiMing.setOnClickListener(this);
	mBack.setOnClickListener(this);
	mIvCoachTiShiYu.setOnClickListener(this);
    }

    /**
     * Runs after each successful ranking load. A non-empty banner image replaces the name layout;
     * otherwise the title is shown, with the logo only when share_logo is non-empty. Both adapters
     * are rebuilt on every call, so switching rank_type replaces the whole list instead of
     * updating it.
     */
    protected void initData() {
	SpinnerAdapter a = new SpinnerAdapter(this, android.R.layout.simple_spinner_item, ranktypes);
	spinner.setAdapter(a);
	spinner.setClickable(false);
	if (!tool.isStrEmpty(bean.data.banner)) {
	    xutilsBitmap.downImg(mIvCoachJifenbangBanner, bean.data.banner, 0);
	    mLLCoachJifenbangNameLayout.setVisibility(View.GONE);
	} else {
	    mLLCoachJifenbangNameLayout.setVisibility(View.VISIBLE);
	    mTvCoachJifenbangTitle.setText(bean.data.title);
	    if (!tool.isStrEmpty(bean.data.share_logo)) {
		xutilsBitmap.downImg(mIvCoachJifenbangLogo, bean.data.share_logo, 0);
		mIvCoachJifenbangLogo.setVisibility(View.VISIBLE);
	    } else {
		mIvCoachJifenbangLogo.setVisibility(View.GONE);
	    }
	}
	// A null adapter marks the first load, so the header is added only once; adding the same view
	// again while it already has a parent would throw.
	if (adapter == null)
	    mTrHeader.addView(view);
	adapter = new CoachRankAdapter(this, bean.data.rank_list);
	mListView.setAdapter(adapter);
    }

    /**
     * 跳转广告
     */
    protected void jumpAd() {
	// The click always uses ad_list.get(0), the ad whose image is shown; an empty ad_action makes
	// the tap do nothing, otherwise FocusLink gets the action, id and text.
	mCoachRankAd.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
		if (!tool.isStrEmpty(ad_list.get(0).ad_action)) {
		    FocusLink.focus_link(CoachRankActivity.this, ad_list.get(0).ad_action, ad_list.get(0).ad_action_id, ad_list.get(0).ad_action_text);
		}
	    }
	});
    }

    /**
     * 秒针监测
     */
    protected void miaoZhenMonitor() {
	// Starts one miaoZhen thread per ad with a non-empty jiance_code; for example, three ads with
	// one empty code start two threads. Each thread only calls DownLoadData.get on its code and
	// ignores the result.
	for (int i = 0; i < ad_list.size(); i++) {
	    if (!tool.isStrEmpty((ad_list.get(i).jiance_code))) {
		miaoZhen mz = new miaoZhen(ad_list.get(i).jiance_code);
		mz.start();
	    }
	}
    }

    class miaoZhen extends Thread {
	private String url;

	public miaoZhen(String url) {
	    this.url = url;
	}

	@Override
	public void run() {
	    DownLoadData.get(this.url);
	}
    }

    /**
     * 获取数据
     */
    private void getData() {
	// net() reads coach_type and rank_type when it runs, which is why onClick sets rank_type
	// before calling this. Each success overwrites bean and rebuilds the views through initData.
	DataLoader d = new DataLoader();
	d.setDefaultThreadListener(new DataLoader.DataCallback() {
	    @Override
	    public Object net() {

		return NetWorkGetter.coach_list(coach_type, rank_type);
	    }

	    @Override
	    public void suc(Object res) {
		bean = (CoachRankBean) res;
		initData();
	    }
	}).client(this);
    }

    /**
     * 初始化表头
     */
    private void inflateTopLine() {
	// Inflated with a null parent, so the header layout's root layout params are not applied; the
	// row gets default params when initData adds it to mTrHeader.
	view = LayoutInflater.from(this).inflate(R.layout.coach_rank_line_header, null);
	mTvRank = (TextView) view.findViewById(R.id.tv_rank);
	mTvRank.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
		// Shows the choice layout and colours the current rank_type blue and the other black; for
		// example, rank_type "2" turns mTvPuJiPaiMing blue. The label then gets the up arrow until
		// a choice is made.
		mLLJiFenPaiMingLayout.setVisibility(View.VISIBLE);

		if (rank_type.endsWith("2")) {
		    mTvPuJiPaiMing.setTextColor(Color.parseColor("#1279c9"));
		    mTvJiFenPaiMing.setTextColor(Color.parseColor("#000000"));
		} else {
		    mTvJiFenPaiMing.setTextColor(Color.parseColor("#1279c9"));
		    mTvPuJiPaiMing.setTextColor(Color.parseColor("#000000"));
		}
		Drawable drawable = getResources().getDrawable(R.drawable.coach_rank_top_jifen_up_icon);
		// 这一步必须要做,否则不会显示.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		mTvRank.setCompoundDrawables(null, null, drawable, null);
	    }
	});
    }

    @Override
    public void onClick(View v) {
	switch (v.getId()) {
	case R.id.mTvJiFenPaiMing:// 积分排名
	    rank_type = "1";
	    mTvRank.setText("积分排名");
	    mLLJiFenPaiMingLayout.setVisibility(View.GONE);
	    getData();
	    reViewTextView();
	    break;
	case R.id.mTvPuJiPaiMing:// 普及排名
	    rank_type = "2";
	    mTvRank.setText("普及排名");
	    mLLJiFenPaiMingLayout.setVisibility(View.GONE);
	    getData();
	    reViewTextView();
	    break;
	case R.id.mBack:// 返回
	    finish();
	    break;
	case R.id.mIvCoachTiShiYu:// 提示语
	    // The flag is static, so clearing it keeps the hint hidden on later openings of this
	    // screen for as long as the process lives.
	    User.isShowCoachTiShiPic = false;
	    mIvCoachTiShiYu.setVisibility(View.GONE);
	    break;
	default:
	    break;
	}

    }

    /**
     * Puts the down arrow back on mTvRank, undoing the up arrow set when the header label is
     * tapped.
     */
    public void reViewTextView() {
	Drawable drawable = getResources().getDrawable(R.drawable.coach_rank_top_jifen_down_icon);
	// 这一步必须要做,否则不会显示.
	drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
	mTvRank.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 分享
     * 
     * @param v
     */
    public void share(View v) {
	// Sharing needs loaded data with a share_url; otherwise mToast.loading is shown instead. An
	// empty share_logo falls back to a fixed image URL, both here and in
	// ShareContentCustomizeDemo.
	if (null != bean && !tool.isStrEmpty(bean.data.share_url)) {
	    OnekeyShare oks = new OnekeyShare();
	    // 关闭sso授权
	    oks.disableSSOWhenAuthorize();

	    // title标题，微信、QQ和QQ空间等平台使用
	    oks.setTitle(bean.data.share_title);
	    // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
	    oks.setTitleUrl(bean.data.share_url);
	    // text是分享文本
	    oks.setText("");
	    // imageUrl是图片的网络路径，新浪微博、人人网、QQ空间和Linked-In支持此字段
	    oks.setImageUrl(!tool.isStrEmpty(bean.data.share_logo) ? bean.data.share_logo : "https://www.sportsapp.example/skin/images/logo_300X300.jpg");// 网络图片的url
	    // url仅在微信（包括好友和朋友圈）中使用
	    oks.setUrl(bean.data.share_url);
	    // comment是我对这条分享的评论，仅在人人网和QQ空间使用
	    oks.setComment("");
	    // site是分享此内容的网站名称，仅在QQ空间使用
	    oks.setSite(getString(R.string.app_name));
	    // siteUrl是分享此内容的网站地址，仅在QQ空间使用
	    oks.setSiteUrl(bean.data.share_url);
	    oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());

	    // 启动分享GUI
	    ShareUtils.checkNeedDown(this, oks, bean.data.share_logo);
	} else {
	    mToast.loading(CoachRankActivity.this);
	}
    }

    /**
     * For Twitter and SinaWeibo only, the empty text set in share is replaced by title, a space
     * and URL; for example, title "T" and URL "u" give "T u". The same logo fallback is applied,
     * and other platforms keep the request as built.
     */
    class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

	@Override
	public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
	    if (Twitter.NAME.equals(platform.getName()) || SinaWeibo.NAME.equals(platform.getName())) {
		paramsToShare.setText(bean.data.share_title + " " + bean.data.share_url);
		paramsToShare.setImageUrl(!tool.isStrEmpty(bean.data.share_logo) ? bean.data.share_logo : "https://www.sportsapp.example/skin/images/logo_300X300.jpg");
	    }
	}
    }
}
