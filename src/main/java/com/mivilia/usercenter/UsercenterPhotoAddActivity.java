/*
 * Lets the user pick up to eight photos, shows each as a thumbnail in a grid, and uploads them
 * with a typed title. Picked images arrive through OnImageSelectOut, which wraps each one in a
 * pic9 entry. add_img appends that entry to list and its thumbnail view to the grid ll in the same
 * order, so position i in one is position i in the other. delete and clear remove entries from
 * both, and add_img and delete change which "+" button is visible once the count passes three.
 * comment sends every entry in list, one upload call per photo, and then closes the screen.
 */
package com.mivilia.usercenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lornenex.baselib.mvp.activitys.ActivityHelper;
import com.lornenex.baselib.mvp.activitys.PermissionCallback;
import com.lornenex.supers.DataLoader;
import com.lornenex.supers.ImageSelectActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.community.weiborelease.pic9;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.teach.FixGridLayout;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.AppLogger;

public class UsercenterPhotoAddActivity extends ImageSelectActivity implements ImageSelectActivity.ImageSelectListener{

	private static final String TAG = "UsercenterPhotoAddActiv";
	/**
	 * Read from the launching Intent in onCreate; each is null when its extra is absent.
	 */
	String comment_pid  , video_id , uid;
	final Map<String, String> files = new HashMap<String, String>();//评论的文件		
	LayoutInflater mInflater;
	FixGridLayout ll;
	/**
	 * current_pic counts the photos added; add_pic compares it with max_pic to decide whether to
	 * show the limit toast.
	 */
	int max_pic = 8 , current_pic = 0;// 最多能添加的图片个数
	boolean is_video_pic = false;
	String pic_path1 ;
	/**
	 * Kept in grid order, because delete uses one index i both for this list and for child i of
	 * ll.
	 */
	List<pic9> list = new ArrayList<pic9>();//要传递的数据
	
	/**
	 * Reaches this class through the listener registered in onCreate and registered again in
	 * add_pic's onGet.
	 */
	@Override
	public void OnImageSelectOut(String imagePath, Bitmap bitmap) {
		//在这里获取图片路径。
		pic9 wp = new pic9();
		wp.path  =imagePath;
		wp.img =bitmap;
		add_img(wp);
	}

	void addView(View v ) { 
		is_video_pic  = true;
		AppLogger.debug(TAG,"addViewlllllllladdViewlllllll");
		ll.addView(v);
	}
	

