/*
 * Reply whose list_data holds PhotoListData rows of school and photo details in large and small
 * sizes, plus an int type, a Bitmap and a private flag.
 */
package com.mivilia.bean;

import android.graphics.Bitmap;

import java.util.List;

public class UserCenterPhotoBean extends BaseBean{
	
	public String response;
	public String error;
	public String message;
	public List<PhotoListData> list_data;
	
	public class PhotoListData extends BaseBean{
		
		public static final int TYPE_CHECKED = 1; //选中
		public static final int TYPE_NOCHECKED = 0; //没选中
		/**
		 * Starts at 0, the value of TYPE_NOCHECKED; TYPE_CHECKED is 1.
		 */
		public int type;

		public String school_id;
		public String school_name;
		public String school_logo;
		public String school_addtime;
		public String photo_id;
		public String photo_name;
		public String photo_url;
		public String photo_width;
		public String photo_height;
		public String photo_url_small;
		public String photo_width_small;
		public String photo_height_small;
		public String uid;
		public Bitmap photo_bitmap;
		/**
		 * The one private field, read and written only through getFlag and setFlag; it starts
		 * false.
		 */
		private boolean flag;
		
		
		public boolean getFlag() {
			return flag;
		}

		public void setFlag(boolean flag) {
			this.flag = flag;
		}
	}

}
