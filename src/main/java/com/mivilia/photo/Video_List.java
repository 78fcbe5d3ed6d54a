/*
 * Holds one video's data; the adapter shows a placeholder while video_pic is null.
 */
package com.mivilia.photo;

import android.graphics.Bitmap;

public class Video_List {
	public int video_id;
	public String video_name;
	public String video_pic_url;
	public String video_url;
	public Bitmap video_pic;
	public String video_content;
	public int video_sort;

}
