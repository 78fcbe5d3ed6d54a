/*
 * Collects a comment on a lesson video, made of text, an optional video, an optional cover image
 * and up to eight pictures, and posts it. The video comes from SkillMediaActivity through
 * onActivityResult or from the local video folder. Images arrive through the base class's
 * onGetToImage, routed by the id passed to showFromWhere. comment() sends the text with the files
 * map, and on success uploadPics posts each picture in list against the returned id and type, then
 * closes the screen. list, the children of ll and current_pic must grow and shrink together, and
 * add_img and DlOk1 set the add_pic to add_pic4 buttons from the list size.
 */
package com.mivilia.teach;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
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
import com.mivilia.community.weiborelease.pic9;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.skill.SkillMediaActivity;
import com.mivilia.tool.bitmapTool;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加微课视频评论
 *
 */
public class TeachAddVideoCommentActivity extends AbstractReadImageActivity{
    /**
     * Request code matched in onActivityResult to pick up the result from SkillMediaActivity.
     */
    private static final int REQUEST_CODE_TAKE_VIDEO = 4;
	/**
	 * Paths of files sent with the comment under the keys video_file and video_pic; entries stay
	 * in the map across repeated taps on send.
	 */
	final Map<String, String> files = new HashMap<String, String>();
    /**
     * Ids passed to showFromWhere and handed back as from in onGetToImage, telling a cover pick
     * (1) from a picture pick (2).
     */
    private int id_video_pic111 = 1,id_add_pic=2;
    /**
     * Holds one inflated thumbnail per entry of list, in the same order, so child index i is list
     * index i, which delete relies on.
     */
    FixGridLayout ll;
    LayoutInflater  mInflater;// 用来加载布局

    //微课视频评论部分
    String video_id;
    /**
     * Sent unchanged with video_id and uid to video_comment_add.
     */
    String comment_pid;
    String uid;
    //视频文件的地址
    String  video_path;
    //视频封面bitmap文件地址
    String  bitmapFilePath;
    //是否有图片
    boolean is_photo=false;
    boolean is_for=true;

    //最多图片8张图片
   int max_pic=8;
    //当前添加的图片
    int  current_pic=0;
    boolean is_video_pic=false;

