/*
 * Shows one question, picked by the "ask_id" intent extra, as a list header above a paged list of
 * replies. XListViewActivity drives the paging: net(page) fetches a page and suc(result, page)
 * applies it. Page 1 replaces the teach field and rebuilds the header and adapter through init.
 * Later pages append replies to the same list and copy the header fields over. A background thread
 * fetches the video preview bitmap and posts message 7 to mHandler, which sets it on the UI
 * thread. Reply rows carry a tag that pinglun reads to open the comment input.
 */
package com.mivilia.teach;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.mGridView;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.bobao.BoBaoBigPhotoActivity;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.tool;

import app.loading.LoadingDialog;

public class AskDetailActivity extends XListViewActivity {
    private static final String TAG = "AskDetailActivity";
    String ask_id;
    AskCommentListAdapter comment_adapter;
    private RelativeLayout header;
    String str,comment_pid,uid,path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e(TAG, "onCreate: " + getClass().getName());
        setContentView(R.layout.teach_ask_detail);
        lv = findViewById(R.id.xListView1);
        // ask_id is read before client() is called, because net() sends it with every page
        // request.
        ask_id =getIntent().getStringExtra("ask_id");
        super.onCreate(savedInstanceState);
        client();
    }

    @Override
    public Object net(int local_page) {
        // Requests the detail for the current user, the question and the given page number.
        return  NetWorkGetter.ask_detail(User.getUidString(), ask_id, local_page);
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissDialog();
            if (msg.what == 7) {
                if (teach.ask_video_pic != null) {
                    Glide.with(AskDetailActivity.this).load(teach.ask_detail_video_bitmap).into((ImageView) findViewById(R.id.video_pic));
                } else {
                    ((ImageView) findViewById(R.id.video_pic)).setImageResource(R.drawable.teach_index_new_video_load);
                }
            }
        }
    };

    /**
     * Set in suc for page 1 before init runs. init and every handler read it, so they all need a
     * page-1 result first.
     */
    Teach teach;
    @Override
    public void init() {
        // Starts a new preview download on each init, that is, on each page-1 load.
        new downImg().start();

        // The second check below overrides this one. Visibility ends up depending only on whether
        // is_show_ask_txt is empty. For example, is_show_ask "Y" with an empty text still leaves
        // the button GONE.
        if(teach.is_show_ask.equalsIgnoreCase("Y")){
            findViewById(R.id.jieda).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.jieda).setVisibility(View.GONE);
        }
        if(tool.isStrEmpty(teach.is_show_ask_txt)){
            findViewById(R.id.jieda).setVisibility(View.GONE);
        }else{
            findViewById(R.id.jieda).setVisibility(View.VISIBLE);
        }
        ((Button) findViewById(R.id.jieda)).setText(teach.is_show_ask_txt);

        // The header is inflated once and reused when page 1 is reloaded.
        if (header == null)
            header = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.teach_ask_detail_header, null);
        header.setOnClickListener(null);
        // comment_adapter is null only on the first init, so the header is added once, and before
        // setAdapter.
        if (comment_adapter == null)
            lv.addHeaderView(header);
        // The adapter wraps teach.answer_list itself. Later pages append to that same list and
        // only need notifyDataSetChanged.
        comment_adapter = new AskCommentListAdapter(teach.answer_list, this);
        lv.setAdapter(comment_adapter);

        ((TextView) header.findViewById(R.id.ask_title)).setText(teach.ask_title);
        ((TextView) header.findViewById(R.id.ask_addtime)).setText(teach.ask_addtime);
        ((TextView) header.findViewById(R.id.zhuanjia_name)).setText(teach.answer_realname);

        mGridView mGridView = header.findViewById(R.id.mGridView);
        AskGridviewAdapter adapter = new AskGridviewAdapter(teach.file_pic_list_top,this);
        Log.e("teach.file_pic_list_top",""+teach.file_pic_list_top.size());
        mGridView.setAdapter(adapter);
        // The grid has no header row, so i indexes file_pic_list_top directly.
        mGridView.setOnItemClickListener((adapterView, view, i, l) -> {
            Log.e("1111111111","11111111111");
            startActivity(new Intent(AskDetailActivity.this, BoBaoBigPhotoActivity.class)
                    .putExtra("pic", teach.file_pic_list_top.get(i).pic_big));
        });
    }

    /**
     * 解答或追问
     */
    public void jiedaorzhuiwen(View v){
        // Opens AskAddActivity with the answer/follow-up type from the server, this question's id,
        // and is_answer.
        startActivity(new Intent(AskDetailActivity.this, AskAddActivity.class).putExtra("type", teach.is_show_ask_type).putExtra("ask_id",ask_id).putExtra("is_answer",teach.is_answer));
    }

    /**
     * 播放视频
     */
    public void play_video(View v){
        Log.e("play_videoplay_video","play_video");
        // Hands ask_file to whatever installed app handles the video/mp4 type.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(teach.ask_file) ;
        intent.setDataAndType(uri, "video/mp4");
        startActivity(intent);
    }

    /**
     * 评论
     */
    public void pinglun(View v){
        // The tag is the "ask_id,uid" string set in AskCommentListAdapter. For "12,5", comment_pid
        // becomes "12" and uid becomes "5". The tag must contain a comma, or substring(0, -1)
        // throws.
        str = v.getTag().toString();
        comment_pid = str.substring(0,str.indexOf(","));
        uid = str.substring(str.indexOf(",")+1,str.length());
        Log.e("ask_id-------",ask_id);
        Log.e("uid-------",uid);
        // Reveals the comment input bar and toggles the soft keyboard for it.
        findViewById(R.id.comment_input).setVisibility(View.VISIBLE);
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void suc(Object o, int local_page) {
        Teach teach_temp = (Teach)o;
        // local_page is the page this result was requested for. Page 1 resets everything, and
        // other pages extend the list.
        if(local_page == 1) {
            teach = teach_temp;
            init();
            // A null reply list returns early and leaves the pull-load setting as it was.
            if(teach.answer_list==null)return;
            if(teach.answer_list.size()!=0){
                lv.setPullLoadEnable(true);
            }else {
                lv.setPullLoadEnable(false);
            }
        }else {
            // Only the replies are appended here. teach_temp.answer_list must not be null on later
            // pages.
            if (teach_temp.answer_list.size() != 0) {//本次请求有值
                // A non-empty page advances the inherited page counter, which is separate from the
                // parameter.
                this.local_page++;
                this.teach.answer_list.addAll(teach_temp.answer_list);
                // These header fields are copied into teach, but the header views are written only
                // in init, so the text on screen stays as page 1 set it.
                teach.ask_id = teach_temp.ask_id;
                teach.ask_uid = teach_temp.ask_uid;
                teach.answer_uid = teach_temp.answer_uid;
                teach.ask_title = teach_temp.ask_title;
                teach.ask_content = teach_temp.ask_content;
                teach.ask_file = teach_temp.ask_file;
                teach.ask_video_pic = teach_temp.ask_video_pic;
                teach.ask_viewnum = teach_temp.ask_viewnum;
                teach.ask_addtime = teach_temp.ask_addtime;
                teach.is_show_ask = teach_temp.is_show_ask;
                teach.is_show_ask_txt = teach_temp.is_show_ask_txt;
                teach.is_show_ask_type = teach_temp.is_show_ask_type;
                teach.answer_realname = teach_temp.answer_realname;
                if (comment_adapter != null) {
                    comment_adapter.notifyDataSetChanged();
                }
            } else {//本次请求无值
                // An empty page steps the counter back and stops further pull-loading.
                this.local_page--;
                lv.setPullLoadEnable(false);
            }
        }
    }

    /**
     * Calls tool.getBitmap off the UI thread and reports back through message 7. No message is
     * sent when ask_video_pic is empty, so in that case the handler does not dismiss the dialog.
     */
    class downImg extends Thread{
        @Override
        public void run() {
            super.run();
            if (!tool.isStrEmpty(teach.ask_video_pic)) {
                teach.ask_detail_video_bitmap = tool.getBitmap(teach.ask_video_pic);
                mHandler.sendEmptyMessage(7);
            }
        }
    }

    private void dismissDialog() {
        // Dismisses only a dialog that exists and is showing.
        if(loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private Dialog loadingDialog;

    /**
     * Keeps a single dialog, created on first use. Calling it while the dialog is already showing
     * does nothing.
     */
    private void showDialog(Context context) {
        if(loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }

        if(loadingDialog == null) {
            loadingDialog = LoadingDialog.create(context, "");
            // The back key can cancel the dialog, but a touch outside it cannot.
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }
}
