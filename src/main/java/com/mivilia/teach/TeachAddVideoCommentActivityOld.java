/*
 * Builds a video comment from a recorded or stored video, an optional cover image and up to eight
 * grid pictures, then posts it. The video comes from SkillMediaActivity through onActivityResult,
 * or from the first file in an SD-card folder. Pictures come from the inherited image selection
 * through OnImageSelectOut. The is_video_pic flag decides whether a selection joins the grid.
 * comment() posts the text and the files map through DefaultThread. Its suc() stores the returned
 * Teach, and uploadPictures() then uses teach.id and teach.type to send each picture and close the
 * screen.
 */
package com.mivilia.teach;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lornenex.Super.DefaultThread;
import com.lornenex.supers.ImageSelectActivity;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.R;
import com.mivilia.community.weiborelease.pic9;
import com.mivilia.skill.SkillMediaActivity;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.waika2015.Globals;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeachAddVideoCommentActivityOld extends ImageSelectActivity implements ImageSelectActivity.ImageSelectListener {
	/**
	 * Request code passed to startActivityForResult in videoMethod and matched again in
	 * onActivityResult.
	 */
	private static final int REQUEST_CODE_TAKE_VIDEO = 4;
	/**
	 * File parts for the comment request, keyed "video_pic" and "video_file"; entries stay between
	 * calls to comment(), so a second tap sends whatever the first one put in.
	 */
	final Map<String,String> files= new HashMap<String,String>();
	/**
	 * Once uploadPictures() sets this, comment()'s net() posts nothing and returns null.
	 */
	boolean is_photo =false;
	String video_id,comment_pid,uid;
	String bitmapFilePath,video_path;
	Teach teach;
	boolean is_for =true;
	/**
	 * Upper bound checked against current_pic in add_pic.
	 */
	int max_pic =8;
    /**
     * Kept in the same order as the child views of ll, because add_img appends to both; delete()
     * relies on that to remove by one shared index.
     */
    List<pic9> list = new ArrayList<pic9>();
    
    /**
     * Number of pictures added; add_img raises it, delete() and clear() lower or reset it.
     */
    int current_pic = 0;
	FixGridLayout ll;
	LayoutInflater mInflater;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.teach_add_video_comment);
		video_id = getIntent().getStringExtra("video_id");
		comment_pid = getIntent().getStringExtra("comment_pid");
		uid = getIntent().getStringExtra("uid");
		icon = (ImageView) findViewById(R.id.add_video_pic111);
		setImageSelectListener(this);
		// 初始化LayoutInflater
		mInflater = LayoutInflater.from(this);
		ll= (FixGridLayout)findViewById(R.id.ll);
		ll.setmCellHeight(150);
		ll.setmCellWidth(180);
	}
	
	/**
	 * Starts the inherited image selection for the cover; comment() and onActivityResult() later
	 * read the chosen path from icon's tag.
	 */
	public void video_pic111(View v){
		super.onClick(v);
	}
	
	
	public void add_vidoe(View v){
		// The indices 0, 1 and 2 of these items are the values of which tested below.
		String[] items = new String[]{"录像","本地视频上传","取消"} ;
		new AlertDialog.Builder(this)
	    .setItems(items, new DialogInterface.OnClickListener() {					
			@Override
			public void onClick(DialogInterface dialog, int which) {
			if (which==0) {
				videoMethod();
				dialog.dismiss();
			}
			else if (which==1) {
				// listFiles() returns null when the folder is missing or is not a directory, hence
				// the null check before indexing.
				String temp=tool.getSDPath()+"/lornenex/video";
				File file=new File(temp);
				File[] files=file.listFiles();
				if (files != null && files.length>0) {
					// Only the first listed file is taken, and it goes into video_path so
					// comment() sends it.
					video_path = files[0].getAbsolutePath();
				}
				else {
					mToast.show(TeachAddVideoCommentActivityOld.this, "请确保sd卡下/lornenex/video中有上传视频");
				}
				dialog.dismiss();
			}
			else {
				dialog.dismiss();
			}
			}	
	
			
		}).create().show();
	}
	
	private void videoMethod() {
        Intent intent = new Intent(TeachAddVideoCommentActivityOld.this, SkillMediaActivity.class);
        startActivityForResult(intent, REQUEST_CODE_TAKE_VIDEO);
    }
    
	 @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        // Cancelled results are ignored entirely: video_path keeps its old value and the
	        // superclass never sees the result.
	        if (resultCode == RESULT_OK ) {
	        	switch (requestCode) {
	        	
				case REQUEST_CODE_TAKE_VIDEO:
					
					// The recording screen returns the file path under the
					// MediaStore.Video.Media.DATA extra.
					video_path = data.getExtras().getString(MediaStore.Video.Media.DATA);
					
					// Hides the placeholder text and shows the video label only when a path came
					// back.
					if(!tool.isStrEmpty(video_path)){
						findViewById(R.id.textView1).setVisibility(View.GONE);
						findViewById(R.id.realative_vidoe_text).setVisibility(View.VISIBLE);
					}else{
						findViewById(R.id.textView1).setVisibility(View.VISIBLE);
						findViewById(R.id.realative_vidoe_text).setVisibility(View.GONE);
					}
					Log.e("teach_video_path", video_path);
					break;
				default:
					break;
				}
	            // Lets ImageSelectActivity handle its own request codes, after which icon's tag
	            // may hold the selected image path.
	            super.onActivityResult(requestCode, resultCode, data);
	            
				 String path = (String) icon.getTag();
				if(!TextUtils.isEmpty(path)){
					Globals.video_path = path;
					Log.e("video_pic_path-------", path);
				}
	        }
	       
	    }

	/**
	 * Adds a "video_pic" entry only when icon carries a tag, and a "video_file" entry only when
	 * video_path is set; either part may be missing from the request.
	 */
	public void comment(View v){
		if (icon.getTag()!=null&&icon.getTag() != "") {
			bitmapFilePath = icon.getTag().toString();
			files.put("video_pic", bitmapFilePath);
			
		}
		
		if(video_path != null){
			files.put("video_file", video_path);
		}
		
		
		Log.e("param-----", files.toString());
		// Read here so net() uses a plain string captured by the listener.
		final String comment_text = ((EditText)findViewById(R.id.comment_edit)).getText().toString();
		
		// suc() receives the object net() returned and casts it to Teach; its id and type are what
		// uploadPictures() needs, so the pictures can only be sent after the comment exists.
		new DefaultThread().setDefaultThreadListener(new DefaultThread.DefaultThreadListener() {
			
			@Override
			public void suc(Object s) {
				teach = (Teach) s;
				Log.e("id------", teach.id);
				Log.e("type", teach.type);
				mToast.show(TeachAddVideoCommentActivityOld.this, teach.message);
				Log.e("list.size(", list.size()+"");
				Log.e("8888888888888", list.toString());
				uploadPictures();
			}
			
			@Override
			public Object net() {
				Log.e("bbbbbbbbbbbbbbbbbbbbbbbbbb", "bbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbb");
				if (is_photo) {
					Log.e("aaaaaaaaaaaaaaaaaaaaaa", "aaaaaaaaaaaa");
				}else {
					// The comment text is URL-encoded before sending; this runs on the worker
					// thread and uses the text read from the EditText on the UI thread.
					return NetWorkGetter.video_comment_add(video_id, comment_pid, uid, tool.urlCode(comment_text),files);
				}
				return null;
			}
		}).client(this);
		
	}
	
	// Uploads each selected picture for the created comment, then closes the screen
	 public void uploadPictures() {
		// From now on any further call to comment() sends nothing.
		is_photo = true;
		new DefaultThread().setDefaultThreadListener(new DefaultThread.DefaultThreadListener() {
			
			@Override
			public void suc(Object s) {
				
			}
			
			@Override
			public Object net() {
				// One request per picture, each with a new map holding a single "teach_pic" entry,
				// sent in list order. The return values are not checked, and the screen closes
				// after the last one. With three pictures, pic_add runs three times with the same
				// teach.id and teach.type.
				for (int k = 0; k < list.size(); k++) {
					files_pic = new HashMap<String, String>();
					pic_path1 = list.get(k).path;
					Log.e("pic_path1", pic_path1);
					files_pic.put("teach_pic", pic_path1);
					NetWorkGetter.pic_add(teach.id, teach.type,files_pic);
				}
				Log.e("111", "1111");
				TeachAddVideoCommentActivityOld.this.finish();
				return null;
	}
		}).client(this,false);
 }
	 
	 /**
	  * Overwritten on every loop pass in uploadPictures(); shared only between those passes.
	  */
	 Map<String,String> files_pic;
	 String pic_path1;
	
	void addView(View v){
		// After a grid view is added, OnImageSelectOut ignores further selections until add_pic
		// is tapped again.
		is_video_pic = true;
		Log.e("addViewllllllll", "addViewlllllll");
		ll.addView(v);
	}

