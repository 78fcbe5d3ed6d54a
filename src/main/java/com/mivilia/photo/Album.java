/*
 * Plain data holder for one photo album shown in the album list.
 */
package com.mivilia.photo;

public class Album {
	public int album_id;
	public String album_name;
	public String photo_url_smallUrl;
	public String album_fenmianUrl;
	public String wap_url;
	public String album_content;
	public int album_sort;
}
