/*
 * Shows a user's personal center: a profile header and a three-column grid of actions, both loaded
 * for the uid the screen was started with. onCreate reads the uid and initView builds the views
 * and adapter once. Every onResume starts a DataLoader that fetches through net() and delivers the
 * result to suc(). suc() keeps the response in dataBean, which jumpSpace, startIntent and the
 * player dialog read later. Grid taps go through startIntent, which either opens the
 * account-switch dialog or hands off to FocusLink and, for some actions, opens a screen; picking
 * another account logs in on a background thread and reopens this screen for the new uid.
 */
package com.mivilia.usercenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.lornenex.supers.DataLoader;
import com.mivilia.GlideUtils;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.bean.LoginStateBean;
import com.mivilia.bean.UsercenterPersonBean;
import com.mivilia.cover.card.CoverCardActivity;
import com.mivilia.cover.coach.CoverCoachActivity;
import com.mivilia.databinding.ChooseBaomingPlayerItem3Binding;
import com.mivilia.databinding.ChooseBaomingPlayerItem4Binding;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.homepage_new.Homepage2015Activity;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.SharedPreferencesUtils;
import com.mivilia.tool.ZoomOutPageTransformer;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.fragment.SpaceCenterGcctLevelInfoFragment;
import com.mivilia.usercenter.holders.UserData;
import com.mivilia.usercenter.holders.UserDataListAdapter;
import com.mivilia.usercenter.holders.UserDataSwitchAccountBeanBean;
import com.mivilia.vo.User_info;
import com.lornenex.baselib.widget.RoundImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.umeng.analytics.MobclickAgent;
import com.widget.decoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import com.welmebex.mpay.p.utils.DensityUtil;
import utils.LocaleUtils;
import session.SessionUtil;

import events.EventBusHelper;

/**
 * Acts as the DataLoader callback: net() produces the request result for the current uid and suc()
 * receives it.
 */