boolean is_video_pic = false;
public void add_pic(View v){
		// After eight add_img calls current_pic equals 8, so a ninth tap only shows the limit
		// toast.
		if (current_pic==max_pic) {
			mToast.show(this, "已达到最大限制");
		}else {
			// Cleared so the next selection from the picker is placed in the grid.
			is_video_pic = false;
			super.onClick(v);
		}
	}	
	
	@Override
	public void OnImageSelectOut(String path, Bitmap bitmap) {
		if (!is_video_pic) {
			pic9 pic= new pic9();
			pic.path = path;
			pic.img = bitmap;
			add_img(pic);
		}
		
	}



	/**
	 * Inflates one grid cell, appends the picture to list, moves the visible add button according
	 * to the new count, then adds the cell and counts it.
	 */
	public void add_img(pic9 pic) {		
		Log.e("add_img----pic9", "add_img----pic9");
		final View v = mInflater.inflate(R.layout.teach_addimg, null);
		((ImageView)v.findViewById(R.id.icon)).setImageBitmap(pic.img);
		list.add(pic);
			// Adding one picture at a time from four onward moves the single visible add button
			// along: at 4 add_pic1 shows, at 5 add_pic2, at 6 add_pic3, at 7 add_pic4. At 8 every
			// add button has been hidden by these steps.
			if (list.size() == 4) {
			Log.e("1111111", "1111111");
			findViewById(R.id.add_pic).setVisibility(View.GONE);
			findViewById(R.id.add_pic1).setVisibility(View.VISIBLE);
			findViewById(R.id.add_pic2).setVisibility(View.INVISIBLE);
			findViewById(R.id.add_pic3).setVisibility(View.INVISIBLE);
			findViewById(R.id.add_pic4).setVisibility(View.INVISIBLE);
		}
		else if (list.size() == 5) {
			Log.e("222222222", "2222222222");
			findViewById(R.id.add_pic).setVisibility(View.GONE);
			findViewById(R.id.add_pic1).setVisibility(View.INVISIBLE);
			findViewById(R.id.add_pic2).setVisibility(View.VISIBLE);
		}else if (list.size() == 6) {
			Log.e("33333333", "333333333");
			findViewById(R.id.add_pic).setVisibility(View.GONE);
			findViewById(R.id.add_pic2).setVisibility(View.INVISIBLE);
			findViewById(R.id.add_pic3).setVisibility(View.VISIBLE);
		}else if (list.size() == 7) {
			Log.e("444444444", "44444444");
			findViewById(R.id.add_pic).setVisibility(View.GONE);
			findViewById(R.id.add_pic3).setVisibility(View.INVISIBLE);
			findViewById(R.id.add_pic4).setVisibility(View.VISIBLE);
		} else if(list.size() == 8) {
			Log.e("55555555555", "5555555555");
			findViewById(R.id.add_pic).setVisibility(View.GONE);
			findViewById(R.id.add_pic4).setVisibility(View.INVISIBLE);
		}
		addView(v);
		current_pic = current_pic + 1;
		
	}
	
	public void clear(View v){
		new AlertDialog.Builder(this) 
        .setTitle(getResources().getString(R.string.prompt))
        .setIcon(android.R.drawable.ic_dialog_info)
       
        .setMessage(getResources().getString(R.string.ok_delete))
        .setPositiveButton(getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                            int which) {
                       
						// Resets only when NetCheckReceiver.isConn reports a connection; otherwise
						// the dialog closes and nothing is cleared.
						if (NetCheckReceiver.isConn(TeachAddVideoCommentActivityOld.this))
						{
							// The count, flag, grid and list are reset together so they stay in
							// step.
							current_pic=0;
							is_video_pic = false;
							ll.removeAllViews();
							list.clear();
							}
                    }

                })
        .setNegativeButton(getResources().getString(R.string.cancle), null).show();
		
	}
	
	
	public void delete( View v){
		// The tapped view's parent is the grid cell; its index in ll matches the picture's
		// position in list.
		final int i=ll.indexOfChild((View) v.getParent());
		
		Log.e("i-------", i+"");
		new AlertDialog.Builder(this) 
        .setTitle(getResources().getString(R.string.prompt))
        .setIcon(android.R.drawable.ic_dialog_info)
        .setMessage(getResources().getString(R.string.ok_delete))
        .setPositiveButton(getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                            int which) {
                    	
                    	// The count drops only when the removed picture has a non-empty path, but
                    	// the cell and its list entry are removed either way.
                    	if (!tool.isStrEmpty(list.get(i).path)) {
							current_pic= current_pic -1;
						}
						ll.removeViewAt(i);
						list.remove(i);
						ll.invalidate();
                    }

                })
        .setNegativeButton(getResources().getString(R.string.cancle), null).show();
		
	}
}
