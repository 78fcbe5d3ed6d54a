/*
 * Shows a pull-to-refresh, paged list of Bloglist items whose source, adapter and header all
 * depend on the "title" intent extra. Page loads and deletes run on plain threads and report back
 * through MHandler codes; the handler then builds the adapter, appends pages, removes rows or ends
 * the pull gesture on the UI thread. A DefaultThread fetches a separate top-news list for a
 * FocusView header. For each top item that carries a monitoring code, a miaoZhen thread sends a
 * request to that code's URL. The page counter is shared: onLoadMore raises it, and message 5 and
 * rollBackPage lower it.
 */
package com.mivilia.store;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lornenex.app.AppListView;
import com.lornenex.app.AppSearchResultActivity;
import com.lornenex.Super.DefaultThread;
import com.lornenex.view.focusview.FocusView;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.ad.AdLayoutContainer;
import com.mivilia.community.CommunityActivity;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.homepage_menu.HomepageNewsFragment;
import com.mivilia.math.Event_blogAdapter;
import com.mivilia.math.Event_blog_youth_Adapter;
import com.mivilia.math.Event_blog_zimeiti_Adapter;
import com.mivilia.math.Mathcenter_1Activity;
import com.mivilia.network.DownLoadData;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.news.NewsDetailActivity;
import com.mivilia.homepage_new.IndexGallery_adapter;
import com.mivilia.news.mGallery;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.vo.Bloglist;
import com.mivilia.zimeiti.ZimeitiActivity;
import com.umeng.analytics.MobclickAgent;

