/*
 * Shows the paged list of entries for one broadcast, chosen by the "bobao_id" intent extra,
 * together with the dialogs and taps for viewing, voting on, commenting on and deleting entries.
 * onCreate wires the views and calls client(), and the overridden net(page) and suc(data, page)
 * supply the request and handle its result. The first page replaces the shared bobao model and
 * runs init(), which builds the adapter, copies header data into the hosting BoBaoActivity and
 * builds the category strip; later pages append to the same list. Taps on list rows use the pos
 * field that show() stores, and deletion runs on a deleteThread whose result MHandler applies.
 */
package com.mivilia.bobao;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.supers.DataLoader;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.LoginActivity;
import com.mivilia.network.DownLoadData;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.phoneTool;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;

import java.lang.ref.WeakReference;
import java.util.List;

import app.loading.LoadingDialog;

@SuppressLint("ClickableViewAccessibility")
public class BoBaoListActivityLijing extends XListViewActivity {
    /**
     * Built in init() around bobao.list itself, so items appended in suc or removed by MHandler
     * appear after a notify call.
     */
    BoBaoListAdapter adapter;
    private final String TAG = "BoBaoListActivityLijing";
    /**
     * Index of the entry whose detail dialog was last opened by show(); ding, cai and fabu_item
     * all act on this index, not on the tapped view's tag.
     */
    int pos = 0;
    /**
     * Model of the current broadcast; replaced on page 1 and extended on later pages.
     */
    BoBao bobao;
    /**
     * Detail dialog created once in onCreate and reused for every entry.
     */
    Dialog bobaoDetailDialog;
    TextView text = null;
    LinearLayout frame;
    private GestureDetector gestureDetector;
    Animation animation;
    String bobao_id;
    String bobao_arc_id;
    private Dialog loadingDialog;
    /**
     * Last visible list position recorded when a touch scroll starts; it is compared with the
     * position at rest to detect a downward scroll.
     */
    int lvIndext;
    RelativeLayout lun_num_rel;
    ImageView gone_lun_num;
    Button show_lun_num;
    /**
     * Read from the "lun_num" extra, defaulting to 0 when absent.
     */
    int lun_num;
    String type;
    MHandler mHandler = new MHandler(this);
    String login_uid = "";
    /**
     * Category filter passed to net(); empty until a category label is tapped, then it holds that
     * label's tag.
     */
    String cid = "";
    EditText comment_content;
    /**
     * Sort order from the "sorttppe" intent extra, passed through to every list request.
     */
    public String sort_type;

    /**
     * Applies background results on the thread the handler was created on; the activity is held
     * weakly so a pending message does not keep it alive.
     */
    @SuppressLint("HandlerLeak")
    class MHandler extends Handler {
        WeakReference<BoBaoListActivityLijing> mActivity;

        MHandler(BoBaoListActivityLijing activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Message codes come from deleteThread: 1 when the request returns null, 6 on success
            // with the list index in arg1, and 3 with the error text in obj.
            BoBaoListActivityLijing activity = mActivity.get();
            super.handleMessage(msg);
            // Every message ends the loading dialog that delete() opened, whatever the code.
            dismissDialog();
            switch (msg.what) {
                case 1:
                    mToast.error(activity);
                    break;
				case 2:
					if (activity.adapter == null)
						return;
					activity.adapter.notifyDataSetChanged();
					break;
                case 3:{
                    mToast.show(activity, msg.obj.toString());
                }
                break;
                //删除Item
                case 6:
                    int j = msg.arg1;
                    // Removes the entry at the index the thread sent, which is the index the
                    // delete button's tag held when tapped.
                    bobao.list.remove(j);
                    activity.adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    // 弹出loading
    private void showDialog(final Context context) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
        } else {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.create(context, "");
                // The user may close it with the back key but not by touching outside it.
                loadingDialog.setCancelable(true);
                loadingDialog.setCanceledOnTouchOutside(false);
            }
            loadingDialog.show();
        }
    }

