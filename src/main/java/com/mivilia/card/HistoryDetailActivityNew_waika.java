/*
 * Shows the scorecard of one activity, whose id comes from the launching Intent. onCreate starts a
 * background fetch, and every worker thread reports back through mHandler with a message code;
 * handleMessage first dismisses the loading dialog on each message. Code 0 runs init, which builds
 * the table rows from scoreList and adds a bottom area with the photo thumbnail and comment list.
 * scoreList is written by the fetch thread and read by the click handlers, which treat null as
 * still loading. Delete and the photo popup also go through the handler, with codes 3 and 9.
 */
package com.mivilia.card;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.lornenex.view.mListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.community.CommunityReleaseActivity;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.network.support.JsonGet;
import com.mivilia.photobig.PhotoBigActivity;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Score_list;
import com.mivilia.weibo.TopicAdapter;

import java.util.ArrayList;
import java.util.List;

import app.loading.LoadingDialog;

/**
 * 历史详情
 */
public class HistoryDetailActivityNew_waika extends Activity {
    private static final String TAG = "HistoryDetailActivityNe";
    /**
     * 分数列表返回(见@link Score_list)
     */
    Score_list scoreList;
    LayoutInflater mInflater;
    /**
     * 前一个
     */
    Button qian;
    /**
     * 下一个
     */
    Button nextButton;
    int num;
    /**
     * 该次活动id
     */
    int id;

    TopicAdapter adapter;
    /**
     * 弹窗
     */
    AlertDialog alertDialog;
    Boolean edit;
    /**
     * 添加留言框
     */
    EditText commentEdit;
    CheckBox checkBox;
    ImageView icon;
    LinearLayout tableLayout, spaceLayout;
    private View popView;
    private PopupWindow popwindow;
    private ImageView img;
    private RelativeLayout img_container, img_container_rel;
    private Bitmap bm, tempbitmap;
    private Button edit4;
    private String url;
    private Bitmap photoBitmap;
    private Bitmap temp;
    private boolean is_down;
    private Dialog loadingDialog;

    /**
     * 每行各单元格的id
     */
    int[] scoreCellIds = {R.id.t1, R.id.t2, R.id.t3, R.id.t4, R.id.t5, R.id.t6,
			R.id.t7, R.id.t8, R.id.t9, R.id.t10,
			R.id.t11, R.id.t12, R.id.t13, R.id.t14, R.id.t15, R.id.t16,
			R.id.t17, R.id.t18, R.id.t19, R.id.t20,
	};
    /**
     * 背景色
     */
    int[] colorR = new int[]{android.R.color.white,
			R.color.c1, R.color.c2, R.color.c3, R.color.c4, R.color.c5,
			R.color.c6,
			android.R.color.white,};
    /**
     * 显示图片大图
     * @param v
     */
    public void big(View v) {
        // Opens the full-size image screen; this reads scoreList without a null check, so it needs
        // a completed load.
        test();
    }
    /**
     * 留言
     * @param v
     */
    public void comment(View v) {
        // scoreList stays null until ScoreDetailThread has stored a result, and it also stays null
        // after a failed or skipped fetch.
        if (scoreList == null) {
            mToast.loading(this);
        } else {
            Intent intent = new Intent();
            intent.setClass(this, CommunityReleaseActivity.class);
            intent.putExtra("title", getResources().getString(R.string.comment));
            // The topic id goes out under the key "totid"; the title string is the comment label.
            intent.putExtra("totid", scoreList.tid);
            startActivity(intent);
        }

    }
    /**
     * 删除计分卡
     *
     * @param v
     */
    public void delete(View v) {
        if (scoreList == null) {
            mToast.loading(this);
            return;
        }
        // Deletion is refused only when a user is logged in and is not the card's owner; with no
        // logged-in user the confirmation dialog still appears.
        if (User.user != null && User.getUid() != scoreList.uid) {
            mToast.show(this, getResources().getString(R.string.no_delete_limit));
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(getResources().getString(R.string.historydetailactivity_delete_message))
                    .setTitle(getResources().getString(R.string.historydetailactivity_delete_title_sure))
                    .setPositiveButton(
                            getResources().getString(
                                    R.string.historydetailactivity_delete_btn_sure),
                            (dialog, which) -> {
                                dialog.dismiss();
                                // Confirming shows the loading dialog, shared with the initial
                                // load, and starts the delete.
                                showDialog(HistoryDetailActivityNew_waika.this);
                                new DeleteThread().start();
                            }
                    )
                    .setNegativeButton(
                            getResources().getString(R.string.cancle),
                            (dialog, which) -> {
                                dialog.dismiss();
                            }).create()
                    .show();
        }


    }

