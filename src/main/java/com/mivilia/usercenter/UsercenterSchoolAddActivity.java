/*
 * Creates a school entry: the user picks a logo and up to eight extra photos, fills in name, intro
 * and address, then submits. video_pic111 and add_pic open the picker through showFromWhere with a
 * request code, and onGetToImage receives the chosen file. For the logo it compresses large files
 * and stores the path in files. For photos it builds a pic9 and passes it to add_img, which keeps
 * list, the ll grid children and current_pic in step. comment() posts the text fields plus the
 * logo map. Its success callback stores the returned UserCenter and chains uploadSchoolPics, which
 * sends each photo with the new school's id and then finishes the activity.
 */
package com.mivilia.usercenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lornenex.baselib.mvp.presenter.impl.BasePresenter;
import com.lornenex.supers.DataLoader;
import com.mivilia.AbstractReadImageActivity;
import com.mivilia.GlideUtils;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.community.weiborelease.pic9;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.teach.FixGridLayout;
import com.mivilia.tool.bitmapTool;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UsercenterSchoolAddActivity extends AbstractReadImageActivity {


    private static final String TAG = "UsercenterSchoolAddActi";
    /**
     * Logo size threshold in kilobytes; onGetToImage compares jpeg.length()/1024 against it and
     * also derives the sample size from it.
     */
    private int max_size = 250;
    ImageView img;
    /**
     * Form data sent with the school record; onGetToImage clears it before each put, so it holds
     * at most the one "pic_file" entry for the latest logo.
     */
    final Map<String,String> files = new HashMap<String ,String>();
    private String pic_path1;
    private  UserCenter usercenter;

    private LayoutInflater mInflater;
    /**
     * Chosen extra photos in the order added; entry i matches child i of ll, which delete relies
     * on when removing by index.
     */
    private List<pic9> list = new ArrayList<pic9>();
    private FixGridLayout ll;
    /**
     * Request codes passed to showFromWhere and returned as reqCode in onGetToImage, telling logo
     * picks from photo picks.
     */
    private int id_logo = 1, id_add = 2;
    /**
     * current_pic counts the photos added; add_pic refuses a new pick once it equals max_pic.
     */
    int max_pic=8, current_pic =0;

    /**
     * Rebuilt for every photo in uploadSchoolPics, so each request carries a single "school_pic"
     * entry.
     */
    Map<String, String> files_pic;

    /**
     * Uploads the photos inside DataLoader's net() callback, one request per list entry in list
     * order, all tagged with usercenter.id. It must only run after comment() has stored the
     * UserCenter returned for the new school, since usercenter is set nowhere else. After the loop
     * the activity finishes; suc does nothing.
     */
    public void uploadSchoolPics(){
        new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
            @Override
            public Object net() {
                for (int i = 0; i <list.size() ; i++) {
                    files_pic = new HashMap<>();
                    pic_path1 = list.get(i).path;
                    Log.e("pic_path1",pic_path1);
                    files_pic.put("school_pic",pic_path1);
                    NetWorkGetter.school_pic_add(usercenter.id, files_pic);

                }
                Log.e("111","1111");
                finish();
                return null;
            }

            @Override
            public void suc(Object object) {
            }
        }).client(UsercenterSchoolAddActivity.this, false);
    }
    void addView(View view) {
        ll.addView(view);
    }

    /**
     * Inflates one teach_addimg cell showing the decoded bitmap and appends pic to list. It
     * updates the add buttons for the new count, then appends the cell to ll and increments
     * current_pic.
     */
    public void add_img(pic9 pic) {
        Log.e("add_img----pic9","add_img----pic9");
        View v = null;
        v = mInflater.inflate(R.layout.teach_addimg, null);
        ImageView icon = (ImageView) v.findViewById(R.id.icon);
        icon.setImageBitmap(pic.img);
        list.add(pic);



        // From the fourth photo on, the main add_pic button is gone and one alternate is shown per
        // count: 4 shows add_pic1, 5 add_pic2, 6 add_pic3, 7 add_pic4. At 8 add_pic4 is hidden, so
        // no add button remains visible. Counts below 4 change nothing.
        if (list.size() == 4) {
            Log.e("1111111","1111111");
            findViewById(R.id.add_pic).setVisibility(View.GONE);
            findViewById(R.id.add_pic1).setVisibility(View.VISIBLE);
            findViewById(R.id.add_pic2).setVisibility(View.INVISIBLE);
            findViewById(R.id.add_pic3).setVisibility(View.INVISIBLE);
            findViewById(R.id.add_pic4).setVisibility(View.INVISIBLE);
        }
        else if(list.size() == 5){
            Log.e("222222222","2222222222");
            findViewById(R.id.add_pic).setVisibility(View.GONE);
            findViewById(R.id.add_pic1).setVisibility(View.INVISIBLE);
            findViewById(R.id.add_pic2).setVisibility(View.VISIBLE);
        }
        else if(list.size() == 6){
            Log.e("33333333","333333333");
            findViewById(R.id.add_pic).setVisibility(View.GONE);
            findViewById(R.id.add_pic2).setVisibility(View.INVISIBLE);
            findViewById(R.id.add_pic3).setVisibility(View.VISIBLE);
        }
        else if(list.size() == 7){
            Log.e("444444444","44444444");
            findViewById(R.id.add_pic).setVisibility(View.GONE);
            findViewById(R.id.add_pic3).setVisibility(View.INVISIBLE);
            findViewById(R.id.add_pic4).setVisibility(View.VISIBLE);
        }
        else if(list.size() == 8){
            Log.e("55555555555","5555555555");
            findViewById(R.id.add_pic).setVisibility(View.GONE);
            findViewById(R.id.add_pic4).setVisibility(View.INVISIBLE);
        }

        addView(v);
        current_pic += 1;

    }
    /**
     * Click handler for the add button; with max_pic at 8, a ninth pick is refused with a toast
     * instead of opening the picker.
     */
    public void add_pic(View v){

        if(current_pic == max_pic){
            mToast.show(this, "已达到最大限制");
            return;
        }

        showFromWhere(id_add);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.usercenter_school_add;
    }

    /**
     * Asks for confirmation first. On OK it resets the counter, grid and list together, but only
     * when NetCheckReceiver.isConn reports a connection; without one the tap does nothing.
     */
    public void clear(View v)
    {
        new AlertDialog.Builder(UsercenterSchoolAddActivity.this)
                .setTitle(getResources().getString(R.string.prompt))
                .setIcon(android.R.drawable.ic_dialog_info)
                .setMessage(getResources().getString(R.string.ok_delete))
                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {

                    @Override//点击确定清空
                    public void onClick(DialogInterface arg0, int arg1) {
                        if(!NetCheckReceiver.isConn(UsercenterSchoolAddActivity.this))
                        {
                            return;
                        }
                        current_pic = 0;
                        ll.removeAllViews();
                        list.clear();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.cancle),null)
                .show();
    }

    /**
     * Submits the school. net() reads the name, intro and address fields, URL-encodes each with
     * tool.urlCode, and sends them with the current uid and the logo map. Photos are not part of
     * this request; suc stores the returned UserCenter and calls uploadSchoolPics, which needs its
     * id.
     */
    public void comment(View view){
        new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
            @Override
            public Object net() {
                return NetWorkGetter.school_add(User.getUidString(), tool.urlCode(((EditText) findViewById(R.id.school_name_edit)).getText().toString()), tool.urlCode(((EditText) findViewById(R.id.intro_edit)).getText().toString()), tool.urlCode(((EditText) findViewById(R.id.school_address_edit)).getText().toString()), files);
            }

            @Override
            public void suc(Object object) {
                usercenter = (UserCenter) object;
                Log.e("id------",usercenter.id);
                mToast.show(UsercenterSchoolAddActivity.this, usercenter.message);
                Log.e("list.size(", list.size() + "");
                Log.e("8888888888888", list.toString());
                uploadSchoolPics();
            }
        }).client(UsercenterSchoolAddActivity.this);
    }

    /**
     * Delete click from a view inside a cell; its parent is the inflated cell, and the cell's
     * index in ll doubles as the index into list.
     */
    public void delete(final View view){
        final int i= ll.indexOfChild((View) view.getParent());
        Log.e("i-------",i+"");
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.prompt))
                .setIcon(android.R.drawable.ic_dialog_info)
                .setMessage(getResources().getString(R.string.ok_delete))
                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override//点击确定处理所有事件
                    public void onClick(DialogInterface arg0, int arg1) {
                        // The counter is lowered only when tool.isStrEmpty says the path is not
                        // empty; photo picks always set the path from the chosen file.
                        if(!tool.isStrEmpty(list.get(i).path)) {
                            current_pic --;
                        }
                        // Both removals use the same i, so the grid view and the list entry stay
                        // aligned.
                        ll.removeViewAt(i);
                        list.remove(i);
                        ll.invalidate();
                        // Restores the add buttons for the new count. At 3 the main add_pic
                        // returns and the alternates are gone, then the method returns through the
                        // final else. Sizes 4, 5, 6 and 8 fall through to hide add_pic4 at the
                        // end, while 7 returns early to keep it shown. Worked: deleting from 5 to
                        // 4 shows add_pic1 and hides add_pic2, add_pic3 and add_pic4.
                        if(list.size() == 3){
                            Log.e("000000-----","000000000---------");
                            findViewById(R.id.add_pic).setVisibility(View.VISIBLE);
                            findViewById(R.id.add_pic1).setVisibility(View.GONE);
                            findViewById(R.id.add_pic2).setVisibility(View.GONE);
                            findViewById(R.id.add_pic3).setVisibility(View.GONE);
                            findViewById(R.id.add_pic4).setVisibility(View.GONE);

                        }
                        if(list.size() == 4){
                            Log.e("1111111-----","111111---------");
                            findViewById(R.id.add_pic).setVisibility(View.GONE);
                            findViewById(R.id.add_pic1).setVisibility(View.VISIBLE);
                            findViewById(R.id.add_pic2).setVisibility(View.INVISIBLE);
                            findViewById(R.id.add_pic3).setVisibility(View.INVISIBLE);
                        }
                        else if(list.size() == 5){
                            Log.e("222222222------","2222222222------");
                            findViewById(R.id.add_pic).setVisibility(View.GONE);
                            findViewById(R.id.add_pic1).setVisibility(View.INVISIBLE);
                            findViewById(R.id.add_pic2).setVisibility(View.VISIBLE);
                            findViewById(R.id.add_pic3).setVisibility(View.INVISIBLE);

                        }
                        else if(list.size() == 6){
                            Log.e("33333333-----","333333333-------");
                            findViewById(R.id.add_pic).setVisibility(View.GONE);
                            findViewById(R.id.add_pic2).setVisibility(View.INVISIBLE);
                            findViewById(R.id.add_pic3).setVisibility(View.VISIBLE);
                        }
                        else if(list.size() == 7){
                            Log.e("444444444------","44444444-----");
                            findViewById(R.id.add_pic).setVisibility(View.GONE);
                            findViewById(R.id.add_pic2).setVisibility(View.INVISIBLE);
                            findViewById(R.id.add_pic3).setVisibility(View.INVISIBLE);
                            findViewById(R.id.add_pic4).setVisibility(View.VISIBLE);
                            return;
                        }
                        else if(list.size() == 8){
                            Log.e("55555555555----","5555555555------");
                            findViewById(R.id.add_pic).setVisibility(View.GONE);
                            findViewById(R.id.add_pic2).setVisibility(View.INVISIBLE);
                            findViewById(R.id.add_pic3).setVisibility(View.INVISIBLE);
                        }
                        else {
                            return;
                        }
                        findViewById(R.id.add_pic4).setVisibility(View.INVISIBLE);

                    }
                })
                .setNegativeButton(getResources().getString(R.string.cancle), null)
                .show();
    }

    /**
     * Sets grid cell size by screen: at least 1400 by 2540 pixels gives cells 265 wide by 210
     * high, anything smaller 180 by 150. For example, a 1080 x 1920 screen gets 180 x 150.
     */
    @Override
    protected void initViews() {
        Log.e(TAG, "initViews: " + getClass().getName());
        mInflater = getLayoutInflater();
        ll = (FixGridLayout) findViewById(R.id.ll);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Log.e("dm.widthPixels", dm.widthPixels+"");
        Log.e("dm.heightPixels",  dm.heightPixels+"");
        if (dm.widthPixels >=1400&&dm.heightPixels>=2540){
            ll.setmCellHeight(210);
            ll.setmCellWidth(265);
        }else {
            ll.setmCellHeight(150);
            ll.setmCellWidth(180);
        }
    }
    /**
     * Logo click; keeps the tapped ImageView in img so onGetToImage can fill it, then opens the
     * picker with id_logo.
     */
    public void video_pic111(View view){

        img = (ImageView) view;
        showFromWhere(id_logo);
    }
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * For the logo, a file of max_size KB or more is re-decoded with subsampling and passed with
     * its own path to bitmapTool.savePic before display. Photos are decoded at full size and
     * handed to add_img.
     */
    @Override
    public void onGetToImage(int reqCode,final File jpeg, Uri uri) {
        if(reqCode == id_logo) {
            long file_size = jpeg.length()/1024;
            if (file_size >= max_size) {
                BitmapFactory.Options options = new BitmapFactory.Options();

                // RGB_565 uses two bytes per pixel instead of four, cutting the memory needed to
                // decode.
                options.inPreferredConfig = Bitmap.Config.RGB_565;

                options.inPurgeable = true;

                options.inInputShareable = true;

                options.inJustDecodeBounds = false;

                // Worked: a 600 KB file gives 600 / 237.5 = 2.52, cast to 2, halving width and
                // height; 1000 KB gives 4. BitmapFactory rounds values that are not powers of two
                // down. A file just over the threshold, such as 255 KB, yields 1 and is decoded at
                // full size in RGB_565.
                options.inSampleSize = (int) (file_size / (max_size * 0.95));

                Bitmap bm = BitmapFactory.decodeFile(jpeg.getAbsolutePath(), options);
                bitmapTool.savePic(bm, jpeg.getAbsolutePath());
            }
            GlideUtils.loadImageViewCache(this, jpeg.getAbsolutePath(), img);
            img.setTag(jpeg.getAbsolutePath());
            // Clearing first means a second logo pick replaces the first rather than adding to it.
            files.clear();
            files.put("pic_file", jpeg.getAbsolutePath());
        } else if (reqCode == id_add) {
            pic9 pic = new pic9();
            pic.path = jpeg.getAbsolutePath();
            pic.img = BitmapFactory.decodeFile(jpeg.getAbsolutePath());
            add_img(pic);
        }
    }

    /**
     * Hides textView1 and textView2 when the school name field is clicked.
     */
    public void school_name_edit(View view) {
        findViewById(R.id.textView1).setVisibility(View.GONE);
        findViewById(R.id.textView2).setVisibility(View.GONE);

    }
}