    // 关闭loading
    private void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void show_top(View v) {
        // Flips the top area between GONE and VISIBLE; an INVISIBLE area counts as visible and
        // gets hidden.
        if (findViewById(R.id.relativeTop).getVisibility() == View.GONE) {
            findViewById(R.id.relativeTop).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.relativeTop).setVisibility(View.GONE);
        }
    }

    public void big_photo(View v) {
        Intent intent = new Intent(this, BoBaoBigPhotoActivity.class);
        // The view's tag must hold the entry's list index as a decimal string; the thumbnail and
        // the large picture are both passed on.
        intent.putExtra("pic", bobao.list.get(Integer.parseInt(v.getTag().toString())).to_bobao_arc_pic);
        Log.e(TAG, bobao.list.get(Integer.parseInt(v.getTag().toString())).to_bobao_arc_pic);
        intent.putExtra("pic_big", bobao.list.get(Integer.parseInt(v.getTag().toString())).to_bobao_arc_pic_big);
        startActivity(intent);
    }

    public void cover(View v) {
        Intent intent2 = new Intent(this, UserCenterActivity.class);
        // Here the tag holds a user id, which the user centre screen receives as "uid".
        intent2.putExtra("uid", v.getTag().toString());
        startActivity(intent2);
    }

    public void comment(View v) {
        // Logged-out users go to the login screen instead of the input row.
        if (User.user == null) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Log.e("comment-------", "comment");
            findViewById(R.id.tableRow1).setVisibility(View.VISIBLE);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(findViewById(R.id.editText), 0);
        }
    }

    public void delete(View v) {
        // Read before the dialog opens so the confirm lambda deletes the row that was tapped.
        final int pos = Integer.parseInt(v.getTag().toString());
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.prompt))
                .setIcon(android.R.drawable.ic_dialog_info)
                .setMessage(getResources().getString(R.string.ok_delete));
        builder.setPositiveButton(getResources().getString(R.string.ok),
                (dialog, which) -> {
                    // With no connection the confirm button does nothing; no dialog or thread
                    // starts.
                    if (NetCheckReceiver.isConn(BoBaoListActivityLijing.this)) {
                        showDialog(BoBaoListActivityLijing.this);
                        new deleteThread(pos).start();
                    }
                });
        builder.setNegativeButton(getResources().getString(R.string.cancle), null);
        builder.show();
    }

    /**
     * Performs the delete request off the main thread and reports only through mHandler, which
     * alone changes the list.
     */
    class deleteThread extends Thread {
        int pos;

        public deleteThread(int p) {
            pos = p;
        }

        public void run() {
            super.run();
            try {
                // Reads the entry id from the shared list on this thread, by the index captured
                // when delete was tapped.
                Object obj = NetWorkGetter.bobao_arc_delete(bobao.list.get(pos).bobao_arc_id + "");
                if (obj == null)
                    mHandler.sendEmptyMessage(1);
                else{
                    // The index travels in arg1 so the handler removes exactly the row that was
                    // deleted on the server.
                    Message msg = mHandler.obtainMessage(6, pos, 0);
                    mHandler.sendMessage(msg);
                }
            } catch (NetWorkError e) {
                Message msg = mHandler.obtainMessage(3, e.message);
                mHandler.sendMessage(msg);
            }
        }
    }

    public void ding(final View v) {
        // DataLoader runs net() for the request and then hands its result to suc().
        DataLoader loader = new DataLoader().setDefaultThreadListener(new DataLoader.DefaultThreadListener() {
            public Object net() {
                // Votes up the entry at pos, the one opened by show(), whatever view was tapped.
                return NetWorkGetter.bobao_arc_dingcai(((BoBao) adapter.getItem(pos)).bobao_arc_id, "ding");
            }

            @SuppressLint("SetTextI18n")
            public void suc(Object e) {
                NetWorkError error = (NetWorkError) e;
                // An error code of "0" means the vote succeeded; any other code only shows the
                // server's message.
                if(!error.error.equalsIgnoreCase("0")){
                    mToast.show(BoBaoListActivityLijing.this,error.message);
                    return;
                }
                TextView ding = (TextView) ((View) v.getParent()).findViewById(R.id.text_ding);
                // Counts up from the number shown on screen, for example "12" becomes "13", with
                // no fresh count from the server.
                ding.setText("" + (Integer.parseInt(ding.getText().toString()) + 1));
                ((View) v.getParent()).findViewById(R.id.animation_ding).setVisibility(View.VISIBLE);
                (((View) v.getParent()).findViewById(R.id.animation_ding)).startAnimation(animation);
                // The "+1" animation view is shown, animated, then hidden again after 1000 ms.
                new Handler().postDelayed(() -> ((View) v.getParent()).findViewById(R.id.animation_ding).setVisibility(View.GONE), 1000);
            }
        });
        loader.client(this);
    }

    public void cai(final View v) {
        DataLoader loader = new DataLoader().setDefaultThreadListener(new DataLoader.DefaultThreadListener() {
            public Object net() {
                // Mirrors ding(), sending "cai" for the same pos entry.
                return NetWorkGetter.bobao_arc_dingcai(((BoBao) adapter.getItem(pos)).bobao_arc_id, "cai");
            }

            @SuppressLint("SetTextI18n")
            public void suc(Object e) {
                NetWorkError error = (NetWorkError) e;
                if(!error.error.equalsIgnoreCase("0")){
                    mToast.show(BoBaoListActivityLijing.this,error.message);
                    return;
                }
                TextView cai = (TextView) ((View) v.getParent()).findViewById(R.id.text_cai);
                // Parses the displayed count and adds one, as ding() does.
                cai.setText("" + (Integer.parseInt(cai.getText().toString()) + 1));
                ((View) v.getParent()).findViewById(R.id.animation_cai).setVisibility(View.VISIBLE);
                (((View) v.getParent()).findViewById(R.id.animation_cai)).startAnimation(animation);
                new Handler().postDelayed(() -> ((View) v.getParent()).findViewById(R.id.animation_cai).setVisibility(View.GONE), 1000);
            }
        });
        loader.client(this);
    }

    public void comment_input(View v) {
        // Stores the tapped entry's id so fabu_new() can post the comment against it later.
        bobao_arc_id = v.getTag().toString();
        Log.e(TAG, "comment");
        findViewById(R.id.comment_input).setVisibility(View.VISIBLE);
        ((EditText) findViewById(R.id.comment_content)).requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state, so it opens only if it was closed.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void show_lun_num(View v) {
        // Reveals the category strip and its hide icon and hides the show button.
        frame.setVisibility(View.VISIBLE);
        gone_lun_num.setVisibility(View.VISIBLE);
        findViewById(R.id.show_lun_num).setVisibility(View.GONE);
    }

    public void gone_lun_num(View v) {
        // The hide branch sets the strip INVISIBLE, not GONE, so a later call while it is
        // INVISIBLE matches neither branch; show_lun_num() opens it again.
        if (frame.getVisibility() == View.VISIBLE) {
            frame.setVisibility(View.INVISIBLE);
            gone_lun_num.setVisibility(View.GONE);
            findViewById(R.id.show_lun_num).setVisibility(View.VISIBLE);
        } else if (frame.getVisibility() == View.GONE) {
            frame.setVisibility(View.VISIBLE);
            gone_lun_num.setVisibility(View.VISIBLE);
            findViewById(R.id.show_lun_num).setVisibility(View.GONE);
        }

    }

    /**
     * Runs after each first-page load to rebuild the screen from the new bobao model.
     */
    @Override
    public void init() {
        adapter = new BoBaoListAdapter(bobao.list, this);
        adapter.notifyDataSetChanged();
        // Resets the detail dialog so the entry comment control shows and the plain publish
        // control is hidden.
        bobaoDetailDialog.findViewById(R.id.fabu).setVisibility(View.GONE);
        bobaoDetailDialog.findViewById(R.id.fabu_item).setVisibility(View.VISIBLE);
        //在列表上面显示
        xutilsBitmap.downImg((ImageView)findViewById(R.id.icon), bobao.event_logo, 0);
        ((TextView) findViewById(R.id.top_name)).setText(bobao.bobao_name);
        ((TextView) findViewById(R.id.top_content)).setText(bobao.bobao_intro);
        // Next, header fields are copied into the hosting BoBaoActivity reached through
        // getParent(); the add button shows only when uid_is_bobao is true.
        login_uid = bobao.login_uid;
        ((BoBaoActivity) getParent()).bobao_arc_share = bobao.bobao_arc_share;
        if (bobao.uid_is_bobao == true)
            ((BoBaoActivity) getParent()).add.setVisibility(View.VISIBLE);
        else ((BoBaoActivity) getParent()).add.setVisibility(View.GONE);
        ((BoBaoActivity) getParent()).bobao_status.setText(bobao.bobao_status);
        ((BoBaoActivity) getParent()).bobao_name = bobao.bobao_name;
        ((BoBaoActivity) getParent()).bobao_icon = bobao.event_logo;
        ((BoBaoActivity) getParent()).uid_is_voice = bobao.uid_is_voice;
        ((BoBaoActivity) getParent()).uid_is_video = bobao.uid_is_video;
        ((BoBaoActivity) getParent()).event_logo = bobao.event_logo;
        // The online count shows only when online_is_show is set; arc_time takes the request time
        // and arc_new is cleared.
        if (getParent() != null) {
            if (bobao.online_is_show) {
                ((BoBaoActivity) getParent()).online_count.setText(bobao.online_count);
                ((BoBaoActivity) getParent()).online_count_btn.setVisibility(View.VISIBLE);
            } else {
                ((BoBaoActivity) getParent()).online_count.setText("");
                ((BoBaoActivity) getParent()).online_count_btn.setVisibility(View.GONE);
            }

            ((BoBaoActivity) getParent()).arc_time = bobao.request_time;
            ((BoBaoActivity) getParent()).arc_new.setText("");

        }
        // Every touch goes to the gesture detector first; returning false leaves the list's own
        // scrolling and clicks working.
        lv.setOnTouchListener((v, event) -> {
            gestureDetector.onTouchEvent(event);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Any touch down restores the dialog's default publish controls.
                    bobaoDetailDialog.findViewById(R.id.fabu).setVisibility(View.GONE);
                    bobaoDetailDialog.findViewById(R.id.fabu_item).setVisibility(View.VISIBLE);
                    break;
                case MotionEvent.ACTION_UP:
                    break;
                default:
                    break;
            }
            return false;
        });
        // Compares the last visible row at scroll start and at rest, to collapse the parent's top
        // bar only after a downward scroll.
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // 当不滚动时
                    case SCROLL_STATE_IDLE:
                        int a = view.getLastVisiblePosition();
                        // For example, if 5 was the last visible row when the drag began and 9 is
                        // last at rest, the top bar hides and the arrow icon changes; scrolling up
                        // leaves it alone.
                        if (a != lvIndext && a > lvIndext) {
                            ((BoBaoActivity)getParent()).top.setVisibility(View.GONE);
                            ((BoBaoActivity)getParent()).show_top.setImageResource(R.drawable.bobao_jiantou_bottom);
                            bobaoDetailDialog.findViewById(R.id.comment_input).setVisibility(View.GONE);
                        }
                        break;
                    // 开始滚动
                    case SCROLL_STATE_TOUCH_SCROLL:
                        // Each new drag records the starting row and hides the comment input.
                        lvIndext = view.getLastVisiblePosition();
                        bobaoDetailDialog.findViewById(R.id.comment_input).setVisibility(View.GONE);
                        Log.e("lvIndext滚动前", "" + lvIndext);
                        break;
                    case SCROLL_STATE_FLING:
                        break;
                    default:
                        break;
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        lv.setAdapter(adapter);
        // Cleared first so a reload does not add the category labels a second time.
        frame.removeAllViews();
        if (bobao.category_list!=null) {
            // With one category or none the strip's container is hidden; with more it starts
            // collapsed, with only the show button visible.
            if (bobao.category_list.size() <=1 ) {
                lun_num_rel.setVisibility(View.GONE);
            } else {
                lun_num_rel.setVisibility(View.VISIBLE);
                gone_lun_num.setVisibility(View.GONE);
                frame.setVisibility(View.GONE);
                show_lun_num.setVisibility(View.VISIBLE);
            }
            // Uses a 1-based loop so that a divider is added only between labels: three categories
            // give label, divider, label, divider, label.
            for (int i = 1; i <= bobao.category_list.size(); i++) {
                text = new TextView(this);
                View view1 = new View(this);
                view1.setBackgroundResource(R.drawable.bobao_list_lun_xian);
                view1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 2));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 17, 0, 17);
                text.setPadding(20, 0, 20, 0);
                text.setLayoutParams(layoutParams);
                text.setText(bobao.category_list.get(i - 1).category_name);
                text.setTextSize(14);
                text.setClickable(true);
                text.setGravity(Gravity.CENTER);
                // The tag holds the category id that a tap copies into cid.
                text.setTag(bobao.category_list.get(i - 1).cid);
                frame.addView(text);
                if (i < bobao.category_list.size()) {
                    frame.addView(view1);
                }
                // Tapping a label sets the category filter and reloads, so the next net() call
                // passes that cid.
                text.setOnClickListener(v -> {
                    Log.e(TAG, "text_onclickListener");
                    cid = v.getTag().toString();
                    Log.e(TAG, cid);
                    client();
                });
            }
        }
    }
    //网络请求
    @Override
    public Object net(final int page) {
        // Logged-out requests send "0" in place of a user id.
        if (User.user == null) {
            return NetWorkGetter.bobao_arc_list(bobao_id, page, "0", cid, sort_type);
        } else {
            Log.e("访问网络的方法","=========走过这个方法"+sort_type);
            return NetWorkGetter.bobao_arc_list(bobao_id, page, User.getUidString(), cid, sort_type);
        }
    }

    @Override
    public void suc(Object data, int page) {
        // page 1 replaces the model and rebuilds the screen; later pages append, and an empty
        // later page ends paging.
        BoBao local = (BoBao) data;
        if (page == 1) {
            bobao = local;
            miaoZhenMonitor(bobao.list);
            init();
            // Pull-to-load-more is allowed only when the first page held entries.
            if (bobao.list.size() != 0) {
                lv.setPullLoadEnable(true);
            } else {
                lv.setPullLoadEnable(false);
            }
        } else {
            if (local.list.size() != 0) {
                miaoZhenMonitor(local.list);
                // Counts the page as loaded only when it brought entries.
                local_page++;
                bobao.list.addAll(local.list);
                // Besides the appended entries, only these scalar fields are taken from the later
                // page; the header fields from page 1 stay as they were.
                bobao.bobao_arc_id = local.bobao_arc_id;
                bobao.bobao_comment_pid = local.bobao_comment_pid;
                bobao.online_count = local.online_count;
                bobao.online_is_show = local.online_is_show;
                bobao.bobao_arc_time = local.bobao_arc_time;
                if (adapter != null) {
                    adapter.notifyDataSetInvalidated();
                }
                if (getParent() != null) {
                    if (bobao.online_is_show) {
                        ((BoBaoActivity) getParent()).online_count.setText(bobao.online_count);
                        ((BoBaoActivity) getParent()).online_count_btn.setVisibility(View.VISIBLE);
                    } else {
                        ((BoBaoActivity) getParent()).online_count.setText("");
                        ((BoBaoActivity) getParent()).online_count_btn.setVisibility(View.GONE);
                    }
                }
            } else {
                // An empty page steps local_page back and turns off loading more.
                local_page--;
                lv.setPullLoadEnable(false);
            }
        }

    }

    //对带有监测代码的条目，在后台线程请求其监测地址
    private void miaoZhenMonitor(List<BoBao> materialCtls) {
        // Starts one thread per entry whose jiance_code is not empty; the response is ignored and
        // the list is not changed.
        for (int i = 0; i < materialCtls.size(); i++) {
            if (!tool.isStrEmpty(materialCtls.get(i).jiance_code)) {
                new miaoZhen(materialCtls.get(i).jiance_code).start();
            }
        }
    }

    /**
     * Fetches a single address in the background; nothing is reported back.
     */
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: " + this.getClass().getName());
        setContentView(R.layout.bobao_list);
        // Extras are read before any view logic, since sort_type and bobao_id feed the first
        // request made by client().
        lun_num=this.getIntent().getIntExtra("lun_num",0);
        sort_type=this.getIntent().getStringExtra("sorttppe");
        frame = (LinearLayout) findViewById(R.id.frame);
        lun_num_rel=(RelativeLayout) findViewById(R.id.lun_num_rel);
        gone_lun_num =(ImageView) findViewById(R.id.gone_lun_num);
        show_lun_num=(Button) findViewById(R.id.show_lun_num);
        Log.e(TAG, lun_num_rel.getVisibility()+"");
        bobao_id = getIntent().getStringExtra("bobao_id");
        Log.e(TAG, bobao_id);
        // lv and the listener must be set before client() loads, because suc() uses lv.
        lv = (XListView) findViewById(R.id.xListView1);
        lv.setXListViewListener(this);
        animation = AnimationUtils.loadAnimation(this, R.anim.zan_add_one);
        // The dialog is built here at the bottom, with the transparent style and closing on an
        // outside tap; show() later moves it to the centre.
        bobaoDetailDialog = new Dialog(this, R.style.trans_dialog);
        bobaoDetailDialog.getWindow().setGravity(Gravity.BOTTOM);
        bobaoDetailDialog.setContentView(LayoutInflater.from(this).inflate(R.layout.bobao_list_dialog, null));
        bobaoDetailDialog.setCanceledOnTouchOutside(true);
        // Created before the first load so the touch listener installed by init() has a detector
        // to feed.
        gestureDetector = new GestureDetector(this, onGestureListener);
        client();
    }

    public void show(View v) {
        try {
            // A tag that is not a number leaves pos unchanged and the dialog closed, as the
            // exception is swallowed.
            pos = Integer.parseInt(v.getTag().toString());
            TextView ding = (TextView) bobaoDetailDialog.findViewById(R.id.text_ding);
            TextView cai = (TextView) bobaoDetailDialog.findViewById(R.id.text_cai);
            // The counts are shown as the stored strings for that entry.
            ding.setText(bobao.list.get(pos).bobao_arc_ding);
            cai.setText(bobao.list.get(pos).bobao_arc_cai);
            bobaoDetailDialog.findViewById(R.id.comment_input).setVisibility(View.GONE);

            bobaoDetailDialog.findViewById(R.id.fabu).setVisibility(View.GONE);
            bobaoDetailDialog.getWindow().setGravity(Gravity.CENTER);
            bobaoDetailDialog.show();
            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = bobaoDetailDialog.getWindow().getAttributes();
            // Width is set after show() so the dialog spans the display's full width.
            lp.width = display.getWidth();
            bobaoDetailDialog.getWindow().setAttributes(lp);
        } catch (NumberFormatException e) {
        }
    }

    public void dismiss(View v) {
        bobaoDetailDialog.dismiss();
    }

    /**
     * Posts the activity layout's comment text, URL-encoded, for the entry whose id
     * comment_input() stored.
     */
    public void fabu_new(View view) {
        DataLoader loader = new DataLoader().setDefaultThreadListener(new DataLoader.DefaultThreadListener() {
            public Object net() {
                Log.e(TAG, bobao_arc_id);
                return NetWorkGetter.bobao_zhibo_add(bobao_arc_id, User.getUidString(), tool.urlCode(((EditText) findViewById(R.id.comment_content)).getText().toString()));
            }

            @Override
            public void suc(Object e) {
                // The result is shown as a message whether or not it reports success; the input
                // row then hides and the keyboard closes.
                mToast.show(BoBaoListActivityLijing.this, ((NetWorkError) e).message);
                findViewById(R.id.comment_input).setVisibility(View.GONE);
                phoneTool.closeInput(BoBaoListActivityLijing.this);
            }
        });
        loader.client(this);
    }

    //bobao列表内容
    public void fabu_item(View view) {
        // Posts the dialog's own comment text for the entry at pos, the one show() opened.
        DataLoader loader = new DataLoader().setDefaultThreadListener(new DataLoader.DefaultThreadListener() {
            public Object net() {
                Log.e(TAG, ((BoBao) adapter.getItem(pos)).bobao_arc_id);
                return NetWorkGetter.bobao_zhibo_add(((BoBao) adapter.getItem(pos)).bobao_arc_id, User.getUidString(), tool.urlCode(((EditText) bobaoDetailDialog.findViewById(R.id.comment_content)).getText().toString()));
            }

            @Override
            public void suc(Object e) {
                mToast.show(BoBaoListActivityLijing.this, ((NetWorkError) e).message);
                // Closes the dialog and clears the text only after the result arrives, so a failed
                // post also loses the typed text.
                bobaoDetailDialog.dismiss();
                ((EditText) bobaoDetailDialog.findViewById(R.id.comment_content)).setText("");
            }
        });
        loader.client(this);
    }

    /**
     * Uses only the vertical distance of a fling: an upward move larger than a tenth of the screen
     * height hides the parent's top bar.
     */
    GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float x = e2.getX() - e1.getX();
            float y = e2.getY() - e1.getY();
            // This width-based value plays no part in the checks below.
            int verticalMinDistance = User.screenWidth / 10;
            // With a screen height of 1920 this is 192, so a fling that ends 250 pixels above its
            // start (y = -250) hides the bar, while one of -150 does nothing.
            int minVelocity = User.screenHeight / 10;
            // 纵向移动超过屏幕高度的十分之一且向上滑动时，收起顶部栏
            if (y > minVelocity || y < -minVelocity) {
                // Downward flings change nothing.
                if (y > 0) {
                } else if (y < 0) {
                    ((BoBaoActivity) getParent()).top.setVisibility(View.GONE);
                    ((BoBaoActivity) getParent()).show_top.setImageResource(R.drawable.bobao_jiantou_bottom);
                }
            }
            // The fling is always reported as handled, but the list's touch listener still returns
            // false.
            return true;
        }
    };
}