	/**
	 * Inflates one thumbnail cell, records the entry, then sets the "+" buttons from the new size
	 * of list; sizes one to three leave them untouched.
	 */
	public void add_img(pic9 wp) {
		AppLogger.debug(TAG,"add_img----pic9add_img----pic9");
		View view = mInflater.inflate(R.layout.teach_addimg, null);
		ImageView icon = (ImageView) view.findViewById(R.id.icon);
		icon.setImageBitmap(wp.img);
		list.add(wp);
		// Example, photos added one by one: the fourth photo hides add_pic, shows add_pic1 and
		// makes add_pic2 to add_pic4 invisible so they keep their layout space. Each later photo
		// hides the previous button and shows the next one, and the eighth makes add_pic4
		// invisible, so no "+" is left showing.
		if (list.size() == 4) {
			AppLogger.debug(TAG,"11111111111111");
			findViewById(R.id.add_pic).setVisibility(View.GONE);// 这是原始那个+号
			findViewById(R.id.add_pic1).setVisibility(View.VISIBLE);// 这是第二个+号
			findViewById(R.id.add_pic2).setVisibility(View.INVISIBLE);// 这是第3个+号
			findViewById(R.id.add_pic3).setVisibility(View.INVISIBLE);// 这是第4个+号
			findViewById(R.id.add_pic4).setVisibility(View.INVISIBLE);// 这是第5个+号
		} else if (list.size() == 5) {
			AppLogger.debug(TAG,"2222222222222222222");
			findViewById(R.id.add_pic).setVisibility(View.GONE);
			findViewById(R.id.add_pic1).setVisibility(View.INVISIBLE);
			findViewById(R.id.add_pic2).setVisibility(View.VISIBLE);
		} else if (list.size() == 6) {
			AppLogger.debug(TAG,"33333333333333333");
			findViewById(R.id.add_pic).setVisibility(View.GONE);// 这是原始那个+号
			findViewById(R.id.add_pic2).setVisibility(View.INVISIBLE);// 这是第3个+号
			findViewById(R.id.add_pic3).setVisibility(View.VISIBLE);// 这是第4个+号
		} else if (list.size() == 7) {
			AppLogger.debug(TAG,"44444444444444444");
			findViewById(R.id.add_pic).setVisibility(View.GONE);// 这是原始那个+号
			findViewById(R.id.add_pic3).setVisibility(View.INVISIBLE);// 这是第4个+号
			findViewById(R.id.add_pic4).setVisibility(View.VISIBLE);// 这是第5个+号
		} else if (list.size() == 8) {
			AppLogger.debug(TAG,"555555555555555555555");
			findViewById(R.id.add_pic).setVisibility(View.GONE);// 这是原始那个+号
			findViewById(R.id.add_pic4).setVisibility(View.INVISIBLE);// 这是第5个+号
		}
		addView(view);
		current_pic = current_pic + 1;

	}
	
	


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate: "+getClass().getName());
		setContentView(R.layout.usercenter_photo_add);
		video_id = getIntent().getStringExtra("video_id");
		comment_pid = getIntent().getStringExtra("comment_pid");
		uid = getIntent().getStringExtra("uid");
		// icon is not declared in this class, so it is an inherited field; here it is pointed at
		// the second "+" button.
		icon = (ImageView) findViewById(R.id.add_pic1);
		setImageSelectListener(this);
		mInflater = LayoutInflater.from(this);
		ll = (FixGridLayout) findViewById(R.id.ll);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		AppLogger.debug(TAG,"dm.widthPixels" + dm.widthPixels);
		AppLogger.debug(TAG,"dm.heightPixels" + dm.heightPixels);
		// Screens of at least 1400 by 2540 pixels get 265 by 210 cells; any smaller screen, for
		// example 1080 by 1920, gets 180 by 150.
		if ((dm.widthPixels >= 1400) && (dm.heightPixels >= 2540)) {
			ll.setmCellHeight(210);//210
			ll.setmCellWidth(265);//265
		} else {
			ll.setmCellHeight(150);
			ll.setmCellWidth(180);
		}



	}

	
	/**
	 * v is the delete control inside a thumbnail cell, so its parent is the cell, and the index
	 * found is that photo's position in both ll and list. The index is taken before the dialog
	 * opens and is used when OK is pressed.
	 */
	public void delete(View v ){
		int i = ll.indexOfChild((View) v.getParent()) ; 
		AppLogger.debug(TAG,"i-------" +  i );
		AlertDialog.Builder dialog = new AlertDialog.Builder(this)
		.setTitle(getResources().getString(R.string.prompt))
		.setIcon(android.R.drawable.ic_dialog_info)
		.setMessage(getResources().getString(R.string.ok_delete)).setPositiveButton(getResources().getString(R.string.ok),
				new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// current_pic is lowered only when the removed entry has a non-empty path; the
				// removal and visibility steps below run in every case.
				if(!tool.isStrEmpty(list.get(i).path))
					current_pic = current_pic - 1;
					ll.removeViewAt(i);  
					list.remove(i);
					ll.invalidate();

					// These steps undo add_img for the new size. Example: deleting from five
					// photos leaves four, so add_pic1 is shown, add_pic2 and add_pic3 are made
					// invisible, and the shared line after the chain makes add_pic4 invisible.
					// Three photos bring back the original "+" and hide the others. Size seven
					// returns early because it has just shown add_pic4, and any size below four
					// returns at the final else.
					if (list.size() == 3) {
						AppLogger.debug(TAG,"000000-----000000000---------");
						findViewById(R.id.add_pic).setVisibility(View.VISIBLE);//这是原始那个+号
						findViewById(R.id.add_pic1).setVisibility(View.GONE);//这是第二个+号
						findViewById(R.id.add_pic2).setVisibility(View.GONE);//这是第3个+号
						findViewById(R.id.add_pic3).setVisibility(View.GONE);
						findViewById(R.id.add_pic4).setVisibility(View.GONE);
						
					}
					if(list.size() ==4){
						AppLogger.debug(TAG,"1111111-----111111---------");
						findViewById(R.id.add_pic).setVisibility(View.GONE);//这是原始那个+号
						findViewById(R.id.add_pic1).setVisibility(View.VISIBLE);//这是第二个+号
						findViewById(R.id.add_pic2).setVisibility(View.INVISIBLE);//这是第3个+号
						findViewById(R.id.add_pic3).setVisibility(View.INVISIBLE);
					}else if(list.size() ==5){
						AppLogger.debug(TAG,"222222222------2222222222------");
						findViewById(R.id.add_pic).setVisibility(View.GONE);//这是原始那个+号
						findViewById(R.id.add_pic1).setVisibility(View.INVISIBLE);
						findViewById(R.id.add_pic2).setVisibility(View.VISIBLE);//这是第3个+号
						findViewById(R.id.add_pic3).setVisibility(View.INVISIBLE);

					}else if(list.size() ==6){
						AppLogger.debug(TAG,"33333333-----333333333-------");
						findViewById(R.id.add_pic).setVisibility(View.GONE);
						findViewById(R.id.add_pic2).setVisibility(View.INVISIBLE);
						findViewById(R.id.add_pic3).setVisibility(View.VISIBLE);
					}else if(list.size() ==7){
						AppLogger.debug(TAG,"444444444------44444444-----");
						findViewById(R.id.add_pic).setVisibility(View.GONE);
						findViewById(R.id.add_pic2).setVisibility(View.INVISIBLE);
						findViewById(R.id.add_pic3).setVisibility(View.INVISIBLE);
						findViewById(R.id.add_pic4).setVisibility(View.VISIBLE);
						return;
					}else if (list.size() == 8) {
						AppLogger.debug(TAG,"55555555555----5555555555------");
						findViewById(R.id.add_pic).setVisibility(View.GONE);
						findViewById(R.id.add_pic2).setVisibility(View.INVISIBLE);
						findViewById(R.id.add_pic3).setVisibility(View.INVISIBLE);
					} else {
						return;
					}
					findViewById(R.id.add_pic4).setVisibility(View.INVISIBLE);
			}
		}).setNegativeButton(getResources().getString(R.string.cancle), null);
		dialog.show();
	}
	
	/**
	 * Empties both the grid and list after confirmation, putting the buttons back to their state
	 * with no photos.
	 */
	public void clear(View v ){
		AlertDialog.Builder dialog = new AlertDialog.Builder(this)
		.setTitle(getResources().getString(R.string.prompt))
		.setIcon(android.R.drawable.ic_dialog_info)
		.setMessage(getResources().getString(R.string.ok_delete))
		.setPositiveButton(getResources().getString(R.string.ok),new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Clearing only happens while a network connection is present. current_pic and the
				// "+" buttons are reset along with the list.
				if(NetCheckReceiver.isConn(UsercenterPhotoAddActivity.this)){
					ll.removeAllViews(); 
					list.clear();
					current_pic = 0;
					findViewById(R.id.add_pic).setVisibility(View.VISIBLE);
					findViewById(R.id.add_pic1).setVisibility(View.GONE);
					findViewById(R.id.add_pic2).setVisibility(View.GONE);
					findViewById(R.id.add_pic3).setVisibility(View.GONE);
					findViewById(R.id.add_pic4).setVisibility(View.GONE);
				}
			}
		});
		dialog.setNegativeButton(getResources().getString(R.string.cancle), null).show();
	
	}
	
	boolean fixedaspectratio(){return false;}
	
	/**
	 * Runs only after photo permission is granted. The tap is then handed to the inherited
	 * onClick(v), and the listener is set again so chosen images still reach OnImageSelectOut.
	 * When current_pic equals max_pic the limit toast is shown as well, after the tap has already
	 * been passed on.
	 */
	public void add_pic(final View v ) { 
		requestPhotoPermissions(new PermissionCallback(){
			@Override
			public void notGet() {
				// Inside the callback, this is the PermissionCallback, not the activity.
				ActivityHelper.discard(this);
			}

			@Override
			public void onGet() {
				UsercenterPhotoAddActivity.this.onClick(v);
				UsercenterPhotoAddActivity.this.setImageSelectListener(UsercenterPhotoAddActivity.this);
				if(current_pic == max_pic) {
					mToast.show(UsercenterPhotoAddActivity.this , "已达到最大限制");
				}
			}
		});
	}




	// 逐张上传所选照片
	public void comment(View v ) { 
		AppLogger.debug(TAG,"list.size999999999" + list.size()); 
		String comment_edit = tool.urlCode(((EditText)this.findViewById(R.id.comment_edit)).getText().toString()) ; 
		// An empty encoded title stops the upload with a toast and leaves list untouched.
		if(tool.isStrEmpty(comment_edit) || files == null){
			mToast.show(UsercenterPhotoAddActivity.this, "输入标题不能为空 ，请重新上传");
			return ;
		}
		// A copy of list is uploaded, so deletes or clears made while the upload runs do not
		// change the loop's size or entries.
		final List<pic9> uploads = new ArrayList<pic9>(list);
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			@Override
			public Object net() {
				// Each photo gets its own photo_add call with a new single-entry map under the key
				// pic_file, and the title is read from the EditText again on every pass. Example:
				// three photos make three calls with the same title, and finish() follows the last
				// one.
				for(int i = 0 ; i<uploads.size() ; i++){
					files_pic = new HashMap<String, String>(); 
					pic_path1 = uploads.get(i).path ;
					AppLogger.debug(TAG,"pic_path1"+pic_path1);
					files_pic.put("pic_file", pic_path1);
					NetWorkGetter.photo_add(User.getUidString(),tool.urlCode(((EditText)UsercenterPhotoAddActivity.this.findViewById(R.id.comment_edit)).getText().toString()),files_pic);
				}
				AppLogger.debug(TAG,"1111111");
				finish();
				return null;
			}

			@Override
			public void suc(Object o) {

			}
		}).client(this);
	
		
	}
	/**
	 * Rebuilt for each photo in comment's upload loop, as pic_path1 is; both end up holding the
	 * last photo sent.
	 */
	Map<String, String> files_pic ; 
	
	
	 
	

}
