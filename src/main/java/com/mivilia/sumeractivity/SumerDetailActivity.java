/*
 * Shows the detail page of one event record, keyed by the activity_id extra, and routes the user's
 * taps from that page. onCreate binds views and starts the ad request. onResume then reloads the
 * detail record through this class's own net() and suc(), and loads the list of people who can be
 * signed up into selectUserBean. suc() stores the record in sumer, and almost every click handler
 * returns early while it is still null. Sign-up goes through canyu(), then a chooser dialog, then
 * startNextActivity(). A scan result comes back through onActivityResult() and is posted to the
 * server, and sharing fills an OnekeyShare with per-platform text.
 */
package com.mivilia.sumeractivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import com.lornenex.supers.DefaultActivity;
import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DataLoader.DataCallback;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.alipay.OrderPayDetailActivity;
import com.mivilia.bean.BaomingSelectUserBean;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.iamhere.IAmHereApplyActivity;
import com.mivilia.LoginActivity;
import com.mivilia.network.DownLoadData;
import com.mivilia.network.Method;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.util.ShareUtils;
import com.mivilia.vo.Ad;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import toast.ToastUtils2;

/**
 * The class is its own DataCallback, so the detail request in onResume uses net() and suc() below;
 * the OnClickListener side only serves the ad image.
 */
public class SumerDetailActivity extends DefaultActivity implements DataCallback, View.OnClickListener {
	private static final String TAG = "SumerDetailActivity";
	private final int GET_PLAYER_UID_FINISH = 20;
	/**
	 * Read from the launching intent and sent with every request here; also forwarded to the scan,
	 * participant list and comment list screens.
	 */
	private String activity_id;
	private String activity_pic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.e("SumerDetailActivity", "onCreate: "+getClass().getName() );
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sumer_detail);
		MobclickAgent.onEvent(this, "baoming_homepage");
		// Extras are read before getAd() and before any loader runs, because each request's net()
		// reads activity_id.
		activity_id = getIntent().getStringExtra("activity_id");
		activity_pic = getIntent().getStringExtra("activity_pic");
		initView();
		// Set after initView(), since the field is null until findViewById fills it.
		mIvBaomingDetailAd.setOnClickListener(this);
		// Hidden until suc() finds a non-empty count other than "0".
		mTvSumerDetailViewNum.setVisibility(View.GONE);
		// Loaders are created here but only run from onResume, so every return to this screen
		// refetches both the record and the chooser data.
		chushihuaData = new DataLoader();
		baomingData = new DataLoader();
		getAd();
	}

	private TextView comment_num;