import app.loading.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StorecenterActivity extends Activity implements XListView.IXListViewListener, View.OnTouchListener {
    /**
     * Created once by showDialog and then reused; every MHandler message dismisses it.
     */
    private Dialog loadingDialog;
    XListView lv;
    /**
     * Message 4 calls this after every load, success or failure, to close both pull gestures. The
     * time is built without zero padding, so 9:05:07 shows as "9:5:7".
     */
    private void onLoad() {
        lv.stopRefresh();
        lv.stopLoadMore();
        Calendar cal = Calendar.getInstance();
        String time = cal.get(Calendar.HOUR_OF_DAY)+":"+cal.get(Calendar.MINUTE)+":"+cal.get(Calendar.SECOND);
        lv.setRefreshTime(time);
    }
    /**
     * Rows the adapter reads. A page-1 load replaces this reference, later pages are appended to
     * it, and message 6 removes a row by index.
     */
    List<Bloglist> list;
    BaseAdapter adapter;
    FocusView focus_view;
    FrameLayout focus;
    boolean show_gallery;
    mGallery gallery;
    IndexGallery_adapter galleryAdapter;
    String title;
    /**
     * Last requested page. onLoadMore raises it, and message 5 and rollBackPage lower it;
     * onRefresh resets it to 1.
     */
    int page = 1;
    String add = "";
    String uid = "";
    /**
     * The tag must parse as an int, or the exception is swallowed and nothing opens. The parsed
     * value is turned back into text, so a tag "007" is sent as "7".
     */
    public void cover(View v){
        try {
            int uid = Integer.parseInt(v.getTag().toString());
            Intent intent = new Intent(this,UserCenterActivity.class).putExtra("uid", uid+"");
            startActivity(intent);
        } catch (NumberFormatException e) {
        }
    }
    public void zimeiti(View v){
        startActivity(new Intent(this,ZimeitiActivity.class));
    }
    public void mathcenter_1(View v){

        Intent myIntent1 = new Intent();
        myIntent1.setClass(StorecenterActivity.this, Mathcenter_1Activity.class);
        startActivity(myIntent1);
    }
    public void finish(View v){
        finish();
    }
    RadioGroup rg;
    /**
     * Taken from the intent; passed to every adapter, and when true the zimeiti button is shown.
     */
    boolean delete = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.storecenter);
        // Stays empty when no user is signed in; it is sent with the news and zimeiti requests.
        if(User.user!=null){
            uid=User.getUidString();
        }
        // When the screen is embedded in a parent activity, the cover banner is hidden.
        if(getParent()!=null){
            findViewById(R.id.cover_banner).setVisibility(View.GONE);
        }
        // Everything below keys off title: content view, header, endpoint and adapter. A missing
        // title falls back to the golf news string.
        title = getIntent().getStringExtra("title");
        add= getIntent().getStringExtra("add");
        delete = getIntent().getBooleanExtra("delete",false);
        show_gallery = getIntent().getBooleanExtra("show_gallery",false);

        focus = (FrameLayout) findViewById(R.id.focus);

        if (tool.isStrEmpty(title)) {
            title = getResources().getString(R.string.golf_news_title);
        }

        if (show_gallery) {
            focus.setVisibility(View.VISIBLE);
        } else {
            focus.setVisibility(View.GONE);
        }
        FrameLayout flContent = (FrameLayout) findViewById(R.id.imageView1);
        // The app-list title gets an AppListView and a fixed subject; every other title gets an ad
        // container and shows its own title.
        if(title.equalsIgnoreCase(getResources().getString(R.string.sys_app_list))){
            AppListView appView=new AppListView(this);
            flContent.addView(appView);
            findViewById(R.id.cover_banner).setVisibility(View.VISIBLE);
            findViewById(R.id.back).setVisibility(View.GONE);

            ((TextView)findViewById(R.id.event_blog_subject)).setText(getResources().getString(R.string.field_space_title));
        } else {
            AdLayoutContainer addView=new AdLayoutContainer(this);
            flContent.addView(addView);
            ((TextView)findViewById(R.id.event_blog_subject)).setText(title);
        }

        // Only the subject text changes; title still selects what is loaded.
        String realtitle = getIntent().getStringExtra("realtitle");
        if (!tool.isStrEmpty(realtitle)) {
            ((TextView)findViewById(R.id.event_blog_subject)).setText(realtitle);
        }

        ((Button)findViewById(R.id.menu1)).setBackgroundResource(R.drawable.bottom6_5s);
        ((Button)findViewById(R.id.menu1)).setText(getResources().getString(R.string.zixun));
        lv = (XListView) findViewById(R.id.store_list);
        // Message 5 turns pull-load off after an empty later page; onRefresh turns it back on.
        lv.setPullLoadEnable(true);
        lv.setXListViewListener(this);
        // net picks the top-news key by title and suc takes the result; client starts it here, and
        // onRefresh starts it again.
        defaultthread =new DefaultThread();
        defaultthread.setDefaultThreadListener(new DefaultThread.DefaultThreadListener() {

            @Override
            public Object net() {
                String split = "";

                if (title.equals(getResources().getString(R.string.news_qingshaonian))) {
                    split = "news_top_youth";
                } else {
                    split = "news_top";
                }
                return NetWorkGetter.news_top(split);
            }

            @SuppressWarnings("unchecked")
            @Override
            public void suc(Object result) {
                // The cast assumes net returned a List<Bloglist>.
                news_top_list = (List<Bloglist>) result;
                // A header already built (page 1 came first, or a refresh) shows the new items.
                if (focus_view != null) {
                    focus_view.setList(news_top_list).build(StorecenterActivity.this);
                }
                if (news_top_list.size() > 0) {
                    // Runs only when there is at least one top item.
                    miaoZhenMonitor();
                }
                Log.e("news_top_list---------",""+news_top_list.size());
            }
        }).client(this,false);


        // The first load starts whatever isConn returns; the first handler message dismisses the
        // dialog shown next.
        NetCheckReceiver.isConn(this);
        showDialog(this);
        new ListLoadThread(page).start();
        if(delete){
            Log.e("storecenter_delete",""+delete);
            findViewById(R.id.zimeiti).setVisibility(View.VISIBLE);
        }
    }
    List<Bloglist> news_top_list = new ArrayList<Bloglist>();
    DefaultThread defaultthread;
    /**
     * Holds the activity weakly, and drops messages once it is gone or destroyed. Codes: 0 build
     * adapter, 1 generic error, 2 append page, 3 server message, 4 end pull, 5 no more pages, 6
     * remove row, 7 out-of-memory toast.
     */
    static class MHandler extends Handler{
        WeakReference<StorecenterActivity> mActivity;
        MHandler(StorecenterActivity activity){
            mActivity = new WeakReference<StorecenterActivity>(activity);
        }
        @Override
        public void handleMessage(android.os.Message msg) {
            final StorecenterActivity activity = mActivity.get();
            if(activity==null||activity.isDestroyed()){
                return;
            }
            super.handleMessage(msg);
            // Every code dismisses the loading dialog, including 4, which follows each load.
            activity.dismissDialog();
            switch (msg.what) {
                case 0:
                    activity.init();
                    break;
                case 1:
                    mToast.error(activity);
                    break;
                case 2:
                    // An appended page is dropped if page 1 has not built an adapter yet.
                    if(activity.adapter!=null){
                        activity.list.addAll((List<Bloglist>) msg.obj);
                        activity.adapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    mToast.show(activity, msg.obj.toString());
                    break;
                case 4:
                    activity.onLoad();
                    break;
                case 5:
                    // An empty later page ends paging and undoes the increment: an empty page 3
                    // leaves page at 2.
                    activity.lv.setPullLoadEnable(false);
                    activity.page--;
                    break;
                case 6:{
                    // arg1 is the index into list that deleteThread was given.
                    int pos = msg.arg1;
                    activity.list.remove(pos);
                    activity.adapter.notifyDataSetChanged();
                }
                    break;
                case 7:
                    mToast.OutOfMemoryError(activity);
                    break;

                default:
                    break;
            }
        };
    }
    private void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    /**
     * Created during construction on the main thread, so the no-argument Handler binds to the main
     * looper and handleMessage runs on the UI thread.
     */
    MHandler mHandler = new MHandler(this);
    /**
     * Called by message 0 after each page-1 load, so a refresh builds a fresh adapter around the
     * new list.
     */
    void init() {
        // The focus view is built from whatever news_top_list holds when page 1 arrives; the
        // top-news request runs on its own thread, so this may still be the empty initial list,
        // and its result sets the items again. Later refreshes rebuild the same view, the one in
        // the list's header.
        focus_view = ((FocusView) (focus_view == null ? new FocusView(this,this) : focus_view).setList(news_top_list)).build(this);
        focus_view.setTag(FocusView.FOCUS_TAG);
        focus_view.setOnTouchListener(this);
        // The header is added only on the first call, for the news and youth titles; later calls
        // reuse the view already in the header.
        if (adapter == null) {
            if (title.equals(getResources().getString(R.string.news_qingshaonian)) || title.equals(getResources().getString(R.string.golf_news_title))) {
                lv.addHeaderView(focus_view);
            }
        }
        // zimeiti titles get the zimeiti adapter and the youth title the youth adapter. Every
        // other title gets the default blog adapter.
        if(title.equalsIgnoreCase(getResources().getString(R.string.zimeiti_list))){
            adapter = new Event_blog_zimeiti_Adapter(this, list,delete);
        }  else if (title.equalsIgnoreCase(getResources().getString(R.string.news_qingshaonian))){
            adapter = new Event_blog_youth_Adapter(list,delete);
        } else {
            if (!list.isEmpty()) {
                android.util.Log.e("穿进去的分享次数","========"+list.get(0).arc_share_total);
            }
            adapter = new Event_blogAdapter(this,list,delete);
        }
        lv.setAdapter(adapter);
        // Both listeners are set again on each init call, replacing the earlier ones.
        lv.setOnTouchListener(this);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 带焦点图头部的列表多一个头部，位置要多减一
                if(title.equals(getResources().getString(R.string.news_qingshaonian)) || title.equals(getResources().getString(R.string.golf_news_title))){
                    // With the focus header, tapping the first item reports position 2, which maps
                    // to index 0. In the other branch, position 1 maps to 0.
                    position-=2;
                    // An item with an arc_action opens through FocusLink instead of the detail
                    // page; only "WAP_uid" also passes its arc_action_text.
                    if(!tool.isStrEmpty(list.get(position).arc_action)){
                        if (list.get(position).arc_action.equalsIgnoreCase("WAP_uid")) {
                            FocusLink.focus_link(StorecenterActivity.this, list.get(position).arc_action,list.get(position).arc_action_id,list.get(position).arc_action_text);
                        } else {
                            FocusLink.focus_link(StorecenterActivity.this, list.get(position).arc_action,list.get(position).arc_action_id,"");
                        }
                        return;
                    }else{
                        Intent intent = new Intent();
                        intent.setClass(StorecenterActivity.this, NewsDetailActivity.class);
                        intent.putExtra("blogid", list.get(position).blogid);
                        intent.putExtra("title", title);
                        // Only lists with the focus header send show_vote=false.
                        intent.putExtra("show_vote", false);
                        if(title.equalsIgnoreCase(getResources().getString(R.string.zimeiti_list))){
                            intent.putExtra("is_zimeiti",true);
                            if(tool.isStrEmpty(add)){
                                intent.putExtra("click_more",true);
                            }
                        }
                        // An item whose coach_ad is set opens nothing; the intent is simply
                        // discarded.
                        if(((Bloglist)adapter.getItem(position)).coach_ad != null){
                            return;
                        }
                        startActivity(intent);
                        return;
                    }

                }else{
                    position-=1;
                    if(!tool.isStrEmpty(list.get(position).arc_action)){
                        FocusLink.focus_link(StorecenterActivity.this, list.get(position).arc_action,list.get(position).arc_action_id,"");
                        return;
                    }else{

                        Intent intent = new Intent();
                        intent.setClass(StorecenterActivity.this, NewsDetailActivity.class);
                        intent.putExtra("blogid", list.get(position).blogid);
                        intent.putExtra("title", title);
                        if(title.equalsIgnoreCase(getResources().getString(R.string.zimeiti_list))){
                            intent.putExtra("is_zimeiti",true);
                            if(tool.isStrEmpty(add)){
                                intent.putExtra("click_more",true);
                            }
                        }
                        if(((Bloglist)adapter.getItem(position)).coach_ad != null){
                            return;
                        }
                        startActivity(intent);
                        return;
                    }

                }
            }
        });

    }
    /**
     * 广告监测
     */
    protected void miaoZhenMonitor(){
        // One thread per item that has a non-empty jiance_code. Three items with two codes start
        // two threads.
        for(int i = 0;i< news_top_list.size();i++){
            if(!tool.isStrEmpty(news_top_list.get(i).jiance_code) ){
                new miaoZhen(news_top_list.get(i).jiance_code).start();
            }
        }
    }
    /**
     * Requests the monitoring URL through DownLoadData.get.
     */
    class miaoZhen extends Thread{
        private String url;
        public miaoZhen(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            DownLoadData.get(url);
        }

    }
    /**
     * Keeps the page it was started with, so later changes to the activity's counter do not affect
     * this load.
     */
    class ListLoadThread extends Thread {
        int page;

        public ListLoadThread(int page) {
            this.page = page;
        }

        @Override
        public void run() {
            List<Bloglist> list = null;
            try {
                // A title that matches no branch leaves list null and takes the error path below.
                if (title.equals(getResources().getString(R.string.storecenter_title))) {
                    list = NetWorkGetter.goods_list(page);
                } else if (title.equals(getResources().getString(R.string.golf_news_title))) {
                    android.util.Log.e("新闻资讯","AS安省点AD-------"+uid);
                    list = NetWorkGetter.golf_news(page,StorecenterActivity.this,uid);
                } else if (title.equals(getResources().getString(R.string.news_qingshaonian))){
                    android.util.Log.e("青少年","AS安省点AD======"+uid);
                    list = NetWorkGetter.news_qingshaonian(page,StorecenterActivity.this,uid);
                }else if(title.equalsIgnoreCase(getResources().getString(R.string.sys_app_list))){
                    list = NetWorkGetter.news_list(page,StorecenterActivity.this);
                }else if(title.equalsIgnoreCase(getResources().getString(R.string.zimeiti_list))){
                    android.util.Log.e("第一线","fdafdafdadfasdf====="+uid);
                    list = NetWorkGetter.zimeiti_list(page,add,StorecenterActivity.this,uid);
                }
                // Page 1 queues 0 before 4, so the adapter exists before the pull closes. Later
                // pages queue 2, then 4, and 5 when the page is empty.
                if (list != null) {
                    if (this.page == 1) {
                        // The reference is swapped on this worker thread before message 0 reaches
                        // the UI thread.
                        StorecenterActivity.this.list = list;
                        mHandler.sendEmptyMessage(0);
                        mHandler.sendEmptyMessage(4);
                    } else {
                        // Message 2 appends the page to the list the adapter reads and redraws it,
                        // both on the UI thread.
                        mHandler.sendMessage(mHandler.obtainMessage(2, list));
                        mHandler.sendEmptyMessage(4);
                        if(list.size()==0)mHandler.sendEmptyMessage(5);
                    }
                } else {
                    // A null result shows the generic error, ends the pull and, past page 1, steps
                    // the counter back.
                    mHandler.sendEmptyMessage(1);
                    mHandler.sendEmptyMessage(4);
                    if (this.page > 1) rollBackPage(this.page);
                }
            } catch (NetWorkError e) {
                // The NetWorkError text is shown through code 3.
                Message msg = mHandler.obtainMessage();
                msg.what = 3;
                msg.obj = e.message;
                mHandler.sendMessage(msg);
                mHandler.sendEmptyMessage(4);
                if (this.page > 1) rollBackPage(this.page);
            }

        }

    }

    // A later page that failed steps the counter back, so the next pull asks for it again.
    private void rollBackPage(final int failed) {
        // Runs on the UI thread and lowers the counter only if it still equals the failed page. If
        // page 3 fails, page goes 3 to 2; a refresh that already reset it to 1 is left alone.
        mHandler.post(() -> {
            if (page == failed) page--;
        });
    }

    /**
     * Reloads page 1 and the top news; no loading dialog is shown on this path.
     */
    @Override
    public void onRefresh() {
        NetCheckReceiver.isConn(this);
        page = 1;
        lv.setPullLoadEnable(true);
        new ListLoadThread(page).start();
        defaultthread.client(this);
    }

    @Override
    public void onLoadMore() {
        // Offline, the footer just closes and page stays unchanged.
        if (NetCheckReceiver.isConn(this)) {
            // The counter is raised before the load; if that page comes back empty, message 5
            // steps it back, and if it fails, rollBackPage does.
            page++;
            new ListLoadThread(page).start();
        } else {
            lv.stopLoadMore();
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            if (HomepageNewsFragment.callback != null) {
                if (HomepageNewsFragment.callback != null && v.getTag() != null && v.getTag().toString().equalsIgnoreCase(FocusView.FOCUS_TAG) && focus_view != null && !focus_view.isAtStart()) {
                    HomepageNewsFragment.callback.isFocus(true);
                } else if (HomepageNewsFragment.callback != null && v.getTag() != null && v.getTag().toString().equalsIgnoreCase(FocusView.FOCUS_TAG) && focus_view != null && !focus_view.isAtEnd()) {
                    HomepageNewsFragment.callback.isFocus(true);
                }
            }

        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (HomepageNewsFragment.callback != null) {
                HomepageNewsFragment.callback.isFocus(false);
            }
        }


        return false;
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume for MobclickAgent session tracking.
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Opens a new instance on the golf news list unless this one already shows it.
     */
    public void golf_news(View v){if (title.equals(getResources().getString(R.string.golf_news_title))) {
        return;
    }
        Intent intent = new Intent();
        intent.putExtra("title", getResources().getString(R.string.golf_news_title));
        intent.setClass(this, StorecenterActivity.class);
        startActivity(intent);
    }
    public void search(View v){

        String keyword = ((EditText) findViewById(R.id.search_keyword)).getText().toString();
        // An empty keyword shows a toast and no search starts.
        if (tool.isStrEmpty(keyword)) {
            mToast.show(this, R.string.app_no_keyword);
            return;
        }
        startActivity(new Intent(this,AppSearchResultActivity.class).putExtra("keyword", keyword));
    }
    public void communitycenter(View v){
        Intent intent = new Intent();
        intent.setClass(this, CommunityActivity.class);
        startActivity(intent);
    }
    public void storecenter(View v){
        // Opens a new instance on the store list unless this one already shows it.
        if (title.equals(getResources().getString(R.string.storecenter_title))) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("title", getResources().getString(R.string.storecenter_title));
        intent.setClass(this, StorecenterActivity.class);
        startActivity(intent);
    }
    private void showDialog(Context context) {
        // A second call while the dialog is showing does nothing. Back cancels the dialog;
        // touching outside it does not.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        if(loadingDialog == null){
            loadingDialog = LoadingDialog.create(context, "");
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }
    public void delete(View v){
        // The tag is the row's index in list; a tag that is not an int throws here before any
        // dialog.
        final  int pos = Integer.parseInt(v.getTag().toString());
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.prompt))
                .setIcon(android.R.drawable.ic_dialog_info)
                .setMessage(getResources().getString(R.string.ok_delete))
                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    // 提交

                    public void onClick(DialogInterface dialog, int which) {
                        // When offline, confirming does nothing; otherwise the dialog shows and
                        // the delete runs.
                        if (NetCheckReceiver.isConn(StorecenterActivity.this)) {
                            showDialog(StorecenterActivity.this);
                            new deleteThread(pos).start();
                        }
                    }
                }).setNegativeButton(getResources().getString(R.string.cancle), null).show();



    }
    class deleteThread extends Thread {

        int pos;

        public deleteThread(int pos) {
            this.pos = pos;
        }

        @Override
        public void run() {
            super.run();
            try {

                // A null result maps to code 1; anything else sends code 6 with pos, which removes
                // that row.
                Object dw = NetWorkGetter.news_delete(list.get(pos).blogid);
                if (dw == null) {
                    mHandler.sendEmptyMessage(1);
                } else {
                    mHandler.sendMessage(mHandler.obtainMessage(6, pos, 0));
                }
            } catch (NetWorkError e) {
                // A NetWorkError sends its text through code 3 and leaves the list unchanged.
                mHandler.sendMessage(mHandler.obtainMessage(3, e.message));
            }
        }
    }
}
