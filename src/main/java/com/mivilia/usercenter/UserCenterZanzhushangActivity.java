/*
 * Shows one large brand picture and a row of brand thumbnails loaded for the signed-in user, and
 * sends the brand the user picks back to the server. A single DataLoader runs net() and hands its
 * result to suc(). The type field decides which request net() builds and how suc() reads the
 * reply: 0 fetches the brand list, and 1 saves the id that a thumbnail tap recorded. onCreate
 * starts the list request, and save() switches type to 1 before starting the save request.
 */
package com.mivilia.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Brand;

public class UserCenterZanzhushangActivity extends DefaultActivity implements DataLoader.DataCallback {

	private ImageView mivImg;
	private LinearLayout mLlZanzhushanglist;
	private LinearLayout mLlZanzhushangContainer;
	private String id;
	/**
	 * Request mode read by both net() and suc(): 0 means list, 1 means save. It must be set before
	 * client() is called, because the callback reads it again when the result comes back.
	 */
	private int type = 0;
	
	/**
	 * One loader serves both the list request and the save request, and it reports back to this
	 * activity.
	 */
	private DataLoader mThread = new DataLoader().setDefaultThreadListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usercenter_zanzhushang);
		mivImg = (ImageView) findViewById(R.id.iv_zanzhushang_img);
		mLlZanzhushanglist = (LinearLayout) findViewById(R.id.ll_zanzhushang_list);
		mLlZanzhushangContainer = (LinearLayout) findViewById(R.id.ll_zanzhushang_container);
		Button btCancel = (Button) findViewById(R.id.btn_zanzhushang_cancel);
		Button btSave = (Button) findViewById(R.id.btn_zanzhushang_save);
		// Starts the list request while type still has its initial value of 0.
		mThread.client(this);
		
	}
	
	@Override
	protected void onResume() {
		// Puts the mode back to list whenever the screen resumes, but starts no request itself.
		type = 0;
		super.onResume();
	}
	
	@Override
	public Object net() {
		 if(type == 0) {
			 return NetWorkGetter.zanzhushang_list(User.getUid() + "");
		 }else {
			 // id stays null until a thumbnail has been tapped.
			 return NetWorkGetter.zanzhushang_save(User.getUid() + "", id);
		 }
	}
	public void cancel(View v){
		mLlZanzhushanglist.setVisibility(View.GONE);
		 
	}
	/**
	 * Sets save mode first, so net() builds the save request and suc() treats the reply as a
	 * NetWorkError and shows its message.
	 */
	public void save(View v) {
		type = 1;
		mThread.client(this);
		
	}
	
 
	@Override
	public void suc(Object object) {
		if(type == 0) {
			final Brand brand = (Brand) object;
			// The large picture is filled only when dict_name is non-null, even though the image
			// comes from brand_pic.
			if(brand.dict_name != null) {
				xutilsBitmap.downImg(mivImg, brand.brand_pic, 0);
			}
			   for (int i = 0; i < brand.equip_brand_list.size(); i++) {
				    // Copies the loop index into a final local so each anonymous listener keeps
				    // its own entry.
				    final int j = i;
				  	View addView = View.inflate(this, R.layout.usercenter_brand_line, null);
				  	ImageView mlImageView = (ImageView) addView.findViewById(R.id.iv_brand_img);
				  	mLlZanzhushangContainer.addView(addView);
				  	
				  	xutilsBitmap.downImg(mlImageView, brand.equip_brand_list.get(i).brand_pic, 0);
				  	mlImageView.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// A tap shows that entry's picture in the large image and remembers
							// its brand_id for the next save.
							xutilsBitmap.downImg(mivImg, brand.equip_brand_list.get(j).brand_pic, 0);
							id = brand.equip_brand_list.get(j).brand_id;
						}
					});
			   }
		}else {
			mToast.show(this, ((NetWorkError)object).message);
		}
		
		
	}

}