    public void edit(View view) {
        // isNetError is set by handler code 1, so after any failed request the photo popup is no
        // longer offered.
        if (isNetError || scoreList == null) {
            return;
        }
        // The popup and its image download are set up once; later calls only show the popup that
        // already exists.
        if (popwindow == null) {
            popView = View.inflate(this, R.layout.photo_view, null);
            img = (ImageView) popView.findViewById(R.id.iv_score_card_photo);
            img_container = (RelativeLayout) popView.findViewById(R.id.img_container);
            img_container_rel = (RelativeLayout) popView.findViewById(R.id.img_container_rel);

            ImageView cancelPhoto = (ImageView) popView.findViewById(R.id.cancelPhoto);
            // The download runs off the main thread; a null bitmap ends the thread, so the popup
            // opens with an empty image.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    tempbitmap = tool.getBitmap(scoreList.uploadimg);
                    if (tempbitmap == null) {
                        return;
                    }
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                while (tempbitmap == null) {
                                    Thread.sleep(100);
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                            // Code 9 moves the scaling and setImageBitmap onto the main thread,
                            // where view updates must happen.
                            HistoryDetailActivityNew_waika.this.mHandler.sendEmptyMessage(9);
                        }
                    }).start();
                }
            }).start();
            cancelPhoto.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    popwindow.dismiss();

                }
            });
            popwindow = new PopupWindow(popView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            popwindow.setContentView(popView);
            popwindow.setOutsideTouchable(true);
            // The transparent background is set together with setOutsideTouchable, so a touch
            // outside the popup can close it.
            popwindow.setBackgroundDrawable(new ColorDrawable(0));
        }

        // Without this guard a second tap would try to show a popup that is already on screen.
        if (!popwindow.isShowing()) {
            popwindow.showAtLocation(HistoryDetailActivityNew_waika.this.getWindow().getDecorView(), Gravity.CENTER,
                    0, 0);
        }

    }

    /**
     * Click target that takes a View; onBackPressed also calls it, passing null.
     */
    public void finish(View view) {
        this.finish();
    }
    private Bitmap tempBitmap = null;
    /**
     * Set to true only by handler code 1 and never reset.
     */
    private boolean isNetError = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2history_detail_new_waika);
        // A missing "id" extra gives 0, which is then sent to the server as it is.
        id = getIntent().getIntExtra("id", 0);
        edit = getIntent().getBooleanExtra("edit", true);
        spaceLayout = (LinearLayout) findViewById(R.id.ll);
        tableLayout = (LinearLayout) findViewById(R.id.ll2);

        edit4 = (Button) findViewById(R.id.button4);
        mInflater = LayoutInflater.from(this);

        Button b = (Button) findViewById(R.id.button1);
        qian = (Button) findViewById(R.id.button2);
        nextButton = (Button) findViewById(R.id.button3);

        // With no connection no fetch starts, scoreList stays null, and every button only shows
        // the loading toast.
        if (NetCheckReceiver.isConn(this)) {
            showDialog(this);
            new ScoreDetailThread().start();
        }
    }

    /**
     * Safe to call when no dialog was ever created; handleMessage calls it on every message.
     */
    private void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The dialog is created once and reused by the initial load and by delete; back can cancel it,
     * but a touch outside cannot.
     */
    private void showDialog(Context context) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            //已经在显示，无需再处理
        } else {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.create(context, "");
                loadingDialog.setCancelable(true);
                loadingDialog.setCanceledOnTouchOutside(false);
            }
            //显示
            loadingDialog.show();
        }
    }

    /**
     * Message codes: 0 loaded, 1 generic error, 2 show a server message, 3 show a message and
     * close, 5 refresh comments, 9 the popup photo is ready.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissDialog();
            switch (msg.what) {
                case 0:
                    init();
                    break;
                case 1:
                    // Code 1 comes from a null fetch result, from a delete that returned no error
                    // object, or from an empty comment response.
                    mToast.error(HistoryDetailActivityNew_waika.this);
                    isNetError = true;
                    break;
                case 2:
                    mToast.show(HistoryDetailActivityNew_waika.this, msg.obj.toString());
                    break;
                case 3:
                    mToast.show(HistoryDetailActivityNew_waika.this, msg.obj.toString());
                    finish();
                    break;
                case 5:
                    // adapter is created in getBottom, so code 5 is only valid after init has run.
                    adapter.notifyDataSetChanged();
                    break;
                case 9:

                    // Images taller than two-thirds of the screen width are scaled down to that
                    // height, keeping the aspect ratio. With screenWidth 1080 the limit is 720. A
                    // 1000x1500 image keeps width 1000*1080*2/3/1500 = 480 and height 720.
                    if (tempbitmap.getHeight() > User.screenWidth * 2 / 3) {
                        // Multiplying before dividing keeps this integer arithmetic from
                        // truncating the width to 0.
                        photoBitmap = Bitmap.createScaledBitmap(tempbitmap, tempbitmap.getWidth() * User.screenWidth * 2 / 3 / tempbitmap.getHeight(), User.screenWidth * 2 / 3, true);
                        img.setImageBitmap(photoBitmap);
                    } else {
                        img.setImageBitmap(tempbitmap);
                    }
                    break;
            }
        };
    };

    @Override
    protected void onResume() {

        super.onResume();
    }

    /**
     * 底部区域：图片与评论列表
     *
     * @return
     */
    View getBottom() {
        // Called from init only, once scoreList has been loaded.
        View v = mInflater.inflate(R.layout.v2history_detail_bottom, null);
        // view1 is hidden when the card has no group members.
        if (scoreList.tongzu.size() == 0) {
            v.findViewById(R.id.view1).setVisibility(View.GONE);
        }
        // A tid of 0 means there is no topic to comment on, so button1 is hidden.
        if (scoreList.tid == 0) {
            v.findViewById(R.id.button1).setVisibility(View.GONE);
        }
        icon = (ImageView) v.findViewById(R.id.imageView1);
        // The download is started before the empty-URL check; an empty URL then hides the icon.
        xutilsBitmap.downImg(icon, scoreList.uploadimg_smallUrl, 0, 0);
        if (tool.isStrEmpty(scoreList.uploadimg_smallUrl)) {
            icon.setVisibility(View.GONE);
        }

        mListView mListView = (mListView) v.findViewById(R.id.mListView1);
        // adapter is kept in a field so that handler code 5 can refresh the comment list.
        adapter = new TopicAdapter(HistoryDetailActivityNew_waika.this, scoreList.list_pinglun);

        mListView.setAdapter(adapter);


        return v;
    }

    /**
     * 从 listInput 中截取数据，组成一行各单元格的内容。
     *
     * @param input
     *            第一格中的 内容
     * @param listInput
     *            需要截取的数据
     * @param position
     *            截取开始位置
     * @return
     */
    String[] getTemp(String input, List<String> listInput, int position) {
        // Fills 20 cells: cell 0 holds input, and cells 1 to 19 take listInput items from position
        // onward.
        if (listInput == null)
            listInput = new ArrayList<String>();
        // The list passed in is changed in place. Index 19 is removed before index 9 so that index
        // 9 still points at the original item. With 20 items a0 to a19, 18 remain: a0 to a8 and
        // a10 to a18.
        if (listInput.size() >= 20) {// 去掉下标为19和9的两项
            listInput.remove(19);
            listInput.remove(9);
        }
        // scoreTemp is used only for its length, which is the 20 cell ids.
        int scoreTemp[] = new int[scoreCellIds.length];// 每个单元格对应一个数据
        String[] temp = new String[scoreTemp.length];
        temp[0] = input;
        // With position 0, cell i takes item i-1, so 18 items fill cells 1 to 18 and cell 19 is
        // set to "".
        for (int i = 1; i < temp.length; i++) {
            if ((i - 1 + position) < listInput.size()
                    && !tool.isStrEmpty(listInput.get(i - 1 + position))) {
                temp[i] = listInput.get(i - 1 + position);
                // A score of "0" is shown as "-", and getView then gives that cell the row's
                // striped background.
                if (temp[i].equals("0")) {
                    temp[i] = "-";
                }
            } else {
                temp[i] = "";
            }
        }

        return temp;

    }

    /**
     * 没有单元格数据的行
     *
     * @param input
     * @param color
     * @param position
     * @return
     */
    View getView(int input, int color, int position) {
        // input is ignored; with null cell data no text is set, and position 100 makes init's
        // header row paint every cell gray.
        return getView(null, color, position);
    }

    /**
     * 颜色不使用默认的
     *
     * @param num
     * @param color
     * @param position
     * @return
     */
    View getView(String[] num, int color, int position) {
        // Passing null text colors leaves every cell uncolored; the color is then set on the row's
        // root view.
        View v = getView(num, null, position);
        v.setBackgroundResource(color);
        return v;
    }

    /**
     * 每次刷新 进行设置数据。
     *
     * @param num
     *            列表不同单元格的数据
     * @param position
     *            第几行
     * @return 第几行的数据视图
     */
    View getView(String[] num, List<String> textColor, int position) {
        if (textColor == null)
            textColor = new ArrayList<String>();
        // Drops the same two indexes as getTemp, so each color stays aligned with its score cell.
        if (textColor.size() >= 20) {// 去掉下标为19和9的两项
            textColor.remove(19);
            textColor.remove(9);
        }
        View v = mInflater.inflate(R.layout.v2history_detail_line, null);
        Log.e(TAG, scoreList.tongzu.size() + "");
        TableRow row = (TableRow) v.findViewById(R.id.tableRow1);
        // Rows are striped by position: even positions are gray, odd ones transparent. The par row
        // uses position 9, so it is transparent.
        row.setBackgroundColor(position % 2 == 0 ? getResources().getColor(R.color.scoregray) : getResources().getColor(R.color.transparent));
        // Position 100 is the marker init uses for the header row.
        if (num == null && position == 100) {
            for (int i = 0; i < scoreCellIds.length; i++) {
                ((TextView) v.findViewById(scoreCellIds[i])).setTextColor(getResources().getColor(R.color.gray));
            }
        }

        if (num != null) {
            for (int i = 0; i < scoreCellIds.length; i++) {
                TextView tv = ((TextView) v.findViewById(scoreCellIds[i]));
                // An empty cell shows "-" as a placeholder.
                if (TextUtils.isEmpty(num[i])) {
                    tv.setText("-");
                } else {
                    tv.setText(num[i]);
                }
                // Cell i takes its color from textColor[i-1], so only cells that have a color
                // entry are styled.
                if (i > 0 && i < textColor.size() + 1) {
                    if (!tv.getText().toString().equals("-"))// -号和没有标记的 背景都是默认值
                    {
                        // The color code indexes colorR, which has eight entries (0 to 7). For "1"
                        // the cell gets c1 with white text; for "3" it gets c3 with black text.
                        tv.setBackgroundResource(colorR[Integer.parseInt(textColor.get(i - 1))]);
                        tv.setTextColor(Integer.parseInt(textColor.get(i - 1)) == 1 ? Color.WHITE : Color.BLACK);
                    } else {
                        tv.setBackgroundColor(position % 2 == 0 ? getResources().getColor(R.color.scoregray) : getResources().getColor(R.color.transparent));
                    }

                }

            }

        }
        return v;
    }

    /**
     * 对页面进行基础数据的设置。 对描述部分的数据进行统一的设置。
     */
    void init() {
        ((TextView) findViewById(R.id.textView2))
                .setText(scoreList.field_name);
        ((TextView) findViewById(R.id.textView3))
                .setText(scoreList.datetime);
        ((TextView) findViewById(R.id.textView4))
                .setText("同组人数：" + scoreList.tongzu_num + "人");
        ((TextView) findViewById(R.id.name))
                .setText(scoreList.realname);
        // The spacer is inserted at index 0, ahead of anything already in spaceLayout.
        spaceLayout.addView(mInflater.inflate(R.layout.v2history_detail_space,
                null), 0);// 空白区域
        // Header row: no text, gray cells, and position 100 keeps the even-row stripe off it.
        tableLayout.addView(getView(0, R.color.scoregray, 100));// 顶部行
        // Par row: the label string followed by scoreList.par.
        tableLayout
                .addView(
                        getView(
                                getTemp(
                                        getResources().getString(
                                                R.string.historydetailactivity_init_temp),
                                        scoreList.par, 0), R.color.white, 9));
        // Exactly four player rows are always built. Missing members get the placeholder label
        // with the numbers i+1 and null colors. Positions 0 to 3 give the gray, clear, gray, clear
        // stripes.
        for (int i = 0; i < 4; i++) {// 有4个人的 同组数据
            if (i < scoreList.tongzu.size())
                tableLayout.addView(getView(
                        getTemp(scoreList.tongzu.get(i).realname,
                                scoreList.tongzu.get(i).score, 0),
                        scoreList.tongzu.get(i).color, i));
            else
                tableLayout
                        .addView(getView(
                                getTemp(getResources().getString(
                                        R.string.historydetailactivity_same_zu)
                                                + (i + 1), null, 0),
                                null, i));
        }

        // The spacer layout is reused as a divider, recolored and with its table row hidden.
        View viewLine = mInflater.inflate(R.layout.v2history_detail_space, null);
        viewLine.findViewById(R.id.view1).setBackgroundColor(getResources().getColor(R.color.lightgray_new));
        viewLine.findViewById(R.id.tableRow1).setVisibility(View.GONE);
        tableLayout.addView(viewLine);
        tableLayout.addView(getBottom());

    }

    /**
     * 网络上获取该活动计分卡的所有信息
     *
     */
    class ScoreDetailThread extends Thread {
        @Override
        public void run() {
            try {
                // scoreList is assigned before the message is sent, so init reads the loaded value
                // on the main thread.
                scoreList = NetWorkGetter.score_detail_new(id);
                if (scoreList != null)
                    mHandler.sendEmptyMessage(0);
                else
                    mHandler.sendEmptyMessage(1);
            } catch (NetWorkError e) {
                // On an exception scoreList keeps its earlier value (null on first load), and code
                // 2 shows the error text.
                Message msg = mHandler.obtainMessage(2, e.message.toString());
                mHandler.sendMessage(msg);
            }
        }
    }

    /**
     * 删除该计分卡：服务器的提示由消息 3 显示并关闭页面。
     */
    class DeleteThread extends Thread {
        @Override
        public void run() {
            try {
                NetWorkError e = NetWorkGetter.score_delete(id);
                // A null result leads to code 1, so the page stays open with an error toast.
                if (e != null)
                    mHandler.sendMessage(mHandler.obtainMessage(3, e.message.toString()));
                else
                    mHandler.sendEmptyMessage(1);
            } catch (NetWorkError e) {
                mHandler.sendMessage(mHandler.obtainMessage(2, e.message.toString()));
            }
        }
    }

    /**
     * 向该次活动 提交留言。
     *
     */
    class CommentThread extends Thread {
        @Override
        public void run() {
            super.run();
            // The comment text is URL-encoded before being sent for this activity id.
            String json = NetWorkGetter.history_detail_comment(id,
                    tool.urlCode(commentEdit.getText().toString()), 1);
            if (json != null) {
                try {
                    // The server message goes out through code 2 both on success and when parsing
                    // raises a NetWorkError.
                    NetWorkError error = JsonGet.general(json);
                    Message msg = mHandler.obtainMessage();
                    msg.what = 2;
                    msg.obj = error.message;
                    mHandler.sendMessage(msg);
                } catch (NetWorkError e) {
                    e.printStackTrace();
                    Message msg = mHandler.obtainMessage();
                    msg.what = 2;
                    msg.obj = e.message;
                    mHandler.sendMessage(msg);
                }
            } else {
                // A null response sends code 1, which also sets isNetError and so blocks the photo
                // popup.
                mHandler.sendEmptyMessage(1);
            }

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public void onBackPressed() {
        // Back is routed through finish(View), which calls finish().
        this.finish(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    /**
     * 显示大图
     */
    void test() {
        Intent intent = new Intent();
        intent.setClass(this, PhotoBigActivity.class);
        // Under the key "bitmap" it passes the full-size image URL, not a Bitmap.
        intent.putExtra("bitmap", scoreList.uploadimgUrl);
        startActivity(intent);
    }

}
