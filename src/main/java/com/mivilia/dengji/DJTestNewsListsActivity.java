/*
 * Shows a paged news list with a tappable banner header and a share button. onCreate sets the
 * layout and lv, reads the stored Login_id into uid, wires the back and share buttons and calls
 * client(). Each page request comes from net, and each response arrives in suc. When what is 1,
 * suc keeps the response and init rebuilds the header and adapter; otherwise the page's items are
 * appended to the list the adapter already holds. Any response with data.info also refreshes the
 * title and the titleInfo that shareView uses.
 */
package com.mivilia.dengji;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.SharedPreferencesUtils;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.util.ShareUtils;

import java.util.List;

public class DJTestNewsListsActivity extends XListViewActivity implements View.OnClickListener {


    private static final String TAG = "DJTestNewsListsActivity";
    private ImageView news_back;
    private ImageView news_share;
    private ImageView news_topPic;

    private RelativeLayout header;
    private ImageView iv_top_pic;

    /**
     * Stays null until the first init, which uses that to add the header only once.
     */
    private DJTestNewsListAdapter adapter;
    private TextView mTitle;

    private String uid = "";
    private DJTestNewsListsActivity mContext;
    private DJTestNewsListsBean djNewsDatas;
    private int page = 1;
    private String ad_action;
    private String ad_action_id;
    private String ad_action_text;
    /**
     * Set from the latest response that has data.info; the share button does nothing while it is
     * null.
     */
    private DJTestNewsListsBean.DataBean.InfoBean titleInfo;

