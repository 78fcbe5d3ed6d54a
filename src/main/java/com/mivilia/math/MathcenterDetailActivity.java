/*
 * Shows the sign-up detail page for one event, named by the "event_id" intent extra, and handles
 * its join, comment, check-in, scan and share actions. onCreate looks up the views and requests
 * the event's ads. Each onResume reloads the event detail through this activity's own net/suc pair
 * into the shared sumer field, and separately loads the people who can be signed up into
 * selectUserBean. Most click handlers return early until sumer is set. baoMing reads both fields
 * to decide between login, an order notice and a player-picker dialog, whose choices lead to the
 * apply form through startNextActivity or to order payment. Each DataLoader gets a callback pair:
 * net() builds the request and suc() applies its result.
 */
package com.mivilia.math;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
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
import com.mivilia.sumeractivity.ChoosePlayerListAdapter;
import com.mivilia.sumeractivity.Sumer;
import com.mivilia.sumeractivity.SumerScanActivity;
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
import java.util.Locale;

public class MathcenterDetailActivity extends DefaultActivity implements DataLoader.DataCallback, View.OnClickListener {

    private static final String TAG = "MathcenterDetailActivit";
    /**
     * Loader for the ad strip. It is built when the activity is constructed, while the detail and
     * participant loaders are only created in onCreate, before onResume first runs them.
     */
    private DataLoader baomingAd = new DataLoader();

    /**
     * Ads returned for this event, or null until the ad request comes back. getAd shows index 0,
     * the ad click handler reads index 0 too, and miaoZhenMonitor walks the whole list.
     */
    private List<Ad> mAdList = null;

    /**
     * Runs the participant request set up in onResume; its result lands in selectUserBean.
     */
    private DataLoader baomingData;
    /**
     * Runs the detail request, using this activity's own net() and suc() as its callback.
     */
    private DataLoader chushihuaData;
    private Button mBaomingBtn;

    private TextView mActivityTitle;

    private ImageView mIvBaomingDetailAd;
    private LinearLayout mLlAdRoot;
    /**
     * Groups of people the user may sign up, replaced on every resume. While it is still null,
     * baoMing opens the picker with no rows filled in.
     */
    public BaomingSelectUserBean selectUserBean;
    /**
     * These three are picked out of selectUserBean.data by name in baoMing. Any entry whose name
     * matches neither fixed label becomes benrenData, so if there are several such entries the
     * last one wins.
     */
    public BaomingSelectUserBean.BaomingSelectUserBeanData qingshaoData;
    public BaomingSelectUserBean.BaomingSelectUserBeanData historyData;
    public BaomingSelectUserBean.BaomingSelectUserBeanData benrenData;
    public View mVChoosePlayerQingshao;
    public View mVChoosePlayerHistory;
    public TextView mTvChoosePlayerMyselfName;
    public TextView mTvChoosePlayerMyselfTitle;
    private LinearLayout mLLChoosePlayerMyself;
    public ChoosePlayerListAdapter qingshaoAdapter;
    public ChoosePlayerListAdapter historyAdapter;

    public ListView mLvChoosePlayerQingshao;

    public ListView mLvChoosePlayerHistory;

    private TextView mTvMathcenterTime;
    private TextView mTvMathcenterViewNum;
    private Button mCanYuBtn;
    /**
     * Read once from the intent and passed to every request and child screen in this class.
     */
    String event_id;
    String activity_pic;
    /**
     * Event detail from the last successful suc(); it stays null until the first load. The early
     * returns in the handlers rely on that.
     */
    Sumer sumer = null;
    private TextView comment_num;

    private TextView mTitle;
    private ImageView iv_top_pic;


