/*
 * Plain data holder for one focus item, with chainable setters for the bitmap, title and image
 * address.
 */
package com.lornenex.view.focusview;

import android.graphics.Bitmap;

public class Focus {
	public Bitmap img;
	public String imgUrl;
	public String title;
	public String url;
	public int album_id;
	public String content_type;
	public int sid;
	
	public Focus setImg(Bitmap img) {
		this.img = img;
		return this;
	}
	
	public Focus setTitle(String title) {
		this.title = title;
		return this;
	}
	
	/**
	 * Stores the value into imgUrl; the url field is left unchanged.
	 */
	public Focus setUrl(String url) {
		this.imgUrl = url;
		return this;
	}

}
