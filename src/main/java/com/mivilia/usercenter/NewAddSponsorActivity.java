/*
 * Lets the user pick one sponsor logo and upload it. The grid starts with a single null slot.
 * Tapping the last slot calls showFromWhere from AbstractReadImageActivity, and the chosen file
 * comes back through onGetToImage. The image is decoded, saved as zanzhushang_logo.jpg under the
 * "lornenex" folder of tool.getSDPath(), and shown in place of the slot. tube() then uploads that
 * saved file through NetWorkGetter.updata_sponsor and closes the screen when the reply's error
 * code is 0.
 */
package com.mivilia.usercenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lornenex.baselib.mvp.presenter.impl.BasePresenter;
import com.lornenex.supers.DataLoader;
import com.mivilia.AbstractReadImageActivity;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 *  增加赞助商
 */
public class NewAddSponsorActivity extends AbstractReadImageActivity{
    private static final String TAG="NewAddSponsorActivity";
    private GridView gridView;
    private Bitmap bitmap;
    private String bitmapFileName="zanzhushang_logo.jpg";
    /**
     * Stays "" until a picked image has been saved. tube() reads it to decide whether an upload
     * can start.
     */
    String bitmapFilePath="";
    private AddSponsorAdapter adapter;
    private List<Bitmap>data;
    private void initData() {
        data=new ArrayList<>();
        // The null entry is the empty add slot that the adapter draws with mode 0.
        data.add(0,null);
        adapter=new AddSponsorAdapter(NewAddSponsorActivity.this,data,0);
        gridView.setAdapter(adapter);
    }
    private void initView(){
        gridView=(GridView)findViewById(R.id.gridView);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list always has one entry, so position 0 is the last one. Tapping the slot
                // opens the picker again even after a logo is set, and the new pick replaces the
                // old one.
                if(position==data.size()-1){
                    showFromWhere(0);
                }
            }
        });
    }
    @Override
    public void onGetToImage(int requestType, File file, Uri uri) {
        setPicToView(file,null);
    }

    /**
     * If decoding throws, bitmap keeps any earlier image. If decoding returns null, nothing is
     * saved and the grid is left unchanged.
     */
    private void setPicToView(File file, Uri uriFromGallery) {
        try {
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        } catch (Exception e) {
            Log.e("异常了",e.toString());
            e.printStackTrace();
        }
        if (bitmap!=null){
            Log.e("设置图片","2");
            try {
                Calendar.getInstance().getTimeInMillis();
                // The fixed file name makes each new pick overwrite the same file.
                String path=tool.getSDPath()+"/lornenex/"+bitmapFileName;

                tool.saveFile(bitmap, path);
                // The path is recorded only after saveFile returns without throwing, so tube()
                // never uploads a path whose save failed.
                bitmapFilePath=path;
                // The single slot is replaced by the bitmap and the adapter is rebuilt in mode 1.
                data.clear();
                data.add(0,bitmap);
                adapter=new AddSponsorAdapter(NewAddSponsorActivity.this,data,1);
                gridView.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public void finish(View v) {
        finish();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_sponsor;
    }

    @Override
    protected void initViews() {
        Log.e(TAG, "initViews: "+getClass().getName() );
        // initView must run first so that gridView exists before initData sets its adapter.
        initView();
        initData();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
    public void tube(View view){
        // This compares references, so it matches only while the field still holds the initial ""
        // literal. Once setPicToView has stored a path, the check passes.
        if (bitmapFilePath==""){
            mToast.show(this,"您还有添加赞助商！");
            return;
        }
        new DataLoader().setDefaultThreadListener(
                new DataLoader.DataCallback() {
                    @Override
                    public Object net() {
                        return NetWorkGetter.updata_sponsor(bitmapFilePath);
                    }

                    @Override
                    public void suc(Object result) {
                       // The reply's message is always shown as a toast, and the screen closes
                       // only when getError() returns 0.
                       GeneralInfo generalInfo = (GeneralInfo)result;
                        mToast.show(NewAddSponsorActivity.this,generalInfo.getMessage());
                        if (data == null) {
                            return;
                        } else {
                            if (generalInfo.getError()==0){
                                finish();
                            }
                        }
                    }
                }).client(this);
    }

}