    /**
     * Requests this event's ads. The strip is hidden for a null or empty list; otherwise only the
     * first ad's image is shown, and every ad is passed to miaoZhenMonitor.
     */
    private void getAd() {
        baomingAd.setDefaultThreadListener(new DataLoader.DataCallback() {

            public Object net() {
                return NetWorkGetter.event_ad(event_id);
            }

            public void suc(Object object) {
                mAdList = (List<Ad>) object;
                if (mAdList == null || mAdList.size() == 0) {
                    mLlAdRoot.setVisibility(View.GONE);
                } else {
                    mLlAdRoot.setVisibility(View.VISIBLE);
                    // Index 0 here matches the index the iv_baoming_detail_ad click uses, so the
                    // picture and the link it opens always come from the same ad.
                    xutilsBitmap.downImgAndMatchWidth(mIvBaomingDetailAd, mAdList.get(0).ad_file, 0);
                    miaoZhenMonitor();
                }
            }
        }).client(this);
    }

    /**
     * initView must run before the listeners are attached and before getAd, because both use the
     * views it looks up. The two loaders are only created here; their first run happens in
     * onResume, which follows onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: " + getClass().getName());
        setContentView(R.layout.mathcenter_detail);
        MobclickAgent.onEvent(this, "baoming_homepage");
        // The keyboard starts hidden, and the window resizes when it opens, which leaves room for
        // the comment row that comment() reveals.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        event_id = getIntent().getStringExtra("event_id");
        Log.e(TAG, event_id);
        initView();
        mIvBaomingDetailAd.setOnClickListener(this);
        mCanYuBtn.setOnClickListener(this);
        // The view count stays hidden until suc finds a non-empty, non-"0" value.
        mTvMathcenterViewNum.setVisibility(View.GONE);
        chushihuaData = new DataLoader();
        baomingData = new DataLoader();
        getAd();
    }

    private void initView() {
        mActivityTitle = (TextView) findViewById(R.id.activity_title);
        mTvMathcenterTime = (TextView) findViewById(R.id.tv_mathcenter_time);
        mTvMathcenterViewNum = (TextView) findViewById(R.id.tv_mathcenter_view_num);
        mCanYuBtn = (Button) findViewById(R.id.canyu_btn);
        iv_top_pic = (ImageView) findViewById(R.id.iv_top_pic);
        mBaomingBtn = (Button) findViewById(R.id.baoming_btn);
        mIvBaomingDetailAd = (ImageView) findViewById(R.id.iv_baoming_detail_ad);
        mLlAdRoot = (LinearLayout) findViewById(R.id.ll_ad_root);
        comment_num = (TextView) findViewById(R.id.comment_num);
        mTitle = (TextView) findViewById(R.id.title);
    }

    /**
     * A signed-out user is sent as the uid string "0".
     */
    @Override
    public Object net() {
        return NetWorkGetter.baoming_detail(event_id, User.user != null ? User.getUidString() : "0");
    }