	/**
	 * Pictures chosen for upload, in the order added; uploadPics sends each path in this order.
	 */
	List<pic9> list=new ArrayList<pic9>();
	/**
	 * View that shows the next picked image; add_pic and video_pic111 set it to the tapped view
	 * before the chooser opens.
	 */
	private ImageView icon;
	/**
	 * Threshold in kilobytes at or above which the cover image is downsampled and rewritten.
	 */
	int max_size=250;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used by this screen.
        return null;
    }
    @Override
    protected int attachLayoutRes() {
		return R.layout.teach_add_video_comment;
	}


	@Override
	protected void initViews() {
		// The three ids come from the launching intent and may be null if it did not supply them.
		video_id=getIntent().getStringExtra("video_id");
    	comment_pid=getIntent().getStringExtra("comment_pid");
    	uid=getIntent().getStringExtra("uid");

		icon=(ImageView) findViewById(R.id.add_pic1);

		mInflater = LayoutInflater.from(this);
		ll=(FixGridLayout) findViewById(R.id.ll);
		//显示像素
		DisplayMetrics dm=new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);					
		Log.e("dm.widthPixels",dm.widthPixels+"");
		Log.e("dm.heightPixels",dm.heightPixels+"");
		// Screens at least 1400 by 2540 pixels get cells of 265 by 210, all others 180 by 150.
		if(dm.widthPixels>=1400&&dm.heightPixels>=2540){
			ll.setmCellHeight(210);
			ll.setmCellWidth(265);
		}else{
			ll.setmCellHeight(150);
			ll.setmCellWidth(180);
		}	
	}

    /**
     * Dialog item 0 opens the recorder and item 1 takes a local file; item 2 only reaches the
     * dismiss call.
     */
    public void add_vidoe(View v) {
        new AlertDialog.Builder(this)
                .setItems(new String[] { "录像", "本地视频上传", "取消" } ,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                if (which == 0) {
                                    videoMethod();
                                } else if (which == 1) {
                                    // This picks the first entry listed in the folder, in whatever
                                    // order listFiles returns. The path goes into video_path, so
                                    // the comment request uploads it.
                                    String home = tool.getSDPath()+"/lornenex/video";
                                    File a = new File(home);
                                    File[] file = a.listFiles();
                                    // listFiles returns null when the folder is missing or is not
                                    // a directory, so both null and an empty folder lead to the
                                    // toast.
                                    if(file != null && file.length > 0)
                                    {
                                        video_path = file[0].getAbsolutePath();
                                        // Swaps the no-video hint for the video-selected view, the
                                        // same toggle onActivityResult applies.
                                        findViewById(R.id.textView1).setVisibility(View.GONE);
                                        findViewById(R.id.realative_vidoe_text).setVisibility(View.VISIBLE);
                                    }
                                    else
                                    {
                                        mToast.show( TeachAddVideoCommentActivity.this, "请确保sd卡下/lornenex/video中有上传视频");

                                    }
                                }
                                dialog.dismiss();
                            }
                        }).create().show();
    }
    private void videoMethod() {
        Intent local = new Intent(TeachAddVideoCommentActivity.this,SkillMediaActivity.class);
        startActivityForResult(local,REQUEST_CODE_TAKE_VIDEO);
    }

    /**
     * The cover path is already in files from onGetToImage, so only the video path is added here;
     * the text is read at tap time and URL-encoded with tool.urlCode before sending.
     */
    public void comment(View v)
    {

        //视频文件地址
        if(video_path!=null){
            files.put("video_file",video_path);
        }

        Log.e("param-----",files.toString());
        final String comment_text = ((EditText)findViewById(R.id.comment_edit)).getText().toString();
        new DataLoader().setDefaultThreadListener(
                new DataLoader.DataCallback()
                {
                    @Override
                    public Object net()
                    {
                        // Only the first send posts the comment. uploadPics sets is_photo to true,
                        // after which net returns null, which the loader reports as an error
                        // without calling suc.
                        if(!is_photo){
                        return NetWorkGetter.video_comment_add(video_id, comment_pid, uid, tool.urlCode(comment_text),files);
                        }
                        Log.e("aaaaaaaaaaaaaaaaaaaaaa","aaaaaaaaaaaa");
                        return null;
                    }
                    @Override
                    public void suc(Object object)
                    {
                        // The Teach result carries the id and type of the new comment, which
                        // uploadPics needs to attach pictures to it.
                        Teach bean = (Teach) object;
                        Log.e("id------", bean.id);
                        Log.e("type", bean.type);

                        mToast.show(TeachAddVideoCommentActivity.this, bean.message);
                        Log.e("list.size(",list.size()+"");
                        Log.e("8888888888888",list.toString());
                        // Pictures go out only after the comment succeeds, because each upload
                        // needs bean.id and bean.type.
                        uploadPics(bean);
                    }
                })
                .client(TeachAddVideoCommentActivity.this);
    }

    //上传微课图片
    public void uploadPics( final Teach seriesTeach) {
        is_photo=true;
        new DataLoader().setDefaultThreadListener(
                new DataLoader.DataCallback()
                {
                    @Override
                    public Object net()
                    {
                        for(int i=0;i<list.size();i++){
                            // A fresh map per picture means each request carries exactly one
                            // teach_pic path.
                            files_pic=new HashMap<String, String>();
                            String pic_path =  list.get(i).path;

                            Log.e("pic_path1",pic_path);
                            files_pic.put("teach_pic", pic_path);
                            NetWorkGetter.pic_add(seriesTeach.id,seriesTeach.type,files_pic);
                        }
                        Log.e("111","1111");
                        // The screen closes once the loop ends, whether the list was empty or any
                        // upload failed.
                        finish();
                        return null;
                    }
                    @Override
                    public void suc(Object object)
                    {
                    }
                })
               .client(TeachAddVideoCommentActivity.this,false);
    }

    Map<String,String> files_pic=null;
	/**
	 * Refuses once current_pic reaches max_pic (8); otherwise opens the chooser with id 2 so the
	 * result is treated as a picture.
	 */
	public void add_pic(View from)
	{

        if(current_pic==max_pic){
            mToast.show( TeachAddVideoCommentActivity.this, "已达到最大限制");
            return;
        }
		icon = (ImageView) from;
		showFromWhere(id_add_pic);
	}
	//视频封面
	public void  video_pic111(View from){
		icon=(ImageView) from;
		showFromWhere(id_video_pic111);
	}
	/**
	 * Appends the picture to list and a thumbnail to ll, then moves the visible add button. At 4
	 * pictures add_pic gives way to add_pic1, and each further picture moves it one slot: 5 shows
	 * add_pic2, 6 add_pic3, 7 add_pic4, and 8 shows none. Below 4 the buttons are left as they
	 * are.
	 */
	public void add_img(pic9 pic)	{
		Log.e("add_img----pic9","add_img----pic9");
		View v= mInflater.inflate(R.layout.teach_addimg, null);
		ImageView iv=(ImageView) v.findViewById(R.id.icon);
		iv.setImageBitmap(pic.img);
		list.add(pic);
        if(list.size()==4){	
        	Log.e("1111111","1111111");
        	findViewById(R.id.add_pic).setVisibility(View.GONE);
        	findViewById(R.id.add_pic1).setVisibility(View.VISIBLE);
        	findViewById(R.id.add_pic2).setVisibility(View.INVISIBLE);
        	findViewById(R.id.add_pic3).setVisibility(View.INVISIBLE);
        	findViewById(R.id.add_pic4).setVisibility(View.INVISIBLE);
        }
        else if(list.size()==5){
        	Log.e("222222222","2222222222");
        	findViewById(R.id.add_pic).setVisibility(View.GONE);
        	findViewById(R.id.add_pic1).setVisibility(View.INVISIBLE);
        	findViewById(R.id.add_pic2).setVisibility(View.VISIBLE);
        }
        else if(list.size()==6){
        	Log.e("33333333","333333333");
        	findViewById(R.id.add_pic).setVisibility(View.GONE);
        	findViewById(R.id.add_pic2).setVisibility(View.INVISIBLE);
        	findViewById(R.id.add_pic3).setVisibility(View.VISIBLE);
        }
        else if(list.size()==7){
        	Log.e("444444444","44444444");
        	findViewById(R.id.add_pic).setVisibility(View.GONE);
        	findViewById(R.id.add_pic3).setVisibility(View.INVISIBLE);
        	findViewById(R.id.add_pic4).setVisibility(View.VISIBLE);
        }
		else if(list.size()==8){
			Log.e("55555555555","5555555555");
			findViewById(R.id.add_pic).setVisibility(View.GONE);
			findViewById(R.id.add_pic4).setVisibility(View.INVISIBLE);
		}
		addView(v);
        // Counted after the view is added, so current_pic matches list.size() as long as every add
        // goes through here.
        current_pic++;
	}
    void addView(View v){
        is_video_pic=true;
        Log.e("addViewllllllll","addViewlllllll");
        ll.addView(v);
    }
    /**
     * Acts only on RESULT_OK for the video request; the path is read from the "_data" extra, and
     * an empty one restores the no-video hint.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
            Intent data)
    {
    	super.onActivityResult(requestCode, resultCode, data);
    	// Cancelled results are ignored, and data is assumed non-null on success.
    	if(resultCode==RESULT_OK){
    	if(requestCode==REQUEST_CODE_TAKE_VIDEO){
    		Bundle extras = data.getExtras();
    		video_path=extras.getString("_data");
    		if(tool.isStrEmpty(video_path)){
    			 findViewById(R.id.textView1).setVisibility(View.VISIBLE);
	             findViewById(R.id.realative_vidoe_text).setVisibility(View.GONE);
    		}else{
    			findViewById(R.id.textView1).setVisibility(View.GONE);
	             findViewById(R.id.realative_vidoe_text).setVisibility(View.VISIBLE);
    		}
    		Log.e("xiaoming_bobao_video_path",video_path);
    	}	}
    }
    /**
     * 点击图标后回调
     */
    @Override
    public void onGetToImage(int from, File file, Uri uri)
    {
        if(id_video_pic111==from){
            setPicToView_lijing(file);
            //重置文件路径
            bitmapFilePath=file.getAbsolutePath();
            files.put("video_pic",bitmapFilePath);
        }
        else if(id_add_pic==from){
            GlideUtils.loadImageViewCache(this, file.getAbsolutePath(), icon);
            pic9 temp = new pic9();
            temp.path =  file.getAbsolutePath();
            temp.img = BitmapFactory.decodeFile(file.getAbsolutePath());
            add_img(temp);

        }

    }
    /**
     * The size is taken in whole kilobytes. At 250 KB or more the sample size is the size divided
     * by 237.5, truncated. For example, 1000 KB gives 4, so the image is decoded at a quarter of
     * its width and height and saved over the original. Sizes from 250 to 474 KB give 1 and are
     * only re-encoded.
     */
    private void setPicToView_lijing(File mImg)
    {
        String filespath=mImg.getAbsolutePath();
        long length=mImg.length()/1024;
        //图片压缩
        long fileSize = length;
        if(fileSize >= max_size){
            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 uses two bytes per pixel instead of four and drops transparency.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            //设定图片的存储方式，decode方式这里很多参数在占用内存时起了至关重要的作用
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inJustDecodeBounds = false;
            options.inSampleSize =(int)( fileSize / ((max_size)*0.95));

            Bitmap bp = BitmapFactory.decodeFile(filespath, options);
            bitmapTool.savePic(bp, filespath);
        }
        GlideUtils.loadImageViewCache(this, filespath, icon);
    }
	/**
	 * Asks for confirmation before removing every picture; the work is done in DlOk.
	 */
	public void clear(View v)
	{
		new AlertDialog.Builder(TeachAddVideoCommentActivity.this).setTitle(getResources().getString(R.string.prompt))//设置对话框标题
		.setIcon(android.R.drawable.ic_dialog_info)//设置对话框图标
		.setMessage(getResources().getString(R.string.ok_delete))//显示的内容
		.setPositiveButton(getResources().getString(R.string.ok), new DlOk())
		.setNegativeButton(getResources().getString(R.string.cancle), null).show();//在按键响应事件中显示此对话框	
		
		
	}
	
	/**
	 * Resets only when NetCheckReceiver reports a connection; otherwise confirming changes
	 * nothing. The reset clears the count, grid and list and shows only the first add button
	 * again.
	 */
	private class DlOk implements	android.content.DialogInterface.OnClickListener
	{
		@Override
		public void onClick(DialogInterface dialog, int which)	 
		{
			if (NetCheckReceiver.isConn(TeachAddVideoCommentActivity.this))
			{
                current_pic=0;
				ll.removeAllViews();
				list.clear();
				findViewById(R.id.add_pic).setVisibility(View.VISIBLE);
				findViewById(R.id.add_pic1).setVisibility(View.GONE);
				findViewById(R.id.add_pic2).setVisibility(View.GONE);
				findViewById(R.id.add_pic3).setVisibility(View.GONE);
				findViewById(R.id.add_pic4).setVisibility(View.GONE);
			}		
		}
	}
    /**
     * The tapped view's parent is a thumbnail inflated in add_img, so its index in ll is the list
     * index to remove.
     */
    public void delete(View v)
    {

		int i=ll.indexOfChild((View) v.getParent());
		Log.e("i-------",i+"");
		new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.prompt))//设置对话框标题
		.setIcon(android.R.drawable.ic_dialog_info)//设置对话框图标
		.setMessage(getResources().getString(R.string.ok_delete))//显示的内容
		.setPositiveButton(getResources().getString(R.string.ok), new DlOk1(i))
		.setNegativeButton(getResources().getString(R.string.cancle), null).show();//在按键响应事件中显示此对话框	
		
	}
	/**
	 * Removes entry i from both ll and list, so the two stay aligned. current_pic drops only for
	 * entries with a path, and every entry from onGetToImage has one. The buttons are then set
	 * from the new size. 3 restores add_pic alone. 7 shows add_pic4 and returns early. 4, 5, 6 and
	 * 8 set their slot and fall through to hide add_pic4. Sizes below 3 return unchanged. For
	 * example, deleting from 5 leaves 4: add_pic1 visible and add_pic2 to add_pic4 invisible.
	 */
	private class DlOk1 implements	android.content.DialogInterface.OnClickListener
	{

		int i;
		private DlOk1(int i)
		{
			this.i=i;
		}
		@Override
		public void onClick(DialogInterface dialog, int which) {
            if(!tool.isStrEmpty(list.get(i).path)){
            current_pic--;
            }
            ll.removeViewAt(i);
			list.remove(i);
			ll.invalidate();
			if(list.size()==3){
				Log.e("000000-----","000000000---------");
				findViewById(R.id.add_pic).setVisibility(View.VISIBLE);
	        	findViewById(R.id.add_pic1).setVisibility(View.GONE);
	        	findViewById(R.id.add_pic2).setVisibility(View.GONE);
	        	findViewById(R.id.add_pic3).setVisibility(View.GONE);
				findViewById(R.id.add_pic4).setVisibility(View.GONE);
			}
			 if(list.size()==4){
					Log.e("1111111-----","111111---------");
					findViewById(R.id.add_pic).setVisibility(View.GONE);
		        	findViewById(R.id.add_pic1).setVisibility(View.VISIBLE);
		        	findViewById(R.id.add_pic2).setVisibility(View.INVISIBLE);
		        	findViewById(R.id.add_pic3).setVisibility(View.INVISIBLE);
				}
		        else if(list.size()==5){
					Log.e("222222222------","2222222222------");
		        	findViewById(R.id.add_pic).setVisibility(View.GONE);
		        	findViewById(R.id.add_pic1).setVisibility(View.INVISIBLE);
		        	findViewById(R.id.add_pic2).setVisibility(View.VISIBLE);
		        	findViewById(R.id.add_pic3).setVisibility(View.INVISIBLE);
		        }
		        else if(list.size()==6){
					Log.e("33333333-----","333333333-------");
		        	findViewById(R.id.add_pic).setVisibility(View.GONE);
		        	findViewById(R.id.add_pic2).setVisibility(View.INVISIBLE);
		        	findViewById(R.id.add_pic3).setVisibility(View.VISIBLE);
		        }
		        else if(list.size()==7){
					Log.e("444444444------","44444444-----");
		        	findViewById(R.id.add_pic).setVisibility(View.GONE);
		        	findViewById(R.id.add_pic2).setVisibility(View.INVISIBLE);
		        	findViewById(R.id.add_pic3).setVisibility(View.INVISIBLE);
					findViewById(R.id.add_pic4).setVisibility(View.VISIBLE);
					return;
		        }
				else if(list.size()==8){
					Log.e("55555555555----","5555555555------");
					findViewById(R.id.add_pic).setVisibility(View.GONE);
					findViewById(R.id.add_pic2).setVisibility(View.INVISIBLE);
					findViewById(R.id.add_pic3).setVisibility(View.INVISIBLE);
				}
				else{
					return;
				}
			findViewById(R.id.add_pic4).setVisibility(View.INVISIBLE);
				}



	}
}
