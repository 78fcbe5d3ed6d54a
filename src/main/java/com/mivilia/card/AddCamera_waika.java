/*
 * Lets the user attach a photo of the paper score sheet for the card id from the intent, taken
 * from the album or the camera through the base class. Once the base class hands back the image
 * file, it is shown in button1 and uploaded at once on a worker thread. The upload puts the id
 * into the URL and also sends it as a form field. The handler toasts the outcome and, on success
 * or when nopic skips the photo, opens the card's detail page.
 */
package com.mivilia.card;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.lornenex.baselib.mvp.presenter.impl.BasePresenter;
import com.mivilia.AbstractReadImageActivity;
import com.mivilia.GlideUtils;
import com.mivilia.R;
import com.mivilia.network.DownLoadData;
import com.mivilia.network.Method;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.mToast;
import com.mivilia.vo.Score;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

//添加（创建）本次成绩页面
public class AddCamera_waika extends AbstractReadImageActivity {
    /**
     * Static, so every instance shares it; it is replaced with an empty Score each time initViews
     * runs.
     */
    public static Score score;
    String bitmapFilePath;
    int id;
    private ImageView button1;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.v2add_camera_waika;
    }

    @Override
    protected void initViews() {
        id = getIntent().getIntExtra("id", 0);
        button1 = (ImageView) findViewById(R.id.button1);
        score = new Score();
    }

    public void complete(View view) {
    }

    Bitmap bitmap = null;

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    mToast.show(AddCamera_waika.this, msg.obj.toString());
                    Intent intent = new Intent(AddCamera_waika.this, HistoryDetailActivityNew.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                    break;
                case 1:
                    mToast.error(AddCamera_waika.this);
                    break;
                case 2:
                    mToast.show(AddCamera_waika.this, msg.obj.toString());
                    break;
                case 3:
                    Intent i = new Intent(AddCamera_waika.this, HistoryDetailActivityNew.class);
                    i.putExtra("id", id);
                    startActivity(i);
                    break;
            }
        }
    };

    @Override
    public void onGetToImage(int fromType, File resultFile, Uri selectedImage) {
        bitmapFilePath = resultFile.getAbsolutePath();
        GlideUtils.loadImageViewCache(this, bitmapFilePath, button1);
        new upload().start();
    }

    public void album(View view) {
        getFromAlbum(0);
    }

    public void makePhoto(View view) {
        getFromCamera(0);
    }

    public void nopic(View view) {
        mHandler.sendMessage(mHandler.obtainMessage(3));
    }

    class upload extends Thread {
        @Override
        public void run() {
            super.run();

            try {
                Map<String, String> map = new HashMap<>();
                map.put("id", id + "");
                // The %_ID_% placeholder in the URL is replaced by the card id.
                String result = DownLoadData.uploadFile((new Method().up_pic.replace("%_ID_%", String.valueOf(id))), map, bitmapFilePath, null);
                NetWorkError e = JsonGet.general(result);
                // Any non-null parse result counts as success (code 0), while a null result and a
                // thrown error become codes 1 and 2.
                if (e != null) {
                    Message message = mHandler.obtainMessage(0, e.message);
                    mHandler.sendMessage(message);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            } catch (NetWorkError e) {

                Message message = mHandler.obtainMessage(2, e.message);
                mHandler.sendMessage(message);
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
        MobclickAgent.onResume(this);
    }
}
