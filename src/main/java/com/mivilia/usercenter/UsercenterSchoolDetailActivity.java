/*
 * Shows one school's details for the "school_id" intent extra. The activity is its own DataLoader
 * callback: net() fetches the record, and suc fills the logo, name and intro, binds the photo grid
 * and starts downImg. That thread fetches each small picture into the pic_list shared with the
 * adapter. It posts message 0 to mHandler after each one, so the grid redraws on the main thread
 * as bitmaps arrive.
 */
package com.mivilia.usercenter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import app.loading.LoadingDialog;
import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.lornenex.view.mGridView;
import com.mivilia.R;
import com.mivilia.WebActivityLijing;
import com.mivilia.bobao.BoBaoBigPhotoActivity;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;

public class UsercenterSchoolDetailActivity extends DefaultActivity implements DataLoader.DataCallback {
    String school_id;
    UserCenter usercenter;
    mGridView mGridView;
    UsercenterSchoolGridViewAdapter gridview_adapter;

    /**
     * Runs off the main thread because tool.getBitmap is called once per picture. It writes into
     * the pic_list entries in place and signals after each picture, so earlier images can appear
     * before later ones load.
     */
    class downImg extends Thread {
        @Override
        public void run() {
            super.run();
            for (int i = 0; i < usercenter.pic_list.size(); i++) {
                Log.e("111111111111", "2222222");
                usercenter.pic_list.get(i).school_detai_bitmap = tool.getBitmap(usercenter.pic_list.get(i).pic_small);
                mHandler.sendEmptyMessage(0);
            }

        }
    }
    /**
     * Handles messages on the main thread; every message dismisses the loading dialog if it is
     * showing, and what 0 refreshes the grid.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            dismissDialog();
            if(msg.what == 0){
                gridview_adapter.notifyDataSetChanged();
            }
        }
    };

    private Dialog loadingDialog;

    private void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    /**
     * Keeps a single dialog: returns if it is already showing, and creates it on first use. The
     * back button cancels it but outside taps do not.
     */
    private void showDialog(Context ctx) {
        if (loadingDialog!=null&&loadingDialog.isShowing()) {
            return;
        }
        if (loadingDialog==null){
            loadingDialog = LoadingDialog.create(ctx, "");
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    /**
     * Opens usercenter.school_url in WebActivityLijing; it relies on suc having set usercenter.
     */
    public void zhuye(View view){
        startActivity(new Intent(this, WebActivityLijing.class).putExtra("url",usercenter.school_url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usercenter_school_detail);
        school_id = getIntent().getStringExtra("school_id");
        mGridView = (mGridView) findViewById(R.id.mGridView);
        new DataLoader().setDefaultThreadListener(this).client(this);
    }

    @Override
    public Object net() {
        return NetWorkGetter.school_detail(school_id);
    }

    @Override
    public void suc(Object s) {
        usercenter = (UserCenter) s;
       new downImg().start();
        xutilsBitmap.downImg((ImageView) findViewById(R.id.school_logo),usercenter.school_logo,0);
        ((TextView) findViewById(R.id.school_name)).setText(usercenter.detail_school_name);
        ((TextView) findViewById(R.id.school_intro)).setText(usercenter.school_intro);
        gridview_adapter = new UsercenterSchoolGridViewAdapter(usercenter.pic_list);
        mGridView.setAdapter(gridview_adapter);

        // Tapping a photo opens the big-photo screen with that position's pic_big URL.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(UsercenterSchoolDetailActivity.this, BoBaoBigPhotoActivity.class).putExtra("pic",usercenter.pic_list.get(position).pic_big));
            }
        });
    }
}