public class UsercenterPersonNewActivity extends AppCompatActivity implements View.OnClickListener, DataLoader.DataCallback2 {
    private static final String TAG = "UsercenterPersonActivit";
    private RoundImageView ivHeadPic;
    /**
     * Latest load result; null until the first suc() and replaced on every resume.
     */
    private UsercenterPersonBean dataBean;
    /**
     * Filled from user_info in suc(), except uid, which comes from the launching intent, may be
     * replaced by onNewIntent, and keys the request.
     */
    private String touxiang, realname, usertype, userrole, userNewRoule, uid;
    private RecyclerView mRvList;
    /**
     * Backing list shared with the adapter; suc() clears and refills it in place, and the item
     * click listener indexes into it.
     */
    private List<UserData> mList = new ArrayList<>();
    private UserDataListAdapter mUserDataListAdapter;
    /**
     * Header inflated once in initView and attached to the grid only when the response has
     * user_member entries.
     */
    private View mHeadView;
    private RelativeLayout mPersonInfo;
    private TextView mTvTitle, mTvPersonUidTitle;
    /**
     * Three columns; the span lookup that lets the header fill a row is set in suc().
     */
    private GridLayoutManager mGridLayoutManager;
    private ImageView mPersonTouxiang;
    private TextView mPersonName, mPersonType;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied before super so that resources resolved through this context
        // follow the stored language: "cn" gives CHINA, any other value gives ENGLISH.
        Locale locale = isCn() ? Locale.CHINA : Locale.ENGLISH;
        LocaleUtils.setLocale(newBase, locale);
        super.attachBaseContext(newBase);
    }

    /**
     * Takes a View so it can serve as a click handler; it only closes the screen.
     */
    public void finish(View v) {
        finish();
    }

    private TextView tvHeadRole, tvHeadNo, tvHeadUserName;
    /**
     * Header pager with one fragment per user_member entry.
     */
    ViewPager gcctLevels;


    /**
     * Binds the header views. A tap on the avatar reaches jumpSpace through onClick's id switch,
     * and a tap anywhere else on the header reaches it through the lambda.
     */
    private void findViewId(View v) {
        tvHeadRole = v.findViewById(R.id.tvRole);
        tvHeadNo = v.findViewById(R.id.tvNo);
        ivHeadPic = v.findViewById(R.id.iv_person_touxiang);
        ivHeadPic.setOnClickListener(this);
        v.setOnClickListener(view -> jumpSpace());
        tvHeadUserName = v.findViewById(R.id.tvUserName);
        gcctLevels = v.findViewById(R.id.vpLeves);
    }

    /**
     * Sets up the status bar and finds the views; the grid parts are built only while the adapter
     * is still null.
     */
    private void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        mRvList = findViewById(R.id.rv_list);
        mPersonInfo = findViewById(R.id.rl_person_info);
        mPersonInfo.setOnClickListener(this);
        mPersonTouxiang = findViewById(R.id.iv_person_touxiang);
        mPersonName = findViewById(R.id.tv_person_name);
        mPersonType = findViewById(R.id.tv_person_type);
        mTvPersonUidTitle = findViewById(R.id.tv_person_uid_title);
        mTvTitle = findViewById(R.id.tvTitle);

        // Because of this guard, the header, adapter, layout manager and divider decoration are
        // each created only once, even if initView runs again.
        if (mUserDataListAdapter == null) {
            mHeadView = View.inflate(this, R.layout.header_user_list, null);
            mUserDataListAdapter = new UserDataListAdapter(R.layout.item_user_list, mList);
            findViewId(mHeadView);

            mGridLayoutManager = new GridLayoutManager(this, 3);
            mRvList.setAdapter(mUserDataListAdapter);
            mRvList.setLayoutManager(mGridLayoutManager);
            // A divider of 1 by 1, in the _e8e8e8 colour, is drawn between grid cells.
            mRvList.addItemDecoration(new SpacesItemDecoration(1, 1, getResources().getColor(R.color._e8e8e8)));
            mUserDataListAdapter.setOnItemClickListener((adapter, view, position) -> startIntent(mList.get(position)));
        }

    }

    /**
     * A null or missing language is treated as not Chinese.
     */
    private boolean isCn() {
        return TextUtils.equals(SharedPreferencesUtils.getLanguage(), "cn");
    }

    /**
     * This needs a loaded dataBean with user_info. A tap before the first successful load does nothing.
     */
    private void jumpSpace() {
        if (dataBean == null || dataBean.data == null || dataBean.data.user_info == null) return;
        UsercenterPersonBean.PersonUserInfo link_info = dataBean.data.user_info;
        FocusLink.focus_link(this, link_info.space_action, link_info.space_action_id, link_info.space_action_text);
    }

    /**
     * The account-switch action is checked first and returns before FocusLink is called. Every
     * other action is passed to FocusLink, and only myCoach and scoreCard then open a screen from
     * here; any other action returns after FocusLink.
     */
    private void startIntent(UserData item) {
        String action = item.action;
        String action_id = item.action_id;
        String action_text = item.action_text;
        if (TextUtils.equals("My_Account_Switch", action)) {
            showAccountSwitchDialog(item);
            return;
        }
        FocusLink.focus_link(this, action, action_id, action_text);
        Intent intent;
        switch (action) {
            case "myCoach":
                // The same uid is sent both as the viewed user and as coach_uid.
                intent = new Intent(UsercenterPersonNewActivity.this, CoverCoachActivity.class).putExtra("uid", uid).putExtra("user_type", userrole)
                        .putExtra("coach_uid", uid);
                break;
            case "scoreCard":
                // scoreCard needs a loaded user_info, so it does nothing before the first
                // successful load.
                if (dataBean == null) return;
                if (dataBean.data == null || dataBean.data.user_info == null) return;
                // Without gcct_info the card screen gets an empty join URL and is_gcct_member
                // false.
                if (dataBean.data.gcct_info == null) {
                    intent = new Intent(UsercenterPersonNewActivity.this, CoverCardActivity.class).putExtra("JOIN_GCCT_URL", "").putExtra("is_gcct_member", false).putExtra("uid", uid).putExtra("userrole", userrole);
                } else {
                    // is_gcct_member is true only for the exact value "Y"; gcct_action_id also
                    // serves as JOIN_GCCT_URL.
                    intent = new Intent(UsercenterPersonNewActivity.this, CoverCardActivity.class).putExtra("JOIN_GCCT_URL", dataBean.data.gcct_info.gcct_action_id).putExtra("is_gcct_member", TextUtils.equals(dataBean.data.gcct_info.is_gcct_member, "Y")).putExtra("uid", uid).putExtra("userrole", userrole);
                    // The remaining gcct extras are added only when an action id exists.
                    // is_gcct_member is put again with the same value.
                    if (dataBean.data.gcct_info.gcct_action_id != null) {
                        intent.putExtra("gcct_action_id", dataBean.data.gcct_info.gcct_action_id);
                        intent.putExtra("gcct_action", dataBean.data.gcct_info.gcct_action);
                        intent.putExtra("gcct_member_endtime", dataBean.data.gcct_info.gcct_member_endtime);
                        intent.putExtra("gcct_btn_text", dataBean.data.gcct_info.gcct_btn_text);
                        intent.putExtra("is_gcct_member", TextUtils.equals(dataBean.data.gcct_info.is_gcct_member, "Y"));
                    }
                }
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The uid is only read here; the data load starts in onResume.
        setContentView(R.layout.usercenter_person_new);
        MobclickAgent.onEvent(this, "personal_center");
        uid = getIntent().getStringExtra("uid");
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The uid changes only when the new intent carries one. The refresh comes from the
        // onResume that follows.
        super.onNewIntent(intent);
        if (intent != null) {
            if (intent.hasExtra("uid")) {
                uid = intent.getStringExtra("uid");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh loader on every resume reloads the grid each time the user comes back to this
        // screen, for example after a card or coach screen closes.
        new DataLoader().setDefaultThreadListener(this).client(this, false);
        MobclickAgent.onResume(this);
    }

    @Override
    public Object net() {
        // Request keyed by the current uid, which may be null when the intent had no extra.
        return NetWorkGetter.user_jiugongge(uid);
    }

    @Override
    public void suc(Object o) {
        // Kept before any checks so that later clicks see this response even when it carries an
        // error.
        dataBean = (UsercenterPersonBean) o;
        TipDialog.dismiss();
        // A null bean falls into this branch rather than the error branch. Past the inner check,
        // a null bean or a null data with error "0" returns early below.
        if (dataBean == null || TextUtils.equals("0", dataBean.error)) {
            if (null != dataBean && null != dataBean.data) {
                mTvTitle.setText(dataBean.data.title);
                realname = dataBean.data.user_info.realname;
                touxiang = dataBean.data.user_info.touxiang;
                // Each assignment fills the field and stores the same value in the session.
                SessionUtil.setUserType(usertype = dataBean.data.user_info.user_type_name);
                SessionUtil.setUserRole(userrole = dataBean.data.user_info.user_role);
                userNewRoule = dataBean.data.user_info.course_user_type;
                mTvPersonUidTitle.setText(dataBean.data.user_info.uid_name);
                TextView tvCheckItem = findViewById(R.id.tvCheckItem);
                String player_name = dataBean.data.user_info.player_name;
                // The player picker appears only when player_name is non-empty and player_list has
                // at least one entry.
                if (player_name != null && !TextUtils.isEmpty(player_name)) {
                    List<UsercenterPersonBean.Item2> player_list = dataBean.data.user_info.player_list;
                    if (player_list != null && !player_list.isEmpty()) {
                        tvCheckItem.setVisibility(View.VISIBLE);
                        tvCheckItem.setText(dataBean.data.user_info.player_name);
                        tvCheckItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // The dialog reads dataBean when it is bound, so it shows the
                                // players from the most recent load.
                                CustomDialog.show(UsercenterPersonNewActivity.this, R.layout.choose_baoming_player5, new CustomDialog.OnBindView() {
                                    @Override
                                    public void onBind(final CustomDialog dialog, View v) {
                                        ViewGroup vgList = (ViewGroup) v.findViewById(R.id.lv_choose_player_history);
                                        View childAt = v.findViewById(R.id.scrollView);
                                        if (dataBean.data.user_info.player_list == null || dataBean.data.user_info.player_list.size() == 0) {
                                            return;
                                        }
                                        // Clears old rows before adding new ones; each row shows
                                        // the player's uid and realname.
                                        vgList.removeAllViews();
                                        for (int i = 0; i < dataBean.data.user_info.player_list.size(); i++) {
                                            ChooseBaomingPlayerItem3Binding itemBinding = ChooseBaomingPlayerItem3Binding.inflate(getLayoutInflater());
                                            itemBinding.tvChoosePlayerName.setText(dataBean.data.user_info.player_list.get(i).uid);
                                            itemBinding.qinghsaoqiuyuan.setText(dataBean.data.user_info.player_list.get(i).realname);
                                            vgList.addView(itemBinding.getRoot());
                                        }
                                        // With six or more players, the scroll area is fixed at
                                        // 216dp and the list scrolls inside it; with fewer, the
                                        // layout keeps its own height.
                                        if (dataBean.data.user_info.player_list.size() >= 6) {
                                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) childAt.getLayoutParams();
                                            layoutParams.height = DensityUtil.dip2px(UsercenterPersonNewActivity.this, 216);
                                            childAt.setLayoutParams(layoutParams);
                                        }
                                        v.findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.doDismiss();
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                }

            }
        } else {
            // Any error other than "0" shows the server message. Confirming logs the user out: the
            // in-memory user is cleared, the stored name and pwd are removed, and the login screen
            // opens.
            MessageDialog.show(this,
                    "提示", dataBean.message, "确定")
                    .setOkButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            User.user = null;
                            SharedPreferences mySharedPreferences = getSharedPreferences("user",
                                    MODE_PRIVATE);
                            SharedPreferences.Editor editor = mySharedPreferences.edit();
                            editor.remove("name");
                            editor.remove("pwd");
                            // commit writes at once, so the credentials are gone before
                            // LoginActivity starts.
                            editor.commit();
                            Homepage2015Activity.isZhuXiao = false;
                            baseDialog.doDismiss();
                            UsercenterPersonNewActivity.this.finish();
                            UsercenterPersonNewActivity.this.startActivity(new Intent(UsercenterPersonNewActivity.this, LoginActivity.class));
                            return false;
                        }
                    });
            return;
        }

        if (dataBean == null || dataBean.data == null) return;
        if (dataBean != null) Log.e("TAG", "===" + dataBean.toString());

        // 添加头布局
        mUserDataListAdapter.removeAllHeaderView();

        // Old headers are removed first, so repeated loads on each resume do not stack copies of
        // the header. Position 0 spans all 3 columns only when user_member exists, because only
        // then is it the header. For example, with members present the header takes the first row
        // and the actions follow three per row; without them every cell spans 1.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    if (dataBean.data == null || dataBean.data.user_member == null) return 1;
                    return 3;// 返回占用总数的数值就能占满一行
                }
                return 1;
            }
        });
        // With membership data, the plain info row is hidden and the rich header with its level
        // pager is shown instead.
        if (dataBean.data != null && dataBean.data.user_member != null) {
            mPersonInfo.setVisibility(View.GONE);
            // The response can arrive after the screen is gone, so the image load is skipped for a
            // destroyed activity.
            if (!isDestroyed())
                GlideUtils.loadImageView(this, touxiang, ivHeadPic);
            tvHeadUserName.setText(realname);
            tvHeadRole.setVisibility(TextUtils.isEmpty(usertype) ? View.INVISIBLE : View.VISIBLE);
            tvHeadRole.setText(usertype);
            tvHeadNo.setText(dataBean.data.user_info.uid_name);
            gcctLevels.setPageTransformer(false, new ZoomOutPageTransformer());
            // Pages read dataBean when they are built. Each getItem creates a new fragment that
            // holds one user_member entry.
            gcctLevels.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                @Override
                public int getCount() {
                    return dataBean.data.user_member.size();
                }

                @Override
                public Fragment getItem(int position) {
                    SpaceCenterGcctLevelInfoFragment fragment = new SpaceCenterGcctLevelInfoFragment();
                    fragment.setVipData(dataBean.data.user_member.get(position));
                    return fragment;
                }
            });
            mUserDataListAdapter.addHeaderView(mHeadView);
        } else {
            // Without membership data, only the plain info row shows the profile.
            mPersonInfo.setVisibility(View.VISIBLE);
        }


        // The plain row is filled in both branches, even when it is hidden.
        xutilsBitmap.downImg(mPersonTouxiang, touxiang, 0);
        mPersonName.setText(realname);
        mPersonType.setText(usertype);
        // An in-place refresh: when user_action is null, the grid ends up empty.
        mList.clear();

        List<UserData> data = dataBean.data.user_action;
        if (null != data) {
            mList.addAll(data);
            // Items whose action is "message" carry the unread count in moreData. For example, a
            // new_message_num of 3 goes onto that one cell.
            for (UserData item : mList) {
                if (TextUtils.equals(item.action, "message")) {
                    item.moreData = dataBean.data.user_info.new_message_num;
                }
            }
        }
        // The whole list is redrawn because the contents may have changed completely.
        if (null != mUserDataListAdapter) mUserDataListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only the avatar and the info row are handled, and both open the user's space; other ids
        // are ignored.
        switch (v.getId()) {
            case R.id.iv_person_touxiang:
            case R.id.rl_person_info:
                jumpSpace();
                break;
        }
    }

    /**
     * Nothing is shown when the item has no accounts. The dialog reuses the player-picker layout,
     * with the item's name as its title.
     */
    void showAccountSwitchDialog(UserData data) {
        if (data.zh_data == null || data.zh_data.isEmpty()) return;
        CustomDialog.show(this, R.layout.choose_baoming_player5, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View view) {
                ViewGroup vgList = (ViewGroup) view.findViewById(R.id.lv_choose_player_history);
                ScrollView itemRoot = view.findViewById(R.id.scrollView);
                TextView tvTitle = view.findViewById(R.id.tvTitle);
                if (data.name != null) tvTitle.setText(data.name);
                vgList.removeAllViews();
                for (int i = 0; i < data.zh_data.size(); i++) {
                    UserDataSwitchAccountBeanBean bean = data.zh_data.get(i);
                    ChooseBaomingPlayerItem4Binding itemBinding = ChooseBaomingPlayerItem4Binding.inflate(getLayoutInflater());
                    // Each field is set only when present, so a missing value leaves the row's
                    // layout default.
                    if (bean.getRealname() != null) itemBinding.tvName.setText(bean.getRealname());
                    if (bean.getTouxiang() != null)
                        GlideUtils.glide(UsercenterPersonNewActivity.this, bean.getTouxiang(), itemBinding.ivAvatar);
                    if (bean.getUser_number() != null)
                        itemBinding.tvNum.setText(bean.getUser_number_name() + bean.getUser_number());
                    // The marker is shown only for login_status "1" and is hidden for any other
                    // value, including null.
                    if (TextUtils.equals("1", bean.getLogin_status()))
                        itemBinding.blView.setVisibility(View.VISIBLE);
                    else itemBinding.blView.setVisibility(View.GONE);
                    // A tap closes the dialog before the login starts, so only one account can be
                    // picked.
                    itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.doDismiss();
                            startLogin(bean);
                        }
                    });
                    vgList.addView(itemBinding.getRoot());
                }
                // scrollView
                if (data.zh_data.size() > 3) {
                    // With more than 3 accounts, the list is capped at 255dp. The scroll by 40dp
                    // is posted so that it runs after layout, when the ScrollView knows its
                    // content height. For example, 4 accounts get the fixed height and start
                    // slightly scrolled.
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) itemRoot.getLayoutParams();
                    layoutParams.height = DensityUtil.dip2px(UsercenterPersonNewActivity.this, 255);
                    itemRoot.setLayoutParams(layoutParams);
                    itemRoot.post(new Runnable() {
                        @Override
                        public void run() {
                            itemRoot.scrollTo(0, DensityUtil.dip2px(UsercenterPersonNewActivity.this, 40));
                        }
                    });
                }
                view.findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.doDismiss();
                    }
                });
            }
        });
    }

    /**
     * Logs in off the UI thread with the chosen account's number and verify token. On success it
     * stores the new uid and credentials, resets changeCount, announces the login, and sets the
     * push alias. It then starts this screen again for the new uid. On failure the wait dialog is
     * dismissed and nothing else happens.
     */
    void startLogin(UserDataSwitchAccountBeanBean bean) {
        // Shown on the UI thread before the network call leaves it; only the failure path below
        // dismisses it.
        WaitDialog.show(this, "");
        new Thread(new Runnable() {
            @Override
            public void run() {
                User_info user;
                try {
                    // Runs on the worker thread. A NetWorkError is turned into null so that it
                    // follows the same failure path as a rejected login.
                    user = NetWorkGetter.login(bean.getUser_number(), bean.getVerify_token(), false);
                } catch (NetWorkError e) {
                    user = null;
                }
                // A user object without a user name is treated as a failed login, and the current
                // user is kept.
                if (null != user && null != user.username) {
                    User.user = user;
                    // Login_id is saved from the uid of the newly set user, not from the account
                    // number.
                    SharedPreferencesUtils.setParam(UsercenterPersonNewActivity.this, "Login_id", User.getUidString());
                    SessionUtil.put(UsercenterPersonNewActivity.this, "changeCount", 0);
                    EventBusHelper.getInstance().post(new LoginStateBean(true));
                    JPushInterface.setAliasAndTags(UsercenterPersonNewActivity.this, User.getUidString(), null, new TagAliasCallback() {
                        @Override
                        public void gotResult(int code, String alias, Set<String> tags) {
                            Log.e(TAG, "极光推送设置的用户别名是：：：：：：：：" + alias);
                            Log.e(TAG, "极光推送设置的用户别名是否成功的返回码是：：：：：：：：：：" + code);
                        }
                    });
                    // These name and pwd keys are the same ones the error dialog in suc() removes
                    // on logout; apply writes them asynchronously.
                    SharedPreferences mySharedPreferences = UsercenterPersonNewActivity.this
                            .getSharedPreferences("user", MODE_PRIVATE);
                    SharedPreferences.Editor editor = mySharedPreferences.edit();
                    editor.putString("name", bean.getUser_number());
                    editor.putString("pwd", bean.getVerify_token());
                    editor.putString("isChangeUser", "1");
                    editor.apply();
                    User.setLoginName(bean.getUser_number());

                    // Posted to the UI thread, which reopens this screen with the new user's uid
                    // so that it loads that user's grid.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(UsercenterPersonNewActivity.this, UsercenterPersonNewActivity.class);
                            intent.putExtra("uid", User.getUidString());
                            startActivity(intent);
                        }
                    });
                } else {
                    // On failure the current user and stored credentials stay as they were; only
                    // the wait dialog is closed.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            WaitDialog.dismiss();
                        }
                    });
                }

            }
        }).start();
    }
}