private ImageView iv_top_pic;
	private Button mCanYuBtn;
	private TextView mTvSumerDetailViewNum;
	private TextView mTvSumerDetailTime;
	private ImageView mIvBaomingDetailAd;
	private LinearLayout mLlAdRoot;
	/**
	 * Holds the scanned content from onActivityResult; the sign-in request's net() reads it from
	 * this field.
	 */
	String erweima_content;
    private TextView mTitle;
    private void initView() {
        mTitle = (TextView) findViewById(R.id.title);
        mTvSumerDetailTime = (TextView) findViewById(R.id.tv_sumer_detail_time);
		mTvSumerDetailViewNum = (TextView) findViewById(R.id.tv_sumer_detail_view_num);
        mCanYuBtn = (Button) findViewById(R.id.canyu_btn);
comment_num =(TextView) findViewById(R.id.comment_num);
		iv_top_pic=(ImageView) findViewById(R.id.iv_top_pic);
		mBaomingBtn = (Button) findViewById(R.id.baoming_btn);
		mIvBaomingDetailAd = (ImageView)findViewById(R.id.iv_baoming_detail_ad);
		mLlAdRoot = (LinearLayout)findViewById(R.id.ll_ad_root);
	}
	/**
	 * Copied from the record in suc(); "1" selects activity_qiandao_add_new, and any other value,
	 * including null before the first load, selects zuzhizhe_qiandao.
	 */
	String qiandao_type;
	/**
	 * Opens the scanner with request code 0; the result is handled in onActivityResult, which
	 * manager() shares.
	 */
	public void scan(View view) {
		if (sumer == null) {
			return;
		}
		startActivityForResult(new Intent(this, SumerScanActivity.class).putExtra("activity_id", activity_id),
				0);
	}
	private DataLoader chushihuaData;
	private DataLoader baomingData;
    private Button mBaomingBtn;
    /**报名用户界面对应的Dialog*/
    public Dialog dialog;
    /**报名选择人*/
    private ChoosePlayerListAdapter qingshaoAdapter,historyAdapter;
    private TextView mTvChoosePlayerMyselfName;
    private ListView mLvChoosePlayerQingshao,mLvChoosePlayerHistory;
    private LinearLayout mLLChoosePlayerMyself;
    private TextView mTvChoosePlayerMyselfTitle;
    private View mVChoosePlayerQingshao,mVChoosePlayerHistory;
    /**
     * Rebuilt from selectUserBean each time the chooser opens; reset to null first so groups from
     * an earlier response never carry over.
     */
    private BaomingSelectUserBean.BaomingSelectUserBeanData qingshaoData,historyData,benrenData;
    /**
     * Filled by baomingData in onResume; while still null, canyu() only shows a toast.
     */
    private BaomingSelectUserBean selectUserBean;
    /**
     * The checks run in a fixed order: an existing order, then the login requirement, then a
     * logged-in user, then chooser data, and only then the dialog.
     */
    public void canyu(View view) {
		if (sumer == null) {// 还没初始化完成
			return;
		}
		// A non-empty order_status means an order already exists, so order_note is shown and
		// sign-up stops here. Status "0" also gets a cancel button, and its OK opens payment for
		// order_number; other statuses show OK only.
		if (!TextUtils.isEmpty(sumer.order_status)) {
            MessageDialog messageDialog = MessageDialog.build(this).setTitle("提示").setMessage(sumer.order_note).setOkButton("确定", new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View view) {
                    if ("0".equals(sumer.order_status)) {
                        /**跳转到订单支付页面*/
                        OrderPayDetailActivity.startOrderPayActivity(SumerDetailActivity.this,sumer.order_number);
                    }
                    return false;
                }
            });
			if ("0".equals(sumer.order_status)) {
                messageDialog.setCancelButton("取消");
			}
            messageDialog.show();
			return;
		}

		// When the record demands login, a missing user or uid 0 opens the login screen; otherwise
		// the check below just shows a toast.
		if ("Y".equalsIgnoreCase(sumer.is_login)) {
			if (User.user == null || User.getUid() == 0) {
				startActivity(new Intent(this, LoginActivity.class));
				return;
			}
		}

        if (User.user == null || User.getUid() == 0) {
            ToastUtils2.show(this,"请先登录");
            return;
        }
            if (selectUserBean == null){
                ToastUtils2.show(this,"暂无数据");
                return;
            }
            /**展示Dialog让用户选择*/
            dialog = new Dialog(this, R.style.dialog);
            View view1 = LayoutInflater.from(this).inflate(R.layout.choose_baoming_player,null);
            dialog.setContentView(view1);
            mTvChoosePlayerMyselfName = dialog.findViewById(R.id.tv_choose_player_myself_name);
            mTvChoosePlayerMyselfTitle = dialog.findViewById(R.id.tv_choose_player_myself_title);
            mLvChoosePlayerQingshao = dialog.findViewById(R.id.lv_choose_player_qingshao);
            mLvChoosePlayerHistory = dialog.findViewById(R.id.lv_choose_player_history);
            mLLChoosePlayerMyself = dialog.findViewById(R.id.ll_choose_player_myself);
            mVChoosePlayerQingshao = dialog.findViewById(R.id.v_choose_player_qingshao);
            mVChoosePlayerHistory = dialog.findViewById(R.id.v_choose_player_history);
            List<BaomingSelectUserBean.BaomingSelectUserBeanData> dataList = selectUserBean.data;
            qingshaoData = null;
            historyData = null;
            benrenData = null;
            // Entries are grouped by name: "青少球员" and "历史报名" fill their own slots, and any other
            // name fills benrenData. A later entry in the same slot replaces an earlier one, so [A
            // "历史报名", B "X", C "Y"] gives historyData A and benrenData C.
            for (int i = 0; i < dataList.size(); i++) {
                if ("青少球员".equalsIgnoreCase(dataList.get(i).name)){
                    qingshaoData = dataList.get(i);
                }else if ("历史报名".equalsIgnoreCase(dataList.get(i).name)){
                    historyData = dataList.get(i);
                }else {
                    benrenData = dataList.get(i);
                }
            }
            // The qingshao separator only appears when both lists exist; the history separator is
            // also turned on below when either list exists.
            if (qingshaoData != null && historyData != null){
                mVChoosePlayerHistory.setVisibility(View.VISIBLE);
                mVChoosePlayerQingshao.setVisibility(View.VISIBLE);
            }
            // Only the first entry of the self group is shown. Colour word3 marks it allowed and
            // word9 not allowed; tapping a row that is not allowed does nothing and leaves the
            // dialog open.
            if (benrenData != null){
                mTvChoosePlayerMyselfTitle.setText("本　　人:");
                BaomingSelectUserBean.SelectUserInfo benrenInfo = benrenData.list.get(0);
                mTvChoosePlayerMyselfName.setText(benrenInfo.realname);
                if ("Y".equalsIgnoreCase(benrenInfo.is_allow_baoming)){
                    mTvChoosePlayerMyselfTitle.setTextColor(ContextCompat.getColor(this,R.color.word3));
                    mTvChoosePlayerMyselfName.setTextColor(ContextCompat.getColor(this,R.color.word3));
                }else {
                    mTvChoosePlayerMyselfTitle.setTextColor(ContextCompat.getColor(this,R.color.word9));
                    mTvChoosePlayerMyselfName.setTextColor(ContextCompat.getColor(this,R.color.word9));
                }
                mLLChoosePlayerMyself.setOnClickListener(view2 -> {
                    boolean is_allow_baoming = "Y".equalsIgnoreCase(benrenInfo.is_allow_baoming);
                    if (is_allow_baoming){
                        startNextActivity(benrenInfo.uid);
                        dialog.dismiss();
                    }
                });

            }
            if (qingshaoData != null){
                qingshaoAdapter = new ChoosePlayerListAdapter(qingshaoData);
                mLvChoosePlayerQingshao.setAdapter(qingshaoAdapter);
                mVChoosePlayerHistory.setVisibility(View.VISIBLE);
                // Position i indexes qingshaoData.list directly, so the rows must appear in that
                // list's order. An allowed row starts sign-up for its uid, then closes the dialog.
                mLvChoosePlayerQingshao.setOnItemClickListener((adapterView, view12, i, l) -> {
                    BaomingSelectUserBean.SelectUserInfo qingshaoInfo = qingshaoData.list.get(i);
                    boolean is_allow_baoming = "Y".equalsIgnoreCase(qingshaoInfo.is_allow_baoming);
                    if (is_allow_baoming){
                        startNextActivity(qingshaoInfo.uid);
                        dialog.dismiss();
                    }
                });
            }
            if (historyData != null){
                historyAdapter = new ChoosePlayerListAdapter(historyData);
                mLvChoosePlayerHistory.setAdapter(historyAdapter);
                mVChoosePlayerHistory.setVisibility(View.VISIBLE);
                // Same rule as the qingshao list, applied to historyData.list.
                mLvChoosePlayerHistory.setOnItemClickListener((adapterView, view13, i, l) -> {
                    BaomingSelectUserBean.SelectUserInfo historyInfo = historyData.list.get(i);
                    boolean is_allow_baoming = "Y".equalsIgnoreCase(historyInfo.is_allow_baoming);
                    if (is_allow_baoming){
                        startNextActivity(historyInfo.uid);
                        dialog.dismiss();
                    }
                });
        }
            dialog.show();
    }

	/**
	 * Rewrites the first "width" declaration in a style string to 100%. For
	 * "color:red;width:300px;height:2px", str1 is "color:red;" and ';' sits at index 11 of str2,
	 * giving "color:red;width:100%;height:2px". A "max-width" also matches, and becomes
	 * "max-width:100%". A null input throws, and the catch returns "".
	 */
	public String cssStr(String sStr) {
		try {
			String str1, str2;
			if (!sStr.contains("width")) {
				return sStr;
			}
			str1 = sStr.substring(0, sStr.indexOf("width"));
			str2 = sStr.substring(sStr.indexOf("width"), sStr.length());
			// If no ';' follows "width" (as in "width:300px"), the value runs to the end of the
			// style.
			int end = str2.indexOf(";");
			str2 = str1 + "width" + ":" + "100%" + (end < 0 ? "" : str2.substring(end));
			return str2;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
	/**
	 * 1.利用Jsoup解析html文档，把img标签的宽度设为100%，高度设为auto。
	 * 2.对带有style属性的标签，把样式中的宽度改为100%
	 */
	public String getNewContent(String htmltext) {
		// Jsoup wraps the input in a full html/head/body document, and that whole document is
		// returned. Empty input or an exception gives "", and suc() then falls back to the raw
		// content.
		try {
			if (TextUtils.isEmpty(htmltext)) {
				return "";
			}
			Document doc = Jsoup.parse(htmltext);
			Elements elements = doc.getElementsByTag("img");
			for (Element element : elements) {
				element.attr("width", "100%").attr("height", "auto");
			}
			Elements allElements = doc.select("[style]");
			for (Element element : allElements) {
				element.attr("style", cssStr(element.attr("style")));
			}
			Log.e("SumerDetailActivity", "getNewContent:" + doc.toString());
			return doc.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Opens the participant list only when tool.isStrEmpty reports the sign-up count as not empty.
	 */
	public void qiandao(View view){
		Log.e("qiandaoONclick", "qiandaoONclick");
		if (sumer == null) {
			return;
		}
		if (tool.isStrEmpty(sumer.baoming_count_number)) {
			return;
		}else{
			startActivity(new Intent(SumerDetailActivity.this,SumerCanyuListActivity.class)
					.putExtra("activity_id", activity_id));
		}
	}
	/**
	 * Any request code with RESULT_OK is treated as a scan result; both scan() and manager() use
	 * code 0.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			erweima_content = bundle.getString("erweima_content");
			new DataLoader().setDefaultThreadListener(new DataCallback() {

						@Override
						public Object net() {
							// qiandao_type was set by the last suc(); before any record has loaded
							// it is null, which takes the else branch.
							if("1".equalsIgnoreCase(qiandao_type)){
								return NetWorkGetter.activity_qiandao_add_new(activity_id, User.getUidString(),
										erweima_content);
							}else {
								return NetWorkGetter.zuzhizhe_qiandao(activity_id, User.getUidString(), erweima_content);

							}
						}

						@Override
						public void suc(Object result) {
							// The server reply is shown as-is; the page is not reloaded after
							// signing in.
							NetWorkError networkerror=(NetWorkError)result;
							mToast.show(SumerDetailActivity.this, networkerror.message);
						}
					}).client(this);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	//评论
	public void comment(View v) {
		if (sumer == null) {
			return;
		}
		// Reveals the input row and asks the input method to show the keyboard for editText;
		// fabu() hides the row again after a reply.
		findViewById(R.id.tableRow1).setVisibility(View.VISIBLE);
		InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);//显示输入法
		if (imm != null)
		{
			imm.showSoftInput(findViewById(R.id.editText), 0);
		}
	}
	/**
	 * With no user, opens login instead of posting. Otherwise the text is passed through
	 * tool.urlCode before sending, and the row is hidden once a reply arrives, whatever the
	 * message says; the EditText keeps its text.
	 */
	public void fabu(View v) {
		if (sumer == null) {
			return;
		}
		if(User.user==null){
			startActivity(new Intent(this, LoginActivity.class));
		}
		else{
		new DataLoader().setDefaultThreadListener(new DataCallback() {

			@Override
			public Object net() {
				return NetWorkGetter.activity_comment_add_new(activity_id, User.getUidString(),
						tool.urlCode(((EditText)findViewById(R.id.editText)).getText().toString()));
			}

			@Override
			public void suc(Object result) {
				NetWorkError networkerror=(NetWorkError)result;
				mToast.show(SumerDetailActivity.this, networkerror.message);
				findViewById(R.id.tableRow1).setVisibility(View.GONE);
			}
		}).client(this);}
	}
	public void comment_list(View v){
		if (sumer == null) {
			return;
		}
		String comment_count_number = sumer.comment_count_number;
		// An empty count or "0" means there is nothing to list, so the tap is ignored.
		if( TextUtils.isEmpty(comment_count_number)||"0".equalsIgnoreCase(comment_count_number)){
		return;
		}
		Intent intent=new Intent(this,SumerCommentListActivity.class);
		intent.putExtra("activity_id", activity_id);
		startActivity(intent);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Both loaders rerun on every resume, so coming back from login, sign-up or payment shows
		// current order status and chooser data.
		chushihuaData.setDefaultThreadListener(this).client(this);
		baomingData.setDefaultThreadListener(new DataCallback() {
			@Override
			public Object net() {
				/**请求接口获取报名选择人的数据*/
				return NetWorkGetter.baoming_select_user(User.user == null ? 0 : User.getUid(), "activity",activity_id);
			}

			@Override
			public void suc(Object result) {
				selectUserBean = (BaomingSelectUserBean) result;
			}
		}).client(this);
    }
	/**
	 * Null until the first suc() with a record; every click handler checks it before reading
	 * fields.
	 */
	Sumer sumer=null;
    @Override
    public Object net() {
        // A logged-out user is sent as the uid string "0".
        return User.user != null ? NetWorkGetter.activity_detail_new(activity_id, User.getUidString())
                : NetWorkGetter.activity_detail_new(activity_id, "0");
        }
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	private List<Ad> mAdList = null;

	/**
	 * Only the first ad is displayed and clickable, but miaoZhenMonitor() pings the jiance_code of
	 * every ad in the list.
	 */
	private void getAd() {
		baomingAd.setDefaultThreadListener(new DataCallback() {

			@Override
			public Object net() {
				return NetWorkGetter.activity_ad(activity_id);
			}

			@Override
			public void suc(Object result) {
				mAdList = (List<Ad>) result;
				// A null or empty list hides the whole ad row.
				if (mAdList != null && mAdList.size() != 0) {
					mLlAdRoot.setVisibility(View.VISIBLE);
					xutilsBitmap.downImgAndMatchWidth(mIvBaomingDetailAd, mAdList.get(0).ad_file, 0);
					miaoZhenMonitor();
				} else {
					mLlAdRoot.setVisibility(View.GONE);
				}
			}
		}).client(this);
	}

	/**
	 * Initialised at construction, which runs before onCreate calls getAd(), so the loader already
	 * exists there.
	 */
	private DataLoader baomingAd = new DataLoader();

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_baoming_detail_ad) {
			// Uses the first ad, the same one whose image was loaded in getAd().
			FocusLink.focus_link(this, mAdList.get(0).ad_action, mAdList.get(0).ad_action_id, mAdList.get(0).ad_action_text);
		}
	}

	/**
	 * 对广告进行监控的接口
	 */
	protected void miaoZhenMonitor() {
		// Starts one thread per ad whose jiance_code is not empty; ads without a code are skipped.
		for (int i = 0; i < mAdList.size(); i++) {
			if (!tool.isStrEmpty(mAdList.get(i).jiance_code)) {
				new miaoZhen(mAdList.get(i).jiance_code).start();
			}
		}
	}

	/**
	 * A one-shot thread that sends a GET to url through DownLoadData.get and ignores the response.
	 */
	class miaoZhen extends Thread {
		private String url;

		public miaoZhen(String url) {
			this.url = url;
		}

		@Override
		public void run() {
			/**
			 * 就是请求以下网址
			 */
			DownLoadData.get(url);
		}
	}

	@Override
	public void suc(Object result) {
		// A null result returns before any view is touched, so sumer stays null and the handlers
		// stay inert.
		sumer = (Sumer) result;
		if (sumer == null) {
			return;
		}
		comment_num.setText(sumer.message_btn_value);

		mTitle.setText(sumer.page_title);
		xutilsBitmap.downImg(iv_top_pic,sumer.activity_pic, 0);
		qiandao_type = sumer.qiandao_type;
		// Only "N" hides the scan entry; any other value shows it.
		if(sumer.is_show_qiandao.equalsIgnoreCase("N")){
			findViewById(R.id.scan).setVisibility(View.GONE);
		}else{
        	findViewById(R.id.scan).setVisibility(View.VISIBLE);
        }
		if (sumer.is_show_baoming_num.equalsIgnoreCase("Y")){
			mBaomingBtn.setVisibility(View.VISIBLE);
		}else {
			mBaomingBtn.setVisibility(View.GONE);
		}
		xutilsBitmap.downImgAndMatchWidth((ImageView) findViewById(R.id.activity_video_pic), sumer.activity_video_pic,
				R.drawable.null_loads);
        if(tool.isStrEmpty(sumer.action)){
        	findViewById(R.id.xiangguanxinxi).setVisibility(View.GONE);
        }else{
        	findViewById(R.id.xiangguanxinxi).setVisibility(View.VISIBLE);
        }
        // An empty label from the server falls back to "报名".
        if (!TextUtils.isEmpty(sumer.baoming_btn_value)){
			mCanYuBtn.setText(sumer.baoming_btn_value);
		}else {
			mCanYuBtn.setText("报名");
		}
		// activity_is_apply controls both the button colour and whether it responds to taps.
		if (sumer.activity_is_apply) {
			mCanYuBtn.setBackgroundResource(R.drawable.sumer_detail_blue_btn);
			mCanYuBtn.setClickable(true);
		} else {
			mCanYuBtn.setBackgroundResource(R.drawable.sumer_detail_gray_btn);
			mCanYuBtn.setClickable(false);
		}
		xutilsBitmap.downImgAndMatchWidth((ImageView) findViewById(R.id.top_banner), sumer.activity_banner, 0);
		((TextView) findViewById(R.id.activity_title)).setText(sumer.activity_name);
		if (!TextUtils.isEmpty(sumer.activity_addtime)) {
			mTvSumerDetailTime.setText(sumer.activity_addtime);
		}
		if (TextUtils.isEmpty(sumer.view_num) || sumer.view_num.equalsIgnoreCase("0")) {
			mTvSumerDetailViewNum.setVisibility(View.GONE);
		} else {
			mTvSumerDetailViewNum.setVisibility(View.VISIBLE);
			mTvSumerDetailViewNum.setText(sumer.view_num);
		}

		// Clickability comes from baoming_is_click_list, while enabled state is set separately
		// below from the count.
		if (sumer.baoming_is_click_list.equalsIgnoreCase("Y")) {
			mBaomingBtn.setClickable(true);
		} else {
			mBaomingBtn.setClickable(false);
		}
        ScrollView scrollView=(ScrollView) findViewById(R.id.scrollview1);  
        scrollView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);  
        WebView wv=(WebView) findViewById(R.id.activity_content);
		WebView wv2=(WebView) findViewById(R.id.activity_content);
        wv2.getSettings().setDefaultTextEncodingName("utf-8");
        wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // getNewContent runs twice here. If its result is empty, the raw activity_content is
        // loaded instead. A null base URL means relative links in the content are not resolved
        // against any site.
        wv.loadDataWithBaseURL(null, TextUtils.isEmpty(getNewContent(sumer.activity_content)) ? sumer.activity_content : getNewContent(sumer.activity_content),"text/html", "UTF-8", null);

        ((TextView)findViewById(R.id.text_comment_num)).setText(sumer.comment_count_number);
		// Chooses the label by locale language: "zh" gets the Chinese wording and every other
		// language gets the English one.
		if (this.getResources().getConfiguration().locale.getLanguage().equals("zh")) {
			mBaomingBtn.setText("已报名" + sumer.baoming_count_number + "人");
		} else {
			mBaomingBtn.setText("Entered" + sumer.baoming_count_number);
		}
		// A count of "0" disables the button. A later load with a larger count enables it again.
		if("0".equals(sumer.baoming_count_number)){
			mBaomingBtn.setEnabled(false);
		} else {
			mBaomingBtn.setEnabled(true);
		}
	}

	public void video(View v) {
		if (sumer == null) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Log.e("SumerDetailActivity", "skill_arc_video"+sumer.activity_video);
		// Hands the video URL to any app that can play "video/mp4"; this screen does not play it
		// itself.
		intent.setDataAndType(Uri.parse(sumer.activity_video), "video/mp4");
		startActivity(intent);
	}

	public void xiangguanxinxi(View v) {
		if (sumer == null) {
			return;
		}
		// Follows the record's action and action_id with empty text; the entry is hidden in suc()
		// when action is empty.
		FocusLink.focus_link(SumerDetailActivity.this, sumer.action, sumer.action_id,"");
	}
	public void manager(View v) {
		if (sumer == null) {
			return;
		}
		// Same scanner launch and request code as scan(), so both results go through the same
		// sign-in post.
		startActivityForResult(new Intent(this, SumerScanActivity.class).putExtra("activity_id", activity_id),
				0);
	}
	/**
	 * Routes sign-up for the chosen uid. A tag of "3" with action and action_id both set goes
	 * straight to FocusLink. If the chosen uid equals the logged-in uid, that uid is appended:
	 * action_id "100", uid 42 and chosen "42" give "10042", while chosen "7" keeps "100".
	 */
	private void startNextActivity(String uid){
		if (sumer == null){
			return;
		}
		String activity_tag = sumer.activity_tag;
		// activity_tag为3且action、action_id非空时直接跳转
		String uidString = ""+User.getUid();
		if ("3".equals(activity_tag) && !TextUtils.isEmpty(sumer.action)
				&& !TextUtils.isEmpty(sumer.action_id)) {
			String action_id = sumer.action_id;
			if (uidString.equals(uid)){
				action_id = sumer.action_id + uid;
			}
			FocusLink.focus_link(SumerDetailActivity.this, sumer.action, action_id,"");
			return;
		}
		// Any other case opens the form screen. form_url is activity_apply_add_new plus the id,
		// and save_url is activity_apply_add_action plus the id and "&event_id=" with the record's
		// event_id.
		Intent intent = new Intent(this, IAmHereApplyActivity.class);
		Method method = new Method();
		intent.putExtra("title", "活动报名");
		String url1 = method.activity_apply_add_new + activity_id;
		intent.putExtra("form_url", url1);
		String url2 = method.activity_apply_add_action + activity_id + "&event_id=" + sumer.event_id;
		intent.putExtra("save_url", url2);
		/**需要加上报名人的uid*/
		intent.putExtra("uid", uid);
		startActivity(intent);
	}

	/**选择报名人取消Dialog*/
	public void cancleDialog(View view){
		// The dialog is null until canyu() first builds one.
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/**为其他人报名*/
	public void baomingForOther(View view){
		// Closes the chooser, then starts sign-up with uid "0", which matches the logged-in uid
		// only when getUid() returns 0.
		if (dialog != null) {
			dialog.dismiss();
		}
		/**开始为其他人报名*/
		startNextActivity("0");
	}
	/////////////////一 键分享//////////////////

	/**使用自定义的快捷分享列表分享*/
	public void share(View view) {
		// Without a record or a share link, only a loading toast is shown and nothing is shared.
		if (sumer == null) {
			mToast.loading(this);
			return;
		}
		if (tool.isStrEmpty(sumer.activity_share)) {
			mToast.loading(this);
			return;
		}
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		// title标题
		oks.setTitle(sumer.activity_name);
		// titleUrl是标题的网络链接
		oks.setTitleUrl(sumer.activity_share);// 跳转链接
		// text是分享文本
		oks.setText(sumer.intro);
		// imageUrl是图片的网络路径
		oks.setImageUrl(tool.isStrEmpty(sumer.activity_pic) ? "https://www.app.example/skin/images/logo_300X300.jpg" :sumer.activity_pic);
		// url是分享的链接
		oks.setUrl(sumer.activity_share);
		// comment是我对这条分享的评论
		oks.setComment("");
		// site是分享此内容的网站名称
		oks.setSite(getString(R.string.app_name));
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl(sumer.activity_share);
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
		ShareUtils.checkNeedDown(this,oks,sumer.activity_pic);
	}

    /**
     * 根据不同的平台响应不同的分享内容
     *
     */
    class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare){
            // Twitter and SinaWeibo get the activity name, a space and the link as text, plus the
            // same fallback image rule as share(); other platforms keep the values set there.
            if (Twitter.NAME.equals(platform.getName())) // Twitter
            {
                paramsToShare.setText(sumer.activity_name +" "+ sumer.activity_share);
                paramsToShare.setImageUrl(tool.isStrEmpty(sumer.activity_pic) ? "https://www.app.example/skin/images/logo_300X300.jpg" :sumer.activity_pic);
            }
            if (SinaWeibo.NAME.equals(platform.getName())) {
                paramsToShare.setText(sumer.activity_name +" "+ sumer.activity_share);
                paramsToShare.setImageUrl(tool.isStrEmpty(sumer.activity_pic) ? "https://www.app.example/skin/images/logo_300X300.jpg" :sumer.activity_pic);
            }
        }

    }
}