    /**
     * Expects djNewsDatas.data with list_data and at least one ad_list entry, because the banner
     * image and its tap both use ad_list.get(0).
     */
    @Override
    public void init() {
        // The header is inflated once and reused on later calls.
        if (header == null) {
            header = (RelativeLayout) LayoutInflater.from(DJTestNewsListsActivity.this).inflate(R.layout.toppic_detail_header, null);
        }
        // The header view gets no listener of its own; taps are handled only by the top picture
        // set up below.
        header.setOnClickListener(null);
        // addHeaderView runs only on the first init, while adapter is still null, so a refresh
        // does not stack a second header. It also runs before setAdapter.
        if (adapter == null) {
            lv.addHeaderView(header);
        }

        // A new adapter wraps djNewsDatas.data.list_data on every init, so appended pages must go
        // into that same list.
        adapter = new DJTestNewsListAdapter(mContext, djNewsDatas.data.list_data);
        iv_top_pic = (ImageView) header.findViewById(R.id.top_pic);
        iv_top_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad is read at tap time, so it reflects whatever djNewsDatas holds at that
                // moment.
                Log.e(TAG, "点击 action = " + djNewsDatas.data.ad_list.get(0).ad_action + "       action_id = " + djNewsDatas.data.ad_list.get(0).ad_action_id);
                FocusLink.focus_link(mContext, djNewsDatas.data.ad_list.get(0).ad_action, djNewsDatas.data.ad_list.get(0).ad_action_id, djNewsDatas.data.ad_list.get(0).ad_action_text);
            }
        });
        lv.setAdapter(adapter);
        // The first ad's file is loaded into the header picture, with the screen width and
        // new_jiaodian passed as the placeholder.
        xutilsBitmap.downImgAndMatchWidth(User.screenWidth, iv_top_pic, djNewsDatas.data.ad_list.get(0).ad_file, R.drawable.new_jiaodian);
    }

    @Override
    public Object net(int page) {
        // uid and the page number go out as strings; for example, page 3 becomes "3".
        return NetWorkGetter.dj_test_news_lists(uid, page + "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dj_test_news_back:
                finish();
                break;
            case R.id.dj_test_news_share:
                // Sharing needs titleInfo from a loaded response; before that, the tap is ignored.
                if (titleInfo != null){
                    shareView(titleInfo);
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dj_test_news_list_activity);
        lv = (XListView) findViewById(R.id.dj_test_news_xlistview);
        // The layout and lv are set before super.onCreate, so lv is non-null during the base
        // class's own onCreate.
        super.onCreate(savedInstanceState);

        mContext = this;

        // initView must run before initClick, which uses the buttons it finds, and before
        // client(), so requests carry uid.
        initView();
        initClick();

        client();
    }


    /**
     * 设置点击事件
     */
    private void initClick() {
        news_back.setOnClickListener(this);
        news_share.setOnClickListener(this);
    }

    /**
     * 初始化布局的view
     */
    private void initView() {
        // uid is taken from the stored Login_id, with "" passed as the default.
        uid = (String) SharedPreferencesUtils.getParam(mContext, "Login_id", "");
        Log.e(TAG, "---onCreate()--- uid = " + uid);
        mTitle = (TextView) findViewById(R.id.dj_test_news_title);
        news_back = (ImageView) findViewById(R.id.dj_test_news_back);
        news_share = (ImageView) findViewById(R.id.dj_test_news_share);

    }

    @Override
    public void suc(Object obj, int what) {
        DJTestNewsListsBean info = (DJTestNewsListsBean) obj;

        if (what == 1) {
            djNewsDatas = info;
            // init runs for every first-page response, replacing the adapter and reloading the
            // header image.
            init();
            List<DJTestNewsListsBean.DataBean.ListDataBean> list_data = djNewsDatas.data.list_data;
            // An empty first page turns off load-more; a null list leaves the setting unchanged.
            if (list_data != null) {
                if (list_data.size() != 0) {
                    lv.setPullLoadEnable(true);
                } else {
                    lv.setPullLoadEnable(false);
                }
            }

        } else {
            // A following page with no data steps local_page back and disables load-more; for
            // example, 3 becomes 2. Otherwise its items join the adapter's list.
            if (info.data == null || info.data.list_data == null) {
                local_page--;
                lv.setPullLoadEnable(false);
            } else {
                local_page++;
                djNewsDatas.data.list_data.addAll(info.data.list_data);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }

        //设置信息
        if (info != null){
            if (info.data != null){
                titleInfo = info.data.info;
                if (titleInfo != null){
                    showTitle(titleInfo);
                }
            }
        }
    }

    private void showTitle(DJTestNewsListsBean.DataBean.InfoBean info) {
        mTitle.setText(info.page_title);
    }


    /**
     * Shares only when share_url is non-empty. Otherwise it calls mToast.loading and only logs.
     */
    public void shareView(DJTestNewsListsBean.DataBean.InfoBean shareInfo) {
        String cover_url = null;
        String logText;

        if (shareInfo != null && !tool.isStrEmpty(shareInfo.share_url)) {
            //初始化分享信息
            OnekeyShare oks = new OnekeyShare();


            //关闭sso授权
            oks.disableSSOWhenAuthorize();

            // title标题
            oks.setTitle(shareInfo.share_title);

            // titleUrl是标题的网络链接
            oks.setTitleUrl(shareInfo.share_url);

            // text是分享文本
            oks.setText("");

            // 设置默认分享图片
            if (!tool.isStrEmpty(shareInfo.share_logo)) {
                // Without a share_logo, a fixed default logo URL is used as the image.
                cover_url = shareInfo.share_logo;
            } else {
                // 设置默认分享图片
                cover_url = "https://www.appsite.example/skin/images/logo_300X300.jpg";
            }
            oks.setImageUrl(cover_url);

            oks.setUrl(shareInfo.share_url);

            // comment是我对这条分享的评论
            oks.setComment("");
            // site是分享此内容的网站名称
            oks.setSite(getString(R.string.my_app_name));
            // siteUrl是分享此内容的网站地址
            oks.setSiteUrl(shareInfo.share_url);

            // The callback rewrites text and image for Twitter and Sina Weibo only. The configured
            // OnekeyShare then goes to ShareUtils.checkNeedDown with the raw share_logo, which may
            // be empty, not the fallback URL.
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo(shareInfo));

            //判断是否需要下载
            ShareUtils.checkNeedDown(this, oks, shareInfo.share_logo);

            logText = shareInfo.share_title + "---" + shareInfo.share_url;
        } else {
            mToast.loading(this);
            logText = "shareSDK一键分享    为 空 ";
        }

        Log.e(TAG, logText);

    }

    /**
     * Adjusts share parameters per platform, using the InfoBean it was built with.
     */
    class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
        private DJTestNewsListsBean.DataBean.InfoBean shareInfo;

        public ShareContentCustomizeDemo(DJTestNewsListsBean.DataBean.InfoBean shareInfo1) {
            shareInfo = shareInfo1;
        }

        @Override
        public void onShare(Platform platform, Platform.ShareParams paramss) {
            // For Twitter and Sina Weibo the text becomes the title, a space and the URL; title
            // "A" and URL "u" give "A u". Other platforms keep what shareView set.
            if (Twitter.NAME.equals(platform.getName())
                    || SinaWeibo.NAME.equals(platform.getName())) {
                paramss.setText(shareInfo.share_title + " " + shareInfo.share_url);

                String imgUrl = "";
                // Uses the same logo fallback as shareView.
                if (!tool.isStrEmpty(shareInfo.share_logo)) {
                    imgUrl = shareInfo.share_logo;
                } else {
                    // 设置默认分享图片
                    imgUrl = "https://www.appsite.example/skin/images/logo_300X300.jpg";
                }
                paramss.setImageUrl(imgUrl);


            }
        }
    }


}
