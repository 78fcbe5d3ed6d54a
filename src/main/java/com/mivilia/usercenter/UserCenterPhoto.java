package com.mivilia.usercenter;

import android.graphics.Bitmap;

import com.mivilia.bean.BaseBean;

/**
 * One photo, honour or school row of the user centre lists; type and flag hold the check state of the photo manager.
 */
public class UserCenterPhoto extends BaseBean {
	public String photo_id;
	public String uid;
	public String photo_name;
	public String photo_url;
	public String photo_url_small;
	public int type;
	public String rongyu_id;
	public String rongyu_name;
	public String rongyu_pic;
	public String rongyu_pic_big;
	public String school_id;
	public String school_logo;
	public String school_name;
	public String school_addtime;
	public boolean flag;
	public Bitmap photo_bitmap;

	public boolean getFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}
}