    /**
     * Fills the page from the detail. A null result returns before touching anything, so sumer
     * stays null and the guarded handlers stay inert.
     */
    @Override
    public void suc(Object object) {
        sumer = (Sumer) object;// 详情
        if (sumer == null) {
            return;
        }
        xutilsBitmap.downImgAndMatchWidth((ImageView) findViewById(R.id.top_banner), sumer.event_baoming_top_pic, 0);
        comment_num.setText(sumer.message_btn_value);//评论
        mTitle.setText(sumer.page_title);//页面标题
        // The check ignores case, so "y" also shows the count button; any other value hides it.
        if (sumer.event_is_show_baoming_num.equalsIgnoreCase("Y")) {//XX人已报名
            mBaomingBtn.setVisibility(View.VISIBLE);
        }else {
            mBaomingBtn.setVisibility(View.GONE);
        }
        if (tool.isStrEmpty(sumer.event_baoming_content)) {//活动介绍
            findViewById(R.id.activity_content).setVisibility(View.GONE);
        } else {
            findViewById(R.id.activity_content).setVisibility(View.VISIBLE);
        }
        // The thumbnail is loaded only when both the video link and its picture are non-empty;
        // otherwise the image view is left as it was.
        if (!TextUtils.isEmpty(sumer.event_baoming_video) && !TextUtils.isEmpty(sumer.event_baoming_video_pic)) {
            xutilsBitmap.downImgAndMatchWidth((ImageView) findViewById(R.id.activity_video_pic), sumer.event_baoming_video_pic, R.drawable.null_loads);
        }
        ((TextView) findViewById(R.id.video_name)).setText(sumer.event_baoming_video_name);
        if (tool.isStrEmpty(sumer.action)) {//关联信息
            findViewById(R.id.xiangguanxinxi).setVisibility(View.GONE);
        } else {
            findViewById(R.id.xiangguanxinxi).setVisibility(View.VISIBLE);
        }
        xutilsBitmap.downImg(iv_top_pic, sumer.event_logo, 0);
        if (!TextUtils.isEmpty(sumer.baoming_btn_value)) {
            mCanYuBtn.setText(sumer.baoming_btn_value);
        } else {
            mCanYuBtn.setText("报名");
        }
        // The join listener was attached in onCreate, before this runs, so setClickable(false)
        // here stops taps from reaching onClick until a later reload sets it back to true.
        if (sumer.uid_is_baoming.equalsIgnoreCase("Y")) {
            mCanYuBtn.setBackgroundResource(R.drawable.sumer_detail_blue_btn);
            mCanYuBtn.setClickable(true);
        } else {
            mCanYuBtn.setBackgroundResource(R.drawable.sumer_detail_gray_btn);
            mCanYuBtn.setClickable(false);
        }
        if (sumer.baoming_is_click_list.equalsIgnoreCase("Y")) {
            mBaomingBtn.setClickable(true);
        }
        else {
            mBaomingBtn.setClickable(false);
        }
        // Falls back to event_name when the sign-up title is empty.
        if (!tool.isStrEmpty(sumer.event_baoming_name)) {
            mActivityTitle.setText(sumer.event_baoming_name);
        } else {
            mActivityTitle.setText(sumer.event_name);
        }
        if (!TextUtils.isEmpty(sumer.event_addtime)) {
            mTvMathcenterTime.setText(sumer.event_addtime);
        }
        // For example, "15" shows the count as 15, while "0", an empty string or null hides it.
        if (!TextUtils.isEmpty(sumer.view_num) && !sumer.view_num.equalsIgnoreCase("0")) {
            mTvMathcenterViewNum.setVisibility(View.VISIBLE);
            mTvMathcenterViewNum.setText(sumer.view_num);
        } else {
            mTvMathcenterViewNum.setVisibility(View.GONE);
        }

        // webView
        ((ScrollView) findViewById(R.id.scrollview1)).setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebView webView = ((WebView) findViewById(R.id.activity_content));
        ((WebView) findViewById(R.id.activity_content)).getSettings().setDefaultTextEncodingName("utf-8");
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(true);
        // The description is loaded as an HTML string with no base URL, and JavaScript is enabled
        // for it.
        webView.loadDataWithBaseURL(null, sumer.event_baoming_content, "text/html", "UTF-8", null);

        ((TextView) findViewById(R.id.text_comment_num)).setText(sumer.baoming_comment_number);
        // Only the "zh" language gets the Chinese label. In any other locale a count of 12
        // produces "Entered12".
        Locale locale = getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language.equals("zh")){
            mBaomingBtn.setText("已报名" + sumer.baoming_count_number + "人");
        }else{
            mBaomingBtn.setText("Entered"+sumer.baoming_count_number);
        }
        // 没人报名时，此处不可点击
        if ("0".equals(sumer.baoming_count_number)){
            mBaomingBtn.setEnabled(false);
        } else {
            // A null count, or any value other than the exact string "0", leaves the button
            // enabled.
            mBaomingBtn.setEnabled(true);
        }
    }

    /**
     * Opens the apply form for this event on behalf of uid. The form and save addresses are the
     * Method prefixes with event_id appended. Callers pass "0" for a signed-out user or for
     * signing up someone else, and otherwise a listed person's uid. The title comes from
     * sumer.event_name, so it needs the detail to be loaded.
     */
    private void startNextActivity(String uid) {

        Intent it = new Intent(MathcenterDetailActivity.this, IAmHereApplyActivity.class);
        it.putExtra("title", sumer.event_name);
        Method m = new Method();
        it.putExtra("form_url", m.baoming_add + event_id);
        it.putExtra("save_url", m.baoming_add_save + event_id);
        it.putExtra("uid", uid);
        it.setType("join");
        startActivity(it);
    }

    /**
     * Both requests run again on every resume, so coming back from login, the form or payment
     * refreshes the button states and the participant groups.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // This analytics resume call is paired with the onPause call below.
        MobclickAgent.onResume(this);
        chushihuaData.setDefaultThreadListener(this).client(this);
        baomingData.setDefaultThreadListener(new DataLoader.DataCallback() {
            @Override
            public Object net() {
                // A signed-out user is sent as the int 0 here, whereas the detail request sends
                // the string "0".
                return NetWorkGetter.baoming_select_user(User.user == null ? 0 : User.getUid(), "event", event_id);
            }

            @Override
            public void suc(Object object) {
                selectUserBean = (BaomingSelectUserBean) object;
            }
        }).client(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public Dialog dialog;

    /**
     * Chooses what a tap on the join button does. It sends the user to login when the event
     * requires it and no one is signed in. It shows a notice when an order is already on record.
     * It opens the player picker for a signed-in user. If login is not required and no one is
     * signed in, it goes straight to the form.
     */
    public void baoMing() {
        if (sumer == null) {
            return;
        }
        // is_login "Y" means the event requires login, and a uid of 0 counts as signed out.
        if (sumer.is_login.equalsIgnoreCase("Y")) // 是否需要登陆才可以参加
        {
            if (User.user == null || User.getUid() == 0) {
                startActivity(new Intent(MathcenterDetailActivity.this, LoginActivity.class));
                return;
            }
        }

        if (User.user != null && User.getUid() != 0) {
            // A non-empty order_status means an order already exists. The notice shows order_note.
            // Only status "0" adds a cancel button and makes OK open payment for order_number;
            // with any other status, OK opens nothing.
            if (!TextUtils.isEmpty(sumer.order_status)) {
                // This local variable shadows the dialog field, so baomingForOther and
                // cancleDialog do not reach this notice.
                MessageDialog dialog = MessageDialog.build(this)
                        .setTitle("提示")
                        .setMessage(sumer.order_note)
                        .setOkButton("确定", new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                if ("0".equals(sumer.order_status)) {
                                    OrderPayDetailActivity.startOrderPayActivity(MathcenterDetailActivity.this, sumer.order_number);
                                }
                                return false;
                            }
                        });
                if ("0".equals(sumer.order_status)) {
                    dialog.setCancelButton("取消");
                }
                dialog.show();
                return;
            }

            // 选择报名人的对话框
            dialog = new Dialog(MathcenterDetailActivity.this, R.style.dialog);
            View v = LayoutInflater.from(MathcenterDetailActivity.this).inflate(R.layout.choose_baoming_player, null);
            dialog.setContentView(v);
            mTvChoosePlayerMyselfName = (TextView) dialog.findViewById(R.id.tv_choose_player_myself_name);
            mTvChoosePlayerMyselfTitle = (TextView) dialog.findViewById(R.id.tv_choose_player_myself_title);
            mLvChoosePlayerQingshao = (ListView) dialog.findViewById(R.id.lv_choose_player_qingshao);
            mLvChoosePlayerHistory = (ListView) dialog.findViewById(R.id.lv_choose_player_history);
            mLLChoosePlayerMyself = (LinearLayout) dialog.findViewById(R.id.ll_choose_player_myself);
            mVChoosePlayerQingshao = dialog.findViewById(R.id.v_choose_player_qingshao);
            mVChoosePlayerHistory = dialog.findViewById(R.id.v_choose_player_history);

            if (selectUserBean != null) {
                List<BaomingSelectUserBean.BaomingSelectUserBeanData> data = selectUserBean.data;
                qingshaoData = null;
                historyData = null;
                benrenData = null;
                // Sorting is by exact name, ignoring case; the two fixed labels pick the youth
                // group and the history group.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).name.equalsIgnoreCase("青少球员")) {
                        qingshaoData = data.get(i);
                    } else if (data.get(i).name.equalsIgnoreCase("历史报名")) {
                        historyData = data.get(i);
                    } else {
                        benrenData = data.get(i);
                    }
                }

                // Both separators are shown only when both groups are present.
                if (qingshaoData != null && historyData != null) {
                    mVChoosePlayerHistory.setVisibility(View.VISIBLE);
                    mVChoosePlayerQingshao.setVisibility(View.VISIBLE);
                }

                if (benrenData != null) {

                    // Only the first person in the self group is shown. Black text means
                    // is_allow_baoming is "Y"; any other value uses the dimmer word9 color.
                    if (TextUtils.equals("Y", benrenData.list.get(0).is_allow_baoming)) {
                        mTvChoosePlayerMyselfTitle.setTextColor(getResources().getColor(R.color.black));
                        mTvChoosePlayerMyselfName.setTextColor(getResources().getColor(R.color.black));
                    }else {
                        mTvChoosePlayerMyselfTitle.setTextColor(getResources().getColor(R.color.word9));
                        mTvChoosePlayerMyselfName.setTextColor(getResources().getColor(R.color.word9));
                    }

                    mTvChoosePlayerMyselfTitle.setText("本　　人:");
                    mTvChoosePlayerMyselfName.setText(benrenData.list.get(0).realname);
                    // The same flag decides the tap. "Y" opens the form for that uid. Otherwise a
                    // non-empty order_number opens payment. With neither, nothing happens and the
                    // picker stays open.
                    mLLChoosePlayerMyself.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (TextUtils.equals("Y", benrenData.list.get(0).is_allow_baoming)) {
                                startNextActivity(benrenData.list.get(0).uid);
                                dialog.dismiss();
                            } else {
                                if (!TextUtils.isEmpty(benrenData.list.get(0).order_number)) {
                                    OrderPayDetailActivity.startOrderPayActivity(MathcenterDetailActivity.this, benrenData.list.get(0).order_number);
                                    dialog.dismiss();
                                }
                            }
                        }
                    });
                }
                if (qingshaoData != null) {
                    qingshaoAdapter = new ChoosePlayerListAdapter(qingshaoData);
                    mLvChoosePlayerQingshao.setAdapter(qingshaoAdapter);
                    mVChoosePlayerHistory.setVisibility(View.VISIBLE);
                    // The row position i indexes straight into qingshaoData.list, so the adapter's
                    // rows must follow that list's order one for one.
                    mLvChoosePlayerQingshao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            if (TextUtils.equals("Y", qingshaoData.list.get(i).is_allow_baoming)) {
                                startNextActivity(qingshaoData.list.get(i).uid);
                                dialog.dismiss();
                            } else {
                                if (!TextUtils.isEmpty(qingshaoData.list.get(i).order_number)) {
                                    OrderPayDetailActivity.startOrderPayActivity(MathcenterDetailActivity.this, qingshaoData.list.get(i).order_number);
                                    dialog.dismiss();
                                }
                            }

                        }
                    });
                }
                if (historyData != null) {
                    historyAdapter = new ChoosePlayerListAdapter(historyData);
                    mLvChoosePlayerHistory.setAdapter(historyAdapter);
                    mVChoosePlayerHistory.setVisibility(View.VISIBLE);
                    mLvChoosePlayerHistory.setOnItemClickListener((adapterView, view, i, l) -> {
                        // Unlike the other groups, this handler first checks that the list is
                        // non-empty; the allow-or-pay rule is the same.
                        if (historyData.list != null && historyData.list.size() > 0) {
                            if (TextUtils.equals("Y", historyData.list.get(i).is_allow_baoming)) {
                                startNextActivity(historyData.list.get(i).uid);
                                dialog.dismiss();
                            } else {
                                if (!TextUtils.isEmpty(historyData.list.get(i).order_number)) {
                                    OrderPayDetailActivity.startOrderPayActivity(MathcenterDetailActivity.this, historyData.list.get(i).order_number);
                                    dialog.dismiss();
                                }
                            }

                        }
                    });
                }
            }
            dialog.show();
        } else {
            // Signed out on an event that does not require login: the form opens with uid "0".
            startNextActivity("0");
        }
    }

    /**
     * Opens the participant list, passing the event as "activity_id", whenever the count string is
     * non-empty, including "0". The count button itself is disabled in suc when the count is "0".
     */
    public void qiandao(View view) {
        if (sumer == null) {
            return;
        }
        if (!tool.isStrEmpty(sumer.baoming_count_number))
            startActivity(new Intent(MathcenterDetailActivity.this, MathCanyuListActivity.class).
                    putExtra("activity_id", event_id));
    }

    /**
     * Posts the comment box text as a comment by the signed-in user; a signed-out user goes to
     * login instead. tool.urlCode is applied to the text first. Whatever comes back, its message
     * is toasted and the input row is hidden again.
     */
    public void fabu(View view) {
        Log.e("fabu-------", "fabu");
        if (User.user == null) {
            startActivity(new Intent(MathcenterDetailActivity.this, LoginActivity.class));
            return;
        }
        new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
            @Override
            public Object net() {

                // The box is read when net() runs, not at the moment of the tap.
                return NetWorkGetter.event_baoming_comment_add(event_id, User.getUidString(), tool.urlCode(((EditText) findViewById(R.id.editText)).getText().toString()));
            }

            @Override
            public void suc(Object object) {
                NetWorkError error = (NetWorkError) object;
                mToast.show(MathcenterDetailActivity.this, error.message);
                findViewById(R.id.tableRow1).setVisibility(View.GONE);
            }
        }).client(this);


    }

    /**
     * Shows the input row that fabu hides again and toggles the soft keyboard, so the same call
     * can also close a keyboard that is already open.
     */
    public void comment(View view) {
        if (sumer == null) {
            return;
        }
        Log.e("comment-------", "comment");
        findViewById(R.id.tableRow1).setVisibility(View.VISIBLE);
        ((EditText) findViewById(R.id.editText)).setFocusable(true);
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

    }

    /**
     * Opens the comment list only when the comment count is non-null and not "0".
     */
    public void comment_list(View view) {
        if (sumer == null) {
            return;
        }
        if (sumer.baoming_comment_number != null && !sumer.baoming_comment_number.equalsIgnoreCase("0")) {
            startActivity(new Intent(MathcenterDetailActivity.this, MathCommentListActivity.class).
                    putExtra("event_id", event_id));
        }

    }

    /**
     * Like the handlers around it, this does nothing until the detail has loaded.
     */
    public void video(View view) {//关联视频
        if (sumer == null) {
            return;
        }
        // Passes the video address to FocusLink with the fixed action "wap".
        FocusLink.focus_link(MathcenterDetailActivity.this, "wap", sumer.event_baoming_video, "");
    }

    public void xiangguanxinxi(View view) {//查看关联信息
        if (sumer == null) {
            return;
        }
        // Uses event_baoming_action and its id, not the sumer.action field that suc checks to show
        // or hide this entry.
        FocusLink.focus_link(MathcenterDetailActivity.this, sumer.event_baoming_action, sumer.event_baoming_action_id, "");
    }

    /**
     * Launches the scanner with request code 0; the result comes back through onActivityResult.
     */
    public void manager(View view) {
        startActivityForResult(new Intent(MathcenterDetailActivity.this, SumerScanActivity.class).
                putExtra("activity_id", event_id), 0);
    }

    /**
     * Holds the last scan result so the net() callback below can read it.
     */
    String erweima_content;


    /**
     * Any OK result is treated as a scan, whatever the request code. The scanned content is sent
     * with the event and the user to zuzhizhe_qiandao, and the server's message is toasted. Any
     * other result code leads only to the superclass call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            erweima_content = bundle.getString("erweima_content");
            new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
                @Override
                public Object net() {

                    return NetWorkGetter.zuzhizhe_qiandao(event_id, User.getUidString(), erweima_content);
                }

                @Override
                public void suc(Object object) {
                    NetWorkError error = (NetWorkError) object;
                    mToast.show(MathcenterDetailActivity.this, error.message);
                }
            }).client(this);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Starts one thread for each ad that has a non-empty jiance_code, and each thread does one
     * GET. It is called only after getAd has found a non-empty list, so mAdList is set.
     */
    protected void miaoZhenMonitor() {
        for (int i = 0; i < mAdList.size(); i++) {

            if (!tool.isStrEmpty(mAdList.get(i).jiance_code)) {
                new miaoZhen(mAdList.get(i).jiance_code).start();
            }
        }
    }

    // 秒针监测
    class miaoZhen extends Thread {
        private String url;

        public miaoZhen(String url) {
            this.url = url;
        }

        /**
         * Runs off the UI thread and throws away whatever DownLoadData.get returns. A Thread
         * cannot be started twice, so miaoZhenMonitor creates a new one for each address.
         */
        @Override
        public void run() {
            DownLoadData.get(this.url);
        }
    }

    /**
     * Closes the picker if one was built and opens the form with uid "0", the same form a
     * signed-out user gets.
     */
    public void baomingForOther(View view) {//为他人报名
        if (dialog != null) dialog.dismiss();
        startNextActivity("0");

    }

    /**
     * Only closes the picker stored in the field; a notice opened by baoMing's order branch is not
     * reached here.
     */
    public void cancleDialog(View view) {//取消dialog
        if (dialog != null) dialog.dismiss();
    }

    /**
     * Shares only when the detail includes a share link; otherwise it shows the loading toast
     * instead. The title, text and links come from sumer, and a fixed logo address replaces
     * event_logo when that is empty. The finished builder and the logo address are passed to
     * ShareUtils.checkNeedDown.
     */
    public void share(View view) {
        if (sumer != null && !tool.isStrEmpty(sumer.baoming_share)) {
            OnekeyShare oks = new OnekeyShare();
            // 关闭sso授权
            oks.disableSSOWhenAuthorize();
            oks.setTitle(sumer.event_name);
            oks.setTitleUrl(sumer.baoming_share);
            oks.setText(sumer.intro);
            oks.setImageUrl(!tool.isStrEmpty(sumer.event_logo) ? sumer.event_logo : "https://www.golfclub.example/skin/images/logo_300X300.jpg");
            oks.setUrl(sumer.baoming_share);
            oks.setComment("");
            oks.setSite(getString(R.string.app_name));
            oks.setSiteUrl(sumer.baoming_share);
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
            ShareUtils.checkNeedDown(MathcenterDetailActivity.this, oks, sumer.event_logo);
        } else {
            mToast.loading(this);
        }
    }

    /**
     * For Twitter and Sina Weibo only, the text becomes the event name, a space and the share
     * link, and the image is set again with the same fallback. Other platforms keep the builder's
     * values.
     */
    class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            if (Twitter.NAME.equals(platform.getName())
                    || SinaWeibo.NAME.equals(platform.getName())) {
                paramsToShare.setText(sumer.event_name + " " + sumer.baoming_share);
                paramsToShare.setImageUrl(!tool.isStrEmpty(sumer.event_logo) ? sumer.event_logo : "https://www.golfclub.example/skin/images/logo_300X300.jpg");
            }
        }

    }

    private final int GET_PLAYER_UID_FINISH = 0x14;

    /**
     * Serves the two views given this listener in onCreate. The ad tap follows the first ad's
     * action, matching the image that getAd displays.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.canyu_btn: //报名
                baoMing();
                break;

            case R.id.iv_baoming_detail_ad:
                FocusLink.focus_link(MathcenterDetailActivity.this,
                        mAdList.get(0).ad_action, mAdList.get(0).ad_action_id, mAdList.get(0).ad_action_text);
                break;
            default:
                break;
        }

    }
}
